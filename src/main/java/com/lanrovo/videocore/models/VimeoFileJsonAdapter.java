/*
 * Moshi adapter between a JSON object and VimeoFile; it reads and writes only the link field,
 * through a String adapter obtained once in the constructor.
 */
package com.lanrovo.videocore.models;

import jsonoptions.Options;

import kotlincollections.EmptySet;

import kotlinjvm.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import strings.StringBuilderUtil;

public final class VimeoFileJsonAdapter extends JsonAdapter {
    public final Options options;

    public final JsonAdapter stringAdapter;

    public VimeoFileJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("link");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "link");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        while (reader.hasNext()) {
            // selectName returns 0 for "link" and -1 for any other name, whose name and value are
            // skipped; for example, {"link":"a","size":5} gives VimeoFile("a").
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    str = (String) this.stringAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing link is not an error here and yields a VimeoFile with a null link; if link
        // appears more than once, the last value read wins.
        return new VimeoFile(str);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        VimeoFile vimeoFile = (VimeoFile) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (vimeoFile != null) {
            writer.beginObject();
            writer.name("link");
            this.stringAdapter.toJson(writer, vimeoFile.link);
            writer.endObject();
        } else {
            // The VimeoFile itself must be non-null; a null argument throws instead of writing
            // JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // 31 is the length of the text passed.
        return StringBuilderUtil.buildChecked(31, "GeneratedJsonAdapter(VimeoFile)", "toString(...)");
    }
}
