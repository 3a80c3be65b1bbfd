/*
 * Holds a text, its packed 64-bit selection and a TextClassification as one value whose equals,
 * hashCode and toString cover all three fields.
 */
package app.text

import android.view.textclassifier.TextClassification

class TextClassificationResult(
    @JvmField val text: CharSequence,
    @JvmField val selection: Long,
    @JvmField val textClassification: TextClassification,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextClassificationResult) {
            return false
        }
        if (text != other.text) {
            return false
        }
        // Selection equality is decided by u3.o0_2.c rather than by ==.
        if (!u3.o0_2.c(selection, other.selection)) {
            return false
        }
        if (textClassification != other.textClassification) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val textHash = text.hashCode() * 31
        // The text hash times 31 is combined with the selection by v4.d_2.f, and the
        // classification hash is added last.
        val combined = v4.d_2.f(textHash, selection, 31)
        return textClassification.hashCode() + combined
    }

    override fun toString(): String {
        return "TextClassificationResult(text=" + text + ", selection=" + u3.o0_2.i(selection) +
            ", textClassification=" + textClassification + ")"
    }
}
