package com.lanrovo.videoeditor.model.color;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for class {@link CustomColorsData}
 *
 */
@SuppressWarnings("all")
public final class CustomColorsDataJsonAdapter extends JsonAdapter {

  /**
   * Shared by description, hexCode and title. intAdapter likewise serves both id and index.
   */
  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Integer> intAdapter;

  public final JsonReader.Options options;

  public CustomColorsDataJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.stringAdapter =
        moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "description");
    this.intAdapter =
        moshi.adapter(Integer.TYPE, kotlin.collections.EmptySet.INSTANCE, "id");
    // Case numbers in a() follow this order, 0 for description through 4 for title.
    this.options = JsonReader.Options.of(("description"), ("hexCode"), ("id"), ("index"), ("title"));
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String description = null;
    String hexCode = null;
    Integer id = null;
    Integer index = null;
    String title = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unknown names set nothing.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        // Every field is required and refuses null. A null value fails at its key, and an absent
        // key fails after the loop. A repeated key keeps its last value.
        case 0:
          description = this.stringAdapter.fromJson(reader);
          if (description == null) {
            throw Util.unexpectedNull(("description"), ("description"), reader);
          }
          break;
        case 1:
          hexCode = this.stringAdapter.fromJson(reader);
          if (hexCode == null) {
            throw Util.unexpectedNull(("hexCode"), ("hexCode"), reader);
          }
          break;
        case 2:
          id = this.intAdapter.fromJson(reader);
          if (id == null) {
            throw Util.unexpectedNull(("id"), ("id"), reader);
          }
          break;
        case 3:
          index = this.intAdapter.fromJson(reader);
          if (index == null) {
            throw Util.unexpectedNull(("index"), ("index"), reader);
          }
          break;
        case 4:
          title = this.stringAdapter.fromJson(reader);
          if (title == null) {
            throw Util.unexpectedNull(("title"), ("title"), reader);
          }
          break;
      }
    }

    reader.endObject();
    // Checks run in the order description, hexCode, id, index, title, so the first absent one in
    // that order is reported. The ints are unboxed only after their checks.
    if (description == null) {
      throw Util.missingProperty(("description"), ("description"), reader);
    } else {
      String description_ = description;
      if (hexCode == null) {
        throw Util.missingProperty(("hexCode"), ("hexCode"), reader);
      } else {
        String hexCode_ = hexCode;
        if (id == null) {
          throw Util.missingProperty(("id"), ("id"), reader);
        } else {
          int id_ = id;
          if (index == null) {
            throw Util.missingProperty(("index"), ("index"), reader);
          } else {
            int index_ = index;
            if (title == null) {
              throw Util.missingProperty(("title"), ("title"), reader);
            } else {
              return new CustomColorsData(description_, hexCode_, id_, index_, title);
            }
          }
        }
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    CustomColorsData value_ = (CustomColorsData) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused. All five fields are always written in declaration order.
    if (value_ == null) {
      throw new NullPointerException(("value_ was null! Wrap in .nullSafe() to write nullable values."));
    } else {
      writer.beginObject();
      writer.name(("description"));
      this.stringAdapter.toJson(writer, value_.description);
      writer.name(("hexCode"));
      this.stringAdapter.toJson(writer, value_.hexCode);
      writer.name(("id"));
      this.intAdapter.toJson(writer, value_.id);
      writer.name(("index"));
      this.intAdapter.toJson(writer, value_.index);
      writer.name(("title"));
      this.stringAdapter.toJson(writer, value_.title);
      writer.endObject();
    }
  }

  public String toString() {
    String value = "GeneratedJsonAdapter(CustomColorsData)";
    return value;
  }
}
