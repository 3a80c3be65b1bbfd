package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.actions2.LanrovoAppViewModel
import app.actions2.OpenPreview as AppOpenPreview
import app.jalrobex.modeSerializers
import app.mivovia.MivoViaScreens
import app.mivovia.navigation.NavActions
import com.lanrovo.musiclibrary.screen.navigation.MusicLibraryRoute
import musiclibrary.MusicLibraryScreenContent
import com.lanrovo.feature.jalrobex.scriptinput.navigation.QuataVikInputRoute
import scriptinput.ScriptInputScreenContent
import com.lanrovo.feature.mivovia.navigation.MivoViaRoute
import app.more.MoreItemActions
import app.navigation.actions.FifthMoreItemAction
import app.navigation.actions.OpenMivoVia
import app.navigation.actions.OpenQuaveRio
import app.navigation.actions.OpenTextToImage
import app.navigation5.ScreenAction
import app.quaverio.navigation.navigateToQuaveRio
import app.screens.jalroBexContent
import app.texttoimage4.navigateToTextToImage
import com.lanrovo.feature.jalrobex.navigation.JalroBexRoute
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import com.lanrovo.feature.texttoimage.screen.navigation.TextToImageRout
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute
import quaverio.QuaveRioScreens
import texttoimage.TextToImageScreens

/**
 * The AI tools' routes on the main graph: text to image (TextToImageRout), image to video
 * (QuaveRioRoute), whose finished clip plays in the preview player (the app-level OpenPreview), and
 * the AI video generator (JalroBexRoute of a mode), whose finished video is among the user's
 * projects: My videos opens the tabs again on that tab. The AI video from a topic (MivoViaRoute) is
 * made on the topic's screens, then followed on the generator's. A music video's song is picked in
 * the music library (MusicLibraryRoute), as the first commit's GenAI flow registers it.
 */
fun NavGraphBuilder.aiToolsGraph(navController: NavHostController, navState: LanrovoAppViewModel) {
    composable<TextToImageRout>(typeMap = TextToImageScreens.typeMap) { entry ->
        TextToImageScreens.TextToImageScreen(entry.toRoute<TextToImageRout>().mode, { navController.popBackStack() })
    }
    composable<QuaveRioRoute>(typeMap = QuaveRioScreens.typeMap) { entry ->
        QuaveRioScreens.QuaveRioScreen(entry.toRoute<QuaveRioRoute>(), { url -> navState.sendEffect(AppOpenPreview(url)) })
    }
    composable<JalroBexRoute>(
        typeMap = modeSerializers,
        content = jalroBexContent(
            { navController.popBackStack() },
            { MoreItemActions.open(navController.context, FifthMoreItemAction) },
            {
                navController.navigate(NavigationSuiteScreenRoute(TopLevelDestination.MY_VIDEOS, openMyVideosCloudTab = true)) {
                    popUpTo<NavigationSuiteScreenRoute> { inclusive = true }
                }
            },
            { route -> navController.navigate(route) },
            { navController.navigate(QuataVikInputRoute.INSTANCE) },
            { navController.navigate(MusicLibraryRoute()) },
        ),
    )
    // A chosen track goes back through the previous back stack entry's saved state (NavActions 0).
    composable<MusicLibraryRoute> { entry ->
        MusicLibraryScreenContent(entry.toRoute(), { navController.navigateUp() }, NavActions(navController, 0))
    }
    composable<QuataVikInputRoute> {
        ScriptInputScreenContent({ navController.popBackStack() })
    }
    composable<MivoViaRoute> { entry ->
        MivoViaScreens.MivoViaFlow(entry.toRoute(), { navController.popBackStack() }, { navController.popBackStack() })
    }
}

/**
 * Opens the AI tool a home item's global action names (the first commit's navigateToTextToImage and
 * navigateToQuaveRio, the generator's route of OpenMivoVia's mode); false for any other action.
 */
fun NavHostController.openAiTool(action: ScreenAction): Boolean {
    when (action) {
        OpenTextToImage -> navigateToTextToImage()
        OpenQuaveRio -> navigateToQuaveRio()
        is OpenMivoVia -> navigate(JalroBexRoute(action.mode))
        else -> return false
    }
    return true
}
