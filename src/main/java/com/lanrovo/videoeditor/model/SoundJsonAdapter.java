package com.lanrovo.videoeditor.model;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for class {@link Sound}
 *
 */
@SuppressWarnings("all")
public final class SoundJsonAdapter extends JsonAdapter {

  public final JsonAdapter<Long> longAdapter;

  public final JsonAdapter<Double> doubleAdapter;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Integer> integerAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<String> nullableStringAdapter;

  /**
   * The switch in a() numbers its cases by position in this list, 0 for "id" through 8 for
   * "genre". Reordering or inserting a name here means renumbering those cases.
   */
  public final JsonReader.Options options;

  /**
   * Looked up on the first call that takes the reflective path, then cached. Concurrent first
   * calls may each look it up and store the same constructor.
   */
  public volatile Constructor<Sound> constructorRef;

  public SoundJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.longAdapter =
        moshi.adapter(Long.TYPE, kotlin.collections.EmptySet.INSTANCE, "id");
    this.doubleAdapter =
        moshi.adapter(Double.TYPE, kotlin.collections.EmptySet.INSTANCE, "duration");
    this.stringAdapter =
        moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "path");
    this.integerAdapter =
        moshi.adapter(Integer.class, kotlin.collections.EmptySet.INSTANCE, "userId");
    this.booleanAdapter =
        moshi.adapter(Boolean.class, kotlin.collections.EmptySet.INSTANCE, "voiceOver");
    // Also requested for String.class like stringAdapter. Here nullability is enforced only by the
    // checks in a(), not by which adapter is used.
    this.nullableStringAdapter =
        moshi.adapter(String.class, kotlin.collections.EmptySet.INSTANCE, "lowQuality");
    this.options = JsonReader.Options.of(("id"), ("duration"), ("path"), ("title"), ("userId"), ("fileSize"), ("voiceOver"), ("lowQuality"), ("genre"));
  }

  @Override
  public Object fromJson(JsonReader reader) {
    // Checked reflection exceptions are rethrown unchanged.
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bit 6 (0x40) is cleared only when a "voiceOver" key is read, even if its value is null. -1
      // & ~0x40 is 0xFFFFFFBF, which is -65, the value tested after the loop.
      int mask0 = -1;
      Long id = null;
      Double duration = null;
      String path = null;
      String title = null;
      Integer userId = null;
      Integer fileSize = null;
      Boolean voiceOver = null;
      String lowQuality = null;
      String genre = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // Names not in options land here and set no field.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            id = this.longAdapter.fromJson(reader);
            // A present but null value for a required field fails at its key. An absent key fails
            // only after the loop.
            if (id == null) {
              throw Util.unexpectedNull(("id"), ("id"), reader);
            }

            break;
          case 1:
            duration = this.doubleAdapter.fromJson(reader);
            if (duration == null) {
              throw Util.unexpectedNull(("duration"), ("duration"), reader);
            }

            break;
          case 2:
            path = this.stringAdapter.fromJson(reader);
            if (path == null) {
              throw Util.unexpectedNull(("path"), ("path"), reader);
            }

            break;
          case 3:
            title = this.stringAdapter.fromJson(reader);
            if (title == null) {
              throw Util.unexpectedNull(("title"), ("title"), reader);
            }

            break;
          case 4:
            // userId, fileSize, voiceOver, lowQuality and genre accept null and stay null when
            // absent. A repeated key keeps its last value.
            userId = this.integerAdapter.fromJson(reader);
            break;
          case 5:
            fileSize = this.integerAdapter.fromJson(reader);
            break;
          case 6:
            voiceOver = this.booleanAdapter.fromJson(reader);
            mask0 = mask0 & ~0x40;
            break;
          case 7:
            lowQuality = this.nullableStringAdapter.fromJson(reader);
            break;
          case 8:
            genre = this.nullableStringAdapter.fromJson(reader);
            break;
        }
      }

      reader.endObject();
      // Taken only when voiceOver was read. The constructor is called directly, with false, 512
      // and null as its last three arguments.
      if (mask0 == -65) {
        // Required fields are checked in the order id, duration, path, title, so the first absent
        // one in that order is reported.
        if (id == null) {
          throw Util.missingProperty(("id"), ("id"), reader);
        }

        long id__ = id;
        if (duration == null) {
          throw Util.missingProperty(("duration"), ("duration"), reader);
        }

        double duration__ = duration;
        if (path == null) {
          throw Util.missingProperty(("path"), ("path"), reader);
        }

        if (title == null) {
          throw Util.missingProperty(("title"), ("title"), reader);
        }

        return new Sound(
            id__,
            duration__,
            path,
            title,
            userId,
            fileSize,
            voiceOver,
            lowQuality,
            genre,
            false,
            512,
            null
        );
      } else {
        // The cached constructor is read once into a local, so the null check and the call see the
        // same reference.
        Constructor<Sound> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor =
              Sound.class.getDeclaredConstructor(
                  Long.TYPE,
                  Double.TYPE,
                  String.class,
                  String.class,
                  Integer.class,
                  Integer.class,
                  Boolean.class,
                  String.class,
                  String.class,
                  Boolean.TYPE,
                  Integer.TYPE,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
              );
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "Sound::class.java.getDec…his.constructorRef = it }");
        }

        // The twelve slots match the parameter types above. args[10] carries mask0, which is
        // always -1 on this path because bit 6 is the only bit ever cleared.
        Object[] args = new Object[12];
        if (id == null) {
          throw Util.missingProperty(("id"), ("id"), reader);
        } else {
          args[0] = id.longValue();
        }

        if (duration == null) {
          throw Util.missingProperty(("duration"), ("duration"), reader);
        } else {
          args[1] = duration.doubleValue();
        }

        if (path == null) {
          throw Util.missingProperty(("path"), ("path"), reader);
        } else {
          args[2] = path;
        }

        if (title == null) {
          throw Util.missingProperty(("title"), ("title"), reader);
        } else {
          args[3] = title;
        }

        args[4] = userId;
        args[5] = fileSize;
        args[6] = voiceOver;
        args[7] = lowQuality;
        args[8] = genre;
        args[9] = Boolean.FALSE;
        args[10] = mask0;
        args[11] = null;
        Object instance = localConstructor.newInstance(args);
        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
        return (Sound) instance;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    Sound value_ = (Sound) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused. Every field is always written in declaration order, including
    // nullable ones set to null.
    if (value_ == null) {
      throw new NullPointerException(("value_ was null! Wrap in .nullSafe() to write nullable values."));
    } else {
      writer.beginObject();
      writer.name(("id"));
      this.longAdapter.toJson(writer, value_.id);
      writer.name(("duration"));
      this.doubleAdapter.toJson(writer, value_.duration);
      writer.name(("path"));
      this.stringAdapter.toJson(writer, value_.path);
      writer.name(("title"));
      this.stringAdapter.toJson(writer, value_.title);
      writer.name(("userId"));
      this.integerAdapter.toJson(writer, value_.userId);
      writer.name(("fileSize"));
      this.integerAdapter.toJson(writer, value_.fileSize);
      writer.name(("voiceOver"));
      this.booleanAdapter.toJson(writer, value_.voiceOver);
      writer.name(("lowQuality"));
      this.nullableStringAdapter.toJson(writer, value_.lowQuality);
      writer.name(("genre"));
      this.nullableStringAdapter.toJson(writer, value_.genre);
      writer.endObject();
    }
  }

  public String toString() {
    String value = "GeneratedJsonAdapter(Sound)";
    return value;
  }

  /**
   * The cast to T is erased, so the original throwable is thrown unchanged. The return type only
   * lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
