package mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** A view model's state as it is now, recomposing as it changes. */
@Composable
fun <T> collectStateValue(state: StateFlow<T>): T = state.collectAsState().value
