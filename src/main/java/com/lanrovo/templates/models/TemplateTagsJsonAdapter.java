/*
 * Converts `TemplateTags` to and from JSON. `id` and `name` are required and reject null.
 * `isSelected` may be absent, in which case it defaults to `FALSE`. Its presence is tracked in a
 * bit mask that decides whether the public constructor is called directly or a cached reflective
 * one is used.
 */
package com.lanrovo.templates.models;

import b6.q_2;

import cg.b0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import eg.c_2;

import java.lang.reflect.Constructor;
import java.util.Objects;

import ph.h0_2;

public final class TemplateTagsJsonAdapter extends m_2<TemplateTags> {
    public final r_2.a_2 options;
    public final m_2<Integer> idAdapter;
    public final m_2<String> nameAdapter;
    public final m_2<Boolean> isSelectedAdapter;
    /**
     * Looked up on the first read that lacks `isSelected`, then reused; `volatile` so other
     * threads see the stored value.
     */
    public volatile Constructor<TemplateTags> constructorRef;

    public TemplateTagsJsonAdapter(b0_2 moshi) {
        h0_2.e(moshi, "moshi");
        this.options = r_2.a_2.a("id", "name", "isSelected");
        vg.r_2 emptySet = vg.r_2.u;
        this.idAdapter = moshi.c(Integer.TYPE, emptySet, "id");
        this.nameAdapter = moshi.c(String.class, emptySet, "name");
        this.isSelectedAdapter = moshi.c(Boolean.TYPE, emptySet, "isSelected");
    }

    @Override
    public TemplateTags a(r_2 reader) {
        try {
            h0_2.e(reader, "reader");
            reader.d();
            // Start value kept when the key is missing or never reaches the loop.
            Boolean isSelected = Boolean.FALSE;
            // Only bit 2 is ever cleared, and only when `isSelected` is read with a non-null
            // value.
            int mask = -1;
            Integer id = null;
            String name = null;
            while (reader.B()) {
                int index = reader.X(this.options);
                if (index != -1) {
                    if (index == 0) {
                        id = this.idAdapter.a(reader);
                        // A null `id` value fails right away; a missing `id` key is reported after
                        // the loop instead.
                        if (id == null) {
                            throw c_2.m("id", "id", reader);
                        }
                    } else if (index == 1) {
                        name = this.nameAdapter.a(reader);
                        if (name == null) {
                            throw c_2.m("name", "name", reader);
                        }
                    } else if (index == 2) {
                        Boolean value = this.isSelectedAdapter.a(reader);
                        if (value != null) {
                            isSelected = value;
                            // -5 is ~4, so this clears bit 2 and turns -1 into -5.
                            mask &= -5;
                        } else {
                            throw c_2.m("isSelected", "isSelected", reader);
                        }
                    }
                } else {
                    reader.f0();
                    reader.g0();
                }
            }
            reader.i();
            // -5 means `isSelected` was present. Reading `{"id":3,"name":"x"}` leaves the mask at
            // -1 and takes the reflective branch below.
            if (mask == -5) {
                if (id == null) {
                    throw c_2.f("id", "id", reader);
                } else if (name != null) {
                    return new TemplateTags(id.intValue(), name, isSelected);
                } else {
                    throw c_2.f("name", "name", reader);
                }
            } else {
                Constructor<TemplateTags> constructor = this.constructorRef;
                if (constructor == null) {
                    // The list must match a declared `TemplateTags` constructor: `int`, `String`,
                    // `boolean`, an `int` mask, then the class in `c_2.c`.
                    Class[] parameterTypes = new Class[5];
                    parameterTypes[0] = Integer.TYPE;
                    parameterTypes[1] = String.class;
                    parameterTypes[2] = Boolean.TYPE;
                    parameterTypes[3] = Integer.TYPE;
                    parameterTypes[4] = c_2.c;
                    constructor = TemplateTags.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = constructor;
                    h0_2.d(constructor, "TemplateTags::class.java\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[5];
                // `id` and `name` are checked again here because the mask does not cover them.
                if (id == null) {
                    throw c_2.f("id", "id", reader);
                }
                args[0] = Integer.valueOf(id.intValue());
                if (name == null) {
                    throw c_2.f("name", "name", reader);
                }
                args[1] = name;
                // On this branch the value is always the `FALSE` start value, since reading
                // `isSelected` would have cleared bit 2 and taken the direct path.
                args[2] = isSelected;
                // Always -1 on this branch, with bit 2 still set.
                args[3] = Integer.valueOf(mask);
                args[4] = null;
                TemplateTags newInstance = constructor.newInstance(args);
                h0_2.d(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void g(x_2 writer, TemplateTags value) {
        TemplateTags templateTags = value;
        h0_2.e(writer, "writer");
        Objects.requireNonNull(templateTags, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.C("id");
        // The `name` key is passed to `q_2.c` together with the `id` value rather than written by
        // its own `writer.C` call.
        q_2.c(templateTags.getId(), this.idAdapter, writer, "name");
        this.nameAdapter.g(writer, templateTags.getName());
        writer.C("isSelected");
        this.isSelectedAdapter.g(writer, Boolean.valueOf(templateTags.isSelected()));
        writer.o();
    }

    public String toString() {
        return "GeneratedJsonAdapter(TemplateTags)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
