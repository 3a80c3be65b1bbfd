/*
 * State event pairing a nullable key with a new text field value, which StateStore applies through
 * update.
 */
package app.editor.store

import androidx.compose.ui.text.input.TextFieldValue

internal data class ChangeValue(val key: Any?, val value: TextFieldValue) : StateEvent()
