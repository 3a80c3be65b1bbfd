package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.actions2.LanrovoAppViewModel
import app.effects.HandleSideEffect

/**
 * The app-level navigation effects of the main screen (LanrovoAppViewModel's NavigationEvent: open
 * the editor, a Redwood project, a preview, the paywall), collected while the main navigation is
 * shown. What each opens is app/navigation/effects/EffectCollector's navigationEventHandler; those
 * screens' activities are not in the build yet, so an effect is taken off the queue and dropped.
 */
@Composable
fun NavigationEventsEffect(navState: LanrovoAppViewModel, navController: NavHostController) {
    HandleSideEffect(navState.effectFlow) { }
}
