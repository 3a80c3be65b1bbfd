package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// Hides the sheet, then runs onDismiss.
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetState.dismissSuspendLambda(onDismiss: () -> Unit) {
    // Suspends until the sheet is hidden; if cancelled first, onDismiss never runs.
    hide()
    onDismiss()
}
