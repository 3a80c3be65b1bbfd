/*
 * Reads and writes VideoCropParams as JSON through Moshi, with one delegate adapter per field type
 * built once in the constructor. fromJson collects each known key into a local and tracks in a bit
 * mask which defaulted parameters appeared. If all of them appeared, it calls the primary
 * constructor; otherwise it calls the default-argument constructor through reflection, so the
 * class's own defaults fill the gaps. The thumb bitmap is never read or written.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import android.graphics.Bitmap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [VideoCropParams].
 */
public class VideoCropParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoCropParams>() {
  /**
   * Indexes returned by selectName follow this key order, from 0 for duration through 8 for
   * stockFootageId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "mime",
      "thumbnail", "thumbnailVideo", "transform", "trims", "volume", "crops", "stockFootageId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "duration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mime")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailVideo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "transform")

  private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Double::class.javaObjectType), emptySet(), "trims")

  private val volumeAdapter: JsonAdapter<VolumeX> = moshi.adapter(VolumeX::class.java, emptySet(),
      "volume")

  private val cropsAdapter: JsonAdapter<VideoCrops?> =
      moshi.adapter(VideoCrops::class.java, emptySet(), "crops")

  private val stockFootageIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "stockFootageId")

  /**
   * Holds the cached reflective constructor, looked up on the first read that needs defaults;
   * Volatile makes a value stored by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<VideoCropParams>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): VideoCropParams {
    var duration: Double? = null
    var mime: String? = null
    var thumbnail: String? = null
    var thumbnailVideo: String? = null
    // transform starts at 0 rather than null. When the key is absent its mask bit stays set, so
    // this placeholder is ignored and the declared default applies.
    var transform: Int? = 0
    var trims: List<Double>? = null
    var volume: VolumeX? = null
    var crops: VideoCrops? = null
    var stockFootageId: Long? = null
    // Every bit starts set, and bit n stands for constructor parameter n. Each defaulted key that
    // is present clears its bit: thumbnailVideo 3, transform 4, trims 5, volume 6, crops 7,
    // stockFootageId 9. Bit 8 belongs to thumb and is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-nullable field throws here, while a missing key is
        // reported later by missingProperty.
        0 -> duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        1 -> mime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mime", "mime",
            reader)
        2 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
            "thumbnail", reader)
        3 -> {
          thumbnailVideo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          transform = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transform",
              "transform", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          trims = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trims", "trims",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          volume = volumeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volume", "volume",
              reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          crops = cropsAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          stockFootageId = stockFootageIdAdapter.fromJson(reader)
          // Clears bit 9 rather than 8 because stockFootageId comes after thumb in the
          // constructor.
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffd07 is -1 with bits 3 to 7 and bit 9 cleared, so this branch runs only when all six
    // defaulted JSON keys were present. thumb's bit still being set does not matter, since the
    // direct call leaves thumb to its default. transform, trims and volume cannot be null here,
    // because their bits are cleared only after a non-null read.
    if (mask0 == 0xfffffd07.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VideoCropParams(
          duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
          mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
          thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          thumbnailVideo = thumbnailVideo,
          transform = transform!!,
          trims = trims as List<Double>,
          volume = volume as VolumeX,
          crops = crops,
          stockFootageId = stockFootageId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          VideoCropParams::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          List::class.java, VolumeX::class.java, VideoCrops::class.java, Bitmap::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Example: an input holding only duration 12.5, mime and thumbnail leaves mask0 at -1,
      // giving transform 0, trims [0.0, 12.5], volume VolumeX(10, 100) and null for the rest. The
      // trailing Int is the mask, and the final null fills the marker parameter.
      return localConstructor.newInstance(
          duration ?: throw Util.missingProperty("duration", "duration", reader),
          mime ?: throw Util.missingProperty("mime", "mime", reader),
          thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          thumbnailVideo,
          transform,
          trims,
          volume,
          crops,
          null,
          stockFootageId,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null value instead of writing it; thumb is not written, so reading the JSON back
   * yields a null thumb.
   */
  override fun toJson(writer: JsonWriter, value: VideoCropParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    doubleAdapter.toJson(writer, value.duration)
    writer.name("mime")
    stringAdapter.toJson(writer, value.mime)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("thumbnailVideo")
    nullableStringAdapter.toJson(writer, value.thumbnailVideo)
    writer.name("transform")
    intAdapter.toJson(writer, value.transform)
    writer.name("trims")
    listOfDoubleAdapter.toJson(writer, value.trims)
    writer.name("volume")
    volumeAdapter.toJson(writer, value.volume)
    writer.name("crops")
    cropsAdapter.toJson(writer, value.crops)
    writer.name("stockFootageId")
    stockFootageIdAdapter.toJson(writer, value.stockFootageId)
    writer.endObject()
  }

  /**
   * The capacity of 37 equals the length of GeneratedJsonAdapter(VideoCropParams).
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VideoCropParams").append(')') }
}
