/*
 * One function class whose caseIndex picks among three unrelated jobs. Each case reinterprets the
 * seven untyped constructor fields and the argument p0 through unchecked casts. Case 0 registers
 * the customize, video type and AI image customize destinations on a NavGraphBuilder, wiring view
 * model methods and callbacks into their screens. Case 1 builds the ContentTransform for an
 * animated navigation change and tracks a z-index per back stack entry id in a shared map. Any
 * other case emits one lazy list row per list element. Pairing a caseIndex with fields of other
 * types fails with ClassCastException at the first mismatched cast.
 */
package app.mivovia.navgraph

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import app.mivovia.MivoViaViewModel
import app.mivovia.action.MivoViaAction
import app.mivovia.aiimage.AIImageCustomizeContent
import app.mivovia.callback.MivoViaCallback
import app.mivovia.customize.MivoViaCustomizeContent
import app.mivovia.customize.MivoViaCustomizeNavigation
import app.mivovia.list.MivoViaListItemContent
import app.mivovia.list.MivoViaListState
import app.mivovia.videotype.MivoViaTypeContent
import app.listitems.ItemContentType
import com.lanrovo.feature.mivovia.aiimage.navigation.AIImageCustomizeRoute
import com.lanrovo.feature.mivovia.customize.navigation.MivoViaCustomizeRoute
import com.lanrovo.feature.mivovia.videotype.navigation.MivoViaVideoTypeRoute
import kotlin.reflect.KFunction

/**
 * The fields are typed Any or Function so that one constructor serves every case; their names fit
 * only some cases, for example controller holds the z-index map in case 1.
 */
class MivoViaNavGraphLambda(
    val controller: Any,
    val analyticsWire: Any,
    val creditGate: Any,
    val navGraphDeps: Function<*>,
    val imageCustomizeViewModel: Function<*>,
    val aiTextToVideoGenerationViewModel: Any,
    val onFlowFinished: Any,
    val caseIndex: Int,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any {
        when (caseIndex) {
            0 -> {
                val navController = controller as NavController
                val viewModel = analyticsWire as MivoViaViewModel
                val sharedCallback = creditGate as MivoViaCallback
                val customizeFunction = navGraphDeps as KFunction<*>
                val customizeAction = imageCustomizeViewModel as MivoViaAction
                val secondSharedCallback = aiTextToVideoGenerationViewModel as MivoViaCallback
                val imageCustomizeCallback = onFlowFinished as MivoViaCallback
                val navGraphBuilder = p0 as NavGraphBuilder
                // The bound references capture this navController and viewModel, so the screen's
                // back and generate actions act on these exact instances.
                val customizeContent = MivoViaCustomizeContent(
                    sharedCallback,
                    customizeFunction,
                    navController::popBackStack,
                    customizeAction,
                    viewModel::generateMivoVia,
                    secondSharedCallback,
                    viewModel::openImageCustomizeScreen,
                )
                // The route is given as a class, so the destination is matched by its type-safe
                // route type rather than a string.
                navGraphBuilder.composable(
                    route = MivoViaCustomizeRoute::class,
                    content = composableLambdaInstance(1935096693, true, customizeContent)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                // Arity 3 matches the (String, Boolean, AiVideTypeModel) call the video type
                // screen makes. The JVM signature also lists the NavController receiver and a
                // NavOptions parameter, which the adapter supplies itself as navController and
                // null.
                val navigateToCustomize = NavigateToCustomizeFunction(
                    3,
                    1,
                    MivoViaCustomizeNavigation::class.java,
                    navController,
                    "navigateToMivoViaCustomizeScreen",
                    "navigateToMivoViaCustomizeScreen(Landroidx/navigation/NavController;Ljava/lang/String;ZLcom/lanrovo/feature/mivovia/model/AiVideTypeModel;Landroidx/navigation/NavOptions;)V",
                )
                // The video type screen gets both shared callbacks plus the navigate-to-customize
                // function, so choosing a type opens the customize destination registered above.
                val videoTypeContent = MivoViaTypeContent(sharedCallback, secondSharedCallback, navigateToCustomize, 0)
                navGraphBuilder.composable(
                    route = MivoViaVideoTypeRoute::class,
                    content = composableLambdaInstance(600458294, true, videoTypeContent)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                // The AI image screen pops the back stack on exit and submits through
                // generateMivoViaWithImage, unlike the customize screen, which uses
                // generateMivoVia.
                val imageCustomizeContent = AIImageCustomizeContent(
                    navController::popBackStack,
                    viewModel::generateMivoViaWithImage,
                    customizeAction,
                    imageCustomizeCallback,
                    6,
                )
                navGraphBuilder.composable(
                    route = AIImageCustomizeRoute::class,
                    content = composableLambdaInstance(-2049203424, true, imageCustomizeContent)
                        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
            }
            1 -> {
                val zIndices = controller as MutableObjectFloatMap<String>
                val composeNavigator = analyticsWire as ComposeNavigator
                val finalEnter = creditGate as (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition
                val finalExit = navGraphDeps as (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition
                val sizeTransform = imageCustomizeViewModel as (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?
                val visibleEntries = aiTextToVideoGenerationViewModel as State<List<NavBackStackEntry>>
                val inPredictiveBack = onFlowFinished as MutableState<Boolean>
                val transitionScope = p0 as AnimatedContentTransitionScope<NavBackStackEntry>
                // A transition is animated only while the outgoing entry is still among the
                // visible entries; otherwise both sides fall through to no transition.
                if (transitionScope.initialState in visibleEntries.value) {
                    val initialId = transitionScope.initialState.id
                    // An entry seen for the first time is stored with z-index 0, so later lookups
                    // for that id find a value.
                    var zIndex = zIndices.getOrElse(initialId) {
                        zIndices[initialId] = 0f
                        0f
                    }
                    // Forward navigation draws the new entry above the old one, a pop draws it below.
                    if (transitionScope.targetState.id != transitionScope.initialState.id) {
                        // A pop or an in-progress predictive back gesture both count as backward.
                        // Example: if the initial z is 2, forward navigation gives the target 3
                        // and a pop gives it 1.
                        if (!composeNavigator.isPop.value && !inPredictiveBack.value) {
                            zIndex += 1f
                        } else {
                            zIndex -= 1f
                        }
                    }
                    // Storing the target's z lets a later transition that starts from this entry
                    // continue from its value. When initial and target share an id, this rewrites
                    // the same value.
                    zIndices[transitionScope.targetState.id] = zIndex
                    // zIndex becomes the target content's z-index, which decides whether the
                    // incoming screen draws over or under the outgoing one.
                    return ContentTransform(
                        finalEnter(transitionScope),
                        finalExit(transitionScope),
                        zIndex,
                        sizeTransform(transitionScope),
                    )
                }
                return EnterTransition.None togetherWith ExitTransition.None
            }
            else -> {
                val items = controller as List<*>
                val onItem = analyticsWire as Function1<*, *>
                val listState = creditGate as MivoViaListState
                val firstItemAction = navGraphDeps as Function3<*, *, *, *>
                val secondItemAction = imageCustomizeViewModel as Function3<*, *, *, *>
                val thirdItemAction = aiTextToVideoGenerationViewModel as Function3<*, *, *, *>
                val fourthItemAction = onFlowFinished as Function3<*, *, *, *>
                val lazyListScope = p0 as LazyListScope
                // Each row's content receives the list, the per-item callback, the list state and
                // the four item actions.
                val itemContent = MivoViaListItemContent(
                    items,
                    onItem,
                    listState,
                    firstItemAction,
                    secondItemAction,
                    thirdItemAction,
                    fourthItemAction,
                    items,
                )
                // A null key leaves rows keyed by position, and the row count follows items.size.
                lazyListScope.items(
                    items.size,
                    null,
                    ItemContentType(items, 13),
                    composableLambdaInstance(2039820996, true, itemContent)
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
        // Reached by case 0 and by the list case, which both produce no value of their own.
        return Unit
    }
}
