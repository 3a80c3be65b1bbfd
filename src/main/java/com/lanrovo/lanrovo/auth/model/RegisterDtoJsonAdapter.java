/*
 * Converts RegisterDto to and from a four-field object: one String adapter from moshi serves
 * token, name and email, and a separate Integer adapter serves userId. Reading never rejects a
 * missing or null field, so every absent value becomes null in the result, and writing always
 * emits all four names in declaration order.
 */
package com.lanrovo.lanrovo.auth.model;

import de.a0_2;
import de.n_2;
import de.s_2;
import de.x_2;

import java.util.Objects;

import ve.p_2;

public final class RegisterDtoJsonAdapter extends n_2 {
    /**
     * The position of each name here is the index that reader.L returns, which the nested checks
     * below map to fields: 0 token, 1 userId, 2 name, 3 email.
     */
    public final s_2.a_2 options = s_2.a_2.a("token", "userId", "name", "email");
    public final n_2<String> stringAdapter;
    public final n_2<Integer> nullableIntAdapter;

    public RegisterDtoJsonAdapter(a0_2 moshi) {
        super();
        Class<String> stringType = String.class;
        p_2 noAnnotations = p_2.q;
        stringAdapter = moshi.d(stringType, noAnnotations, "token");
        nullableIntAdapter = moshi.d(Integer.class, noAnnotations, "userId");
    }

    @Override
    public Object a(s_2 reader) {
        reader.c();
        String token = null;
        Integer userId = null;
        String name = null;
        String email = null;
        while (reader.r()) {
            int index = reader.L(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                continue;
                            }
                            // No null check follows any of these reads, unlike in
                            // RefreshDtoJsonAdapter, and a key seen twice keeps its last value.
                            email = stringAdapter.a(reader);
                            continue;
                        }
                        name = stringAdapter.a(reader);
                        continue;
                    }
                    userId = nullableIntAdapter.a(reader);
                    continue;
                }
                token = stringAdapter.a(reader);
                continue;
            }
            // Unknown name, skip it
            reader.N();
            reader.V();
        }
        reader.h();
        return new RegisterDto(token, userId, name, email);
    }

    @Override
    public void f(x_2 writer, Object value) {
        RegisterDto dto = (RegisterDto) value;
        // A null RegisterDto throws NullPointerException with this message, while null fields
        // inside a non-null one are still passed on to their adapters.
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.w("token");
        stringAdapter.f(writer, dto.token);
        writer.w("userId");
        nullableIntAdapter.f(writer, dto.userId);
        writer.w("name");
        stringAdapter.f(writer, dto.name);
        writer.w("email");
        stringAdapter.f(writer, dto.email);
        writer.l();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RegisterDto)";
    }
}
