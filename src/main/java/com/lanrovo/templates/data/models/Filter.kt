/*
 * Describes a browse filter with defaults for template type, sort order and duration type, and can
 * report whether it still matches those defaults.
 */
package com.lanrovo.templates.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(val subcategory: Subcategory? = null, val templateType: String = "template",
                  val sortBy: String = "trending", val aspectRatio: String? = null,
                  val durationType: String? = "all", val framePerSeconds: Int? = null,
                  var durationStart: Int? = null, var durationEnd: Int? = null) {
    /**
     * durationStart and durationEnd are not compared, so a filter that sets only those two fields
     * still counts as default.
     */
    fun isDefault(): Boolean {
        return subcategory == null && templateType == "template" && sortBy == "trending"
                && aspectRatio == null && durationType == "all" && framePerSeconds == null
    }
}
