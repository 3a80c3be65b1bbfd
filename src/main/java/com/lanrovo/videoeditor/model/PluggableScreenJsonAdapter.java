/*
 * Converts PluggableScreen to and from a JSON object with an int "parentId" and a Screen "screen",
 * each read and written through an adapter from Moshi. fromJson accepts the two keys in any order,
 * rejects an explicit null for either, and once the object closes throws if either is missing;
 * toJson writes parentId and then screen.
 */
package com.lanrovo.videoeditor.model;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import com.lanrovo.videoeditor.model.projectdatamodel.Screen;

import internal.Util;

import kotlin.Intrinsics;

import collections.EmptySet;

public final class PluggableScreenJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> parentIdAdapter;
    public final JsonAdapter<Screen> screenAdapter;

    public PluggableScreenJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[]{"parentId", "screen"});
        this.parentIdAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "parentId");
        this.screenAdapter = moshi.adapter(Screen.class, EmptySet.INSTANCE, "screen");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.d();
        Integer value = null;
        Screen screen = null;
        while (reader.B()) {
            final int index = reader.X(this.options);
            // A name outside the options gives -1; f0 and g0 are called and the loop goes on.
            if (index == -1) {
                reader.f0();
                reader.g0();
            }
            else if (index != 0) {
                if (index != 1) {
                    continue;
                }
                screen = this.screenAdapter.fromJson(reader);
                if (screen == null) {
                    throw Util.m("screen", "screen", reader);
                }
                continue;
            }
            else {
                value = this.parentIdAdapter.fromJson(reader);
                // Null here means the JSON value itself was null; it is rejected with Util.m's
                // result, while a missing key is caught only after the loop.
                if (value == null) {
                    throw Util.m("parentId", "parentId", reader);
                }
                continue;
            }
        }
        reader.i();
        // parentId is checked before screen, so an object with neither key throws Util.f's result
        // for parentId.
        if (value == null) {
            throw Util.f("parentId", "parentId", reader);
        }
        final int intValue = value;
        if (screen != null) {
            return new PluggableScreen(intValue, screen);
        }
        throw Util.f("screen", "screen", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        PluggableScreen pluggableScreen = (PluggableScreen) value;
        Intrinsics.e(writer, "writer");
        if (pluggableScreen == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.d();
        writer.C("parentId");
        this.parentIdAdapter.toJson(writer, pluggableScreen.getParentId());
        writer.C("screen");
        this.screenAdapter.toJson(writer, pluggableScreen.getScreen());
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PluggableScreen)";
    }
}
