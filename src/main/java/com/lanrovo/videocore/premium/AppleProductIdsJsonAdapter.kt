/*
 * Converts AppleProductIds to and from a JSON object with the keys weekly, monthly and yearly, and
 * skips any other key. fromJson reads each key through a Moshi string adapter and records in mask0
 * whether weekly appeared. It then builds the object through the primary constructor if weekly
 * appeared, or otherwise through the default-argument constructor, which is found by reflection
 * and cached in constructorRef. monthly and yearly must be present and non-null.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AppleProductIdsJsonAdapter(moshi: Moshi) : JsonAdapter<AppleProductIds>() {

  private val options: JsonReader.Options = JsonReader.Options.of("weekly", "monthly", "yearly")

  /**
   * Nullable String adapter, so a JSON null for weekly reads as null instead of raising an error.
   */
  private val weeklyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "weekly")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "monthly")

  /**
   * The constructor is looked up on first use and then reused; if two threads race on that first
   * use, both simply do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AppleProductIds>? = null

  override fun fromJson(reader: JsonReader): AppleProductIds? {
    var weekly: String? = null
    var monthly: String? = null
    var yearly: String? = null
    // Bit 0 stays set while "weekly" is absent, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          weekly = weeklyAdapter.fromJson(reader)
          // Bit 0 is cleared even when the value read is null, which takes mask0 from -1 to -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> monthly = stringAdapter.fromJson(reader) ?: throw unexpectedNull("monthly",
            "monthly", reader)
        2 -> yearly = stringAdapter.fromJson(reader) ?: throw unexpectedNull("yearly", "yearly",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the defaulted parameter was supplied, so the primary constructor is enough. monthly
    // is checked before yearly, so an object lacking both reports monthly.
    if (mask0 == -2) {
      return if (monthly == null) {
        throw missingProperty("monthly", "monthly", reader)
      } else if (yearly == null) {
        throw missingProperty("yearly", "yearly", reader)
      } else {
        AppleProductIds(
            weekly = weekly,
            monthly = monthly,
            yearly = yearly
        )
      }
    }
    // Defaults are needed, so go through the synthetic constructor.
    val localConstructor: Constructor<AppleProductIds> = this.constructorRef
        ?: AppleProductIds::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    if (monthly == null) {
      throw missingProperty("monthly", "monthly", reader)
    }
    if (yearly == null) {
      throw missingProperty("yearly", "yearly", reader)
    }
    // Example: {"monthly":"m","yearly":"y"} leaves mask0 at -1, so set bit 0 makes the constructor
    // use weekly's default of null. The trailing null fills the marker parameter.
    return localConstructor.newInstance(weekly, monthly, yearly, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: AppleProductIds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The weekly key is always named here; whether a null value is actually emitted depends on the
    // writer's serializeNulls setting.
    writer.name("weekly")
    weeklyAdapter.toJson(writer, value_.weekly)
    writer.name("monthly")
    stringAdapter.toJson(writer, value_.monthly)
    writer.name("yearly")
    stringAdapter.toJson(writer, value_.yearly)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppleProductIds)"
}
