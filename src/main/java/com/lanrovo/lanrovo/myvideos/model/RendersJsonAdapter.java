/*
 * Converts Renders to and from JSON through Moshi's JsonAdapter, handing each of the four
 * renditions to one shared MyVideosFree adapter. The constructor builds the name options and
 * fetches that adapter once. fromJson maps each recognised name to a local by its index in the
 * options, and toJson writes all four names in the same order, passing renditions to the shared
 * adapter even when they are null.
 */
package com.lanrovo.lanrovo.myvideos.model;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class RendersJsonAdapter extends JsonAdapter {

    /**
     * The order of names here fixes the indices 0 to 3 that fromJson's switch relies on; changing
     * one without the other assigns renditions to the wrong fields.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<MyVideosFree> myVideosFreeAdapter;

    @Override
    public String toString() {
        Intrinsics.g("GeneratedJsonAdapter(Renders)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(Renders)";
    }

  
    public void toJson(JsonWriter writer, Renders value) {
        Intrinsics.h(writer, "writer");
        // A null Renders throws NullPointerException here, before anything is written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.w("free");
        myVideosFreeAdapter.toJson(writer, value.freeVideo);
        writer.w("hd1080");
        myVideosFreeAdapter.toJson(writer, value.hd1080Video);
        writer.w("hd360");
        myVideosFreeAdapter.toJson(writer, value.hd360Video);
        writer.w("hd720");
        myVideosFreeAdapter.toJson(writer, value.hd720Video);
        writer.l();
    }

    @Override
    public Renders fromJson(JsonReader reader) {
        Intrinsics.h(reader, "reader");
        reader.c();
        // Locals start null, so a key absent from the JSON leaves that rendition null in the
        // result; a key that appears twice keeps its last value.
        MyVideosFree freeVideo = null;
        MyVideosFree hd1080Video = null;
        MyVideosFree hd360Video = null;
        MyVideosFree hd720Video = null;

        while(reader.r()) {
            switch (reader.L(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value.
                    reader.N();
                    reader.V();
                    break;
                case 0:
                    freeVideo = this.myVideosFreeAdapter.fromJson(reader);
                    break;
                case 1:
                    hd1080Video = this.myVideosFreeAdapter.fromJson(reader);
                    break;
                case 2:
                    hd360Video = this.myVideosFreeAdapter.fromJson(reader);
                    break;
                case 3:
                    hd720Video = this.myVideosFreeAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }

        reader.h();

        return new Renders(freeVideo, hd1080Video, hd360Video, hd720Video);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        // Bridges the untyped JsonAdapter signature; a value of any other type fails the cast with
        // ClassCastException.
        this.toJson(writer, (Renders)value);
    }

    public RendersJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.h(moshi, "moshi");
        this.options = JsonReader.Options.of("free", "hd1080", "hd360", "hd720");
        // One adapter serves all four fields because they share the MyVideosFree type.
        this.myVideosFreeAdapter = moshi.adapter(MyVideosFree.class, EmptySet.INSTANCE, "free");
    }
}
