/*
 * Registers the text-to-image generator screen in a navigation graph and acts as that screen's
 * navigation lambda. Construction adds the graph at once and hands the screen this handler, the
 * mode and the controller. Both stats and handleBack work on that same controller.
 */
package app.texttoimage.ui2

import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.compose.buildNavGraph
import app.texttoimage.generator.textToImageGeneratorScreen
import app.ui6.NavigationLambda
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorBaseRoute
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorRoute
import com.lanrovo.feature.texttoimage.model.TextToImageMode

internal class TextToImageGeneratorRouteHandler(
    navGraphBuilder: NavGraphBuilder,
    private val navController: NavHostController,
    private val backPressedDispatcher: OnBackPressedDispatcher?,
    mode: TextToImageMode,
) : NavigationLambda {

    /**
     * Same instance as navController; stats exposes it under this name.
     */
    private val genNavController = navController

    init {
        navGraphBuilder.buildNavGraph(
            TextToImageGeneratorBaseRoute::class,
            TextToImageGeneratorRoute,
        ) {
            textToImageGeneratorScreen(this@TextToImageGeneratorRouteHandler, mode, navController)
        }
    }

    override fun stats(): NavHostController = genNavController

    override fun handleBack(): Boolean {
        // Hands the back press to the activity once the local back stack is empty
        if (!navController.popBackStack()) {
            backPressedDispatcher?.onBackPressed()
        }
        // Always reports the press as consumed, even when the dispatcher is null and nothing
        // happens.
        return true
    }
}
