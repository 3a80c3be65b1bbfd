/*
 * Converts a FrameAdjustmentsDto to and from a JSON object of six float keys, all of them
 * optional. fromJson records in a bitmask which keys it read. If all six were present it calls the
 * normal constructor. Otherwise it calls Kotlin's constructor for default arguments by reflection,
 * so absent keys get the class's own defaults. That constructor is looked up once and cached in
 * constructorRef, and toJson always writes all six keys.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class FrameAdjustmentsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FrameAdjustmentsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("exposure", "contrast",
      "brightness", "saturation", "hue", "vibrance")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "exposure")

  @Volatile
  private var constructorRef: Constructor<FrameAdjustmentsDto>? = null

  public override fun fromJson(reader: JsonReader): FrameAdjustmentsDto {
    // These zeros are placeholders: any parameter whose mask bit stays set is replaced by its
    // default, so an absent contrast becomes 1, not 0.
    var exposure: Float = 0.0f
    var contrast: Float = 0.0f
    var brightness: Float = 0.0f
    var saturation: Float = 0.0f
    var hue: Float = 0.0f
    var vibrance: Float = 0.0f
    // Starts with all bits set; reading option i clears bit i, from exposure at bit 0 through
    // vibrance at bit 5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          exposure = floatAdapter.fromJson(reader) ?: throw unexpectedNull("exposure", "exposure",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          contrast = floatAdapter.fromJson(reader) ?: throw unexpectedNull("contrast", "contrast",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          brightness = floatAdapter.fromJson(reader) ?: throw unexpectedNull("brightness",
              "brightness", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          saturation = floatAdapter.fromJson(reader) ?: throw unexpectedNull("saturation",
              "saturation", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          hue = floatAdapter.fromJson(reader) ?: throw unexpectedNull("hue", "hue", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          vibrance = floatAdapter.fromJson(reader) ?: throw unexpectedNull("vibrance", "vibrance",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 5 have all been cleared, meaning every key was read.
    if (mask0 == 0xffffffc0.toInt()) {
      return FrameAdjustmentsDto(
        exposure = exposure,
        contrast = contrast,
        brightness = brightness,
        saturation = saturation,
        hue = hue,
        vibrance = vibrance
      )
    } else {
      // For example, {"contrast":1.5} clears only bit 1 and gives mask 0xfffffffd, so contrast is
      // 1.5, exposure, brightness, hue and vibrance default to 0, and saturation defaults to 1.
      val localConstructor: Constructor<FrameAdjustmentsDto>? = constructorRef
      // This constructor takes the six values, then the mask, where a set bit means "use this
      // parameter's default", then a marker argument passed as null.
      return (localConstructor ?: FrameAdjustmentsDto::class.java.getDeclaredConstructor(Float::class.java,
          Float::class.java, Float::class.java, Float::class.java, Float::class.java, Float::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }).newInstance(exposure, contrast, brightness, saturation,
          hue, vibrance, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: FrameAdjustmentsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exposure")
    floatAdapter.toJson(writer, value.exposure)
    writer.name("contrast")
    floatAdapter.toJson(writer, value.contrast)
    writer.name("brightness")
    floatAdapter.toJson(writer, value.brightness)
    writer.name("saturation")
    floatAdapter.toJson(writer, value.saturation)
    writer.name("hue")
    floatAdapter.toJson(writer, value.hue)
    writer.name("vibrance")
    floatAdapter.toJson(writer, value.vibrance)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FrameAdjustmentsDto").append(')')
    }
}
