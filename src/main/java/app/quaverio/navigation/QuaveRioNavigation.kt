/*
 * Navigates to the QuaveRio route, always starting in the default mode.
 */
package app.quaverio.navigation

import androidx.navigation.NavController
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute

internal fun NavController.navigateToQuaveRio() {
    navigate(QuaveRioRoute(QuaveRioMode.defaultMode))
}
