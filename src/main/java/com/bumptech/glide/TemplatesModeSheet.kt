package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.templates7.TemplatesModeBottomSheetState
import com.lanrovo.jalvomex.R

/**
 * A template's versions to pick from (R8 merged this helper of the app into this package; written
 * from its caller, the template details): shown while [state] says so; a picked version goes to
 * [onItemSelected], dismissing to [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplatesModeSheet(modifier: Modifier?, state: TemplatesModeBottomSheetState, onDismiss: () -> Unit, onItemSelected: (Any?) -> Unit) {
    if (!state.showBottomSheet) return
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
        Column(Modifier.padding(bottom = 24.dp)) {
            Text(stringResource(R.string.templates_chooseVersion), Modifier.padding(16.dp))
            state.items.forEach { item ->
                Text(
                    item.title,
                    Modifier.fillMaxWidth().clickable(enabled = item.isEnabled) { onItemSelected(item) }.padding(16.dp),
                )
            }
        }
    }
}
