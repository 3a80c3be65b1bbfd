package app.common

/** Small list helpers of the app. */
object AppUtils {
    /** The index of [item] in [list], or null when the item is null or not in the list. */
    fun <T> indexOfOrNull(list: List<T>, item: T?): Int? =
        if (item == null) null else list.indexOf(item).takeIf { it >= 0 }
}
