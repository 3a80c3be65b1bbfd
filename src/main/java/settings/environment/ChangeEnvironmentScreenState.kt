/*
 * State of the environment screen: the chosen environment and the choices offered.
 */
package settings.environment

import environment.EnvironmentType
import app.invalidation.PageState

data class ChangeEnvironmentScreenState(
    val selectedItem: EnvironmentType,
    val environmentList: List<EnvironmentType>,
) : PageState
