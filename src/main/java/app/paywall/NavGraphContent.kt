/*
 * Supplies screen content for two places, chosen by kind. Kind 0 renders one top-level destination
 * picked by index, and any other kind renders the QuaveRio screen for a navigation back-stack
 * entry. The constructor fields are untyped and are cast again inside each branch, so the same
 * field holds a different object per kind. In kind 0, every callback handed to a screen is built
 * the same way: read the composer slot with N(), rebuild only if composer.f/h reports a changed
 * input or the slot holds u1.k.a, then store it with m0. Otherwise the stored instance is reused.
 */
package app.paywall

import app.mivovia.ui2.ActionInvoker
import app.compose.lambda.CallbackAdapter
import app.compose3.ActionFunctionReference
import app.compose3.ModeItemsProvider
import app.compose3.ScreenActionDispatcher
import app.coroutine.QuaveRioExtras
import app.coroutines.ui.QuaveRioViewModel
import app.favorites.FavoritesScreen
import app.quaverio.ui.QuaveRioContent
import app.model.CategoryModelId
import app.model.TemplateModelId
import app.myvideos.MyVideosScreen
import app.ui.composables.StateSetter
import app.media.compose.BaseInserter
import app.ui.templates.TemplateListScreen
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination

/**
 * Field meaning depends on kind. For 0, items is the destination list, callbacks and onNavigate
 * feed the action wrappers, layout feeds StateSetter, and scope and pagerState feed
 * DeferredLaunchAction. Otherwise items, callbacks, layout, scope and pagerState are cast to
 * ActionFunctionReference, o9.c0_2, QuaveRioMode, ScreenActionDispatcher and QuaveRioExtras. A
 * wrong combination fails with ClassCastException inside invoke.
 */
class NavGraphContent(
    val items: Any?,
    val onNavigate: Function1<Any?, Unit>,
    val callbacks: Any?,
    val layout: Any?,
    val scope: Any?,
    val pagerState: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Only arg2 (the page index for kind 0, the back-stack entry otherwise) and handle (the
     * composer) are read; arg1 and changed are ignored, and every screen call below passes 0 as
     * its last argument.
     */
    override fun invoke(arg1: Any?, arg2: Any?, handle: Any?, changed: Any?) {
        when (this.kind) {
            0 -> {
                val destinations = this.items as List<TopLevelDestination>
                val callbacks = this.callbacks as Function1<Any?, Unit>
                val layout = this.layout as u1.u0_2
                val scope = this.scope as mi0.y_2
                val pagerState = this.pagerState as o0.c_2
                val pageIndex = arg2 as Int
                val composer = handle as u1.o_2
                // pageIndex is used directly as a list index, so it must lie in 0 until
                // destinations.size; with five destinations, index 5 throws
                // IndexOutOfBoundsException.
                val destination = destinations[pageIndex]
                // The template-detail provider is built before the destination switch because both
                // TEMPLATES and FAVORITES pass it on; it is keyed only on onNavigate and sends
                // OpenTemplateItemClick through TemplateDetailHandler kind 0.
                val key = composer.f(this.onNavigate)
                var tempValue = composer.N()
                if (key || tempValue === u1.k.a) {
                    tempValue = TemplateDetailHandler(this.onNavigate, 0)
                    composer.m0(tempValue)
                }
                val provider = tempValue as Function4<TemplateDetailScreenSource, String, TemplateModelId, CategoryModelId, Unit>
                // Each branch opens a group with b0 and its own integer and closes it with
                // q(false) after the screen call, so every path leaves the composer with matched
                // calls.
                when (destination) {
                    TopLevelDestination.HOME -> {
                        composer.b0(-601018047)
                        // HOME builds eight wrappers over callbacks (ActionInvoker kinds 4 and 7
                        // through 12, plus CallbackAdapter kind 4), each in its own slot, so a new
                        // callbacks object rebuilds all eight while onNavigate affects only the
                        // last wrapper.
                        val key = composer.f(callbacks)
                        var tempValue = composer.N()
                        if (key || tempValue === u1.k.a) {
                            tempValue = ActionInvoker(callbacks, 4)
                            composer.m0(tempValue)
                        }
                        val actionInvoker = tempValue as Function0<Unit>
                        val key_1 = composer.f(callbacks)
                        var tempValue_1 = composer.N()
                        if (key_1 || tempValue_1 === u1.k.a) {
                            tempValue_1 = CallbackAdapter(callbacks, 4)
                            composer.m0(tempValue_1)
                        }
                        val l = tempValue_1 as Function1<Any?, Unit>
                        val key_2 = composer.f(callbacks)
                        var tempValue_2 = composer.N()
                        if (key_2 || tempValue_2 === u1.k.a) {
                            tempValue_2 = ActionInvoker(callbacks, 7)
                            composer.m0(tempValue_2)
                        }
                        val actionInvoker_1 = tempValue_2 as Function0<Unit>
                        val key_3 = composer.f(callbacks)
                        var tempValue_3 = composer.N()
                        if (key_3 || tempValue_3 === u1.k.a) {
                            tempValue_3 = ActionInvoker(callbacks, 8)
                            composer.m0(tempValue_3)
                        }
                        val actionInvoker_2 = tempValue_3 as Function0<Unit>
                        val key_4 = composer.f(callbacks)
                        var tempValue_4 = composer.N()
                        if (key_4 || tempValue_4 === u1.k.a) {
                            tempValue_4 = ActionInvoker(callbacks, 9)
                            composer.m0(tempValue_4)
                        }
                        val actionInvoker_3 = tempValue_4 as Function0<Unit>
                        val key_5 = composer.f(callbacks)
                        var tempValue_5 = composer.N()
                        if (key_5 || tempValue_5 === u1.k.a) {
                            tempValue_5 = ActionInvoker(callbacks, 10)
                            composer.m0(tempValue_5)
                        }
                        val actionInvoker_4 = tempValue_5 as Function0<Unit>
                        val key_6 = composer.f(callbacks)
                        var tempValue_6 = composer.N()
                        if (key_6 || tempValue_6 === u1.k.a) {
                            tempValue_6 = ActionInvoker(callbacks, 11)
                            composer.m0(tempValue_6)
                        }
                        val actionInvoker_5 = tempValue_6 as Function0<Unit>
                        val key_7 = composer.f(callbacks)
                        var tempValue_7 = composer.N()
                        if (key_7 || tempValue_7 === u1.k.a) {
                            tempValue_7 = ActionInvoker(callbacks, 12)
                            composer.m0(tempValue_7)
                        }
                        val actionInvoker_6 = tempValue_7 as Function0<Unit>
                        val key_8 = composer.f(this.onNavigate)
                        var tempValue_8 = composer.N()
                        if (key_8 || tempValue_8 === u1.k.a) {
                            tempValue_8 = CallbackAdapter(this.onNavigate, 5)
                            composer.m0(tempValue_8)
                        }
                        // HomeScreen takes these positionally, and most are Function0, so swapping
                        // two of them would still compile but wire the wrong action to a control.
                        BaseInserter.HomeScreen(actionInvoker, l, actionInvoker_1, actionInvoker_2, actionInvoker_3, actionInvoker_4, actionInvoker_5, actionInvoker_6, tempValue_8 as Function1<Any?, Unit>, null, composer, 0)
                        composer.q(false)
                    }
                    TopLevelDestination.TEMPLATES -> {
                        composer.b0(-600950926)
                        // The only wrapper in this class keyed on layout; StateSetter kind 3
                        // becomes the list screen's second argument.
                        val key = composer.f(layout)
                        var tempValue = composer.N()
                        if (key || tempValue === u1.k.a) {
                            tempValue = StateSetter(layout, 3)
                            composer.m0(tempValue)
                        }
                        val l_1 = tempValue as Function1<Any?, Unit>
                        val key_9 = composer.f(this.onNavigate)
                        var tempValue_9 = composer.N()
                        if (key_9 || tempValue_9 === u1.k.a) {
                            tempValue_9 = ResultBundleHandler(this.onNavigate, 0)
                            composer.m0(tempValue_9)
                        }
                        // Kind 0 of ResultBundleHandler turns (source, CategoryModelId) into
                        // CategorySeeAllClick carrying only the category value.
                        val bundleHandler = tempValue_9 as Function2<Any?, Any?, Unit>
                        val key_10 = composer.f(this.onNavigate)
                        var tempValue_10 = composer.N()
                        if (key_10 || tempValue_10 === u1.k.a) {
                            tempValue_10 = ActionInvoker(this.onNavigate, 1)
                            composer.m0(tempValue_10)
                        }
                        // Passing provider here means opening a template from this list goes
                        // through the same TemplateDetailHandler instance that FAVORITES uses.
                        TemplateListScreen(null, l_1, bundleHandler, provider, tempValue_10 as Function0<Unit>, composer, 0)
                        composer.q(false)
                    }
                    TopLevelDestination.MY_VIDEOS -> {
                        composer.b0(-600930355)
                        val key = composer.f(this.onNavigate)
                        var tempValue = composer.N()
                        if (key || tempValue === u1.k.a) {
                            tempValue = ActionInvoker(this.onNavigate, 2)
                            composer.m0(tempValue)
                        }
                        val actionInvoker = tempValue as Function0<Unit>
                        // Using or instead of || evaluates all three checks on each call; scope
                        // and destinations go through composer.h while pagerState goes through
                        // composer.f, and a change in any of them rebuilds the action.
                        val key_11 = composer.h(scope) or composer.f(pagerState) or composer.h(destinations)
                        var tempValue_11 = composer.N()
                        if (key_11 || tempValue_11 === u1.k.a) {
                            // DeferredLaunchAction is built with kind 0 here and kind 1 under
                            // FAVORITES; both capture the same scope, pager state and destination
                            // list.
                            tempValue_11 = DeferredLaunchAction(scope, pagerState, destinations, 0)
                            composer.m0(tempValue_11)
                        }
                        val actionInvoker_7 = tempValue_11 as Function0<Unit>
                        val key_12 = composer.f(callbacks)
                        var tempValue_12 = composer.N()
                        if (key_12 || tempValue_12 === u1.k.a) {
                            tempValue_12 = ActionInvoker(callbacks, 3)
                            composer.m0(tempValue_12)
                        }
                        val actionInvoker_8 = tempValue_12 as Function0<Unit>
                        val key_13 = composer.f(this.onNavigate)
                        var tempValue_13 = composer.N()
                        if (key_13 || tempValue_13 === u1.k.a) {
                            // ResultBundleHandler kind 1 emits OnRedwoodProjectClick(projectId,
                            // screenId), while kind 2 below receives screenId first and emits
                            // ScreenProvider(projectId, screenId).
                            tempValue_13 = ResultBundleHandler(this.onNavigate, 1)
                            composer.m0(tempValue_13)
                        }
                        val bundleHandler_1 = tempValue_13 as Function2<Any?, Any?, Unit>
                        val key_14 = composer.f(this.onNavigate)
                        var tempValue_14 = composer.N()
                        if (key_14 || tempValue_14 === u1.k.a) {
                            tempValue_14 = ResultBundleHandler(this.onNavigate, 2)
                            composer.m0(tempValue_14)
                        }
                        val bundleHandler_2 = tempValue_14 as Function2<Any?, Any?, Unit>
                        val key_15 = composer.f(this.onNavigate)
                        var tempValue_15 = composer.N()
                        if (key_15 || tempValue_15 === u1.k.a) {
                            tempValue_15 = CallbackAdapter(this.onNavigate, 1)
                            composer.m0(tempValue_15)
                        }
                        val l_2 = tempValue_15 as Function1<Any?, Unit>
                        val key_16 = composer.f(callbacks)
                        var tempValue_16 = composer.N()
                        if (key_16 || tempValue_16 === u1.k.a) {
                            tempValue_16 = CallbackAdapter(callbacks, 2)
                            composer.m0(tempValue_16)
                        }
                        // MyVideosScreen gets its first argument as null and six wrappers in the
                        // order built above, followed by CallbackAdapter kind 2 over callbacks.
                        MyVideosScreen(null, actionInvoker, actionInvoker_7, actionInvoker_8, bundleHandler_1, bundleHandler_2, l_2, tempValue_16 as Function1<Any?, Unit>, composer, 0)
                        composer.q(false)
                    }
                    TopLevelDestination.FAVORITES -> {
                        // FAVORITES reuses provider and keys its DeferredLaunchAction exactly as
                        // MY_VIDEOS does, differing only in the kind passed.
                        composer.b0(-600893818)
                        val key = composer.f(callbacks)
                        var tempValue = composer.N()
                        if (key || tempValue === u1.k.a) {
                            tempValue = ActionInvoker(callbacks, 5)
                            composer.m0(tempValue)
                        }
                        val cb = tempValue as Function0<Unit>
                        val key_17 = composer.h(scope) or composer.f(pagerState) or composer.h(destinations)
                        var tempValue_17 = composer.N()
                        if (key_17 || tempValue_17 === u1.k.a) {
                            tempValue_17 = DeferredLaunchAction(scope, pagerState, destinations, 1)
                            composer.m0(tempValue_17)
                        }
                        FavoritesScreen(provider, cb, null, tempValue_17 as Function0<Unit>, composer, 0)
                        composer.q(false)
                    }
                    TopLevelDestination.MORE -> {
                        // MORE needs only two wrappers, CallbackAdapter kind 3 over onNavigate and
                        // ActionInvoker kind 6 over callbacks, given to b_2.b after a null first
                        // argument.
                        composer.b0(-600880447)
                        val key = composer.f(this.onNavigate)
                        var tempValue = composer.N()
                        if (key || tempValue === u1.k.a) {
                            tempValue = CallbackAdapter(this.onNavigate, 3)
                            composer.m0(tempValue)
                        }
                        val moreItemsCallback = tempValue as Function1<Any?, Unit>
                        val key_18 = composer.f(callbacks)
                        var tempValue_18 = composer.N()
                        if (key_18 || tempValue_18 === u1.k.a) {
                            tempValue_18 = ActionInvoker(callbacks, 6)
                            composer.m0(tempValue_18)
                        }
                        com.facebook.imagepipeline.nativecode.b_2.b(null, moreItemsCallback, tempValue_18 as Function0<Unit>, composer, 0)
                        composer.q(false)
                    }
                    else -> {
                        // Reached only for a destination not listed above; the group is still
                        // opened and closed before NoWhenBranchMatchedException is thrown.
                        composer.b0(-601017242)
                        composer.q(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                return
            }
            else -> {
                // Any kind other than 0 lands here, and arg2 must then be a back-stack entry of
                // type o9.k.
                val actionFunctionReference = this.items as ActionFunctionReference
                val navController = this.callbacks as o9.c0_2
                val quaveRioMode = this.layout as QuaveRioMode
                val screenActionDispatcher = this.scope as ScreenActionDispatcher
                val extras = this.pagerState as QuaveRioExtras
                val backStackEntry = arg2 as o9.k
                val composer = handle as u1.o_2
                // Keyed on quaveRioMode, so a new mode builds a new ModeItemsProvider.
                val key = composer.f(quaveRioMode)
                var tempValue = composer.N()
                if (key || tempValue === u1.k.a) {
                    tempValue = ModeItemsProvider(quaveRioMode, 1)
                    composer.m0(tempValue)
                }
                // The same provider instance goes to qr.d_2.B in both paths below, as its last
                // argument.
                val modeItemsProvider = tempValue as Function0<Any?>
                composer.b0(-1452564619)
                // destinationId comes from backStackEntry.r?.y?.r.f; if the destination or its
                // holder is null, it stays null and the first path is taken.
                val destination = backStackEntry.r
                val destinationHolder = destination?.y
                val destinationId = if (destinationHolder != null) {
                    destinationHolder.r.f as String?
                } else {
                    null
                }
                // Scope the view model to the parent graph's entry when there is one
                val viewModel = if (destinationId == null) {
                    // Without a parent id, the owner comes from w6.a_2.a and its absence throws
                    // IllegalStateException; both q(false) calls close this inner group and the
                    // one opened at b0(-1452564619).
                    composer.b0(-1556811659)
                    val owner = w6.a_2.a(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val creationExtras = wn.a_2.g(owner)
                    val scope = fk0.b_2.a(composer)
                    val result = qr.d_2.B(QuaveRioViewModel::class, owner.l(), null, creationExtras, null, scope, modeItemsProvider)
                    composer.q(false)
                    composer.q(false)
                    result
                } else {
                    // With a parent id, the inner group is closed at once, and the outer group is
                    // closed only after the view model has been obtained.
                    composer.b0(-50220847)
                    composer.q(false)
                    // The parent entry lookup through navController.a is cached and keyed on
                    // backStackEntry, so it repeats only when a different entry object arrives.
                    val key_19 = composer.f(backStackEntry)
                    var tempValue_19 = composer.N()
                    if (key_19 || tempValue_19 === u1.k.a) {
                        tempValue_19 = navController.a(destinationId)
                        composer.m0(tempValue_19)
                    }
                    val parentEntry = tempValue_19 as o9.k
                    val creationExtras = wn.a_2.g(parentEntry)
                    val scope = fk0.b_2.a(composer)
                    // Here both l() and the creation extras come from the parent entry rather than
                    // backStackEntry, so the lookup goes through the parent.
                    val result = qr.d_2.B(QuaveRioViewModel::class, parentEntry.l(), null, creationExtras, null, scope, modeItemsProvider)
                    composer.q(false)
                    result
                }
                // QuaveRioContent receives onNavigate itself, not a wrapper, and the view model
                // result is cast to QuaveRioViewModel.
                QuaveRioContent(actionFunctionReference, this.onNavigate, viewModel as QuaveRioViewModel, null, screenActionDispatcher, extras, composer, 0)
                return
            }
        }
    }
}
