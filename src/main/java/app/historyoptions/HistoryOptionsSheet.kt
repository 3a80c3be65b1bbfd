package app.historyoptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.choice.ChoiceOption

/**
 * The options of the selected AI history items (missing from the tree; written from its caller,
 * the history page): shown while [visible]; a picked option goes to [onSelect] and closes it.
 */
@Composable
fun HistoryOptionsSheet(title: String?, visible: Boolean, options: List<ChoiceOption>, onSelect: (ChoiceOption) -> Unit, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = title?.let { { Text(it) } },
        text = {
            Column {
                options.forEach { option ->
                    Text(
                        option.title,
                        Modifier.fillMaxWidth().clickable(option.isEnabled) {
                            onDismiss()
                            onSelect(option)
                        }.padding(vertical = 12.dp),
                    )
                }
            }
        },
    )
}
