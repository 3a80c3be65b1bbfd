package app.auth3

object LocaleUtils {
    /** The languages written right to left. */
    @JvmField
    val rtlLanguages: Set<String> = setOf("ar", "fa", "he", "iw", "ur")
}
