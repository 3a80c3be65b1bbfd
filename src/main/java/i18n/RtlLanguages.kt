package i18n

/**
 * The language codes written right to left, whose input fields the sign-in screens align to the end.
 */
object RtlLanguages {
    @JvmField
    val languages: Lazy<Set<String>> = lazy { setOf("ar", "fa", "he", "iw", "ur") }
}
