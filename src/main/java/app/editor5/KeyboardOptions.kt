/*
 * Holds keyboard settings for a text field. Here -1 (0 for keyboard type) and null mean unset, and
 * unset values resolve to defaults when ImeOptions are built. Equality and hashing cover all six
 * fields, and toString prints the named constants. The companion supplies an all-unset Default and
 * a factory that sets only the keyboard type and the IME action.
 */
package app.editor5

import app.common.text.HashUtil
import locale.Tag
import textfield.Capitalization
import textfield.ImeAction
import textfield.ImeOptions
import textfield.KeyboardType

class KeyboardOptions(
    val capitalization: Int,
    val autoCorrectEnabled: Boolean?,
    val keyboardType: Int,
    private val imeAction: Int,
    val showKeyboardOnFocus: Boolean?,
    val hintLocales: Tag?
) {
    fun getImeAction(): Int {
        // An unset action (-1) resolves to 1, and any other code is wrapped in ImeAction and read
        // back through value. For example, create(3, -1).getImeAction() gives 1.
        return (if (imeAction == -1) null else ImeAction(imeAction))?.value ?: 1
    }

    fun toImeOptions(singleLine: Boolean): ImeOptions {
        // Unset fields fall back to capitalization 0, autoCorrect true, keyboard type 1 and
        // Tag.Empty hint locales. Default.toImeOptions(true) therefore yields exactly those values
        // with IME action 1.
        return ImeOptions(
            singleLine = singleLine,
            capitalization = (if (capitalization == -1) null else Capitalization(capitalization))?.value ?: 0,
            autoCorrect = autoCorrectEnabled ?: true,
            keyboardType = (if (keyboardType == 0) null else KeyboardType(keyboardType))?.value ?: 1,
            imeAction = getImeAction(),
            hintLocales = hintLocales ?: Tag.Empty
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        // This compares the stored imeAction, so -1 and an explicit 1 count as different even
        // though getImeAction returns 1 for both.
        return capitalization == other.capitalization &&
            autoCorrectEnabled == other.autoCorrectEnabled &&
            keyboardType == other.keyboardType &&
            imeAction == other.imeAction &&
            showKeyboardOnFocus == other.showKeyboardOnFocus &&
            hintLocales == other.hintLocales
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order with multiplier 31, and each null field adds 0.
        var h = capitalization.hashCode() * 31
        h = (h + (autoCorrectEnabled?.hashCode() ?: 0)) * 31
        h = HashUtil.d(keyboardType, h, 31)
        // 961 = 31 * 31: the absent platform options contribute nothing
        h = HashUtil.d(imeAction, h, 961)
        h = (h + (showKeyboardOnFocus?.hashCode() ?: 0)) * 31
        // The hint locales add the hash of their g, and they add 0 when absent.
        return h + (hintLocales?.g?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "KeyboardOptions(capitalization=${Capitalization.toText(capitalization)}, autoCorrectEnabled=$autoCorrectEnabled, keyboardType=${KeyboardType.toText(keyboardType)}, imeAction=${ImeAction.toText(imeAction)}, platformImeOptions=null" + "showKeyboardOnFocus=$showKeyboardOnFocus, hintLocales=$hintLocales)"
    }

    companion object {
        /**
         * Every field is unset here, so every ImeOptions value built from Default comes from the
         * fallbacks.
         */
        @JvmField
        val Default: KeyboardOptions = KeyboardOptions(
            capitalization = -1,
            autoCorrectEnabled = null,
            keyboardType = 0,
            imeAction = -1,
            showKeyboardOnFocus = null,
            hintLocales = null
        )

        @JvmStatic
        fun create(keyboardType: Int, imeAction: Int): KeyboardOptions {
            // Capitalization and autoCorrect are copied from Default, so both stay unset.
            return KeyboardOptions(
                capitalization = Default.capitalization,
                autoCorrectEnabled = Default.autoCorrectEnabled,
                keyboardType = keyboardType,
                imeAction = imeAction,
                showKeyboardOnFocus = null,
                hintLocales = null
            )
        }
    }
}
