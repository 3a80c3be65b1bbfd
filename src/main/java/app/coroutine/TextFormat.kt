package app.coroutine

/**
 * The end of a generated toString (written from its callers, the app's navigation events): the
 * last value and the closing character appended to the builder, as text.
 */
object TextFormat {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Long, end: Char): String =
        builder.append(value).append(end).toString()
}
