/*
 * Two small Compose pieces for forms. The first is a loader centred in whatever area the caller's
 * modifier sizes. The second is a single-line outlined field whose label, placeholder, error text
 * and clear button all come from its parameters. The field holds no state of its own: the caller
 * owns the value and applies each edit and each clear.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/** A loader over the given area. */
@Composable
fun CircularProgress(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * A labelled text field with its error under it and a button that clears it; [placeholder] and
 * [visualTransformation] when given.
 */
@Composable
fun LabeledTextField(
    modifier: Modifier,
    label: String,
    value: String,
    error: String?,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    placeholder: String?,
    visualTransformation: VisualTransformation?,
) {
    // A non-null error both turns the field to its error colours and shows the text under it; null
    // hides both.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        isError = error != null,
        supportingText = error?.let { { Text(it) } },
        trailingIcon = if (value.isEmpty()) null else {
            { IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, contentDescription = null) } }
        },
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        singleLine = true,
    )
}
