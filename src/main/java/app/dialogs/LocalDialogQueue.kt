package app.dialogs

import androidx.compose.runtime.staticCompositionLocalOf
import dialog.DialogQueue

/** The dialog queue of the screen being composed (DialogQueueHost provides it). */
val LocalDialogQueue = staticCompositionLocalOf<DialogQueue> { error("no dialog queue: compose inside DialogQueueHost") }
