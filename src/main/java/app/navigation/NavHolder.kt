package app.navigation

import app.quaverio.FlowTransform
import app.settings2.AppSettings
import app.network.AppSettingsImpl
import kotlinx.coroutines.CoroutineScope
import app.di10.b1_2
import app.di10.i1
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.stateIn

class NavHolder(
	val navController: NavHostController,
	coroutineScope: CoroutineScope,
	appSettings: AppSettings,
) {
	/**
	 * Requires the AppSettingsImpl implementation; any other AppSettings throws ClassCastException
	 * here.
	 */
	val state: b1_2 = (FlowTransform((appSettings as AppSettingsImpl).session, 3)).stateIn(coroutineScope, i1.a(2), false)
}
