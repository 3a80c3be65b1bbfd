package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/**
 * Collects a view model's one-time effects while this composable is shown and hands each to
 * [onEffect] (the latest one given).
 */
@Composable
fun <T> HandleSideEffect(effects: Flow<T>, onEffect: (T) -> Unit) {
    val currentOnEffect = rememberUpdatedState(onEffect)
    LaunchedEffect(effects) {
        effects.collect { currentOnEffect.value(it) }
    }
}
