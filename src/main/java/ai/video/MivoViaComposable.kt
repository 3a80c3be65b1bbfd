/*
 * Implements a four-argument composable lambda whose variant is fixed by the constructor used: 1
 * for the first, 0 for the second. Each constructor stores its dependencies in shared, loosely
 * typed fields. invoke casts those fields back to the concrete types of its variant and treats the
 * first three arguments as AnimatedScope, NavBackStackEntry and Composer. Variant 0 hands the
 * stored dependencies to MivoViaEntryScreen.Content. Variant 1 first decodes a MivoViaRoute from
 * the back stack entry's saved state and passes its topic and isEnhanceScript to
 * ColorPaletteRepository.MivoViaContent.
 */
package ai.video

import ai.ComposeLambda3
import animation.AnimatedScope
import app.adapter.FunctionDispatcher
import app.mivovia.navigation.AnalyticsDataHandler
import app.compose3.ActionFunctionReference
import app.compose3.ScreenActionDispatcher
import app.coroutine.DelegatingFunctionRef
import app.coroutine.DispatchLambda
import app.navigation.auth.NavActionCallback
import app.navigation.decodeFromSavedState
import app.runtime.Composer
import app.stockui.TaskThunk
import com.lanrovo.feature.mivovia.navigation.MivoViaRoute
import navigation.NavBackStackEntry
import palette.ColorPaletteRepository

// Shared body of two composable destinations; variant picks which screen is shown.
class MivoViaComposable : ComposeLambda3 {
    /**
     * Only the constructors set this; invoke treats 0 as the entry screen, and every other value
     * takes the route-decoding branch.
     */
    val variant: Int
    val navigation: ActionFunctionReference
    val appState: ActionFunctionReference
    val session: AnalyticsDataHandler
    val scope: TaskThunk
    /**
     * Typed loosely because it holds a DispatchLambda in variant 1 and a FunctionDispatcher in
     * variant 0; invoke casts it back.
     */
    val store: Function<*>
    /**
     * Holds a DelegatingFunctionRef in variant 1 and a ScreenActionDispatcher in variant 0.
     */
    val host: Any
    /**
     * Holds an ActionFunctionReference in variant 1 and a NavActionCallback in variant 0; invoke
     * casts it to the matching type.
     */
    val callbacks: kotlin.jvm.internal.a_2

    constructor(
        navigation: ActionFunctionReference,
        appState: ActionFunctionReference,
        session: AnalyticsDataHandler,
        scope: TaskThunk,
        store: DispatchLambda,
        host: DelegatingFunctionRef,
        callbacks: ActionFunctionReference,
    ) {
        // Selects the branch that decodes MivoViaRoute arguments from the back stack entry.
        variant = 1
        this.navigation = navigation
        this.appState = appState
        this.session = session
        this.scope = scope
        this.store = store
        this.host = host
        this.callbacks = callbacks
    }

    constructor(
        navigation: ActionFunctionReference,
        scope: TaskThunk,
        dispatcher: FunctionDispatcher,
        session: AnalyticsDataHandler,
        screenActions: ScreenActionDispatcher,
        appState: ActionFunctionReference,
        callback: NavActionCallback,
    ) {
        // Selects the branch that renders MivoViaEntryScreen.Content without reading route
        // arguments.
        variant = 0
        this.navigation = navigation
        this.scope = scope
        this.store = dispatcher
        this.session = session
        this.host = screenActions
        this.appState = appState
        this.callbacks = callback
    }

    override fun invoke(
        args: Any?,
        args2: Any?,
        args3: Any?,
        args4: Any?,
    ): Any {
        // The casts in each branch hold only because the constructor that set variant also stored
        // the matching field types; a mismatch fails with ClassCastException.
        when (variant) {
            0 -> {
                val dispatcher = store as FunctionDispatcher
                val screenActions = host as ScreenActionDispatcher
                val callback = callbacks as NavActionCallback
                val navigator = args as AnimatedScope
                val context = args2 as NavBackStackEntry
                val composer: Composer = args3 as Composer

                MivoViaEntryScreen.Content(
                    navigation,
                    scope,
                    dispatcher,
                    session,
                    screenActions,
                    appState,
                    callback,
                    null,
                    composer,
                    0,
                )
            }
            else -> {
                val dispatchLambda = store as DispatchLambda
                val delegate = host as DelegatingFunctionRef
                val actions = callbacks as ActionFunctionReference
                val navigator = args as AnimatedScope
                val context = args2 as NavBackStackEntry
                val composer: Composer = args3 as Composer

                // The destination's saved state must decode as a MivoViaRoute, or this call cannot
                // supply topic and isEnhanceScript.
                val params = context.decodeFromSavedState(MivoViaRoute::class)

                ColorPaletteRepository.MivoViaContent(
                    topic = params.topic,
                    isEnhanceScript = params.isEnhanceScript,
                    navigation = navigation,
                    appState = appState,
                    session = session,
                    scope = scope,
                    store = dispatchLambda,
                    host = delegate,
                    callbacks = actions,
                    composer = composer,
                    changed = 0,
                )
            }
        }

        // Both branches end here, so the lambda always yields Unit.
        return Unit
    }
}
