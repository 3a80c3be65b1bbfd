/*
 * MVI event carrying the language item that was selected.
 */
package language

import languages.LanguageItem
import app.dispatch2.MviEvent

data class OnItemSelect(
    val item: LanguageItem,
) : MviEvent
