package stateflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The state flow's value, read in composition (the screen recomposes when it changes). */
@Composable
fun <T> StateFlow<T>.collectValue(): T = collectAsState().value
