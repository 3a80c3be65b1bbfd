package app.paywall

import app.mivovia.ui2.ActionInvoker
import app.compose.lambda.CallbackAdapter
import app.compose3.ActionFunctionReference
import app.compose3.ModeItemsProvider
import app.compose3.ScreenActionDispatcher
import app.coroutine.QuaveRioExtras
import quaverio.QuaveRioViewModel
import app.favorites.FavoritesScreen
import app.peltelin.QuaveRioContent
import app.model.CategoryModelId
import app.model.TemplateModelId
import app.myvideos.MyVideosScreen
import app.ui.composables.StateSetter
import app.media.compose.BaseInserter
import app.ui.templates.TemplateListScreen
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Shared content picked by kind. Kind 0 renders one top-level destination page, and any other kind
 * renders the image-to-video screen. The untyped fields are cast differently per kind, so each
 * caller must pass matching types.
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
     * arg1 and changed are never read. arg2 is the page index for kind 0 and the back stack entry
     * otherwise.
     */
    override fun invoke(arg1: Any?, arg2: Any?, handle: Any?, changed: Any?) {
        when (this.kind) {
            0 -> {
                val destinations = this.items as List<TopLevelDestination>
                val callbacks = this.callbacks as Function1<Any?, Unit>
                val layout = this.layout as MutableState<Any?>
                val scope = this.scope as CoroutineScope
                val pagerState = this.pagerState as o0.c_2
                val pageIndex = arg2 as Int
                val composer = handle as Composer
                // pageIndex must be a valid index into destinations, or this lookup throws.
                val destination = destinations[pageIndex]
                // Each wrapper here is rebuilt only when its key check is true or composer.N()
                // returns u1.k.a. Otherwise the value from composer.N() is used as is.
                val key = composer.changed(this.onNavigate)
                var tempValue = composer.rememberedValue()
                if (key || tempValue === Composer.Empty) {
                    // Built before the destination switch, so TEMPLATES and FAVORITES both receive
                    // this same handler.
                    tempValue = TemplateDetailHandler(this.onNavigate, 0)
                    composer.updateRememberedValue(tempValue)
                }
                val provider = tempValue as Function4<TemplateDetailScreenSource, String, TemplateModelId, CategoryModelId, Unit>
                when (destination) {
                    TopLevelDestination.HOME -> {
                        // Every destination branch opens with composer.b0 and must close with
                        // composer.q(false) before leaving.
                        composer.startReplaceGroup(-601018047)
                        val key = composer.changed(callbacks)
                        var tempValue = composer.rememberedValue()
                        if (key || tempValue === Composer.Empty) {
                            // The HOME wrappers differ only in their kind number. They reach
                            // HomeScreen in this order, so changing a kind changes what that
                            // HomeScreen slot receives.
                            tempValue = ActionInvoker(callbacks, 4)
                            composer.updateRememberedValue(tempValue)
                        }
                        val actionInvoker = tempValue as Function0<Unit>
                        val key_1 = composer.changed(callbacks)
                        var tempValue_1 = composer.rememberedValue()
                        if (key_1 || tempValue_1 === Composer.Empty) {
                            tempValue_1 = CallbackAdapter(callbacks, 4)
                            composer.updateRememberedValue(tempValue_1)
                        }
                        val l = tempValue_1 as Function1<Any?, Unit>
                        val key_2 = composer.changed(callbacks)
                        var tempValue_2 = composer.rememberedValue()
                        if (key_2 || tempValue_2 === Composer.Empty) {
                            tempValue_2 = ActionInvoker(callbacks, 7)
                            composer.updateRememberedValue(tempValue_2)
                        }
                        val actionInvoker_1 = tempValue_2 as Function0<Unit>
                        val key_3 = composer.changed(callbacks)
                        var tempValue_3 = composer.rememberedValue()
                        if (key_3 || tempValue_3 === Composer.Empty) {
                            tempValue_3 = ActionInvoker(callbacks, 8)
                            composer.updateRememberedValue(tempValue_3)
                        }
                        val actionInvoker_2 = tempValue_3 as Function0<Unit>
                        val key_4 = composer.changed(callbacks)
                        var tempValue_4 = composer.rememberedValue()
                        if (key_4 || tempValue_4 === Composer.Empty) {
                            tempValue_4 = ActionInvoker(callbacks, 9)
                            composer.updateRememberedValue(tempValue_4)
                        }
                        val actionInvoker_3 = tempValue_4 as Function0<Unit>
                        val key_5 = composer.changed(callbacks)
                        var tempValue_5 = composer.rememberedValue()
                        if (key_5 || tempValue_5 === Composer.Empty) {
                            tempValue_5 = ActionInvoker(callbacks, 10)
                            composer.updateRememberedValue(tempValue_5)
                        }
                        val actionInvoker_4 = tempValue_5 as Function0<Unit>
                        val key_6 = composer.changed(callbacks)
                        var tempValue_6 = composer.rememberedValue()
                        if (key_6 || tempValue_6 === Composer.Empty) {
                            tempValue_6 = ActionInvoker(callbacks, 11)
                            composer.updateRememberedValue(tempValue_6)
                        }
                        val actionInvoker_5 = tempValue_6 as Function0<Unit>
                        val key_7 = composer.changed(callbacks)
                        var tempValue_7 = composer.rememberedValue()
                        if (key_7 || tempValue_7 === Composer.Empty) {
                            tempValue_7 = ActionInvoker(callbacks, 12)
                            composer.updateRememberedValue(tempValue_7)
                        }
                        val actionInvoker_6 = tempValue_7 as Function0<Unit>
                        // The last HomeScreen callback wraps onNavigate rather than callbacks, so
                        // it is keyed on onNavigate.
                        val key_8 = composer.changed(this.onNavigate)
                        var tempValue_8 = composer.rememberedValue()
                        if (key_8 || tempValue_8 === Composer.Empty) {
                            tempValue_8 = CallbackAdapter(this.onNavigate, 5)
                            composer.updateRememberedValue(tempValue_8)
                        }
                        BaseInserter.HomeScreen(actionInvoker, l, actionInvoker_1, actionInvoker_2, actionInvoker_3, actionInvoker_4, actionInvoker_5, actionInvoker_6, tempValue_8 as Function1<Any?, Unit>, null, composer, 0)
                        composer.endReplaceGroup()
                    }
                    TopLevelDestination.TEMPLATES -> {
                        composer.startReplaceGroup(-600950926)
                        // This is the only wrapper keyed on layout.
                        val key = composer.changed(layout)
                        var tempValue = composer.rememberedValue()
                        if (key || tempValue === Composer.Empty) {
                            tempValue = StateSetter(layout, 3)
                            composer.updateRememberedValue(tempValue)
                        }
                        val l_1 = tempValue as Function1<Any?, Unit>
                        val key_9 = composer.changed(this.onNavigate)
                        var tempValue_9 = composer.rememberedValue()
                        if (key_9 || tempValue_9 === Composer.Empty) {
                            // Kind 0 casts its arguments to TemplateDetailScreenSource and
                            // CategoryModelId, so TemplateListScreen must call it with those
                            // types.
                            tempValue_9 = ResultBundleHandler(this.onNavigate, 0)
                            composer.updateRememberedValue(tempValue_9)
                        }
                        val bundleHandler = tempValue_9 as Function2<Any?, Any?, Unit>
                        val key_10 = composer.changed(this.onNavigate)
                        var tempValue_10 = composer.rememberedValue()
                        if (key_10 || tempValue_10 === Composer.Empty) {
                            tempValue_10 = ActionInvoker(this.onNavigate, 1)
                            composer.updateRememberedValue(tempValue_10)
                        }
                        TemplateListScreen(null, l_1, bundleHandler, provider, tempValue_10 as Function0<Unit>, composer, 0)
                        composer.endReplaceGroup()
                    }
                    TopLevelDestination.MY_VIDEOS -> {
                        composer.startReplaceGroup(-600930355)
                        val key = composer.changed(this.onNavigate)
                        var tempValue = composer.rememberedValue()
                        if (key || tempValue === Composer.Empty) {
                            tempValue = ActionInvoker(this.onNavigate, 2)
                            composer.updateRememberedValue(tempValue)
                        }
                        val actionInvoker = tempValue as Function0<Unit>
                        // Boolean or does not short-circuit, so all three key checks run every
                        // time.
                        val key_11 = composer.changedInstance(scope) or composer.changed(pagerState) or composer.changedInstance(destinations)
                        var tempValue_11 = composer.rememberedValue()
                        if (key_11 || tempValue_11 === Composer.Empty) {
                            // This action and the FAVORITES one differ only by kind, 0 here and 1
                            // there.
                            tempValue_11 = DeferredLaunchAction(scope, pagerState, destinations, 0)
                            composer.updateRememberedValue(tempValue_11)
                        }
                        val actionInvoker_7 = tempValue_11 as Function0<Unit>
                        val key_12 = composer.changed(callbacks)
                        var tempValue_12 = composer.rememberedValue()
                        if (key_12 || tempValue_12 === Composer.Empty) {
                            tempValue_12 = ActionInvoker(callbacks, 3)
                            composer.updateRememberedValue(tempValue_12)
                        }
                        val actionInvoker_8 = tempValue_12 as Function0<Unit>
                        val key_13 = composer.changed(this.onNavigate)
                        var tempValue_13 = composer.rememberedValue()
                        if (key_13 || tempValue_13 === Composer.Empty) {
                            tempValue_13 = ResultBundleHandler(this.onNavigate, 1)
                            composer.updateRememberedValue(tempValue_13)
                        }
                        val bundleHandler_1 = tempValue_13 as Function2<Any?, Any?, Unit>
                        val key_14 = composer.changed(this.onNavigate)
                        var tempValue_14 = composer.rememberedValue()
                        if (key_14 || tempValue_14 === Composer.Empty) {
                            // Kind 2 takes the screen id first and the project id second, the
                            // reverse of kind 1 above.
                            tempValue_14 = ResultBundleHandler(this.onNavigate, 2)
                            composer.updateRememberedValue(tempValue_14)
                        }
                        val bundleHandler_2 = tempValue_14 as Function2<Any?, Any?, Unit>
                        val key_15 = composer.changed(this.onNavigate)
                        var tempValue_15 = composer.rememberedValue()
                        if (key_15 || tempValue_15 === Composer.Empty) {
                            tempValue_15 = CallbackAdapter(this.onNavigate, 1)
                            composer.updateRememberedValue(tempValue_15)
                        }
                        val l_2 = tempValue_15 as Function1<Any?, Unit>
                        val key_16 = composer.changed(callbacks)
                        var tempValue_16 = composer.rememberedValue()
                        if (key_16 || tempValue_16 === Composer.Empty) {
                            tempValue_16 = CallbackAdapter(callbacks, 2)
                            composer.updateRememberedValue(tempValue_16)
                        }
                        MyVideosScreen(null, actionInvoker, actionInvoker_7, actionInvoker_8, bundleHandler_1, bundleHandler_2, l_2, tempValue_16 as Function1<Any?, Unit>, composer, 0)
                        composer.endReplaceGroup()
                    }
                    TopLevelDestination.FAVORITES -> {
                        composer.startReplaceGroup(-600893818)
                        val key = composer.changed(callbacks)
                        var tempValue = composer.rememberedValue()
                        if (key || tempValue === Composer.Empty) {
                            tempValue = ActionInvoker(callbacks, 5)
                            composer.updateRememberedValue(tempValue)
                        }
                        val cb = tempValue as Function0<Unit>
                        val key_17 = composer.changedInstance(scope) or composer.changed(pagerState) or composer.changedInstance(destinations)
                        var tempValue_17 = composer.rememberedValue()
                        if (key_17 || tempValue_17 === Composer.Empty) {
                            tempValue_17 = DeferredLaunchAction(scope, pagerState, destinations, 1)
                            composer.updateRememberedValue(tempValue_17)
                        }
                        // provider is the same TemplateDetailHandler given to the templates page.
                        FavoritesScreen(provider, cb, null, tempValue_17 as Function0<Unit>, composer, 0)
                        composer.endReplaceGroup()
                    }
                    TopLevelDestination.MORE -> {
                        composer.startReplaceGroup(-600880447)
                        val key = composer.changed(this.onNavigate)
                        var tempValue = composer.rememberedValue()
                        if (key || tempValue === Composer.Empty) {
                            tempValue = CallbackAdapter(this.onNavigate, 3)
                            composer.updateRememberedValue(tempValue)
                        }
                        val moreItemsCallback = tempValue as Function1<Any?, Unit>
                        val key_18 = composer.changed(callbacks)
                        var tempValue_18 = composer.rememberedValue()
                        if (key_18 || tempValue_18 === Composer.Empty) {
                            tempValue_18 = ActionInvoker(callbacks, 6)
                            composer.updateRememberedValue(tempValue_18)
                        }
                        com.facebook.imagepipeline.nativecode.b_2.b(null, moreItemsCallback, tempValue_18 as Function0<Unit>, composer, 0)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // An unlisted destination still closes its group before throwing, which
                        // keeps b0 and q(false) balanced.
                        composer.startReplaceGroup(-601017242)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                return
            }
            else -> {
                // In this kind the same fields carry the image-to-video inputs and are cast to
                // these types.
                val actionFunctionReference = this.items as ActionFunctionReference
                val navController = this.callbacks as NavHostController
                val quaveRioMode = this.layout as QuaveRioMode
                val screenActionDispatcher = this.scope as ScreenActionDispatcher
                val extras = this.pagerState as QuaveRioExtras
                val backStackEntry = arg2 as NavBackStackEntry
                val composer = handle as Composer
                // Keyed on quaveRioMode, so a new mode builds a new ModeItemsProvider.
                val key = composer.changed(quaveRioMode)
                var tempValue = composer.rememberedValue()
                if (key || tempValue === Composer.Empty) {
                    tempValue = ModeItemsProvider(quaveRioMode, 1)
                    composer.updateRememberedValue(tempValue)
                }
                val modeItemsProvider = tempValue as Function0<Any?>
                // This group is closed by the last q(false) in whichever branch below runs.
                composer.startReplaceGroup(-1452564619)
                // A missing destination or holder leaves destinationId null.
                val destination = backStackEntry.r
                val destinationHolder = destination?.y
                val destinationId = if (destinationHolder != null) {
                    destinationHolder.r.f as String?
                } else {
                    null
                }
                // Scope the view model to the parent graph's entry when there is one
                val viewModel = if (destinationId == null) {
                    // A missing LocalViewModelStoreOwner is a hard failure here, not a fallback.
                    composer.startReplaceGroup(-1556811659)
                    val owner = w6.a_2.a(composer) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val creationExtras = wn.a_2.g(owner)
                    val scope = fk0.b_2.a(composer)
                    val result = qr.d_2.B(QuaveRioViewModel::class, owner.l(), null, creationExtras, null, scope, modeItemsProvider)
                    // Two closes are needed here: one for this branch's group and one for the
                    // group opened before the id lookup.
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    result
                } else {
                    // This branch closes its own group at once, which leaves a single q(false)
                    // below for the outer group.
                    composer.startReplaceGroup(-50220847)
                    composer.endReplaceGroup()
                    // The parent entry lookup is repeated only when backStackEntry changes or the
                    // slot holds u1.k.a.
                    val key_19 = composer.changed(backStackEntry)
                    var tempValue_19 = composer.rememberedValue()
                    if (key_19 || tempValue_19 === Composer.Empty) {
                        // The result is cast to non-null o9.k, so navController.a must yield an
                        // entry for destinationId.
                        tempValue_19 = navController.a(destinationId)
                        composer.updateRememberedValue(tempValue_19)
                    }
                    val parentEntry = tempValue_19 as NavBackStackEntry
                    val creationExtras = wn.a_2.g(parentEntry)
                    val scope = fk0.b_2.a(composer)
                    // Both branches call qr.d_2.B with the same class and modeItemsProvider. Only
                    // the owner's store and extras differ.
                    val result = qr.d_2.B(QuaveRioViewModel::class, parentEntry.l(), null, creationExtras, null, scope, modeItemsProvider)
                    composer.endReplaceGroup()
                    result
                }
                QuaveRioContent(actionFunctionReference, this.onNavigate, viewModel as QuaveRioViewModel, null, screenActionDispatcher, extras, composer, 0)
                return
            }
        }
    }
}
