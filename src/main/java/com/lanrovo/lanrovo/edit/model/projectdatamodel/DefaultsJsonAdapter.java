/*
 * Converts Defaults to and from a JSON object whose keys "0" and "1" hold the primary and
 * secondary FontInfo. Both keys are optional: an absent key or a JSON null leaves the field null,
 * and unknown keys are skipped, so fromJson raises no missing-property error. toJson always writes
 * both keys.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import jvm.Intrinsics;

import collections.EmptySet;

public final class DefaultsJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;
  public final JsonAdapter<FontInfo> fontInfoAdapter;

  public DefaultsJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index 0 fills primaryFontInfo and index 1 fills secondaryFontInfo.
    this.options = JsonReader.Options.of("0", "1");
    // One FontInfo delegate serves both keys; its label names only the first property.
    this.fontInfoAdapter = moshi.adapter(FontInfo.class, EmptySet.INSTANCE, "primaryFontInfo");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    FontInfo primaryFontInfo = null;
    FontInfo secondaryFontInfo = null;

    // The outer loop runs once, because its body always ends in a return.
    while(true) {
      while(reader.hasNext()) {
        switch(reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            primaryFontInfo = this.fontInfoAdapter.fromJson(reader);
            break;
          // This is the last case, so the missing break falls out of the switch with no other
          // effect.
          case 1:
            secondaryFontInfo = this.fontInfoAdapter.fromJson(reader);
        }
      }

      reader.endObject();
      // Any key that did not appear leaves its field null in the result.
      return new Defaults(primaryFontInfo, secondaryFontInfo);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    Defaults defaults = (Defaults)value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (defaults == null) {
      // A null Defaults throws; as the message says, callers must use nullSafe to write null.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("0");
      this.fontInfoAdapter.toJson(writer, defaults.primaryFontInfo);
      writer.name("1");
      this.fontInfoAdapter.toJson(writer, defaults.secondaryFontInfo);
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(37);
    String text = "GeneratedJsonAdapter(Defaults)";
    builder.append(text);
    Intrinsics.checkNotNullExpressionValue(builder.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
    return builder.toString();
  }
}
