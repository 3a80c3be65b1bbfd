package styleable

import com.lanrovo.jalvomex.R

/** The filter views' styled attributes (res/values/attrs_filters.xml). */
object Styleables {
    /** AspectRatioView: isRounded. */
    val AspectRatioView: IntArray = R.styleable.AspectRatioView

    /** SortByView: lightTheme. */
    val SortByView: IntArray = R.styleable.SortByView

    /** DurationFilterView: roundedCorners. */
    val DurationFilterStyleable: IntArray = R.styleable.DurationFilterView
}
