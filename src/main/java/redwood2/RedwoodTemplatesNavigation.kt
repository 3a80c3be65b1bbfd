/*
 * On construction, registers the templates screen route on the host's navigation controller; the
 * overridden members hand their calls to the host. The screen passes a picked template, or a
 * suggest request, back as a named result and then pops itself, while the back action navigates
 * up.
 */
package redwood2

import app.player6.MediaPlaybackControl
import app.ui2.GenAiScreens
import com.lanrovo.feature.redwoodtemplates.navigation.RedwoodTemplatesScreenRoute
import o9.a0_2
import o9.c0_2
import redwoodhost.RedwoodHost

class RedwoodTemplatesNavigation(private val host: RedwoodHost):MediaPlaybackControl{

    init {
        val navController = host.navController
        GenAiScreens.registerRoute(
            navController,
            RedwoodTemplatesScreenRoute::class,
            emptyMap(),
            null,
            null,
            null,
            null,
        ){
            val navController = host.navController
            // The route's own back-stack entry is looked up inside the content block. The
            // properties sent back with a picked template therefore come from the arguments that
            // opened this screen.
            val result = navController.findBackStackEntry<RedwoodTemplatesScreenRoute>()

            RedwoodTemplatesScreen(
                onRedwoodTemplateClick = { itemModel ->
                    navController.setResult("projectModel", Pair(result.toRoute().propertiesWithoutModel, itemModel))
                    navController.popBackStack()
                },
                onSuggestTemplateClick = {
                    navController.setResult("onSuggestTemplateClick", true)
                    navController.popBackStack()
                },
                onBackClick = {
                    navController.navigateUp()
                }
            )
        }
    }


    override fun getState(): a0_2 {
        return host.navController
    }

    override fun release() {
        host.release()
    }

    override fun getStats(): c0_2 {
        return host.navGraph
    }

    override fun isPlaying(): Boolean {
        host.navigateUp()
        return true
    }
}
