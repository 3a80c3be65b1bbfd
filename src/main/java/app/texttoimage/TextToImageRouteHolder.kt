package app.texttoimage

import backhandler.BackHandlerOwner
import activity.u_2
import com.google.android.gms.internal.play_billing.j_2
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorBaseRoute
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorRoute
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import o9.a0_2
import o9.y_2
import app.ui.lambdas.ComposeLambda2

/**
 * Registers the text-to-image generator destination and handles back presses for it.
 */
class TextToImageRouteHolder(
    navGraphBuilder: y_2,
    val navController: a0_2,
    val backCallback: u_2?,
    mode: TextToImageMode,
) : BackHandlerOwner {

    /**
     * The holder's state is the navigation controller itself.
     */
    override val currentState: a0_2 = navController

    init {
        // The generator destination is registered on the graph builder during construction, before
        // any back press can reach this holder.
        j_2.D(
            navGraphBuilder,
            TextToImageGeneratorBaseRoute::class,
            TextToImageGeneratorRoute,
            ComposeLambda2(this, mode, navController, 7),
        )
    }

    override fun handleBack(): Boolean {
        // Falls back to the outer callback when the back stack can't be popped
        if (!navController.h()) {
            backCallback?.c()
        }
        // A back press is always reported as handled, even when nothing could be popped and
        // backCallback is null.
        return true
    }
}
