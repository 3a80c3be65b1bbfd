package app.flowstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The value [flow] holds now, kept up to date while the composable is shown. */
@Composable
fun <T> collectStateValue(flow: StateFlow<T>): T = flow.collectAsState().value
