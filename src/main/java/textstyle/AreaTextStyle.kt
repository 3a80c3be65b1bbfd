package textstyle

/** A text area's counter (ApiErrorParser.textStyleFor): letters typed, advised, its colour and the most allowed. */
data class AreaTextStyle(val count: Int, val advisedCount: Int, val color: Int, val maxLength: Int)
