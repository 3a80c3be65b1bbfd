/*
 * Converts Sound objects to and from an object with nine named entries: id, duration, path, title,
 * userId, fileSize, voiceOver, lowQuality and genre. Reading loops over the input and sends each
 * matched name, chosen by its position in options, to a per-type adapter built in the constructor,
 * collecting the values in locals. id, duration, path and title must be present and non-null,
 * while the other five may be missing. A bit mask records whether voiceOver was read, and that
 * decides between calling Sound's constructor directly and using a cached reflective constructor.
 * Writing emits all nine entries in one fixed order.
 */
package com.lanrovo.videoeditor.model;

import cg.b0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import eg.c_2;

import java.lang.reflect.Constructor;

import ph.h0_2;

/**
 * Adapter for class {@link Sound}
 *
 */
@SuppressWarnings("all")
public final class SoundJsonAdapter extends m_2 {

  public final m_2<Long> longAdapter;

  public final m_2<Double> doubleAdapter;

  /**
   * Built once in the constructor and reused for every read and write; it serves both path and
   * title, just as integerAdapter serves both userId and fileSize.
   */
  public final m_2<String> stringAdapter;

  public final m_2<Integer> integerAdapter;

  public final m_2<Boolean> booleanAdapter;

  public final m_2<String> nullableStringAdapter;

  /**
   * Each name's position here is its case number in a: id is 0 and genre is 8. Reordering this
   * list without the cases breaks the mapping.
   */
  public final r_2.a_2 options;

  /**
   * Filled on the first read that takes the reflective path. It is volatile so that later reads on
   * other threads see the cached value. Two racing threads may each do the lookup, and one of the
   * results is kept.
   */
  public volatile Constructor<Sound> constructorRef;

  public SoundJsonAdapter(b0_2 moshi) {
    super();
    h0_2.e(moshi, "moshi");
    this.longAdapter =
        moshi.c(Long.TYPE, vg.r_2.u, "id");
    this.doubleAdapter =
        moshi.c(Double.TYPE, vg.r_2.u, "duration");
    this.stringAdapter =
        moshi.c(String.class, vg.r_2.u, "path");
    this.integerAdapter =
        moshi.c(Integer.class, vg.r_2.u, "userId");
    this.booleanAdapter =
        moshi.c(Boolean.class, vg.r_2.u, "voiceOver");
    this.nullableStringAdapter =
        moshi.c(String.class, vg.r_2.u, "lowQuality");
    this.options = r_2.a_2.a(("id"), ("duration"), ("path"), ("title"), ("userId"), ("fileSize"), ("voiceOver"), ("lowQuality"), ("genre"));
  }

  @Override
  public Object a(r_2 reader) {
    // Checked reflection exceptions are rethrown unchanged.
    try {
      h0_2.e(reader, "reader");
      reader.d();
      // Starts with every bit set, and only case 6 clears bit 0x40. After the loop it is -1 if
      // voiceOver never appeared, and -1 & ~0x40 = -65 if it did.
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
      while (reader.B()) {
        switch (reader.X(this.options)) {
          case -1:
            reader.f0();
            reader.g0();
            break;
          case 0:
            id = this.longAdapter.a(reader);
            // A value that reads as null fails at once through c_2.m. A name that never appears
            // leaves id null, and that only fails after the loop through c_2.f.
            if (id == null) {
              throw c_2.m(("id"), ("id"), reader);
            }

            break;
          case 1:
            duration = this.doubleAdapter.a(reader);
            if (duration == null) {
              throw c_2.m(("duration"), ("duration"), reader);
            }

            break;
          case 2:
            path = this.stringAdapter.a(reader);
            if (path == null) {
              throw c_2.m(("path"), ("path"), reader);
            }

            break;
          case 3:
            title = this.stringAdapter.a(reader);
            if (title == null) {
              throw c_2.m(("title"), ("title"), reader);
            }

            break;
          case 4:
            // userId and fileSize are kept as read, null included, with no check.
            userId = this.integerAdapter.a(reader);
            break;
          case 5:
            fileSize = this.integerAdapter.a(reader);
            break;
          case 6:
            voiceOver = this.booleanAdapter.a(reader);
            mask0 = mask0 & ~0x40;
            break;
          case 7:
            lowQuality = this.nullableStringAdapter.a(reader);
            break;
          case 8:
            genre = this.nullableStringAdapter.a(reader);
            break;
        }
      }

      reader.i();
      // -65 means voiceOver was read, so every value is at hand and the plain constructor is
      // called.
      if (mask0 == -65) {
        if (id == null) {
          throw c_2.f(("id"), ("id"), reader);
        }

        long id__ = id;
        if (duration == null) {
          throw c_2.f(("duration"), ("duration"), reader);
        }

        double duration__ = duration;
        if (path == null) {
          throw c_2.f(("path"), ("path"), reader);
        }

        if (title == null) {
          throw c_2.f(("title"), ("title"), reader);
        }

        // Here the tenth and eleventh arguments are the literals false and 512, whereas the
        // reflective path passes false and mask0.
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
        // Reached when voiceOver was absent (mask0 is -1), so the twelve-parameter constructor
        // receives mask0 as its eleventh argument.
        Constructor<Sound> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // These types must match Sound's declared constructor exactly, including primitive long
          // and double first and c_2.c last. A mismatch throws a reflection exception, which
          // passes out through rethrow.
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
                  c_2.c
              );
          this.constructorRef = localConstructor;
          h0_2.d(localConstructor, "Sound::class.java.getDec…his.constructorRef = it }");
        }

        // Slot order mirrors the parameter list above. Required fields are checked again here
        // because this branch does not go through the earlier checks.
        Object[] args = new Object[12];
        if (id == null) {
          throw c_2.f(("id"), ("id"), reader);
        } else {
          args[0] = id.longValue();
        }

        if (duration == null) {
          throw c_2.f(("duration"), ("duration"), reader);
        } else {
          args[1] = duration.doubleValue();
        }

        if (path == null) {
          throw c_2.f(("path"), ("path"), reader);
        } else {
          args[2] = path;
        }

        if (title == null) {
          throw c_2.f(("title"), ("title"), reader);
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
        // An exception thrown by Sound's constructor arrives wrapped by reflection and leaves
        // through the catch below unchanged.
        Object instance = localConstructor.newInstance(args);
        h0_2.d(instance, "localConstructor.newInst…torMarker */ null\n      )");
        return (Sound) instance;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void g(x_2 writer, Object value) {
    Sound value_ = (Sound) value;
    h0_2.e(writer, "writer");
    // A null value is refused rather than written.
    if (value_ == null) {
      throw new NullPointerException(("value_ was null! Wrap in .nullSafe() to write nullable values."));
    } else {
      // All nine names are written even when userId, fileSize, voiceOver, lowQuality or genre hold
      // null.
      writer.d();
      writer.C(("id"));
      this.longAdapter.g(writer, value_.id);
      writer.C(("duration"));
      this.doubleAdapter.g(writer, value_.duration);
      writer.C(("path"));
      this.stringAdapter.g(writer, value_.path);
      writer.C(("title"));
      this.stringAdapter.g(writer, value_.title);
      writer.C(("userId"));
      this.integerAdapter.g(writer, value_.userId);
      writer.C(("fileSize"));
      this.integerAdapter.g(writer, value_.fileSize);
      writer.C(("voiceOver"));
      this.booleanAdapter.g(writer, value_.voiceOver);
      writer.C(("lowQuality"));
      this.nullableStringAdapter.g(writer, value_.lowQuality);
      writer.C(("genre"));
      this.nullableStringAdapter.g(writer, value_.genre);
      writer.o();
    }
  }

  public String toString() {
    String value = "GeneratedJsonAdapter(Sound)";
    return value;
  }

  /**
   * The cast to T is unchecked and erased, so the original Throwable is thrown as it is, without a
   * throws clause at call sites. The RuntimeException return type only lets callers write throw
   * rethrow(...); the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
