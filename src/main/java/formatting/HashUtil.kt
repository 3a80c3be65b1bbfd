package formatting

/**
 * String.format of [format] with the first [count] of [args] (Kotlin's String.format as R8 left it);
 * [message] names the call for the null check.
 */
object HashUtil {
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, message: String): String =
        checkNotNull(String.format(format, *args.copyOf(count))) { message }
}
