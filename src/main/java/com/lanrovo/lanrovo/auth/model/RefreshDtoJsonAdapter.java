/*
 * Converts RefreshDto to and from a one-field object through the reader and writer types, reusing
 * one String adapter obtained from moshi for the refreshToken value in both directions. Reading
 * requires the field to be present, and writing requires a non-null RefreshDto.
 */
package com.lanrovo.lanrovo.auth.model;

import de.a0_2;
import de.n_2;
import de.s_2;
import de.x_2;

import ee.c_2;

import java.util.Objects;

import ve.p_2;

public final class RefreshDtoJsonAdapter extends n_2 {
    public final s_2.a_2 options = s_2.a_2.a("refreshToken");
    public final n_2<String> stringAdapter;

    public RefreshDtoJsonAdapter(a0_2 moshi) {
        super();
        stringAdapter = moshi.d(String.class, p_2.q, "refreshToken");
    }

    @Override
    public Object a(s_2 reader) {
        reader.c();
        String refreshToken = null;
        while (reader.r()) {
            // Index 0 matches refreshToken; a repeated key overwrites the earlier value, and -1
            // falls through to the skip branch below.
            int index = reader.L(options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                refreshToken = stringAdapter.a(reader);
                if (refreshToken == null) {
                    // c_2.l is thrown when the field is present but reads as null; c_2.e after the
                    // loop covers a field that never appeared.
                    throw c_2.l("refreshToken", "refreshToken", reader);
                }
                continue;
            }
            // Unknown name, skip it
            reader.N();
            reader.V();
        }
        reader.h();
        if (refreshToken == null) {
            throw c_2.e("refreshToken", "refreshToken", reader);
        }
        return new RefreshDto(refreshToken);
    }

    @Override
    public void f(x_2 writer, Object value) {
        RefreshDto dto = (RefreshDto) value;
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.w("refreshToken");
        stringAdapter.f(writer, dto.refreshToken);
        writer.l();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RefreshDto)";
    }
}
