/*
 * Builds the navigation graph for the MivoVia feature under tag 0, and under any other tag runs a
 * step that records the start of an interaction. The constructor slots change meaning with the
 * tag. With tag 0 they hold the nav controller, callbacks and navigators, which are wired into
 * screen content objects and registered as destinations on the NavGraphBuilder passed in. With
 * other tags the same slots hold mutable refs and state holders. Every slot is cast when used, so
 * a caller must pass types that match the tag, or the cast throws.
 */
package app.mivovia.navigation

import actions.MainNavigatorAction
import mivovia.MivoViaScreenContent
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.feature.mivovia.navigation.MivoViaRoute
import com.lanrovo.feature.jalrobex.scriptinput.navigation.QuataVikInputRoute
import com.lanrovo.feature.genai.navigation.GenAIRoute
import com.lanrovo.musiclibrary.screen.navigation.MusicLibraryRoute
import credits.navigateMelnoVex
import credits.melnoVexGraph
import genai.GenAiScreenContent
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlinx.serialization.builtins.nullable
import main.MainNavigator
import musiclibrary.MusicLibraryScreenContent
import navhost.composableDestination
import navtype.SerializableNavType
import app.navigation.api.PaywallNavigator
import paywall.UpgradeNavigator
import scriptinput.ScriptInputScreenContent
import tasks.MainNavigatorTask
import transitions.ScreenTransition

public class NavHostContent(
    private val navController: Any?,
    private val navigationCallback: Any?,
    private val mivoViaAction: Serializable,
    private val mainNavigator: Any?,
    private val genAiAction: Serializable,
    private val paywallNavigator: Any?,
    private val context: Any?,
    private val upgradeNavigator: Any?,
    private val tag: Int,
) : (Any?) -> Unit {
    /**
     * The casts are unchecked because the slots are typed Any? or Serializable, and generic
     * function types cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                val navController = this.navController as NavController
                val navigationCallback = this.navigationCallback as () -> Unit
                val mivoViaAction = this.mivoViaAction as () -> Unit
                val mainNavigator = this.mainNavigator as MainNavigator
                val genAiAction = this.genAiAction as () -> Unit
                val paywallNavigator = this.paywallNavigator as PaywallNavigator
                val context = this.context as Context
                val upgradeNavigator = this.upgradeNavigator as UpgradeNavigator
                val builder = p1 as NavGraphBuilder

                val onMelnoVex: () -> Unit = navController::navigateMelnoVex
                val onBack: () -> Unit = navController::popBackStack
                // Both tags of AnalyticsDataHandler navigate to the paywall the same way, so the
                // main screen and the GenAI screen open it identically.
                val onUpgrade = AnalyticsDataHandler(paywallNavigator, context, 0)
                val freeTemplatesAction = MainNavigatorAction(5, mainNavigator)
                val upgradeAction = a0.b_2(upgradeNavigator, 17, context)
                val mivoViaContent = MivoViaScreenContent(
                    navigationCallback,
                    onBack,
                    onUpgrade,
                    freeTemplatesAction,
                    upgradeAction,
                    mivoViaAction,
                    onMelnoVex
                )
                // The route class is the destination key. The empty type map means this route
                // declares no custom-typed arguments, and the four nulls pass no transitions.
                builder.composableDestination(
                    MivoViaRoute::class,
                    emptyMap(),
                    null,
                    null,
                    null,
                    null,
                    composableLambdaInstance(1521646624, true, mivoViaContent)
                )

                val onGenAiBack: () -> Unit = navController::popBackStack
                val onGenAiUpgrade = AnalyticsDataHandler(paywallNavigator, context, 1)
                val onGenAiMelnoVex: () -> Unit = navController::navigateMelnoVex
                val onFreeTemplates: () -> Unit = mainNavigator::navigateToFreeTemplates
                // The GenAI route carries an optional ReferenceMusic argument. Its type is
                // therefore mapped to a nav type built from the nullable serializer, which
                // type-safe navigation needs in order to encode that argument.
                val musicSerializer = ReferenceMusic.serializer().nullable
                val musicType = typeOf<ReferenceMusic?>()
                val musicNavType = SerializableNavType(musicSerializer, true, ReferenceMusic::class.java)
                val typeMap = mapOf(musicType to musicNavType)
                val genAiContent = GenAiScreenContent(
                    onGenAiBack,
                    onGenAiUpgrade,
                    onGenAiMelnoVex,
                    onFreeTemplates,
                    genAiAction,
                    1
                )
                builder.composableDestination(
                    GenAIRoute::class,
                    typeMap,
                    null,
                    null,
                    null,
                    null,
                    composableLambdaInstance(337860298, true, genAiContent)
                )

                builder.melnoVexGraph(i0.c_2.J())

                val onNavigateUp: () -> Unit = navController::navigateUp
                // Music picked in the library is written to the previous back stack entry, so
                // whichever screen opened the library receives it on return.
                val onMusicSelected = NavActions(navController, 0)
                // Only this destination passes transitions. The enter and exit pair is passed
                // twice, filling both pairs of transition positions.
                val enterTransition = ScreenTransition(27)
                val exitTransition = ScreenTransition(28)
                val musicLibraryContent = MusicLibraryScreenContent(onNavigateUp, 1, onMusicSelected)
                builder.composableDestination(
                    MusicLibraryRoute::class,
                    emptyMap(),
                    enterTransition,
                    exitTransition,
                    enterTransition,
                    exitTransition,
                    composableLambdaInstance(1381973930, true, musicLibraryContent)
                )

                val scriptTask = MainNavigatorTask(mainNavigator, null, 25)
                val scriptInputContent = ScriptInputScreenContent(scriptTask, navigationCallback, mainNavigator)
                builder.composableDestination(
                    QuataVikInputRoute::class,
                    emptyMap(),
                    null,
                    null,
                    null,
                    null,
                    composableLambdaInstance(2011850063, true, scriptInputContent)
                )
            }
            else -> {
                // In this branch the constructor slots are reused as shared refs and state
                // holders, so the field names do not describe what they contain.
                val started = this.navController as Ref.BooleanRef
                val canStart = this.navigationCallback as State<() -> Boolean>
                val startPosition = this.mivoViaAction as Ref.LongRef
                val positionProvider = this.mainNavigator as State<() -> Long>
                val startTime = this.genAiAction as Ref.LongRef
                val timeProvider = this.paywallNavigator as State<() -> Long>
                val dragDistance = this.context as Ref.FloatRef
                val onActiveChange = this.upgradeNavigator as State<(Boolean) -> Unit>
                // The start check is read through the State on every call, so the latest lambda is
                // used. If it returns false, started becomes false, the other refs keep their
                // earlier values, and no callback runs.
                started.element = canStart.value()
                if (started.element) {
                    startPosition.element = positionProvider.value()
                    startTime.element = timeProvider.value()
                    // Resetting the distance makes movement count from this start point. For
                    // example, a leftover distance of 40f from an earlier drag is discarded.
                    dragDistance.element = 0.0f
                    // Active is signalled last, so the refs already hold the new start position
                    // and time when the callback runs.
                    onActiveChange.value(true)
                }
            }
        }
    }
}
