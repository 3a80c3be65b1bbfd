/*
 * Wires the GenAI screens into Compose navigation. genAIScreenContent returns a composable lambda
 * that shows GenAIScreen with the six given dependencies and a null last argument.
 * GenAIRouteComposable registers a typed GenAIRoute destination. That destination rebuilds the
 * route's arguments from the back stack entry and passes them to ShowGenAIGenerator, ahead of the
 * same dependencies.
 */
package genai.ui2

import analytics.Analytics
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.actions.ActionReference
import app.welratro.WelraTroActionReference
import app.callbacks2.FragmentActionFunction
import com.lanrovo.feature.genai.navigation.GenAIRoute
import genai.generator.ShowGenAIGenerator
import genai.screen.GenAIScreen

fun genAIScreenContent(
    generator: WelraTroActionReference,
    musicSource: Analytics,
    templates: WelraTroActionReference,
    onBack: ActionReference,
    onNavigate: FragmentActionFunction,
    scope: ActionReference
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GenAIScreen(generator, musicSource, templates, onBack, onNavigate, scope, null)
}

fun NavGraphBuilder.GenAIRouteComposable(
    generator: WelraTroActionReference,
    musicSource: Analytics,
    templates: WelraTroActionReference,
    onBack: ActionReference,
    onNavigate: FragmentActionFunction,
    scope: ActionReference
) {
    composable<GenAIRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<GenAIRoute>()
        ShowGenAIGenerator(
            route.prompt,
            route.enhanceScript,
            route.mediaCount,
            route.referenceMusic,
            generator,
            musicSource,
            templates,
            onBack,
            onNavigate,
            scope,
        )
    }
}
