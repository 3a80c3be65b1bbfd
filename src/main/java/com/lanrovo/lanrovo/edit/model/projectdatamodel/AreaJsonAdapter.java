/*
 * Converts Area objects to and from JSON objects through Moshi. The constructor asks Moshi for one
 * delegate adapter per property type, and several properties share the same delegate. fromJson
 * matches each key against options by index and stores the value in a local. After the object
 * ends, it checks the five required properties (id, cords, height, type and width) and builds the
 * Area. toJson writes all seventeen properties in the fixed order of options.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;
import moshi.Types;

import internal.Util;

import intwriters.NullableIntWriter;

import java.util.List;

import jvm.Intrinsics;

import collections.EmptySet;

public final class AreaJsonAdapter extends JsonAdapter {
  /**
   * The position of each name is the index that selectName returns, and fromJson's case labels
   * depend on it: "width" is index 10, so case 10 reads width, and reordering this list would send
   * values to the wrong locals.
   */
  public final JsonReader.Options options = JsonReader.Options.of(
    "id",
    "cords",
    "font",
    "height",
    "order",
    "originalHeight",
    "originalWidth",
    "title",
    "type",
    "value",
    "width",
    "wordCount",
    "fileName",
    "thumbnailPath",
    "videoCropParams",
    "imageCropParams",
    "colorFilters"
  );

  /**
   * Shared by the three required int properties id, height and width; after each read, fromJson
   * turns a null result into an unexpectedNull error.
   */
  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<List<Integer>> intListAdapter;

  public final JsonAdapter<Font> fontAdapter;

  /**
   * Used for the optional integers order, originalHeight, originalWidth and wordCount, where a
   * JSON null is kept as null.
   */
  public final JsonAdapter<Integer> nullableIntAdapter;

  public final JsonAdapter<String> nullableStringAdapter;

  /**
   * Same Java type as nullableStringAdapter, but fromJson rejects a null result from it because
   * "type" is required.
   */
  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<VideoCropParams> videoCropParamsAdapter;

  public final JsonAdapter<ImageCropParams> imageCropParamsAdapter;

  public final JsonAdapter<ColorFilters> colorFiltersAdapter;

  public AreaJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The empty set means no qualifier annotations, and the last argument is the property name
    // Moshi attaches to this delegate.
    this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
    // Builds the runtime type List<Integer>, so the returned adapter reads a JSON array of
    // integers.
    this.intListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class),
        EmptySet.INSTANCE, "cords");
    this.fontAdapter = moshi.adapter(Font.class, EmptySet.INSTANCE, "font");
    this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "order");
    this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
    this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "type");
    this.videoCropParamsAdapter = moshi.adapter(VideoCropParams.class, EmptySet.INSTANCE, "videoCropParams");
    this.imageCropParamsAdapter = moshi.adapter(ImageCropParams.class, EmptySet.INSTANCE, "imageCropParams");
    this.colorFiltersAdapter = moshi.adapter(ColorFilters.class, EmptySet.INSTANCE, "colorFilters");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.checkNotNullParameter(reader, "reader");
    // The input must be a JSON object; any other token makes beginObject fail before any field is
    // read.
    reader.beginObject();
    // All locals start as null, meaning "not seen yet", which is why boxed types are used even for
    // int properties.
    Integer id = null;
    Integer height = null;
    Integer width = null;
    List<Integer> cords = null;
    Font font = null;
    Integer order = null;
    Integer originalHeight = null;
    Integer originalWidth = null;
    String title = null;
    String type = null;
    String value = null;
    Integer wordCount = null;
    String fileName = null;
    String thumbnailPath = null;
    VideoCropParams videoCropParams = null;
    ImageCropParams imageCropParams = null;
    ColorFilters colorFilters = null;
    while(reader.hasNext()) {
      switch(reader.selectName(this.options)) {
        // A key not in options is skipped together with its value, so extra keys in the input are
        // ignored.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          id = this.intAdapter.fromJson(reader);
          // An explicit JSON null for a required key fails at once, with an error that differs
          // from the missing-property error raised after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader);
          }
          break;
        case 1:
          cords = this.intListAdapter.fromJson(reader);
          if (cords == null) {
            throw Util.unexpectedNull("cords", "cords", reader);
          }
          break;
        case 2:
          // Font and the other non-checked properties may stay null, either because their key is
          // absent or because the JSON value is null.
          font = this.fontAdapter.fromJson(reader);
          break;
        case 3:
          height = this.intAdapter.fromJson(reader);
          if (height == null) {
            throw Util.unexpectedNull("height", "height", reader);
          }
          break;
        case 4:
          order = this.nullableIntAdapter.fromJson(reader);
          break;
        case 5:
          originalHeight = this.nullableIntAdapter.fromJson(reader);
          break;
        case 6:
          originalWidth = this.nullableIntAdapter.fromJson(reader);
          break;
        case 7:
          title = this.nullableStringAdapter.fromJson(reader);
          break;
        case 8:
          type = this.stringAdapter.fromJson(reader);
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader);
          }
          break;
        case 9:
          value = this.nullableStringAdapter.fromJson(reader);
          break;
        case 10:
          width = this.intAdapter.fromJson(reader);
          if (width == null) {
            throw Util.unexpectedNull("width", "width", reader);
          }
          break;
        case 11:
          wordCount = this.nullableIntAdapter.fromJson(reader);
          break;
        case 12:
          fileName = this.nullableStringAdapter.fromJson(reader);
          break;
        case 13:
          thumbnailPath = this.nullableStringAdapter.fromJson(reader);
          break;
        case 14:
          videoCropParams = this.videoCropParamsAdapter.fromJson(reader);
          break;
        case 15:
          imageCropParams = this.imageCropParamsAdapter.fromJson(reader);
          break;
        case 16:
          colorFilters = this.colorFiltersAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();
    // The required properties are checked in the order id, cords, height, type, width, and only
    // the first absent one is reported. For example, an object holding only "id" and "type" throws
    // missingProperty for "cords". A key repeated in the input keeps its last value, because the
    // local is simply reassigned.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader);
    } else {
      int idValue = id;
      if (cords == null) {
        throw Util.missingProperty("cords", "cords", reader);
      } else if (height == null) {
        throw Util.missingProperty("height", "height", reader);
      } else {
        int heightValue = height;
        if (type == null) {
          throw Util.missingProperty("type", "type", reader);
        } else if (width == null) {
          throw Util.missingProperty("width", "width", reader);
        } else {
          int widthValue = width;
          // The mask 1024 lets the eleventh parameter, passed as null, take its default value
          return new Area(idValue, cords, font, heightValue, order, originalHeight, originalWidth, title, type, value, null, widthValue, wordCount, fileName, thumbnailPath, videoCropParams, imageCropParams, colorFilters, 1024, null);
        }
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    // The cast happens before the null check, so a non-Area value fails here with a
    // ClassCastException.
    var area = (Area)value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is not written as JSON null; as the message says, callers must wrap this
    // adapter with nullSafe to allow null.
    if (area == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("id");
      // Writes the int value, then the name of the next property
      NullableIntWriter.write(area.id, this.intAdapter, writer, "cords");
      // No name call comes first because the previous call already wrote the name "cords".
      this.intListAdapter.toJson(writer, area.cords);
      writer.name("font");
      this.fontAdapter.toJson(writer, area.font);
      writer.name("height");
      // Writes height and then the name "order", so the next line writes only the order value.
      // Each of these helper calls must be followed by the value of the name it passes.
      NullableIntWriter.write(area.height, this.intAdapter, writer, "order");
      this.nullableIntAdapter.toJson(writer, area.order);
      writer.name("originalHeight");
      this.nullableIntAdapter.toJson(writer, area.originalHeight);
      writer.name("originalWidth");
      this.nullableIntAdapter.toJson(writer, area.originalWidth);
      writer.name("title");
      this.nullableStringAdapter.toJson(writer, area.title);
      writer.name("type");
      this.stringAdapter.toJson(writer, area.type);
      writer.name("value");
      this.nullableStringAdapter.toJson(writer, area.value);
      writer.name("width");
      // Writes width and then the name "wordCount", which the next line fills in.
      NullableIntWriter.write(area.width, this.intAdapter, writer, "wordCount");
      this.nullableIntAdapter.toJson(writer, area.wordCount);
      writer.name("fileName");
      this.nullableStringAdapter.toJson(writer, area.fileName);
      writer.name("thumbnailPath");
      this.nullableStringAdapter.toJson(writer, area.thumbnailPath);
      writer.name("videoCropParams");
      this.videoCropParamsAdapter.toJson(writer, area.videoCropParams);
      writer.name("imageCropParams");
      this.imageCropParamsAdapter.toJson(writer, area.imageCropParams);
      writer.name("colorFilters");
      this.colorFiltersAdapter.toJson(writer, area.colorFilters);
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // The capacity is only a sizing hint for the fixed text that follows.
    StringBuilder builder = new StringBuilder(31);
    String text = "GeneratedJsonAdapter(Area)";
    builder.append(text);
    Intrinsics.checkNotNullExpressionValue(builder.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
    return builder.toString();
  }
}
