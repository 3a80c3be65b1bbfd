package app.range

/** The range of font scales (in percent) the editor's text areas allow: [start]..[end]. */
fun SizeRange(start: Float, end: Float): ClosedFloatingPointRange<Float> = start..end
