/*
 * Reads and writes MediaVideo objects as JSON objects whose property names are the thirteen listed
 * in options. fromJson collects each recognised property into a local, then checks that every
 * required one arrived before building a MediaVideo. Required values that come in as null fail
 * while they are being read. Required values that never appear fail after the object ends.
 * thumbnailPath, thumbnailVideo and duration may be absent or null. toJson writes all thirteen
 * properties in a fixed order, reusing one adapter per value type.
 */
package com.lanrovo.lanrovo.edit.model.mediauploadmodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import gb.NullableIntWriter;

import n4.Intrinsics;

import ve.EmptySet;

/**
 * JsonAdapter for [MediaVideo].
 */
public final class MediaVideoJsonAdapter extends JsonAdapter<MediaVideo> {

  /**
   * Position in this list is what the case labels in fromJson match. Entry 0 is fieldName and
   * entry 12 is duration, so reordering or inserting a name means renumbering every case.
   */
  public final JsonReader.Options options;
  /**
   * Shared by fieldName, fileName, filePath and mime, each of which fromJson rejects when null.
   */
  public final JsonAdapter<String> stringAdapter;
  /**
   * Serves all six integer properties (fileSize, folderId, height, id, userId, width); values are
   * boxed as Integer so a missing one stays detectable as null.
   */
  public final JsonAdapter<Integer> intAdapter;
  /**
   * Used for thumbnailPath and thumbnailVideo, whose null results are stored without any check.
   */
  public final JsonAdapter<String> nullableStringAdapter;
  public final JsonAdapter<Double> nullableDoubleAdapter;

  /**
   * Looks up every delegate adapter once here, so each fromJson and toJson call reuses the same
   * instances.
   */
  public MediaVideoJsonAdapter(Moshi moshi) {
    Intrinsics.h(moshi, "moshi");
    this.options = JsonReader.Options.of(
        "fieldName",
        "fileName",
        "filePath",
        "fileSize",
        "folderId",
        "height",
        "id",
        "mime",
        "thumbnailPath",
        "userId",
        "width",
        "thumbnailVideo",
        "duration"
    );
    this.stringAdapter = moshi.adapter(String.class, EmptySet.q, "fieldName");
    this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.q, "fileSize");
    this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.q, "thumbnailPath");
    this.nullableDoubleAdapter = moshi.adapter(Double.class, EmptySet.q, "duration");
  }

  @Override
  public String toString() {
    // The 32-character label fits within the initial capacity of 35, so the builder never grows.
    StringBuilder sb = new StringBuilder(35);
    sb.append("GeneratedJsonAdapter(MediaVideo)");
    return sb.toString();
  }

  @Override
  public MediaVideo fromJson(JsonReader reader) {
    Intrinsics.h(reader, "reader");
    reader.c();

    // Every slot starts null; a slot still null after the loop means the property never appeared
    // in the input.
    String fieldName = null;
    String fileName = null;
    String filePath = null;
    Integer fileSize = null;
    Integer folderId = null;
    Integer height = null;
    Integer id = null;
    String mime = null;
    String thumbnailPath = null;
    Integer userId = null;
    Integer width = null;
    String thumbnailVideo = null;
    Double duration = null;
    while (reader.r()) {
      switch (reader.L(this.options)) {
        // Names outside options land here; nothing is stored for them, and reading moves on to the
        // next property.
        case -1:
          reader.N();
          reader.V();
          break;

        case 0:
          fieldName = this.stringAdapter.fromJson(reader);
          // A present but null value for a required field throws at once, before later properties
          // are read.
          if (fieldName == null) {
            throw Util.l("fieldName", "fieldName", reader);
          }
          break;

        case 1:
          fileName = this.stringAdapter.fromJson(reader);
          if (fileName == null) {
            throw Util.l("fileName", "fileName", reader);
          }
          break;

        case 2:
          filePath = this.stringAdapter.fromJson(reader);
          if (filePath == null) {
            throw Util.l("filePath", "filePath", reader);
          }
          break;

        case 3:
          fileSize = this.intAdapter.fromJson(reader);
          if (fileSize == null) {
            throw Util.l("fileSize", "fileSize", reader);
          }
          break;

        case 4:
          folderId = this.intAdapter.fromJson(reader);
          if (folderId == null) {
            throw Util.l("folderId", "folderId", reader);
          }
          break;

        case 5:
          height = this.intAdapter.fromJson(reader);
          if (height == null) {
            throw Util.l("height", "height", reader);
          }
          break;

        case 6:
          id = this.intAdapter.fromJson(reader);
          if (id == null) {
            throw Util.l("id", "id", reader);
          }
          break;

        case 7:
          mime = this.stringAdapter.fromJson(reader);
          if (mime == null) {
            throw Util.l("mime", "mime", reader);
          }
          break;

        // No null check, so an explicit null or an absent key both leave thumbnailPath null.
        case 8:
          thumbnailPath = this.nullableStringAdapter.fromJson(reader);
          break;

        case 9:
          userId = this.intAdapter.fromJson(reader);
          if (userId == null) {
            throw Util.l("userId", "userId", reader);
          }
          break;

        case 10:
          width = this.intAdapter.fromJson(reader);
          if (width == null) {
            throw Util.l("width", "width", reader);
          }
          break;

        case 11:
          thumbnailVideo = this.nullableStringAdapter.fromJson(reader);
          break;

        case 12:
          // Duration may stay null and is passed to the constructor as a boxed Double.
          duration = this.nullableDoubleAdapter.fromJson(reader);
          break;
        default:
          break;
      }
    }
    reader.h();

    // These checks run only after the whole object has been consumed, catching required keys that
    // never appeared. They go in declaration order, so input missing both fileName and mime
    // reports fileName.
    if (fieldName == null) {
      throw Util.e("fieldName", "fieldName", reader);
    }
    if (fileName == null) {
      throw Util.e("fileName", "fileName", reader);
    }
    if (filePath == null) {
      throw Util.e("filePath", "filePath", reader);
    }
    if (fileSize == null) {
      throw Util.e("fileSize", "fileSize", reader);
    }
    // Unboxing is safe only because the null check just above has already thrown for a missing
    // value.
    int tmpFileSize = fileSize;

    if (folderId == null) {
      throw Util.e("folderId", "folderId", reader);
    }
    int tmpFolderId = folderId;

    if (height == null) {
      throw Util.e("height", "height", reader);
    }
    int tmpHeight = height;

    if (id == null) {
      throw Util.e("id", "id", reader);
    }
    int tmpId = id;

    if (mime == null) {
      throw Util.e("mime", "mime", reader);
    }

    if (userId == null) {
      throw Util.e("userId", "userId", reader);
    }
    int tmpUserId = userId;

    if (width == null) {
      throw Util.e("width", "width", reader);
    }
    int tmpWidth = width;

    // Argument order must match the MediaVideo constructor, since several neighbours share a type
    // and a swap would still compile.
    return new MediaVideo(
        fieldName,
        fileName,
        filePath,
        tmpFileSize,
        tmpFolderId,
        tmpHeight,
        tmpId,
        mime,
        thumbnailPath,
        tmpUserId,
        tmpWidth,
        thumbnailVideo,
        duration
    );
  }

  @Override
  public void toJson(JsonWriter writer, MediaVideo value_) {
    Intrinsics.h(writer, "writer");
    // A null object is refused outright rather than written as JSON null.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.c();
    writer.w("fieldName");
    this.stringAdapter.toJson(writer, value_.fieldName);
    writer.w("fileName");
    this.stringAdapter.toJson(writer, value_.fileName);
    writer.w("filePath");
    this.stringAdapter.toJson(writer, value_.filePath);
    writer.w("fileSize");
    // Writes the int value, then the name of the next property.
    NullableIntWriter.writeValueAndName(value_.fileSize, this.intAdapter, writer, "folderId");
    // Each call passes the next property's name instead of a separate name write, so the order of
    // these arguments fixes the output order.
    NullableIntWriter.writeValueAndName(value_.folderId, this.intAdapter, writer, "height");
    NullableIntWriter.writeValueAndName(value_.height, this.intAdapter, writer, "id");
    NullableIntWriter.writeValueAndName(value_.id, this.intAdapter, writer, "mime");
    // No name write precedes this, because the previous call already received "mime".
    this.stringAdapter.toJson(writer, value_.mime);
    writer.w("thumbnailPath");
    this.nullableStringAdapter.toJson(writer, value_.thumbnailPath);
    writer.w("userId");
    // The userId name was written just above; this call then hands on "width", and the next hands
    // on "thumbnailVideo".
    NullableIntWriter.writeValueAndName(value_.userId, this.intAdapter, writer, "width");
    NullableIntWriter.writeValueAndName(value_.width, this.intAdapter, writer, "thumbnailVideo");
    this.nullableStringAdapter.toJson(writer, value_.thumbnailVideo);
    writer.w("duration");
    // Null duration goes to the nullable adapter, so it is written rather than rejected.
    this.nullableDoubleAdapter.toJson(writer, value_.duration);
    writer.l();
  }
}
