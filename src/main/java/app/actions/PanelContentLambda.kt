/*
 * Supplies two composable bodies for the generator screen, and the constructor overload fixes
 * which one runs through kind. Kind 0 renders MediaScreensKt.generatorContent with the screen's
 * uiState, the view model's previewState and a set of callbacks bound to the view model. Each
 * callback is fetched through the same composer pattern keyed on that view model. Any other kind
 * renders ViewUtilsBase.creditsAction with the user's credit state and a refill handler, but only
 * when uiState.hasSubscription is true. Both bodies call composer.W() instead when composer.T
 * returns false, and invoke always returns Unit.
 */
package app.actions

import feature.genai.generator.GenTordeVanViewModel
import app.genai3.GenTordeVanState
import app.media.ui.MediaScreensKt
import app.view.compat.ViewUtilsBase
import app.mediautil.g_2
import callbacks.ViewModelCallback
import app.ui.layout.h2_2
import app.ui.layout.w1_2
import app.combinators.n_2
import app.coroutine2.k
import app.coroutine2.o_2

// Composable content lambdas of the generator screen; kind selects which body runs.
class PanelContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Set only by the constructors, 0 or 1; invoke runs the generator body for 0 and treats every
     * other value as the credits body.
     */
    val kind: Int
    /**
     * Source of previewState, of every callback and of the refill handler; it is also the value
     * passed to composer.i before each stored callback is reused.
     */
    val viewModel: GenTordeVanViewModel
    val uiState: GenTordeVanState

    /**
     * Only the parameter order tells the two overloads apart, so swapping the arguments at a call
     * site changes which body runs.
     */
    constructor(viewModel: GenTordeVanViewModel, uiState: GenTordeVanState) {
        this.kind = 0
        this.viewModel = viewModel
        this.uiState = uiState
    }

    constructor(uiState: GenTordeVanState, viewModel: GenTordeVanViewModel) {
        this.kind = 1
        this.uiState = uiState
        this.viewModel = viewModel
    }

    /**
     * arg1 is a layout value (w1_2 for kind 0, h2_2 otherwise), arg2 the composer and arg3 an Int
     * of change flags; a value of the wrong type at any position throws ClassCastException at the
     * cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        when (kind) {
            0 -> {
                val padding = arg1 as w1_2
                val composer = arg2 as o_2
                var changed = arg3 as Int
                // When the bits worth 2 and 4 are both clear, one of them is set from
                // composer.g(padding): 4 when it returns true, 2 otherwise, so changed = 0 with g
                // true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(padding)) 4 else 2)
                }
                // The second argument is false only when the bits under mask 0x13 equal exactly
                // 18; changed = 18 passes false, while changed = 4 gives 4 & 0x13 = 4 and passes
                // true.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = i0.c_2.C(n_2.g, padding)
                    val viewModel = this.viewModel
                    val previewState = viewModel.previewState
                    // Each value read from composer.O() below is compared with this object by
                    // identity (===), and a match forces a new reference just as a changed view
                    // model does.
                    val empty = k.a

                    // Each callback is remembered until the view model changes
                    val aspectRatioChanged = composer.i(viewModel)
                    var onAspectRatioSelected = composer.O()
                    if (aspectRatioChanged || onAspectRatioSelected === empty) {
                        // A bound method reference captures this particular viewModel instance,
                        // which is why a different view model has to produce a fresh reference
                        // rather than reuse the old one.
                        val reference = viewModel::onAspectRatioSelected
                        composer.n0(reference)
                        onAspectRatioSelected = reference
                    }
                    // The stored value is cast to g_2 here and cast again to (Any?) -> Any? at the
                    // call, so whatever is stored must satisfy both types.
                    val aspectRatioCallback = onAspectRatioSelected as g_2

                    val durationChanged = composer.i(viewModel)
                    var onDurationChanged = composer.O()
                    if (durationChanged || onDurationChanged === empty) {
                        val reference = viewModel::onDurationChanged
                        composer.n0(reference)
                        onDurationChanged = reference
                    }
                    val durationCallback = onDurationChanged as g_2

                    val speakerChanged = composer.i(viewModel)
                    var onSpeakerSelected = composer.O()
                    if (speakerChanged || onSpeakerSelected === empty) {
                        val reference = viewModel::onSpeakerSelected
                        composer.n0(reference)
                        onSpeakerSelected = reference
                    }
                    val speakerCallback = onSpeakerSelected as g_2

                    val secondSpeakerChanged = composer.i(viewModel)
                    var onSecondSpeakerSelected = composer.O()
                    if (secondSpeakerChanged || onSecondSpeakerSelected === empty) {
                        val reference = viewModel::onSecondSpeakerSelected
                        composer.n0(reference)
                        onSecondSpeakerSelected = reference
                    }
                    val secondSpeakerCallback = onSecondSpeakerSelected as g_2

                    val voiceOverChanged = composer.i(viewModel)
                    var onVoiceOverTypeSelected = composer.O()
                    if (voiceOverChanged || onVoiceOverTypeSelected === empty) {
                        val reference = viewModel::onVoiceOverTypeSelected
                        composer.n0(reference)
                        onVoiceOverTypeSelected = reference
                    }
                    val voiceOverCallback = onVoiceOverTypeSelected as g_2

                    val styleChanged = composer.i(viewModel)
                    var onStyleSelected = composer.O()
                    if (styleChanged || onStyleSelected === empty) {
                        val reference = viewModel::onStyleSelected
                        composer.n0(reference)
                        onStyleSelected = reference
                    }
                    val styleCallback = onStyleSelected as g_2

                    val videoTypeChanged = composer.i(viewModel)
                    var onVideoTypeSelected = composer.O()
                    if (videoTypeChanged || onVideoTypeSelected === empty) {
                        val reference = viewModel::onVideoTypeSelected
                        composer.n0(reference)
                        onVideoTypeSelected = reference
                    }
                    val videoTypeCallback = onVideoTypeSelected as g_2

                    val webSearchChanged = composer.i(viewModel)
                    var onToggleWebSearch = composer.O()
                    if (webSearchChanged || onToggleWebSearch === empty) {
                        val reference = viewModel::onToggleWebSearch
                        composer.n0(reference)
                        onToggleWebSearch = reference
                    }
                    // This one is cast to a zero-argument function, so the stored
                    // onToggleWebSearch reference must take no parameters or the cast throws.
                    val webSearchCallback = onToggleWebSearch as () -> Any?

                    val qualityChanged = composer.i(viewModel)
                    var onQualitySelected = composer.O()
                    if (qualityChanged || onQualitySelected === empty) {
                        val reference = viewModel::onQualitySelected
                        composer.n0(reference)
                        onQualitySelected = reference
                    }
                    // Quality skips the g_2 cast and goes straight to a one-argument function
                    // type.
                    val qualityCallback = onQualitySelected as (Any?) -> Any?

                    val trimChanged = composer.i(viewModel)
                    var onTrimSelectionChanged = composer.O()
                    if (trimChanged || onTrimSelectionChanged === empty) {
                        val reference = viewModel::onTrimSelectionChanged
                        composer.n0(reference)
                        onTrimSelectionChanged = reference
                    }
                    // Trim is later cast to a two-argument function, unlike the one-argument
                    // callbacks around it.
                    val trimCallback = onTrimSelectionChanged as g_2

                    val callbackChanged = composer.i(viewModel)
                    var viewModelCallback = composer.O()
                    if (callbackChanged || viewModelCallback === empty) {
                        // Here a ViewModelCallback built from the number 12 and the view model is
                        // stored instead of a method reference; it becomes the first callback
                        // argument of generatorContent.
                        viewModelCallback = ViewModelCallback(12, viewModel)
                        composer.n0(viewModelCallback)
                    }
                    // generatorContent takes its callbacks by position and most share the type
                    // (Any?) -> Any?, so this order matters: swapping two of them still compiles
                    // but wires the wrong handler.
                    val callback = viewModelCallback as (Any?) -> Any?

                    MediaScreensKt.generatorContent(
                        modifier,
                        this.uiState,
                        previewState,
                        callback,
                        styleCallback as (Any?) -> Any?,
                        videoTypeCallback as (Any?) -> Any?,
                        webSearchCallback,
                        aspectRatioCallback as (Any?) -> Any?,
                        durationCallback as (Any?) -> Any?,
                        speakerCallback as (Any?) -> Any?,
                        secondSpeakerCallback as (Any?) -> Any?,
                        voiceOverCallback as (Any?) -> Any?,
                        qualityCallback,
                        trimCallback as (Any?, Any?) -> Any?,
                        composer,
                        512
                    )
                } else {
                    // Reached when composer.T returns false; in that pass no callback is read,
                    // built or stored.
                    composer.W()
                }
            }
            else -> {
                // The h2_2 argument is only cast and never used, but the cast still throws if
                // another type arrives.
                arg1 as h2_2
                val composer = arg2 as o_2
                val changed = arg3 as Int
                // Same test as in kind 0 but with mask 0x11 against 16, and no extra flag is
                // derived from the layout argument first.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val uiState = this.uiState
                    // Compared with == true, so a null hasSubscription counts as no subscription.
                    if (uiState.hasSubscription == true) {
                        // The two branches call composer.c0 with different constant keys, and both
                        // are closed by the single composer.r(false) after the if, so each c0 call
                        // must stay paired with it.
                        composer.c0(-615720818)
                        val userCreditState = uiState.userCreditState
                        val viewModel = this.viewModel
                        val viewModelChanged = composer.i(viewModel)
                        var onRefill = composer.O()
                        if (viewModelChanged || onRefill === k.a) {
                            // handleRefillAction follows the same change-or-identity test as the
                            // kind 0 callbacks, comparing against k.a directly.
                            val reference = viewModel::handleRefillAction
                            composer.n0(reference)
                            onRefill = reference
                        }
                        // The stored reference is cast to g_2 and then to a zero-argument
                        // function; null fills the first parameter and 0 the last.
                        ViewUtilsBase.creditsAction(
                            null,
                            userCreditState,
                            (onRefill as g_2) as () -> Any?,
                            composer,
                            0
                        )
                    } else {
                        composer.c0(-624943287)
                    }
                    composer.r(false)
                } else {
                    composer.W()
                }
            }
        }
        // Every branch falls through to here, so callers always get Unit whatever the kind.
        return Unit
    }
}
