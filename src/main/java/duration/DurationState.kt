package duration

import com.lanrovo.templates.data.models.DurationStateItem

/**
 * The templates' lengths that the filters offer (TemplateFiltersFragment's duration range): how
 * many templates last each length ([items], by length), the shortest and the longest, and the
 * kinds of template the type filter offers.
 */
data class DurationState(
    val items: List<DurationStateItem>,
    val minDuration: Int?,
    val maxDuration: Int?,
    val types: List<String>,
) {
    companion object {
        /** The type filter's kinds: all, templates, presets. */
        val TYPES = listOf("all", "template", "preset")

        /** The lengths of [items] (a search's durationStats), shortest first. */
        fun of(items: List<DurationStateItem>) = items.sortedBy { it.duration }.let { sorted ->
            DurationState(sorted, sorted.firstOrNull()?.duration, sorted.lastOrNull()?.duration, TYPES)
        }
    }
}
