package navutils

import androidx.navigation.NavController

/** Opens [route], a serializable route of this controller's graph. */
fun <T : Any> NavController.navigateTo(route: T) {
    navigate(route)
}
