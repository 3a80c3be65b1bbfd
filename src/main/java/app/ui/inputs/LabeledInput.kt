/*
 * Renders a single-line outlined field whose text shows as password dots; the caller holds the
 * value and gets each edit through onValueChange.
 */
package app.ui.inputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation

/** A labelled password field with its error under it. */
@Composable
fun LabeledInput(
    modifier: Modifier,
    labelText: String,
    value: String,
    errorMessage: String? = null,
    onValueChange: (String) -> Unit,
) {
    // A non-null errorMessage both turns on the error styling and fills the supporting text under
    // the field; null leaves both off.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(labelText) },
        isError = errorMessage != null,
        supportingText = errorMessage?.let { { Text(it) } },
        visualTransformation = PasswordVisualTransformation(),
        singleLine = true,
    )
}
