/*
 * Three composable functions build the preview flow. Each one folds composer.h or composer.f
 * results for its arguments into a bit mask and runs its body only when composer.S accepts that
 * mask; otherwise it calls V(). Each then stores a lambda holding its arguments in the d field of
 * s()'s result when that result is not null. GeneratorScreen resolves a PreviewImageViewModel,
 * collects its state and events, and lays out slots, an options sheet and a download label.
 * ImagePreview draws the image once an aspect ratio exists, and PreviewPage draws the action bar.
 */
package texttoimage.screen

import android.content.Context
import app.compose4.f_2
import app.compose4.g_2
import callbacks.CallbackLambdas
import app.ui.appbar.ProUiComponents
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.jalvomex.R
import app.ui.composables.ComposeSlotLambda2
import config.ScreenConfig
import effects.SideEffects
import app.compose3.ComposableLambdaWrapper
import events.EventCollectorLambda
import handlers.HandlerLambdas
import host.ScreenHost
import host.ScreenHostLocals
import app.compose5.j2_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import app.ui9.ImageComposable
import app.imagepreview.PreviewImageScreenState
import imagepreview.PreviewImageViewModel
import k3.m0_2
import compose.label.LabelContentKt
import app.flow.ComposeLambdaWrapper
import app.compose5.ImageDefaults
import app.navgraph.SwitchLambda
import app.navigation.auth.NavActionCallback
import app.ui6.e6_2
import app.ui6.l8_2
import params.ViewModelParameters
import previewoptions.PreviewImageOptionsSheet
import app.auth.d_2
import restart.RestartLambdas
import app.ui.lambda.ComposeContentLambda
import slots.SlotLambdas
import snackbar.SnackbarLambdas
import statecontent.StateContentLambda
import app.texttoimage.TextToImageViewModel
import app.runtime.k
import app.runtime.o_2

object TextToImageScreens {

    @JvmField
    val screenContentLambda: f_2 = f_2(739233057, ComposeSlotLambda2(27), false)

    @JvmField
    val topBarLambda: f_2 = f_2(2107051381, ComposeSlotLambda2(28), false)

    fun GeneratorScreen(
        onBack: NavActionCallback,
        generatorViewModel: TextToImageViewModel,
        mode: TextToImageMode,
        content: ScreenConfig,
        extraParam: PreviewImageViewModel,
        composer: o_2,
        changed: Int
    ) {
        composer.d0(1221287394)
        // onBack adds 4 or 2 and generatorViewModel adds 32 or 16, plus a fixed 0x2480. With
        // changed = 0 and both h calls false, dirty = 0x2492, and dirty and 0x2493 equals 9362, so
        // S gets false. If h(onBack) is true, dirty = 0x2494, the masked value is 0x2490, and S
        // gets true.
        val dirty = changed or (if (composer.h(onBack)) 4 else 2) or
            (if (composer.h(generatorViewModel)) 32 else 16) or 0x2480
        val viewModel: PreviewImageViewModel
        val modeState: TextToImageMode
        val screenConfig: ScreenConfig
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.X()
            val empty = k.a
            val flags: Int
            val resolvedViewModel: PreviewImageViewModel
            // When bit 0 of changed is set and A() is false, the passed mode, content and
            // extraParam are kept and the composition locals are not read.
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                // Clearing bits 7 to 15 drops the fixed 0x2480 bits and keeps the onBack bits that
                // the collector check tests.
                flags = dirty and 0xff80.inv()
                modeState = mode
                screenConfig = content
                resolvedViewModel = extraParam
            } else {
                modeState = composer.j(ImageDefaults.modeLocal) as TextToImageMode
                screenConfig = composer.j(ImageDefaults.contentLocal) as ScreenConfig
                val modeChanged = composer.f(modeState)
                var parameters = composer.N()
                // ViewModelParameters is rebuilt when composer.f reports the mode as changed or
                // nothing is stored yet; otherwise the stored factory is reused.
                if (modeChanged || parameters === empty) {
                    parameters = ViewModelParameters(modeState, 1)
                    composer.m0(parameters)
                }
                val parametersFactory = parameters as () -> Any?
                val storeOwner = w6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = wn.a_2.g(storeOwner)
                val koinScope = fk0.b_2.a(composer)
                // The view model is looked up by class in the owner's viewModelStore. The extras
                // from wn.a_2.g, the scope from fk0.b_2.a and the mode-carrying parameters factory
                // are passed with it.
                resolvedViewModel = d_2.B(
                    PreviewImageViewModel::class,
                    storeOwner.viewModelStore,
                    null,
                    extras,
                    null,
                    koinScope,
                    parametersFactory
                ) as PreviewImageViewModel
                flags = dirty and 0xff80.inv()
            }
            composer.r()
            val state = ei.b_2.e(resolvedViewModel.state, composer) as PreviewImageScreenState
            var rememberedSnackbar = composer.N()
            // The l8_2 snackbar state is created only while the k.a sentinel is read. It is then
            // shared by the event collector, the content wrapper and SnackbarLambdas.
            if (rememberedSnackbar === empty) {
                rememberedSnackbar = l8_2()
                composer.m0(rememberedSnackbar)
            }
            val snackbarHostState = rememberedSnackbar as l8_2
            val screenHost = composer.j(ScreenHostLocals.LocalScreenHost) as ScreenHost
            val context = composer.j(m0_2.b) as Context
            val coroutineScope = lk0.c_2.s(composer)
            val contract = h.a_2(3)
            val viewModelChanged = composer.h(resolvedViewModel)
            var resultCallback = composer.N()
            if (viewModelChanged || resultCallback === empty) {
                resultCallback = ComposeContentLambda(25, resolvedViewModel)
                composer.m0(resultCallback)
            }
            val launcher = z3_2.q(contract, resultCallback as (Any?) -> Unit, composer)
            val events = resolvedViewModel.events
            // (flags and 0xe) == 4 holds when onBack contributed 4. For example, h(onBack) true
            // with changed = 0 gives 4, while h(onBack) false gives 2 and leaves the decision to
            // the other checks.
            val collectorChanged = ((flags and 0xe) == 4) or composer.h(context) or
                composer.h(screenConfig) or composer.h(generatorViewModel) or composer.h(screenHost)
            var collector = composer.N()
            // EventCollectorLambda captures onBack, config, generator view model, snackbar state,
            // context and host, so a reported change in any of these rebuilds it.
            if (collectorChanged || collector === empty) {
                val eventCollector = EventCollectorLambda(
                    onBack,
                    screenConfig,
                    generatorViewModel,
                    snackbarHostState,
                    context,
                    screenHost,
                    null
                )
                composer.m0(eventCollector)
                collector = eventCollector
            }
            SideEffects.handleSideEffect(events, null, null, null, collector as ai0.f_2, composer, 0, 14)
            viewModel = resolvedViewModel
            // e6_2.a gets four keyed slots: SwitchLambda over the view model, a wrapper holding
            // state, snackbar, scope, launcher and view model, the snackbar host, and
            // StateContentLambda over state.
            e6_2.a(
                null,
                g_2.d(602376358, SwitchLambda(28, resolvedViewModel), composer),
                g_2.d(
                    -2139503577,
                    ComposableLambdaWrapper(state, snackbarHostState, coroutineScope, launcher, viewModel),
                    composer
                ),
                g_2.d(-586416216, SnackbarLambdas(snackbarHostState, 1), composer),
                null,
                0,
                0L,
                0L,
                null,
                g_2.d(249707505, StateContentLambda(12, state), composer),
                composer,
                805309872,
                497
            )
            val pickerState = state.options
            val dismissChanged = composer.h(viewModel)
            var rememberedDismiss = composer.N()
            if (dismissChanged || rememberedDismiss === empty) {
                rememberedDismiss = CallbackLambdas(29, viewModel)
                composer.m0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as () -> Unit
            // The select handler depends on the coroutine scope, the launcher and the view model,
            // so a reported change in any of them rebuilds HandlerLambdas.
            val selectChanged = composer.f(coroutineScope) or composer.h(launcher) or composer.h(viewModel)
            var rememberedSelect = composer.N()
            if (selectChanged || rememberedSelect === empty) {
                rememberedSelect = HandlerLambdas(coroutineScope, launcher, viewModel, 21)
                composer.m0(rememberedSelect)
            }
            PreviewImageOptionsSheet.PreviewImageOptionsSheet(
                null,
                pickerState,
                onDismiss,
                rememberedSelect as (Any?) -> Unit,
                composer,
                0
            )
            // The download label appears only while state.inDownloading is true. Both branches
            // open differently keyed groups, which the following q(false) closes.
            if (state.inDownloading) {
                composer.b0(708394920)
                LabelContentKt.Label(0, 1, null, composer)
            } else {
                composer.b0(701313280)
            }
            composer.q(false)
        } else {
            // On a skip, the raw mode, content and extraParam are kept so the restart lambda still
            // receives them.
            composer.V()
            modeState = mode
            screenConfig = content
            viewModel = extraParam
        }
        val endRestartGroup = composer.s()
        if (endRestartGroup != null) {
            // The wrapper gets the resolved mode, config and view model, and the original changed
            // rather than dirty.
            endRestartGroup.d = ComposableLambdaWrapper(
                onBack,
                generatorViewModel,
                modeState,
                screenConfig,
                viewModel,
                changed,
                10
            )
        }
    }

    fun ImagePreview(modifier: q_2, imageState: PreviewImageScreenState, composer: o_2, changed: Int) {
        composer.d0(-357812380)
        // modifier adds 4 or 2 and imageState adds 32 or 16. With changed = 0 and both f calls
        // false, dirty = 18, and dirty and 0x13 equals 18, so S gets false.
        val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.f(imageState)) 32 else 16)
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            val aspectRatio = imageState.aspectRatio
            val ratio = aspectRatio?.value()
            if (ratio == null) {
                composer.b0(520363467)
            } else {
                composer.b0(520363468)
                val aspectRatioFloat = ratio.toFloat()
                val boxModifier = modifier.x(j2_2.c)
                val measurePolicy = i0.s_2.d(i2.d_2.K, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materializedModifier = i2.a_2.c(boxModifier, composer)
                val constructor = j3.g_2.b
                // After f0(), constructor is passed to k or p0 is called depending on composer.S.
                // Then the measure policy, local map, key hash and materialized modifier go to
                // u1.p_2 before the image is added.
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                u1.p_2.E(j3.g_2.f, measurePolicy, composer)
                u1.p_2.E(j3.g_2.e, localMap, composer)
                u1.p_2.v(composer, compositeKeyHash, j3.g_2.g)
                u1.p_2.A(composer, j3.g_2.h)
                u1.p_2.E(j3.g_2.d, materializedModifier, composer)
                // The same 16f value goes to i0.c_2.F on the base modifier and to r0.f_2.a, and
                // both results are combined by m2.g_2.b with the aspect ratio.
                val spacing = 16f
                ImageComposable.Image(
                    m2.g_2.b(
                        i0.c_2.l(i0.c_2.F(n_2.g, spacing, 0.0f, 2), aspectRatioFloat),
                        r0.f_2.a(spacing)
                    ),
                    imageState.image.filePath,
                    0.0f,
                    h3.j_2.a,
                    null,
                    null,
                    null,
                    composer,
                    27648,
                    228
                )
                // q(true) pairs with f0(), while the outer q(false) closes whichever keyed group
                // the null check opened.
                composer.q(true)
            }
            composer.q(false)
        } else {
            composer.V()
        }

        val endRestartGroup = composer.s()
        if (endRestartGroup != null) {
            endRestartGroup.d = SlotLambdas(modifier, imageState, changed, 1)
        }
    }

    fun PreviewPage(modifier: q_2, onBack: () -> Unit, onSave: () -> Unit, composer: o_2, changed: Int) {
        composer.d0(-626515479)
        // 6 always sets bits 1 and 2, and onBack and onSave add 32 or 16 and 256 or 128. With
        // changed = 0 and both h calls false, changed2 = 150, and 150 and 147 equals 146, so S
        // gets false.
        val changed2 = changed or 6 or (if (composer.h(onBack)) 32 else 16) or
            (if (composer.h(onSave)) 256 else 128)
        val pageModifier: q_2
        if (composer.S(changed2 and 1, (changed2 and 147) != 146)) {
            val res = wn.a_2.s(R.string.text_to_image_preview_image_page_title, composer)
            val navigationIcon = g_2.d(466819753, ComposeLambdaWrapper(onBack, 3), composer)
            val companion = n_2.g
            // The onSave bits (128 or 256) fall inside mask 896 and are carried into the flags
            // passed here.
            ProUiComponents.showActionBar(
                companion,
                res,
                onSave,
                null,
                null,
                null,
                null,
                null,
                null,
                navigationIcon,
                composer,
                805306374 or (changed2 and 896),
                504
            )
            // When the body runs, RestartLambdas receives n_2.g; when the body is skipped, it
            // receives the passed modifier.
            pageModifier = companion
        } else {
            composer.V()
            pageModifier = modifier
        }
        val endRestartGroup = composer.s()
        if (endRestartGroup != null) {
            endRestartGroup.d = RestartLambdas(pageModifier, onBack, onSave, changed, 21)
        }
    }
}
