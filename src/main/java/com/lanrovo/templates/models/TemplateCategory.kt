/*
 * Wraps a titled group of templates from JSON and tells a RecyclerView diff which categories match
 * and which changed.
 */
package com.lanrovo.templates.models

import androidx.recyclerview.widget.DiffUtil

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateCategory(
    val title: String,
    val id: Int,
    val templates: List<Template>
) {
    companion object : DiffUtil.ItemCallback<TemplateCategory>() {
        override fun areContentsTheSame(oldItem: TemplateCategory, newItem: TemplateCategory): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity is the id alone, while content compares every field, including each nested
         * Template.
         */
        override fun areItemsTheSame(oldItem: TemplateCategory, newItem: TemplateCategory): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
