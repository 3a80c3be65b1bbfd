/*
 * Reads and writes AppReviewRequirements as a JSON object with a single requirements key, passing
 * the set itself to a Moshi adapter for a Set of AppReviewRequirement. fromJson clears bit 0 of a
 * mask when the key is present. After a full read it calls the primary constructor. Otherwise it
 * finds the Kotlin defaults constructor by reflection, caches it in constructorRef and passes it
 * the mask so the empty mutable set is substituted.
 */
package com.lanrovo.lanrovo.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.lanrovo.videocore.review.AppReviewRequirement

internal class AppReviewRequirementsJsonAdapter(moshi: Moshi) : JsonAdapter<AppReviewRequirements>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requirements")

  /**
   * Typed as a read-only Set, which is how the element type is requested; the result is cast to
   * MutableSet when the object is built.
   */
  private val requirementAdapter: JsonAdapter<Set<AppReviewRequirement>> =
    moshi.adapter(Types.newParameterizedType(Set::class.java, AppReviewRequirement::class.java), emptySet(), "requirements")

  @Volatile
  private var constructorRef: Constructor<AppReviewRequirements>? = null

  override fun fromJson(reader: JsonReader): AppReviewRequirements {
    // Starts with every bit set; only bit 0 is used, and it stands for requirements.
    var _mask = -1
    reader.beginObject()
    var requirements: Set<AppReviewRequirement>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          requirements = requirementAdapter.fromJson(reader)
          if (requirements == null) {
            // A JSON null for this key is an error, not a request for the default empty set.
            throw Util.unexpectedNull("requirements", "requirements", reader)
          }
          _mask = _mask and 1.inv()
        }
      }
    }
    reader.endObject()

    val requirementsLocal = requirements

    // 0xfffffffe means bit 0 was cleared, so the key was present. Example: {} leaves the mask at
    // -1 and takes the reflective path.
    return if (_mask == 0xfffffffe.toInt()) {
      // Every parameter was read, so the primary constructor can be used directly.
      AppReviewRequirements(
        requirements = requirementsLocal as MutableSet<AppReviewRequirement>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor instead
      val localConstructorRef = this.constructorRef
        ?: AppReviewRequirements::class.java.getDeclaredConstructor(
          Set::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )
          .also { this.constructorRef = it }
      // The mask still has bit 0 set, so the defaults constructor ignores the null
      // requirementsLocal and builds mutableSetOf() instead.
      localConstructorRef.newInstance(
        requirementsLocal, _mask,

        /* DefaultConstructorMarker */null
      )
    }
  }

  /**
   * Writes only the requirements key; a null value is refused, so callers writing nullable fields
   * must use nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: AppReviewRequirements?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requirements")
    requirementAdapter.toJson(writer, value_.requirements)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(AppReviewRequirements)"
  }
}
