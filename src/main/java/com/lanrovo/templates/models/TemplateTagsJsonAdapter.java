package com.lanrovo.templates.models;

import b6.q_2;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * id and name are required. isSelected may be absent, and it is the only key tracked in the mask.
 */
public final class TemplateTagsJsonAdapter extends JsonAdapter<TemplateTags> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> idAdapter;
    public final JsonAdapter<String> nameAdapter;
    public final JsonAdapter<Boolean> isSelectedAdapter;
    /**
     * Looked up on the first read without isSelected, then reused. It is volatile so other threads
     * see the stored reference, and a repeated lookup only yields the same constructor.
     */
    public volatile Constructor<TemplateTags> constructorRef;

    public TemplateTagsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "name", "isSelected");
        kotlin.collections.EmptySet emptySet = kotlin.collections.EmptySet.INSTANCE;
        this.idAdapter = moshi.adapter(Integer.TYPE, emptySet, "id");
        this.nameAdapter = moshi.adapter(String.class, emptySet, "name");
        this.isSelectedAdapter = moshi.adapter(Boolean.TYPE, emptySet, "isSelected");
    }

    @Override
    public TemplateTags fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Placeholder so the boolean slot is never null. Bit 2 of the mask says whether
            // isSelected was actually read.
            Boolean isSelected = Boolean.FALSE;
            // All bits start set. Reading isSelected clears bit 2 (value 4), giving -5.
            int mask = -1;
            Integer id = null;
            String name = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        id = this.idAdapter.fromJson(reader);
                        // A JSON null for id or name fails right away. A key missing altogether is
                        // caught after the loop.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                    } else if (index == 1) {
                        name = this.nameAdapter.fromJson(reader);
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                    } else if (index == 2) {
                        Boolean value = this.isSelectedAdapter.fromJson(reader);
                        if (value != null) {
                            isSelected = value;
                            mask &= -5;
                        } else {
                            throw Util.unexpectedNull("isSelected", "isSelected", reader);
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -5 means isSelected was read, so the plain three-argument constructor is used. id
            // and name have no mask bit and are checked here.
            if (mask == -5) {
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                } else if (name != null) {
                    return new TemplateTags(id.intValue(), name, isSelected);
                } else {
                    throw Util.missingProperty("name", "name", reader);
                }
            } else {
                // Otherwise the mask is still -1, and bit 2 set marks isSelected as absent for the
                // five-parameter constructor. The parameter types must match its signature
                // exactly.
                Constructor<TemplateTags> constructor = this.constructorRef;
                if (constructor == null) {
                    Class[] parameterTypes = new Class[5];
                    parameterTypes[0] = Integer.TYPE;
                    parameterTypes[1] = String.class;
                    parameterTypes[2] = Boolean.TYPE;
                    parameterTypes[3] = Integer.TYPE;
                    parameterTypes[4] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    constructor = TemplateTags.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "TemplateTags::class.java\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[5];
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                args[0] = Integer.valueOf(id.intValue());
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                args[1] = name;
                args[2] = isSelected;
                args[3] = Integer.valueOf(mask);
                // The final slot is always null.
                args[4] = null;
                TemplateTags newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable e) {
            // Rethrows every failure unchanged, including reflection exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TemplateTags value) {
        TemplateTags templateTags = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(templateTags, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // No separate name call is made for "name"; its name goes into this call.
        q_2.c(templateTags.id, this.idAdapter, writer, "name");
        this.nameAdapter.toJson(writer, templateTags.name);
        writer.name("isSelected");
        this.isSelectedAdapter.toJson(writer, Boolean.valueOf(templateTags.selected));
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(TemplateTags)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
