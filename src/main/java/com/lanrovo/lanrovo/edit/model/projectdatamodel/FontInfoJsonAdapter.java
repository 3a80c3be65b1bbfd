/*
 * Converts FontInfo to and from a JSON object with four optional keys. fromJson records with a
 * bitmask whether "path" appeared. If it did, the four-argument constructor is called directly.
 * Otherwise a reflective constructor that takes the mask and a marker is looked up once, cached in
 * constructorRef and invoked so that FontInfo fills in its own default. Exceptions thrown anywhere
 * in fromJson are rethrown unchanged.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import java.lang.reflect.Constructor;

import jvm.Intrinsics;

import collections.EmptySet;

public final class FontInfoJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;
  public final JsonAdapter<Integer> nullableIntAdapter;
  public final JsonAdapter<String> nullableStringAdapter;
  /**
   * Set lazily by the first fromJson call that needs it; volatile makes the cached constructor
   * visible to other threads. Concurrent first calls may each perform the lookup.
   */
  public volatile Constructor<FontInfo> constructorRef;

  public FontInfoJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of(
      "characterSize",
      "id",
      "name",
      "path");
    this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "characterSize");
    this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Integer characterSize = null;
      Integer fontId = null;
      String name = null;
      String path = null;
      // All bits start set; only the "path" key clears one, bit 3 (value 8). So -1 & -9 gives -9,
      // meaning that path was supplied.
      int mask = -1;

      while(reader.hasNext()) {
        switch(reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            characterSize = this.nullableIntAdapter.fromJson(reader);
            break;
          case 1:
            // The JSON key "id" is stored in the local fontId.
            fontId = this.nullableIntAdapter.fromJson(reader);
            break;
          case 2:
            name = this.nullableStringAdapter.fromJson(reader);
            break;
          case 3:
            // This is the last case, so the missing break has no effect. The bit is cleared even
            // when the JSON value is null.
            path = this.nullableStringAdapter.fromJson(reader);
            // Clear bit 3 to mark that "path" was given
            mask &= -9;
        }
      }

      reader.endObject();
      FontInfo result;
      // Only a mask of -9 means every parameter was supplied. For example, input {"name":"a"}
      // leaves the mask at -1 and takes the reflective branch.
      if(mask == -9) {
        result = new FontInfo(characterSize, fontId, name, path);
      } else {
        // Use the constructor that fills in defaults for the parameters flagged in the mask
        Constructor<FontInfo> localConstructor = this.constructorRef;
        if(localConstructor == null) {
          // Parameters are the four properties in order, then the int mask, then the marker type.
          localConstructor = FontInfo.class.getDeclaredConstructor(Integer.class, Integer.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "FontInfo::class.java.get\u2026his.constructorRef = it }");
        }

        // The trailing null fills the marker parameter; the mask tells the constructor which
        // arguments to replace with defaults.
        Object instance = localConstructor.newInstance(characterSize, fontId, name, path, mask, (Object)null);
        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
        result = (FontInfo)instance;
      }

      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    var info = (FontInfo)value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (info == null) {
      // A null FontInfo throws instead of writing JSON null; callers must use nullSafe to allow
      // null.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      // All four keys are always written, including null values, and the "id" key takes its value
      // from info.id.
      writer.name("characterSize");
      this.nullableIntAdapter.toJson(writer, info.characterSize);
      writer.name("id");
      this.nullableIntAdapter.toJson(writer, info.id);
      writer.name("name");
      this.nullableStringAdapter.toJson(writer, info.name);
      writer.name("path");
      this.nullableStringAdapter.toJson(writer, info.path);
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // The capacity only pre-sizes the builder for the constant label.
    StringBuilder builder = new StringBuilder(39);
    String text = "GeneratedJsonAdapter(FontInfo)";
    builder.append(text);
    Intrinsics.checkNotNullExpressionValue(builder.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
    return builder.toString();
  }

  // Rethrows checked exceptions from the reflective calls without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure the cast is unchecked, so the original Throwable is thrown as is. The
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
