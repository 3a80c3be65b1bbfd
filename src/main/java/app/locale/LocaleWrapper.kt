/*
 * Wraps a Locale so that equality, hashing and text all use its language tag. Two Locale objects
 * with the same tag, such as en-US, therefore act as the same key.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LocaleWrapper) {
            return false
        }

        if (this === other) {
            return true
        }
        return other.locale.toLanguageTag() == locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }

}
