/*
 * A single callable whose constructor picks one of two unrelated jobs, storing every argument in
 * eight untyped slots that invoke casts back. The first form snapshots the window position and
 * size when a drag starts, if dragging is enabled. The second form, given a NavGraphBuilder,
 * registers the MivoVia, GenAI, MelnoVex and script-input destinations plus GenAiNavigation's
 * entries. The slot names fit neither use, so the constructor assignments, not the names, define
 * what each slot holds.
 */
package app.ui.slider

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.mivovia.MivoViaViewModel
import app.mivovia.callbacks.ContextCallback
import app.mivovia.content.MivoViaRouteContent
import app.mivovia.references.ViewModelReference
import app.mivovia.scriptinput.ScriptInputRouteContent
import app.mivovia.tasks.MivoViaViewModelTask
import app.common.ContextAction
import app.common.DestinationDefaults
import app.common.callbacks.ViewModelCallback
import app.credits.MelnoVexNavigation
import app.genai.GenAiNavigation
import app.genai.content.GenAiRouteContent
import app.navigation.actions.NavControllerAction
import app.navigation.callbacks.RouteCallback
import app.navigation.references.NavReference
import app.navigation.transitions.ScreenTransition
import app.navigation.types.SerializableNavType
import app.screen.ScreenActions
import app.screen.CalraVel
import app.ui.actions.e_2
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.feature.mivovia.navigation.MivoViaRoute
import com.lanrovo.feature.jalrobex.scriptinput.navigation.QuataVikInputRoute
import com.lanrovo.feature.genai.navigation.GenAIRoute
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.f0_2
import kotlinx.serialization.builtins.nullable
import app.coroutine2.u0_2

// Branch 0 starts a slider drag; any other branch registers the AI video destinations.
class SliderNavHostBuilder : (Any?) -> Unit {

    /**
     * Set only by the constructors, 0 or 1; invoke treats any non-zero value as the navigation
     * form.
     */
    val branch: Int
    /**
     * Slots are Any? because their type depends on the branch; e.g. navController holds the
     * dragging ref in the drag form.
     */
    val navController: Any?
    val dragState: Any?
    val valueState: Any?
    val widthState: Any?
    val onDragEnd: Any?
    val startPosition: Any?
    val endPosition: Any?
    val accumulator: Any?

    constructor(
        dragging: Ref.BooleanRef, enabledState: u0_2<() -> Boolean>, startOffset: Ref.LongRef,
        positionState: u0_2<() -> Long>, thumbSize: Ref.LongRef, sizeState: u0_2<() -> Long>,
        accumulated: Ref.FloatRef, onDragStateChange: u0_2<(Boolean) -> Unit>
    ) {
        // Drag form: dragState holds the enabled check, valueState the position getter, widthState
        // the size getter and onDragEnd the drag callback.
        branch = 0
        this.navController = dragging
        this.dragState = enabledState
        this.startPosition = startOffset
        this.valueState = positionState
        this.endPosition = thumbSize
        this.widthState = sizeState
        this.accumulator = accumulated
        this.onDragEnd = onDragStateChange
    }

    constructor(
        navController: NavController, reference: NavReference, routeCallback: RouteCallback,
        viewModel: MivoViaViewModel, genAiCallback: RouteCallback, callbacks: CalraVel,
        context: Context, actions: ScreenActions
    ) {
        // Navigation form; invoke reads each slot back with a matching cast, so assignments here
        // and casts there must change together.
        branch = 1
        this.navController = navController
        this.dragState = reference
        this.valueState = routeCallback
        this.widthState = viewModel
        this.onDragEnd = genAiCallback
        this.startPosition = callbacks
        this.endPosition = context
        this.accumulator = actions
    }

    /**
     * The argument is ignored by the drag form and must be a NavGraphBuilder for the navigation
     * form.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        // A slot put in the wrong place surfaces only as a ClassCastException at the first cast
        // below.
        when (branch) {
            0 -> {
                val dragging = navController as Ref.BooleanRef
                val enabledState = dragState as u0_2<() -> Boolean>
                val startOffset = startPosition as Ref.LongRef
                val positionState = valueState as u0_2<() -> Long>
                val thumbSize = endPosition as Ref.LongRef
                val sizeState = widthState as u0_2<() -> Long>
                val accumulated = accumulator as Ref.FloatRef
                val onDragStateChange = onDragEnd as u0_2<(Boolean) -> Unit>
                // The enabled result is written to dragging even when false, so update and stop
                // callbacks stay inert for that gesture. When enabled, start and size are captured
                // once so the drag moves from a fixed origin, the accumulator is zeroed so earlier
                // drags don't leak in, and true is reported.
                if (enabledState.value.invoke().also { dragging.element = it }) {
                    startOffset.element = positionState.value.invoke()
                    thumbSize.element = sizeState.value.invoke()
                    accumulated.element = 0f
                    onDragStateChange.value.invoke(true)
                }
            }

            else -> {
                val controller = navController as NavController
                val reference = dragState as NavReference
                val routeCallback = valueState as RouteCallback
                val viewModel = widthState as MivoViaViewModel
                val genAiCallback = onDragEnd as RouteCallback
                val callbacks = startPosition as CalraVel
                val context = endPosition as Context
                val actions = accumulator as ScreenActions
                // Anything other than a NavGraphBuilder makes this cast throw.
                val builder = o as NavGraphBuilder

                // Function references are built per destination: the MivoVia and GenAI screens
                // each get their own popBackStack and navigateMelnoVex instances on the same
                // controller.
                val melnoVex = NavReference(
                    0,
                    controller,
                    MelnoVexNavigation::class.java,
                    "navigateMelnoVex",
                    "navigateMelnoVex(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    23
                )
                val popBackStack = NavReference(
                    0,
                    controller,
                    NavController::class.java,
                    "popBackStack",
                    "popBackStack()Z",
                    8,
                    24
                )
                // ContextCallback is built with 0 here and with 1 for the GenAI screen; both share
                // the same callbacks and context.
                val contextCallback = ContextCallback(callbacks, context, 0)
                val viewModelCallback = ViewModelCallback(13, viewModel)
                val contextAction = ContextAction(actions, 21, context)
                // MivoVia content combines the outer reference and route callback with its own
                // back, MelnoVex, context, view model and action callbacks.
                val mivoViaContent = MivoViaRouteContent(
                    reference, popBackStack, contextCallback, viewModelCallback, contextAction, routeCallback, melnoVex
                )
                val mivoViaLambda = e_2(mivoViaContent, true, 1521646624)

                // MivoViaRoute gets an empty type map, unlike GenAIRoute below, which needs one
                // for ReferenceMusic.
                com.bumptech.glide.f_2.o(
                    builder,
                    MivoViaRoute::class,
                    emptyMap(),
                    null,
                    null,
                    null,
                    null,
                    mivoViaLambda
                )

                // The GenAI screen's own references: back, context callback, MelnoVex, and two
                // MivoViaViewModel methods bound to the shared view model.
                val genAiPopBackStack = NavReference(
                    0,
                    controller,
                    NavController::class.java,
                    "popBackStack",
                    "popBackStack()Z",
                    8,
                    25
                )
                val genAiContextCallback = ContextCallback(callbacks, context, 1)
                val genAiMelnoVex = NavReference(
                    0,
                    controller,
                    MelnoVexNavigation::class.java,
                    "navigateMelnoVex",
                    "navigateMelnoVex(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    26
                )
                // Bound to the same view model instance used by the MivoVia and script-input
                // screens, so state they change is shared.
                val navigateToFreeTemplates = ViewModelReference(
                    0,
                    viewModel,
                    MivoViaViewModel::class.java,
                    "navigateToFreeTemplates",
                    "navigateToFreeTemplates()V",
                    0,
                    28
                )
                val resetForNewVideo = ViewModelReference(
                    0,
                    viewModel,
                    MivoViaViewModel::class.java,
                    "resetForNewVideo",
                    "resetForNewVideo()V",
                    0,
                    27
                )

                // Key and NavType both name ReferenceMusic; the serializer is wrapped with
                // nullable so a null value can be encoded and decoded.
                val musicSerializer = ReferenceMusic.serializer().nullable
                val musicType = f0_2.b(ReferenceMusic::class.java)
                val musicNavType = SerializableNavType(musicSerializer, true, ReferenceMusic::class.java)
                val typeMap = mapOf(musicType to musicNavType)

                // Unlike MivoVia, the GenAI content takes the outer genAiCallback rather than
                // routeCallback and does not take the outer reference.
                val genAiContent =
                    GenAiRouteContent(
                        genAiPopBackStack, genAiContextCallback, genAiMelnoVex, navigateToFreeTemplates,
                        genAiCallback, resetForNewVideo, 1
                    )
                val genAiLambda = e_2(genAiContent, true, 1468424894)
                com.bumptech.glide.f_2.o(
                    builder,
                    GenAIRoute::class,
                    typeMap,
                    null,
                    null,
                    null,
                    null,
                    genAiLambda
                )

                // MelnoVex is registered with default options; GenAiNavigation then adds its
                // entries with a navigateUp reference and a NavControllerAction on the same
                // controller.
                MelnoVexNavigation.melnoVexDestination(builder, DestinationDefaults.create())
                val navigateUp = NavReference(
                    0,
                    controller,
                    NavController::class.java,
                    "navigateUp",
                    "navigateUp()Z",
                    8,
                    22
                )
                val controllerAction = NavControllerAction(controller, 2)
                GenAiNavigation.register(builder, navigateUp, controllerAction, true)

                // The script-input content gets a MivoViaViewModelTask, the outer reference and
                // the view model itself.
                val viewModelTask = MivoViaViewModelTask(viewModel, null, 26)
                // The enter transition fills two slots for QuataVikInputRoute; the exit transition
                // fills the slot between them.
                val enterTransition = ScreenTransition(10)
                val exitTransition = ScreenTransition(11)
                val scriptInputContent = ScriptInputRouteContent(viewModelTask, reference, viewModel, 9)
                val scriptInputLambda = e_2(scriptInputContent, true, 2011850063)

                // Destinations are registered in call order: MivoVia, GenAI, MelnoVex,
                // GenAiNavigation, then this one, which, like MivoVia, has an empty type map.
                com.bumptech.glide.f_2.o(
                    builder,
                    QuataVikInputRoute::class,
                    emptyMap(),
                    null,
                    enterTransition,
                    exitTransition,
                    enterTransition,
                    scriptInputLambda
                )
            }
        }
    }
}
