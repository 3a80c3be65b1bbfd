/*
 * Reads and writes AppReviewRequirements as a JSON object holding one requirements array, and
 * hands the elements to a Moshi adapter for a set of AppReviewRequirement. fromJson uses a one-bit
 * mask to track whether the key appeared. If it did, the object is built directly; otherwise the
 * Kotlin defaults constructor is called by reflection, so the property falls back to an empty
 * linked set.
 */
package com.lanrovo.videocore.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppReviewRequirementsJsonAdapter(moshi: Moshi) : JsonAdapter<AppReviewRequirements>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requirements")

  /**
   * Built for the parameterized MutableSet<AppReviewRequirement> type, so each element is decoded
   * by whatever adapter Moshi resolves for AppReviewRequirement.
   */
  private val requirementsAdapter: JsonAdapter<Set<AppReviewRequirement>> =
      moshi.adapter(Types.newParameterizedType(MutableSet::class.java, AppReviewRequirement::class.java),
      emptySet(), "requirements")

  @Volatile
  private var constructor: Constructor<AppReviewRequirements>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppReviewRequirements)"

  override fun fromJson(reader: JsonReader): AppReviewRequirements {
    var mask0 = -1
    reader.beginObject()
    var requirements: Set<AppReviewRequirement>? = null
    while (reader.hasNext() !!) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for requirements throws instead of being stored, because the property is
          // non-null.
          requirements = requirementsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requirements", "requirements", reader)
          mask0 = mask0.and(0xfffffffe.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is used here; reading the key clears it, which turns -1 into 0xfffffffe.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return AppReviewRequirements(
          requirements = requirements as MutableSet<AppReviewRequirement>
      )
    } else {
      val localConstructor: Constructor<AppReviewRequirements> = this.constructor ?:
          AppReviewRequirements::class.java.getDeclaredConstructor(Set::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor =
          it }
      // With bit 0 still set, requirements is passed as null and the constructor substitutes its
      // default.
      return localConstructor.newInstance(requirements, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppReviewRequirements?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requirements")
    requirementsAdapter.toJson(writer, value_.requirements)
    writer.endObject()
  }
}
