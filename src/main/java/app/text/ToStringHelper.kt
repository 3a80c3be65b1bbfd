package app.text

/** The end of a generated toString: a value appended to the builder, then the closing character. */
object ToStringHelper {
    @JvmStatic
    fun finish(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
