package com.lanrovo.videoeditor.model.color;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for class {@link MyColoItem}
 *
 */
@SuppressWarnings("all")
public final class MyColoItemJsonAdapter extends JsonAdapter {

  public final JsonAdapter<List<String>> colorsAdapter;

  public final JsonAdapter<Integer> idAdapter;

  public final JsonAdapter<String> titleAdapter;

  public final JsonReader.Options options;

  public MyColoItemJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.colorsAdapter =
        moshi.adapter(Types.newParameterizedType(List.class, String.class), kotlin.collections.EmptySet.INSTANCE, "colors");
    this.idAdapter =
        moshi.adapter(Integer.TYPE, kotlin.collections.EmptySet.INSTANCE, "id");
    this.titleAdapter =
        moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "title");
    // Case numbers in a() follow this order: 0 is colors, 1 is id, 2 is title.
    this.options = JsonReader.Options.of(("colors"), ("id"), ("title"));
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List<String> colors = null;
    Integer id = null;
    String title = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        // All three fields are required. A null value fails at its key, and an absent key fails
        // after the loop.
        case 0:
          // Only the list itself is checked for null, not its elements.
          colors = this.colorsAdapter.fromJson(reader);
          if (colors == null) {
            throw Util.unexpectedNull(("colors"), ("colors"), reader);
          }
          break;
        case 1:
          id = this.idAdapter.fromJson(reader);
          if (id == null) {
            throw Util.unexpectedNull(("id"), ("id"), reader);
          }
          break;
        case 2:
          title = this.titleAdapter.fromJson(reader);
          if (title == null) {
            throw Util.unexpectedNull(("title"), ("title"), reader);
          }
          break;
      }
    }

    reader.endObject();
    // Checked in the order colors, id, title. id is unboxed only after its check.
    if (colors == null) {
      throw Util.missingProperty(("colors"), ("colors"), reader);
    } else {
      List<String> colors_ = colors;
      if (id == null) {
        throw Util.missingProperty(("id"), ("id"), reader);
      } else {
        int id_ = id;
        if (title == null) {
          throw Util.missingProperty(("title"), ("title"), reader);
        } else {
          return new MyColoItem(colors_, id_, title);
        }
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    MyColoItem value_ = (MyColoItem) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused. colors, id and title are always written, in that order.
    if (value_ == null) {
      throw new NullPointerException(("value_ was null! Wrap in .nullSafe() to write nullable values."));
    } else {
      writer.beginObject();
      writer.name(("colors"));
      this.colorsAdapter.toJson(writer, value_.colors);
      writer.name(("id"));
      this.idAdapter.toJson(writer, value_.id);
      writer.name(("title"));
      this.titleAdapter.toJson(writer, value_.title);
      writer.endObject();
    }
  }

  public String toString() {
    String value = "GeneratedJsonAdapter(MyColoItem)";
    return value;
  }
}
