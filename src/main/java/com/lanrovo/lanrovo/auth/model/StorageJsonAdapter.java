/*
 * Converts Storage to and from an object with count and size, reading and writing both through one
 * adapter that moshi returns for long.class. Values are collected as boxed Longs so that null
 * marks a field not yet seen, and both fields are mandatory.
 */
package com.lanrovo.lanrovo.auth.model;

import de.a0_2;
import de.n_2;
import de.s_2;
import de.x_2;

import ee.c_2;

import java.util.Objects;

import ve.p_2;

public final class StorageJsonAdapter extends n_2 {
    public final s_2.a_2 options = s_2.a_2.a("count", "size");
    public final n_2<Long> longAdapter;

    public StorageJsonAdapter(a0_2 moshi) {
        super();
        longAdapter = moshi.d(long.class, p_2.q, "count");
    }

    @Override
    public Object a(s_2 reader) {
        reader.c();
        Long count = null;
        Long size = null;
        while (reader.r()) {
            int index = reader.L(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    size = longAdapter.a(reader);
                    // c_2.l covers a field present with a null value, and the c_2.e checks after
                    // the loop cover a field that never appeared.
                    if (size == null) {
                        throw c_2.l("size", "size", reader);
                    }
                    continue;
                }
                count = longAdapter.a(reader);
                if (count == null) {
                    throw c_2.l("count", "count", reader);
                }
                continue;
            }
            // Unknown name, skip it
            reader.N();
            reader.V();
        }
        reader.h();
        // count is checked first, so when both fields are absent the error names count.
        if (count == null) {
            throw c_2.e("count", "count", reader);
        }
        long countValue = count;
        if (size == null) {
            throw c_2.e("size", "size", reader);
        }
        long sizeValue = size;
        return new Storage(countValue, sizeValue);
    }

    @Override
    public void f(x_2 writer, Object value) {
        Storage storage = (Storage) value;
        Objects.requireNonNull(storage, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.w("count");
        // The primitive fields are boxed to Long for the shared adapter.
        longAdapter.f(writer, storage.count);
        writer.w("size");
        longAdapter.f(writer, storage.size);
        writer.l();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Storage)";
    }
}
