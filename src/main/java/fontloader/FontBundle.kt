package fontloader

/**
 * The two font lists loaded by [FontRepository].
 */
internal class FontBundle(val families: List<*>?, val fonts: List<*>)
