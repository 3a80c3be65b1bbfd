package app.navigation

import app.network2.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.stateIn

class NavHolder(
	val navController: NavHostController,
	coroutineScope: CoroutineScope,
	appSettings: SessionManager,
) {
	/**
	 * Whether a user is signed in (the session's login token is set), false until the session
	 * emits.
	 */
	val state: StateFlow<Boolean> = appSettings.tokenState.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), false)
}
