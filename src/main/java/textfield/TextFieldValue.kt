/*
 * Immutable text-field value holding text, a selection stored as a Long and an optional
 * composition. The init block coerces the selection and the composition against the text length,
 * so every value built through any constructor or copy keeps them tied to its text. The String
 * constructor and the String copy wrap the text in StickerLayer and go through the primary
 * constructor. equals, hashCode and toString cover the same three fields.
 */
package textfield

import app.common.text.HashUtil
import app.di.definitions2.LocaleTextUtils
import app.di.definitions2.StickerLayer
import app.di.definitions2.o0_2

public class TextFieldValue(text: StickerLayer, selection: Long, composition: o0_2?) {
    public val composition: o0_2?
    public val selection: Long
    public val text: StickerLayer

    public constructor(
        text: String = "",
        selection: Long = o0_2.b,
    ) : this(StickerLayer(text), selection, null)

    init {
        this.text = text
        this.selection = LocaleTextUtils.coerceIn(text.text.length, selection)
        // A null composition stays null; otherwise its a value is coerced the same way as the
        // selection and wrapped again.
        this.composition = composition?.let { o0_2(LocaleTextUtils.coerceIn(text.text.length, it.a)) }
    }

    public fun copy(
        text: String,
        selection: Long = this.selection,
        composition: o0_2? = this.composition,
    ): TextFieldValue = TextFieldValue(StickerLayer(text), selection, composition)

    public fun copy(
        text: StickerLayer = this.text,
        selection: Long = this.selection,
        composition: o0_2? = this.composition,
    ): TextFieldValue = TextFieldValue(text, selection, composition)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        if (!o0_2.c(selection, other.selection)) return false
        if (composition != other.composition) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = HashUtil.hashLong(result * 31, selection, 31)
        // The composition is added at the end without another multiply by 31, and a null
        // composition adds 0.
        result += composition?.a?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "TextFieldValue(text='$text', selection=${o0_2.i(selection)}, composition=$composition)"
    }
}
