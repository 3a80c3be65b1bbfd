/*
 * Provides static helpers on a companion object, reached from Java through @JvmStatic and
 * @JvmField. The helpers cover several areas: classifying ad requests from bundle strings and
 * request fields, drawing a video-generation screen and a few other composable widgets, and pure
 * calculations on aspect ratios, layout constraint limits, bitmaps, request bodies, video
 * dimensions and animator timing. The composable functions all follow one protocol: they take a
 * composer and a changed word, pack one three-bit slot per parameter into dirty words, and either
 * emit children or skip. After either path they store a callback built from their original
 * arguments. Only accessTime keeps state between calls, in the static accessTimeVector field. The
 * abstract writeBytes is the single member that a subclass must supply.
 */
package app.caldaza

import app.dispatch.x2_2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import aspectratio.AspectRatioViews
import app.projects.r1_2
import app.ui.actions.f_2
import com.google.android.gms.internal.ads.ah_2
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.ads.ht_2
import com.google.android.gms.internal.ads.ml0
import com.google.android.gms.internal.ads.o90
import com.google.android.gms.internal.ads.wg_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.jalvomex.R
import app.compose.ui.g0_2
import app.compose.ui.q1_2
import app.text.m_2
import app.text.r0_2
import app.text.u0_2
import app.text.v0_2
import generation.AspectRatioOption
import generation.AutoAspectRatio
import generation.FixedAspectRatio
import h3.b0_2
import hint.HintViews
import app.ui.layout.a0_2
import app.ui.layout.f2_2
import app.ui.layout.g2_2
import app.ui.layout.i_2
import app.ui.layout.l
import app.ui.layout.l0_2
import app.ui.layout.w1_2
import app.ui.layout.y_2
import app.combinators.d_2
import app.combinators.g_2
import app.combinators.n_2
import app.combinators.q_2
import quaverio.QuaveRioUiState
import quaverio.ZenreVelMode
import java.io.IOException
import java.nio.charset.Charset
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import lambdas.z_2
import zenrevel.ZenreVelSupport
import zenrevel.ZenreVelViews
import app.layout2.ga_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.layout2.z5_2
import prompt.PromptViews
import quality.QualityRules
import quality.QualityViews
import app.ui.content2.j_2
import references.ReferenceOptionViews
import references.ReferenceType
import app.ui2.h1
import app.ui2.s1_2
import app.ui2.w0_2
import texttoimage.KeyedTextToImageMode
import texttoimage.TextToImageSource
import theme.AppTheme
import app.coroutine2.c0_2
import app.coroutine2.i1
import app.coroutine2.k
import app.coroutine2.m1
import app.coroutine2.p_2
import app.coroutine2.r2_2
import u3.o0_2
import uitext.PlainText
import video.VideoInfo
import w2.e_2
import ui.b1_2
import ui.n0_2
import ui.s0_2
import app.core2.t_2
import yk.p0_2
import yk.s_2
import yk.z2_2
import zk0.e0_2

/**
 * Shared helpers: ad request info, aspect ratios, the image-to-video panel composables,
 * bitmap, request body and layout constraint utilities.
 */
abstract class MediaUtils {

    /**
     * Only instance member; subclasses decide how offset and length index into bytes, and callers
     * must handle the declared IOException.
     */
    @Throws(IOException::class)
    abstract fun writeBytes(offset: Int, length: Int, bytes: ByteArray)

    companion object {
        // Stays null until accessTime() first builds the icon; afterwards accessTime() returns
        // this same instance instead of rebuilding it.
        @JvmField
        var accessTimeVector: e_2? = null

        @JvmField
        var cachedVector: e_2? = null

        // Returns the raw "query_info_type" string from the request's y bundle. A null request or
        // null bundle gives "unspecified". A bundle that exists but lacks the key gives null,
        // because getString returns null for a missing key.
        @JvmStatic
        fun queryInfoType(adRequest: z2_2?): String? {
            if (adRequest != null) {
                val extras: BaseBundle? = adRequest.y
                if (extras != null) {
                    return extras.getString("query_info_type")
                }
            }
            return "unspecified"
        }

        // Maps the "query_info_type" string to a numeric code. requester_type_0 gives 1, and
        // requester_type_1 through requester_type_8 give 3 through 10. Code 2 is never produced by
        // a match and serves as the default. For example, "requester_type_4" returns 6, while
        // "requester_type_9" or a missing key returns 2.
        @JvmStatic
        fun requesterType(bundle: Bundle): Int {
            // getBundle returns null when the nested AdMob adapter bundle is absent, and then the
            // outer bundle is searched. When the nested bundle exists, the outer bundle is not
            // consulted even if it alone holds the key.
            val adMobExtras = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter")
            val type = (adMobExtras ?: bundle).getString("query_info_type")
            // TextUtils.isEmpty treats null and "" alike, so both fall through to the default of
            // 2.
            if (!TextUtils.isEmpty(type)) {
                when (type) {
                    "requester_type_0" -> return 1
                    "requester_type_1" -> return 3
                    "requester_type_2" -> return 4
                    "requester_type_3" -> return 5
                    "requester_type_4" -> return 6
                    "requester_type_5" -> return 7
                    "requester_type_6" -> return 8
                    "requester_type_7" -> return 9
                    "requester_type_8" -> return 10
                }
            }
            return 2
        }

        /** Runs the report on the background executor when the flag is enabled. */
        @JvmStatic
        fun reportEvent(target: o90, eventName: String, vararg pairs: Pair<*, *>) {
            // The flag value read through s_2.e.c.a is cast to Boolean, so any non-Boolean value
            // would throw ClassCastException before the early return.
            val flag: wg_2 = ah_2.h7
            if (!(s_2.e.c.a(flag) as Boolean)) {
                return
            }
            // The report is not built here: target, event name, the vararg pairs array and the
            // constant 9 are handed unchanged to al.o_2, and that object is passed to
            // ht_2.a.execute.
            ht_2.a.execute(al.o_2(target, eventName, pairs, 9))
        }

        // Classifies a request into codes 1 to 5. s being true wins with 2. Otherwise the code
        // depends on which of Y and d0 are non-null: neither gives 1, only Y gives 3, only d0
        // gives 4, and both give 5.
        @JvmStatic
        fun requestTargetType(request: ml0): Int {
            if (request.s) {
                return 2
            }
            val adRequest: z2_2 = request.d
            val targetInfo: p0_2? = adRequest.Y
            val targetId: String? = adRequest.d0
            if (targetInfo == null && targetId == null) {
                return 1
            }
            if (targetInfo != null && targetId != null) {
                return 5
            }
            if (targetInfo != null) {
                return 3
            }
            return 4
        }

        // Packs change bits for state and all 26 callbacks, then either builds two lambdas and
        // passes them to z5_2.a or skips. The bottom-bar lambda gets generateVideoClick,
        // onFastTrackEnabledChange and onUpgradeBannerClick. The content lambda gets every other
        // callback. Every parameter is a separate slot, so adding or reordering callbacks means
        // redoing all the slot constants below.
        @JvmStatic
        fun ReferencesPanel(
            modifier: q_2?,
            state: QuaveRioUiState,
            onAddMediaClick: uj0.a_2,
            onAnchorPositioned: uj0.e_2,
            removeReferenceMedia: uj0.c_2,
            onReferenceOptionSelected: uj0.c_2,
            onAddFrameClick: uj0.c_2,
            onRemoveFrameClick: uj0.c_2,
            onSwapFramesClick: uj0.a_2,
            generateVideoClick: uj0.a_2,
            onPromptInputValueChange: uj0.c_2,
            onModelSelected: uj0.c_2,
            onAspectRatioSelected: uj0.c_2,
            onOptionSelected: uj0.c_2,
            onQualitySelected: uj0.c_2,
            onFastTrackEnabledChange: uj0.c_2,
            onUpgradeBannerClick: uj0.a_2,
            onAddVoiceOverClick: uj0.a_2,
            onRemoveVoiceOverClick: uj0.a_2,
            onVoiceOverAudioStartTimeChange: uj0.c_2,
            onZenreVelToggled: uj0.c_2,
            onZenreVelModeSelected: uj0.c_2,
            onZenreVelSpeechTextChanged: uj0.c_2,
            onZenreVelSpeakerSelected: uj0.c_2,
            onTrialPlayPauseClicked: uj0.a_2,
            onStopTrialRequested: uj0.a_2,
            composer: u1.o_2,
            changed: Int,
        ) {
            composer.e0(1621934777)
            // Each parameter owns a three-bit slot at bits 3k+1..3k+3, and bit 0 is separate. The
            // modifier slot (k=0) is forced to 6 without checking modifier. The state slot at bits
            // 4-6 gets 32 when composer.g(state) is true and 16 otherwise. Each following callback
            // takes the next slot with the same high/low pair: 256/128, 2048/1024, and so on up to
            // 536870912/268435456 for slot 9.
            var dirty = changed or 6 or (if (composer.g(state)) 32 else 16)
            dirty = dirty or (if (composer.i(onAddMediaClick)) 256 else 128)
            dirty = dirty or (if (composer.i(onAnchorPositioned)) 2048 else 1024)
            dirty = dirty or (if (composer.i(removeReferenceMedia)) 16384 else 8192)
            dirty = dirty or (if (composer.i(onReferenceOptionSelected)) 131072 else 65536)
            dirty = dirty or (if (composer.i(onAddFrameClick)) 1048576 else 524288)
            dirty = dirty or (if (composer.i(onRemoveFrameClick)) 8388608 else 4194304)
            dirty = dirty or (if (composer.i(onSwapFramesClick)) 67108864 else 33554432)
            dirty = dirty or (if (composer.i(generateVideoClick)) 536870912 else 268435456)
            // dirty1 restarts at slot 0 (4 or 2) and holds the next ten callbacks, up to bit 30.
            // dirty2 holds the remaining six, so every callback has exactly one slot across the
            // three words.
            val dirty1 = (if (composer.i(onPromptInputValueChange)) 4 else 2) or
                (if (composer.i(onModelSelected)) 32 else 16) or
                (if (composer.i(onAspectRatioSelected)) 256 else 128) or
                (if (composer.i(onOptionSelected)) 2048 else 1024) or
                (if (composer.i(onQualitySelected)) 16384 else 8192) or
                (if (composer.i(onFastTrackEnabledChange)) 131072 else 65536) or
                (if (composer.i(onUpgradeBannerClick)) 1048576 else 524288) or
                (if (composer.i(onAddVoiceOverClick)) 8388608 else 4194304) or
                (if (composer.i(onRemoveVoiceOverClick)) 67108864 else 33554432) or
                (if (composer.i(onVoiceOverAudioStartTimeChange)) 536870912 else 268435456)
            val dirty2 = (if (composer.i(onZenreVelToggled)) 4 else 2) or
                (if (composer.i(onZenreVelModeSelected)) 32 else 16) or
                (if (composer.i(onZenreVelSpeechTextChanged)) 256 else 128) or
                (if (composer.i(onZenreVelSpeakerSelected)) 2048 else 1024) or
                (if (composer.i(onTrialPlayPauseClicked)) 16384 else 8192) or
                (if (composer.i(onStopTrialRequested)) 131072 else 65536)
            // The mask 0x12492493 keeps bit 0 plus the lowest bit of each slot (bits 1, 4, 7 …
            // 28), and 306783378 is that mask with bit 0 cleared. A word equals it only when every
            // slot holds its low value (2, 16, 128…). If onAddMediaClick alone reports true, its
            // slot is 256 instead of 128, bit 7 is clear, the comparison fails, and content is
            // emitted. dirty2 uses 0x12493 and 74898 because it has only six slots.
            val currentModifier: q_2?
            if (composer.T(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                        (dirty2 and 0x12493) != 74898,
                )
            ) {
                val insets: l0_2 = i0.c_2.c
                // generateVideoClick, onFastTrackEnabledChange and onUpgradeBannerClick reach only
                // this lambda and not the content lambda below, so handlers for them belong with
                // j_2.
                val bottomBar: c2.e_2 = f_2.d(
                    1644474494,
                    j_2(state, generateVideoClick, onFastTrackEnabledChange, onUpgradeBannerClick, 14),
                    composer,
                )
                val content: c2.e_2 = f_2.d(
                    1133057864,
                    y50.a_2(
                        state, onAddMediaClick, onAnchorPositioned, removeReferenceMedia,
                        onReferenceOptionSelected, onAddFrameClick, onRemoveFrameClick, onSwapFramesClick,
                        onPromptInputValueChange, onModelSelected, onAspectRatioSelected, onOptionSelected,
                        onQualitySelected, onAddVoiceOverClick, onRemoveVoiceOverClick,
                        onVoiceOverAudioStartTimeChange, onZenreVelToggled, onZenreVelModeSelected,
                        onZenreVelSpeechTextChanged, onZenreVelSpeakerSelected, onTrialPlayPauseClicked,
                        onStopTrialRequested,
                    ),
                    composer,
                )
                val emptyModifier: n_2 = n_2.g
                z5_2.a(emptyModifier, null, bottomBar, null, null, 0, 0L, 0L, insets, content, composer, 805306758, 250)
                // In this branch the incoming modifier is not read. The stored callback at the end
                // receives n_2.g instead.
                currentModifier = emptyModifier
            } else {
                composer.W()
                currentModifier = modifier
            }
            // When composer.t() returns an object, its d field is set to a callback holding every
            // argument plus the original changed word, not dirty.
            val scope: m1? = composer.t()
            if (scope != null) {
                scope.d = y50.b_2(
                    currentModifier, state, onAddMediaClick, onAnchorPositioned, removeReferenceMedia,
                    onReferenceOptionSelected, onAddFrameClick, onRemoveFrameClick, onSwapFramesClick,
                    generateVideoClick, onPromptInputValueChange, onModelSelected, onAspectRatioSelected,
                    onOptionSelected, onQualitySelected, onFastTrackEnabledChange, onUpgradeBannerClick,
                    onAddVoiceOverClick, onRemoveVoiceOverClick, onVoiceOverAudioStartTimeChange, onZenreVelToggled,
                    onZenreVelModeSelected, onZenreVelSpeechTextChanged, onZenreVelSpeakerSelected,
                    onTrialPlayPauseClicked, onStopTrialRequested, changed,
                )
            }
        }

        // Builds one outer scrolling column and, inside it, a nested column. The outer column
        // holds the model picker and the nested column, followed by the prompt input, an optional
        // ZenreVel section, an animated options block, an optional quality selector and an
        // optional aspect-ratio selector. The nested column holds the reference header, optional
        // reference options and content keyed by reference type. Each optional part is chosen from
        // state and the selected model, and each callback is passed only to the child that uses
        // it.
        @JvmStatic
        fun VideoGenerationPanel(
            modifier: q_2,
            state: QuaveRioUiState,
            onAddMediaClick: uj0.a_2,
            onAnchorPositioned: uj0.e_2,
            removeReferenceMedia: uj0.c_2,
            onReferenceOptionSelected: uj0.c_2,
            onAddFrameClick: uj0.c_2,
            onRemoveFrameClick: uj0.c_2,
            onSwapFramesClick: uj0.a_2,
            onPromptInputValueChange: uj0.c_2,
            onModelSelected: uj0.c_2,
            onAspectRatioSelected: uj0.c_2,
            onOptionSelected: uj0.c_2,
            onQualitySelected: uj0.c_2,
            onAddVoiceOverClick: uj0.a_2,
            onRemoveVoiceOverClick: uj0.a_2,
            onVoiceOverAudioStartTimeChange: uj0.c_2,
            onZenreVelToggled: uj0.c_2,
            onZenreVelModeSelected: uj0.c_2,
            onZenreVelSpeechTextChanged: uj0.c_2,
            onZenreVelSpeakerSelected: uj0.c_2,
            onTrialPlayPauseClicked: uj0.a_2,
            onStopTrialRequested: uj0.a_2,
            composer: u1.o_2,
            changed: Int,
        ) {
            // These five values are read from state once, before any flag work, and reused below
            // instead of being read from state again.
            val promptMaxLength = state.promptMaxLength
            val prompt = state.prompt
            val selectedQuality = state.selectedQuality
            val qualityConfig = state.qualityConfig
            val selectedModel = state.selectedModel
            composer.e0(-1199894317)
            // Unlike ReferencesPanel, here modifier is checked into slot 0 with 4 or 2, so a
            // changed modifier alone can force emission.
            var dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(state)) 32 else 16) or
                (if (composer.i(onAddMediaClick)) 256 else 128)
            dirty = dirty or (if (composer.i(onAnchorPositioned)) 2048 else 1024)
            dirty = dirty or (if (composer.i(removeReferenceMedia)) 16384 else 8192)
            dirty = dirty or (if (composer.i(onReferenceOptionSelected)) 131072 else 65536)
            dirty = dirty or (if (composer.i(onAddFrameClick)) 1048576 else 524288)
            dirty = dirty or (if (composer.i(onRemoveFrameClick)) 8388608 else 4194304)
            dirty = dirty or (if (composer.i(onSwapFramesClick)) 67108864 else 33554432)
            dirty = dirty or (if (composer.i(onPromptInputValueChange)) 536870912 else 268435456)
            val dirty1 = (if (composer.i(onModelSelected)) 4 else 2) or
                (if (composer.i(onAspectRatioSelected)) 32 else 16) or
                (if (composer.i(onOptionSelected)) 256 else 128) or
                (if (composer.i(onQualitySelected)) 2048 else 1024) or
                (if (composer.i(onAddVoiceOverClick)) 16384 else 8192) or
                (if (composer.i(onRemoveVoiceOverClick)) 131072 else 65536) or
                (if (composer.i(onVoiceOverAudioStartTimeChange)) 1048576 else 524288) or
                (if (composer.i(onZenreVelToggled)) 8388608 else 4194304) or
                (if (composer.i(onZenreVelModeSelected)) 67108864 else 33554432) or
                (if (composer.i(onZenreVelSpeechTextChanged)) 536870912 else 268435456)
            val dirty2 = (if (composer.i(onZenreVelSpeakerSelected)) 4 else 2) or
                (if (composer.i(onTrialPlayPauseClicked)) 32 else 16) or
                (if (composer.i(onStopTrialRequested)) 256 else 128)
            // dirty2 holds three slots, so its mask narrows to 0x93 (bit 0 plus bits 1, 4, 7),
            // compared against 146, which is that mask without bit 0.
            if (composer.T(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                        (dirty2 and 0x93) != 146,
                )
            ) {
                val scrollState: x2_2 = a0.x_2.r(composer)
                // The chain applies modifier.x, then a0.x_2.s with the scroll state and true, then
                // i0.c_2.H with the float arguments 0, 0, 0 and 16 and the int 7.
                val columnModifier: q_2 =
                    i0.c_2.H(a0.x_2.s(modifier.x(i0.k2_2.c), scrollState, true), 0.0f, 0.0f, 0.0f, 16.0f, 7)
                val columnArrangement: i0.j_2 = l.g(32.0f)
                val startAlignment: g_2 = d_2.S
                val columnPolicy: a0_2 = y_2.a(columnArrangement, startAlignment, composer, 6)
                // The key hash, local map and materialized modifier are captured before g0. Then
                // either l(constructor) or q0 runs depending on composer.S. Then five setters run
                // in a fixed order: measure policy, local map, key hash, the j3.g_2.h hook,
                // modifier. The inner column and ReferenceHeader repeat this exact order, so it
                // must stay in step across all three.
                val compositeKeyHash = composer.T.hashCode()
                val localMap: i1 = composer.m()
                val materialized: q_2 = i2.a_2.c(columnModifier, composer)
                val constructor: j3.f_2 = j3.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy: j3.e_2 = j3.g_2.f
                p_2.E(columnPolicy, composer, setMeasurePolicy)
                val setLocalMap: j3.e_2 = j3.g_2.e
                p_2.E(localMap, composer, setLocalMap)
                val setCompositeKeyHash: j3.e_2 = j3.g_2.g
                p_2.v(composer, compositeKeyHash, setCompositeKeyHash)
                val applyOnAttach: j3.d_2 = j3.g_2.h
                p_2.A(composer, applyOnAttach)
                val setModifier: j3.e_2 = j3.g_2.d
                p_2.E(materialized, composer, setModifier)
                // (dirty1 shl 12) and 0xe000 moves the bits of dirty1's first slot, which belongs
                // to onModelSelected, up by twelve positions into the 0xe000 range that n1_2.c
                // reads.
                n1_2.c(null, state.selectedModel, state.models, onModelSelected, composer, (dirty1 shl 12) and 0xe000, 9)
                val innerPolicy: a0_2 = y_2.a(l.g(12.0f), startAlignment, composer, 6)
                val innerKeyHash = composer.T.hashCode()
                val innerLocalMap: i1 = composer.m()
                val emptyModifier: n_2 = n_2.g
                val innerMaterialized: q_2 = i2.a_2.c(emptyModifier, composer)
                composer.g0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.q0()
                }
                p_2.E(innerPolicy, composer, setMeasurePolicy)
                p_2.E(innerLocalMap, composer, setLocalMap)
                // hd0_2.s takes the key hash, its setter, the composer and the j3.g_2.h hook
                // together, which covers the two calls the outer column makes separately with
                // p_2.v and p_2.A.
                hd0_2.s(innerKeyHash, composer, setCompositeKeyHash, composer, applyOnAttach)
                p_2.E(innerMaterialized, composer, setModifier)
                // dirty and 0x70 passes the state slot (bits 4-6) through unchanged; this matches
                // ReferenceHeader, which keeps that slot when its own changed word already has
                // bits in 0x30.
                ReferenceHeader(null, state, composer, dirty and 0x70)
                val referencesSupported = QualityRules.supportsReferences(selectedModel, selectedQuality, qualityConfig)
                // After simplification, options show only when supportsReferences is true and
                // either no model is selected or the model's references feature is enabled. For
                // example, a null model with supported references shows the options, while an
                // enabled model with unsupported references hides them. supportsReferences runs
                // twice with the same arguments, and referencesSupported holds the first result.
                if (selectedModel != null && !selectedModel.features.references.isEnabled && referencesSupported ||
                    !QualityRules.supportsReferences(selectedModel, selectedQuality, qualityConfig)
                ) {
                    composer.c0(-1826964517)
                } else {
                    composer.c0(-1818114885)
                    ReferenceOptionViews.ReferenceOptions(
                        null,
                        state.referenceType(),
                        onReferenceOptionSelected,
                        composer,
                        (dirty shr 9) and 0x380,
                    )
                }
                // Each c0 in this method is followed after its branch by one r(false), so both
                // arms of every if must keep calling c0 exactly once.
                composer.r(false)
                // 0x1c00 isolates onAnchorPositioned's slot (bits 10-12), and 2048 is the value
                // written there when composer.i returned true for it.
                val anchorChanged = (dirty and 0x1c00) == 2048
                var positionedCallback = composer.O()
                // The object from O() is reused unless the anchor callback changed or O() returned
                // the sentinel k.a. In those cases a new e0.a1_2 wrapper is built and stored with
                // n0 so later passes can reuse it.
                if (anchorChanged || positionedCallback === k.a) {
                    positionedCallback = e0.a1_2(3, onAnchorPositioned)
                    composer.n0(positionedCallback)
                }
                val positionedModifier: q_2 = b0_2.p(emptyModifier, positionedCallback as uj0.c_2)
                // The first argument is state.referenceType(), and the content lambda receives
                // state plus the five media and frame callbacks. The other arguments are the 200
                // given to y.d_2.r and the flags 24960.
                x.x_2.e(
                    state.referenceType(),
                    positionedModifier,
                    y.d_2.r(200, 0, null, 6),
                    null,
                    f_2.d(
                        1830962069,
                        i30.a_2(
                            state,
                            onAddMediaClick,
                            removeReferenceMedia,
                            onAddFrameClick,
                            onRemoveFrameClick,
                            onSwapFramesClick,
                        ),
                        composer,
                    ),
                    composer,
                    24960,
                )
                composer.r(true)
                // Without a selected model no maximum is passed to the prompt input. overLimit is
                // still computed: a 510-character prompt with promptMaxLength 500 gives true even
                // when maxLength is null.
                val maxLength: Int? = if (selectedModel != null) promptMaxLength else null
                val overLimit = prompt.a.r.length > promptMaxLength
                PromptViews.PromptInput(
                    null,
                    prompt,
                    maxLength,
                    overLimit,
                    onPromptInputValueChange,
                    composer,
                    (dirty shr 15) and 0xe000,
                    1,
                )
                // The section appears only for a non-null model that ZenreVelSupport accepts. The
                // else arm's key 483881093 is reused by the aspect-ratio block's else arm below.
                if (selectedModel != null && ZenreVelSupport.isSupported(selectedModel)) {
                    composer.c0(495051571)
                    val zenreVelEnabled = state.zenreVelEnabled
                    val zenreVelMode = state.zenreVelMode
                    val speakerSheetState = state.speakerSheetState
                    val speechText = state.zenreVelSpeech.text
                    val characterLimit = state.zenreVelCharacterLimit()
                    val speakers = state.speakers
                    val speakerIndex = state.zenreVelSpeech.speakerIndex
                    val voiceOver = state.voiceOver
                    val isSpeakerPlaying = state.isSpeakerPlaying
                    val isVoiceOverPlaying = state.isVoiceOverPlaying
                    // Without a quality config, the section receives a maximum duration of 0.
                    val maxDuration = if (qualityConfig != null) qualityConfig.maxDuration else 0
                    val hasVoiceOverAudio = state.voiceOverAudio != null
                    // These shifts move callback slots from dirty1 and dirty2 into the section's
                    // flag words, so reordering ZenreVelSection's parameters requires redoing them.
                    val shifted = dirty2 shl 18
                    ZenreVelViews.ZenreVelSection(
                        null, zenreVelEnabled, zenreVelMode, speakerSheetState, speechText, characterLimit, speakers,
                        speakerIndex, voiceOver, isSpeakerPlaying, isVoiceOverPlaying, maxDuration, hasVoiceOverAudio,
                        onZenreVelToggled, onZenreVelModeSelected, onZenreVelSpeechTextChanged, onZenreVelSpeakerSelected,
                        onTrialPlayPauseClicked, onStopTrialRequested, onAddVoiceOverClick, onRemoveVoiceOverClick,
                        onVoiceOverAudioStartTimeChange, composer, 0,
                        ((dirty1 shr 12) and 0x7fc00) or (shifted and 0x380000) or (shifted and 0x1c00000) or
                            (shifted and 0xe000000) or ((dirty1 shl 15) and 0x70000000),
                        (dirty1 shr 15) and 0x7e,
                    )
                } else {
                    composer.c0(483881093)
                }
                composer.r(false)
                // The options block is hidden only when all three hold: ZenreVel is enabled, its
                // mode is Speech, and the selected model supports ZenreVel. Every other
                // combination shows it.
                val optionsVisible = !(
                    state.zenreVelEnabled && state.zenreVelMode == ZenreVelMode.Speech && selectedModel != null &&
                        ZenreVelSupport.isSupported(selectedModel)
                    )
                // Enter and exit specs use 220 as y.d_2.r's first argument, and only the exit
                // specs receive the y.x_2.b easing. Changing one side alone makes showing and
                // hiding behave differently.
                val enter: s0_2 =
                    n0_2.b(y.d_2.r(220, 0, null, 6), 2).a(n0_2.a(y.d_2.r(220, 0, null, 6), 14))
                val exitEasing: y.s_2 = y.x_2.b
                x.x_2.c(
                    optionsVisible,
                    null,
                    enter,
                    n0_2.c(y.d_2.r(220, 0, exitEasing, 2), 2).a(n0_2.e(y.d_2.r(220, 0, exitEasing, 2), 14)),
                    null,
                    f_2.d(1612790341, s0.m1(state, onOptionSelected, 10), composer),
                    composer,
                    1575942,
                    18,
                )
                // A null config or null quality list leaves out the selector entirely; the keys
                // 496862373 and 496862374 keep the two arms apart.
                val qualities = if (qualityConfig != null) qualityConfig.qualities else null
                if (qualities == null) {
                    composer.c0(496862373)
                } else {
                    composer.c0(496862374)
                    QualityViews.QualitySelector(
                        null,
                        qualities,
                        state.selectedQuality,
                        onQualitySelected,
                        composer,
                        dirty1 and 0x1c00,
                        1,
                    )
                }
                composer.r(false)
                // Needs both isAspectRatioVisible() and a non-null list, and it nests two
                // c0/r(false) pairs, so the inner and outer closes must both stay.
                if (state.isAspectRatioVisible()) {
                    composer.c0(1678603186)
                    val aspectRatios = state.aspectRatios
                    if (aspectRatios == null) {
                        composer.c0(497091215)
                    } else {
                        composer.c0(497091216)
                        AspectRatioViews.AspectRatioSelector(
                            null,
                            aspectRatios,
                            state.selectedAspectRatio,
                            onAspectRatioSelected,
                            composer,
                            (dirty1 shl 6) and 0x1c00,
                            1,
                        )
                    }
                    composer.r(false)
                } else {
                    composer.c0(483881093)
                }
                composer.r(false)
                // This r(true) closes the outer column opened at the start, after the inner
                // column's own r(true) earlier.
                composer.r(true)
            } else {
                composer.W()
            }
            val scope: m1? = composer.t()
            if (scope != null) {
                // This stored callback uses the original modifier, since this method never
                // replaces it.
                scope.d = y50.c_2(
                    modifier, state, onAddMediaClick, onAnchorPositioned, removeReferenceMedia,
                    onReferenceOptionSelected, onAddFrameClick, onRemoveFrameClick, onSwapFramesClick,
                    onPromptInputValueChange, onModelSelected, onAspectRatioSelected, onOptionSelected,
                    onQualitySelected, onAddVoiceOverClick, onRemoveVoiceOverClick, onVoiceOverAudioStartTimeChange,
                    onZenreVelToggled, onZenreVelModeSelected, onZenreVelSpeechTextChanged, onZenreVelSpeakerSelected,
                    onTrialPlayPauseClicked, onStopTrialRequested, changed,
                )
            }
        }

        // The defaults bitmask marks which arguments fall back to built-in values. Bit 2 is
        // modifier, bit 4 is state, bit 16 is a fixed false value, and bit 256 is
        // userScrollEnabled. A slot whose bits are already set in changed is taken as given and
        // not checked again, while an empty slot is filled from the composer's comparison.
        @JvmStatic
        fun LazyVerticalGrid(
            columns: l0.c_2,
            modifier: q_2?,
            state: l0.w_2?,
            contentPadding: w1_2,
            verticalArrangement: i0.k,
            horizontalArrangement: i_2,
            flingBehavior: q1_2?,
            userScrollEnabled: Boolean,
            overscrollEffect: a0.r_2?,
            content: uj0.c_2,
            composer: u1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.e0(-2072102870)
            // Slot order is columns (1-3), modifier (4-6), state (7-9), contentPadding (10-12), a
            // fixed false flag (13-15), verticalArrangement (16-18), horizontalArrangement
            // (19-21), flingBehavior (22-24), userScrollEnabled (25-27), overscrollEffect (28-30).
            // content gets its own word, dirty1.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.g(columns)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var currentModifier: q_2? = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            var currentState: l0.w_2? = state
            if ((changed and 0x180) == 0) {
                // When state is defaulted its slot is set to 128 without comparing, since the
                // value passed in will be replaced.
                val stateFlag = if ((defaults and 4) == 0) {
                    if (composer.g(state)) 256 else 128
                } else {
                    128
                }
                dirty = dirty or stateFlag
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(contentPadding)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.g(verticalArrangement)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.g(horizontalArrangement)) 1048576 else 524288)
            }
            // The flingBehavior and overscroll slots, at 0x400000 and 0x10000000 below, are filled
            // with a fixed value and never compared.
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or 0x400000
            }
            val scrollEnabledDefault = defaults and 0x100
            var scrollEnabled = userScrollEnabled
            if (scrollEnabledDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.h(scrollEnabled)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or 0x10000000
            }
            val dirty1 = if (composer.i(content)) 4 else 2
            val currentOverscroll: a0.r_2?
            val currentFling: q1_2?
            if (composer.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
                composer.Y()
                val empty: u1.e_2 = k.a
                val flags: Int
                // When bit 0 of changed is set and composer.B() is false, the arguments are kept
                // as passed and no defaults are computed. If state was defaulted, its slot bits
                // 0x380 are cleared from the flags.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                    currentFling = flingBehavior
                    // 0x8e3fffff clears bits 22-24 and 28-30, the flingBehavior and
                    // overscrollEffect slots, in both arms.
                    flags = (if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty) and 0x8e3fffff.toInt()
                    currentOverscroll = overscrollEffect
                } else {
                    // This arm fills defaults. modifier becomes n_2.g, state comes from z_2.a,
                    // fling is a g0_2 built from the decay value and cached with O()/n0 until the
                    // decay changes, and overscroll comes from a0.k2_2.a. The flingBehavior and
                    // overscrollEffect arguments are not read in this arm.
                    currentModifier = if (modifierDefault != 0) n_2.g else currentModifier
                    if ((defaults and 4) != 0) {
                        currentState = z_2.a(composer)
                        dirty = dirty and 0x380.inv()
                    }
                    val decay: t_2 = b1_2.a(composer)
                    val decayChanged = composer.g(decay)
                    var fling = composer.O()
                    if (decayChanged || fling === empty) {
                        fling = g0_2(decay)
                        composer.n0(fling)
                    }
                    currentFling = fling as g0_2
                    if (scrollEnabledDefault != 0) {
                        scrollEnabled = true
                    }
                    currentOverscroll = a0.k2_2.a(composer)
                    flags = dirty and 0x8e3fffff.toInt()
                }
                composer.s()
                // Extracts the columns slot (bits 1-3) and the horizontalArrangement slot, moved
                // from bits 19-21 down to 4-6. These are the only two inputs of the item provider
                // built below.
                val providerFlags = (flags and 0xe) or ((flags shr 15) and 0x70)
                // For columns, a slot of 0 (0 xor 6 = 6 > 4) means unknown, so composer.g(columns)
                // decides. A slot whose bits 1-2 read 4 counts as changed directly, and 2 or 6
                // counts as unchanged. The horizontal test repeats this on bits 4-6 with 0x30 and
                // 32.
                val providerChanged =
                    (if (((providerFlags and 0xe) xor 6) > 4 && composer.g(columns) || (providerFlags and 6) == 4) 1 else 0) or
                        (
                            if ((((providerFlags and 0x70) xor 0x30) <= 32 || !composer.g(horizontalArrangement)) &&
                                (providerFlags and 0x30) != 32
                            ) {
                                0
                            } else {
                                1
                            }
                            )
                var itemProvider = composer.O()
                // The provider built from columns, the constant 1 and horizontalArrangement is
                // rebuilt only on a change or the first pass, when O() returns the sentinel.
                if (providerChanged != 0 || itemProvider === empty) {
                    itemProvider = l0.e_2(k70.a_2(columns, 1, horizontalArrangement))
                    composer.n0(itemProvider)
                }
                // flags shr 3 and the masks below re-pack the slots into dm.a_2.c's parameter
                // order. The constant 0x30000 is always set, and content's slot from dirty1 lands
                // in the second word via shl 3.
                val shifted = flags shr 3
                dm.a_2.c(
                    currentModifier, currentState, itemProvider as l0.e_2, contentPadding, currentFling, scrollEnabled,
                    currentOverscroll, verticalArrangement, horizontalArrangement, content, composer,
                    (shifted and 0x1c00000) or
                        ((shifted and 0xe) or 0x30000 or (shifted and 0x70) or (flags and 0x1c00) or (0xe000 and flags)) or
                        ((flags shl 12) and 0x70000000),
                    ((flags shr 18) and 0xe) or ((dirty1 shl 3) and 0x70),
                )
            } else {
                // In the skip arm the passed fling and overscroll values are kept so the stored
                // callback below sees them.
                composer.W()
                currentFling = flingBehavior
                currentOverscroll = overscrollEffect
            }
            val scope: m1? = composer.t()
            if (scope != null) {
                scope.d = bv.q1_2(
                    columns, currentModifier, currentState, contentPadding, verticalArrangement, horizontalArrangement,
                    currentFling, scrollEnabled, currentOverscroll, content, changed, defaults,
                )
            }
        }

        @JvmStatic
        fun ReferenceHeader(
            modifier: q_2?,
            state: QuaveRioUiState,
            composer: u1.o_2,
            changed: Int,
        ) {
            composer.e0(-881233154)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(state)) 32 else 16)
            }
            val currentModifier: q_2?
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                val emptyModifier: n_2 = n_2.g
                val rowModifier: q_2 = i0.c_2.F(emptyModifier, 16.0f, 0.0f, 2)
                val rowPolicy: g2_2 = f2_2.a(l.g(4.0f), d_2.Q, composer, 54)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: i1 = composer.m()
                val materialized: q_2 = i2.a_2.c(rowModifier, composer)
                val constructor: j3.f_2 = j3.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.q0()
                }
                p_2.E(rowPolicy, composer, j3.g_2.f)
                p_2.E(localMap, composer, j3.g_2.e)
                p_2.v(composer, compositeKeyHash, j3.g_2.g)
                p_2.A(composer, j3.g_2.h)
                p_2.E(materialized, composer, j3.g_2.d)
                val title = dp.t1_2.F(R.string.image_to_video_references, composer)
                val typographyLocal: r2_2 = xa_2.a
                val titleStyle: u3.p0_2 = AppTheme.titleStyle(composer.k(typographyLocal) as wa_2)
                val colorsLocal: r2_2 = p1.w_2.a
                ga_2.b(
                    title, null, AppTheme.primaryTextColor(composer.k(colorsLocal) as p1.v_2), null, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066,
                )
                val referenceType = state.referenceType()
                val mediaType = ReferenceType.Media
                if (referenceType == mediaType && state.maxReferenceCount() > 1) {
                    composer.c0(-1569930428)
                    val imageCount = state.imageReferences.size
                    val withVideos = state.videoReferences.size + imageCount
                    val total = state.audioReferences.size + withVideos
                    val countText: String
                    if (total == 0) {
                        composer.c0(-1569783953)
                        countText = dp.t1_2.G(
                            R.string.image_to_video_references_up_to,
                            arrayOf<Any>(state.maxReferenceCount()),
                            composer,
                        )
                        composer.r(false)
                    } else {
                        composer.c0(-1569663952)
                        countText = dp.t1_2.G(
                            R.string.image_to_video_references_count,
                            arrayOf<Any>(total, state.maxReferenceCount()),
                            composer,
                        )
                        composer.r(false)
                    }
                    val countStyle: u3.p0_2 = AppTheme.captionStyle(composer.k(typographyLocal) as wa_2)
                    ga_2.b(
                        countText, null, AppTheme.secondaryTextColor(composer.k(colorsLocal) as p1.v_2), null, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 131066,
                    )
                } else {
                    composer.c0(-1583879808)
                }
                composer.r(false)
                if (state.referenceType() == mediaType && state.generationFlowHint() != null) {
                    composer.c0(-1020454038)
                    val hint = state.generationFlowHint()
                    if (hint == null) {
                        composer.c0(-1569304105)
                    } else {
                        composer.c0(-1569304104)
                        HintViews.HintMessage(0, null, hint, composer)
                    }
                    composer.r(false)
                } else {
                    composer.c0(-1583879808)
                }
                composer.r(false)
                composer.r(true)
                currentModifier = emptyModifier
            } else {
                composer.W()
                currentModifier = modifier
            }
            val scope: m1? = composer.t()
            if (scope != null) {
                scope.d = bv.h_2(currentModifier, state, changed, 26, false)
            }
        }

        // Tracks isStartHandle, the ordinal of direction and manager in three slots. It keeps
        // three objects between passes and rebuilds each only when its inputs change: a drag
        // observer, a position provider and a pointer handler. It then reads the handle's offset
        // and line height from the manager.
        @JvmStatic
        fun TextFieldSelectionHandle(
            isStartHandle: Boolean,
            direction: f4.j_2,
            manager: u0_2,
            composer: u1.o_2,
            changed: Int,
        ) {
            composer.e0(-1344558920)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(isStartHandle)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // direction is compared by ordinal, so two different enum objects with equal
                // ordinals count as unchanged.
                dirty = dirty or (if (composer.e(direction.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(manager)) 256 else 128)
            }
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                val startFlag = dirty and 0xe
                // startFlag == 4 means isStartHandle's slot holds the value written when
                // composer.h reported true. The observer uses composer.g(manager) while the
                // provider below uses composer.i(manager), so their rebuild conditions differ.
                val observerChanged = (startFlag == 4) or composer.g(manager)
                var observer = composer.O()
                val empty: u1.e_2 = k.a
                if (observerChanged || observer === empty) {
                    observer = r0_2(manager, isStartHandle)
                    composer.n0(observer)
                }
                val dragObserver = observer as h1
                val providerChanged = composer.i(manager) or (startFlag == 4)
                var positionProvider = composer.O()
                if (providerChanged || positionProvider === empty) {
                    positionProvider = v0_2(manager, isStartHandle)
                    composer.n0(positionProvider)
                }
                val offsetProvider = positionProvider as m_2
                val collapsed = o0_2.h(manager.n().b)
                // manager.n().b is a packed Long: the start handle reads the high 32 bits and the
                // end handle the low 32. For example, (3L shl 32) or 7 gives 3 for the start
                // handle and 7 for the end handle.
                val offset = (if (isStartHandle) manager.n().b shr 32 else manager.n().b and 0xffffffffL).toInt()
                val textLayoutState: s0.a1_2? = manager.d
                val layoutResult: s1_2? = textLayoutState?.d()
                // Without a text layout result the line height falls back to 0.0f rather than
                // failing.
                val lineHeight: Float = if (layoutResult != null) {
                    w0_2.v(layoutResult.a, offset)
                } else {
                    0.0f
                }
                val handlerChanged = composer.i(dragObserver)
                var handler = composer.O()
                if (handlerChanged || handler === empty) {
                    handler = a0.q_2(5, dragObserver)
                    composer.n0(handler)
                }
                val pointerHandler = handler as PointerInputEventHandler
                com.bumptech.glide.f_2.j(
                    offsetProvider,
                    isStartHandle,
                    direction,
                    collapsed,
                    0L,
                    lineHeight,
                    d3.f0_2.b(n_2.g, dragObserver, pointerHandler),
                    composer,
                    (dirty shl 3) and 0x3f0,
                    16,
                )
            } else {
                composer.W()
            }
            val scope: m1? = composer.t()
            if (scope != null) {
                scope.d = bv.f_2(isStartHandle, direction, manager, changed)
            }
        }

        /** Splits [total] minus the spacing into [count] sizes, the first ones taking the remainder. */
        @JvmStatic
        fun distributeEvenly(total: Int, count: Int, spacing: Int): ArrayList<Int> {
            // available = total minus the gaps, and the first remainder entries get one extra
            // unit. For total 101, count 3 and spacing 5: available is 91, base 30, remainder 1,
            // giving [31, 30, 30]. count 0 throws ArithmeticException. A negative available gives
            // a negative remainder, so every entry is base and the sum no longer equals available.
            val available = total - (count - 1) * spacing
            val base = available / count
            val remainder = available % count
            val sizes = ArrayList<Int>(count)
            for (index in 0 until count) {
                sizes.add((if (index < remainder) 1 else 0) + base)
            }
            return sizes
        }

        @JvmStatic
        suspend fun awaitClose(scope: nk0.w_2, block: uj0.a_2) {
            // Throws IllegalStateException unless the context element for lk0.v_2.r is this same
            // scope object. As a result, calling from any other coroutine fails before suspending.
            check(coroutineContext[lk0.v_2.r] === scope) {
                "awaitClose() can only be invoked from the producer context"
            }
            // block runs in finally, so it runs when the wait ends normally or through any
            // exception, including cancellation. The cast of scope to nk0.o_2 is inside the try,
            // so block also runs if that cast fails.
            try {
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val cancellable = lk0.k(1, continuation.intercepted())
                    cancellable.s()
                    (scope as nk0.o_2).q0(a7.a1_2(3, cancellable))
                    cancellable.r()
                }
            } finally {
                block.invoke()
            }
        }

        @JvmStatic
        fun wedgeOffset(offset: Int, previousOffset: Int, state: c1.t1_2): Long {
            if (offset == -1) {
                return (previousOffset.toLong() shl 32) or (0xffffffffL and -1L)
            }
            val movingForward = offset > previousOffset
            val layoutState: c0_2? = state.d
            val layoutValue = layoutState?.value as r1_2?
            val mapping: c1.k0_2? = layoutValue?.b
            // Without a layout value or mapping, the transformed range is built from offset twice.
            val transformedRange: Long = if (mapping != null) {
                mapping.a(offset, false)
            } else {
                u3.f0_2.b(offset, offset)
            }
            val untransformedRange = state.f(transformedRange)
            // The four outcomes come from o0_2.d on both ranges: both true gives Untransformed,
            // both false gives Replacement, only the transformed one true gives Insertion, and
            // only the untransformed one true gives Deletion. The when below switches on ordinals
            // 0-3, so the constant order in c1.b0_2 must match.
            val ordinal = (
                if (o0_2.d(transformedRange) && o0_2.d(untransformedRange)) {
                    c1.b0_2.Untransformed
                } else if (!o0_2.d(transformedRange) && !o0_2.d(untransformedRange)) {
                    c1.b0_2.Replacement
                } else if (o0_2.d(transformedRange) && !o0_2.d(untransformedRange)) {
                    c1.b0_2.Insertion
                } else {
                    c1.b0_2.Deletion
                }
                ).ordinal
            return when (ordinal) {
                0 -> n1_2.k(offset, if (movingForward) c1.u1_2.Start else c1.u1_2.End)
                // A range packs its start in the high 32 bits and its end in the low 32. For a
                // Replacement over 5..9 moving forward, offset 5 keeps Start at 5, while offset 7
                // jumps to 9 with End. Moving backward, offset 9 keeps End, and any other offset
                // jumps to 5 with Start.
                1 -> if (movingForward) {
                    if (offset == (untransformedRange shr 32).toInt()) {
                        n1_2.k(offset, c1.u1_2.Start)
                    } else {
                        n1_2.k((untransformedRange and 0xffffffffL).toInt(), c1.u1_2.End)
                    }
                } else {
                    if (offset == (untransformedRange and 0xffffffffL).toInt()) {
                        n1_2.k(offset, c1.u1_2.End)
                    } else {
                        n1_2.k((untransformedRange shr 32).toInt(), c1.u1_2.Start)
                    }
                }
                // An Insertion moves to the far edge in the direction of travel: the range end
                // with Start going forward, the range start with End going backward.
                2 -> if (movingForward) {
                    n1_2.k((untransformedRange and 0xffffffffL).toInt(), c1.u1_2.Start)
                } else {
                    n1_2.k((untransformedRange shr 32).toInt(), c1.u1_2.End)
                }
                3 -> (offset.toLong() shl 32) or (0xffffffffL and -1L)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun colorResource(id: Int, composer: u1.o_2): Long {
            // Context and Resources come from two composer locals, so the color resolves against
            // the current context theme. An id with no color resource makes getColor throw
            // Resources.NotFoundException.
            val context = composer.k(k3.l0_2.b) as Context
            val resources = composer.k(k3.l0_2.c) as Resources
            val theme: Resources.Theme = context.theme
            f5.j_2.a
            return p2.y_2.c(resources.getColor(id, theme))
        }

        @JvmStatic
        fun toBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: qc.h_2,
            scale: qc.g_2,
            allowInexactSize: Boolean,
        ): Bitmap {
            // A BitmapDrawable is returned as-is only when its bitmap already uses the requested
            // config, with null or HARDWARE treated as ARGB_8888. It also needs either
            // allowInexactSize, or a multiplier from j_2.e of exactly 1.0.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap.config ==
                    (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)
                ) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    val originalSize = qc.h_2.c
                    // When size equals qc.h_2.c, the target dimensions are the source ones;
                    // otherwise they come from size.a and size.b through uc.f_2.e with scale.
                    if (com.google.android.gms.internal.play_billing.j_2.e(
                            width,
                            height,
                            if (size == originalSize) bitmap.width else uc.f_2.e(size.a, scale),
                            if (size == originalSize) bitmap.height else uc.f_2.e(size.b, scale),
                            scale,
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            // The drawable is mutated before setBounds, so the drawing does not work on a shared
            // instance.
            val mutable = drawable.mutate()
            uc.f_2.a
            val bitmapDrawable = mutable as? BitmapDrawable
            var width = bitmapDrawable?.bitmap?.width ?: mutable.intrinsicWidth
            // A non-positive width or height, such as the -1 intrinsic size of a drawable without
            // one, falls back to 512 on that axis before scaling.
            if (width <= 0) {
                width = 512
            }
            val intrinsicHeight = bitmapDrawable?.bitmap?.height ?: mutable.intrinsicHeight
            var height = 512
            if (intrinsicHeight > 0) {
                height = intrinsicHeight
            }
            val originalSize = qc.h_2.c
            val multiplier = com.google.android.gms.internal.play_billing.j_2.e(
                width,
                height,
                if (size == originalSize) width else uc.f_2.e(size.a, scale),
                if (size == originalSize) height else uc.f_2.e(size.b, scale),
                scale,
            )
            // Both sides are rounded separately from the same multiplier. If either rounds to 0,
            // Bitmap.createBitmap throws IllegalArgumentException.
            val scaledWidth = (width * multiplier).roundToInt()
            val scaledHeight = (multiplier * height).roundToInt()
            val bitmap = Bitmap.createBitmap(
                scaledWidth,
                scaledHeight,
                if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config,
            )
            val bounds = mutable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // Bounds are set to the new bitmap's size only while drawing, then restored to the
            // saved rectangle, so the caller sees the drawable's earlier bounds afterwards.
            mutable.setBounds(0, 0, scaledWidth, scaledHeight)
            mutable.draw(Canvas(bitmap))
            mutable.setBounds(left, top, right, bottom)
            return bitmap
        }

        @JvmStatic
        fun toRequestBody(text: String, mediaType: zk0.v_2?): e0_2 {
            // c5_2.g returns the charset to encode with and the content type to record. Both are
            // cast from an untyped Pair, so a different element type throws ClassCastException
            // here.
            val charsetAndType: kotlin.Pair<*, *> = c5_2.g(mediaType)
            val charset = charsetAndType.first as Charset
            val contentType = charsetAndType.second as zk0.v_2?
            val bytes = text.toByteArray(charset)
            val length = bytes.size
            al0.c_2.a(bytes.size.toLong(), 0L, length.toLong())
            // The body holds the already-encoded bytes and their count, so later reads do not
            // encode text again.
            return e0_2(contentType, length, bytes)
        }

        /** Builds the video info with width and height swapped for portrait rotations. */
        @JvmStatic
        fun toVideoInfo(format: a7.v_2): VideoInfo {
            var height = format.v
            val width = format.u
            val rotation = format.z
            val resultWidth: Int
            // Only 90 and 270 swap the sides: a 1920x1080 format with rotation 90 becomes width
            // 1080 and height 1920. Rotation 0, 180 or any other value keeps the original order.
            if (rotation != 90 && rotation != 270) {
                resultWidth = width
            } else {
                resultWidth = height
                height = width
            }
            return VideoInfo(resultWidth, height, rotation, format.n, format.y)
        }

        @JvmStatic
        fun closestAspectRatio(ratios: List<*>, width: Float?, height: Float?): AspectRatioOption? {
            // Null, zero or negative dimensions return a new AutoAspectRatio() even when the list
            // holds fixed ratios.
            if (width != null && height != null && !(width <= 0.0f) && !(height <= 0.0f)) {
                val target = width / height
                val fixedRatios = ratios.filterIsInstance<FixedAspectRatio>()
                if (fixedRatios.isEmpty()) {
                    // With no FixedAspectRatio entries, the first list element is returned. An
                    // empty list throws NoSuchElementException, and a non-AspectRatioOption
                    // element throws ClassCastException.
                    return ratios.first() as AspectRatioOption
                }
                // Picks the smallest absolute difference from width / height, and minByOrNull
                // keeps the earliest entry on ties. For example, 1080x1920 gives 0.5625 and
                // selects a 9:16 entry when one is present.
                return fixedRatios.minByOrNull { abs(it.ratio - target) }
            }
            return AutoAspectRatio()
        }

        @JvmStatic
        fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Heights are clamped to 262142, and the width limit then shrinks as the height grows.
            // A height below 8191 allows 262142, below 32767 allows 65534, below 65535 allows
            // 32766, and anything larger allows 8190. For example, maxHeight 40000 with maxWidth
            // 50000 gives a maximum width of 32766.
            var widthLimit = 262142
            val clampedMinHeight = min(minHeight, 262142)
            val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else min(maxHeight, 262142)
            // An unbounded maximum (Int.MAX_VALUE) is kept as is, and the tier is then chosen from
            // the clamped minimum instead.
            val heightSize = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
            if (heightSize >= 8191) {
                widthLimit = if (heightSize < 32767) {
                    65534
                } else if (heightSize < 65535) {
                    32766
                } else {
                    if (heightSize >= 262143) {
                        h4.b_2.l(heightSize)
                    }
                    8190
                }
            }
            val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) min(widthLimit, maxWidth) else Int.MAX_VALUE
            return h4.b_2.a(min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }

        @JvmStatic
        fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Mirrors fitPrioritizingHeight with the axes swapped: the width is clamped to 262142,
            // and the height limit follows the same tiers. For example, minWidth 10000 with an
            // unbounded maxWidth picks the 65534 height limit.
            var heightLimit = 262142
            val clampedMinWidth = min(minWidth, 262142)
            val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else min(maxWidth, 262142)
            val widthSize = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
            if (widthSize >= 8191) {
                heightLimit = if (widthSize < 32767) {
                    65534
                } else if (widthSize < 65535) {
                    32766
                } else {
                    if (widthSize >= 262143) {
                        h4.b_2.l(widthSize)
                    }
                    8190
                }
            }
            val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) min(heightLimit, maxHeight) else Int.MAX_VALUE
            return h4.b_2.a(clampedMinWidth, clampedMaxWidth, min(heightLimit, minHeight), clampedMaxHeight)
        }

        @JvmStatic
        fun parseAspectRatio(value: String?): AspectRatioOption {
            val auto = "auto"
            // Kotlin's String?.equals returns false for a null receiver compared with "auto", so
            // null passes this test and is excluded by the null check next. "AUTO" in any case,
            // null and "" all take the auto path.
            if (!value.equals("auto", ignoreCase = true) && value != null && value.length != 0) {
                // "16:9" gives width 16, height 9, ratio 1.7777778 and "landscape". Text without a
                // colon throws IndexOutOfBoundsException, and non-numeric parts throw
                // NumberFormatException. The width and height are rounded to ints, but the ratio
                // uses the unrounded floats.
                val parts = value.split(":")
                val width = parts[0].toFloat()
                val height = parts[1].toFloat()
                val ratio = width / height
                return FixedAspectRatio(
                    width.roundToInt(),
                    height.roundToInt(),
                    ratio,
                    PlainText(value),
                    value,
                    orientationOf(ratio),
                )
            }
            // The stored text keeps the caller's spelling: "AUTO" stays "AUTO", "" stays "", and
            // only null becomes "auto".
            return AutoAspectRatio(value ?: auto)
        }

        @JvmStatic
        fun aspectRatioOf(width: Float?, height: Float?): FixedAspectRatio? {
            if (width != null && height != null && !(width <= 0.0f) && !(height <= 0.0f)) {
                val ratio = width / height
                // Dimensions are truncated, not rounded, before reducing. For example, 1920x1080
                // gives gcd 120 and the label "16:9". Values between 0 and 1 pass the positive
                // check but truncate to 0. If both do, gcd returns 0 and the division throws
                // ArithmeticException.
                val intWidth = width.toInt()
                val intHeight = height.toInt()
                val divisor = gcd(intWidth, intHeight)
                val label = "${intWidth / divisor}:${intHeight / divisor}"
                return FixedAspectRatio(intWidth, intHeight, ratio, PlainText(label), label, orientationOf(ratio))
            }
            return null
        }

        /** Like [aspectRatioOf], but keeps the ratio between 9:16 and 16:9. */
        @JvmStatic
        fun clampedAspectRatioOf(width: Float?, height: Float?): FixedAspectRatio? {
            if (width != null && height != null && !(width <= 0.0f) && !(height <= 0.0f)) {
                val ratio = h4_2.g(width / height, 0.5625f, 1.7777778f)
                val adjustedHeight: Float
                val adjustedWidth: Float
                // Width or height is adjusted only when the returned ratio equals one of the two
                // limits exactly. A tall image shortens its height to width / 0.5625, and a wide
                // one shortens its width to height * 1.7777778. An input already at exactly 0.5625
                // matches neither inner test and is kept unchanged.
                if (ratio == 0.5625f || ratio == 1.7777778f) {
                    if (width / height < 0.5625f) {
                        adjustedHeight = width / 0.5625f
                        adjustedWidth = width
                    } else if (width / height > 1.7777778f) {
                        adjustedWidth = height * 1.7777778f
                        adjustedHeight = height
                    } else {
                        adjustedWidth = width
                        adjustedHeight = height
                    }
                } else {
                    adjustedWidth = width
                    adjustedHeight = height
                }
                // The label reduces the truncated adjusted sizes, so it need not read 9:16 or
                // 16:9. For example, 1000x4000 becomes 1000x1777, and since gcd(1000, 1777) is 1
                // the label is "1000:1777".
                val intWidth = adjustedWidth.toInt()
                val intHeight = adjustedHeight.toInt()
                com.facebook.imagepipeline.nativecode.c_2.l(intWidth, "a")
                com.facebook.imagepipeline.nativecode.c_2.l(intHeight, "b")
                val divisor: Int
                // If one side is 0 the other is the divisor. If both are 0 the divisor is 0, and
                // the label division throws ArithmeticException.
                if (intWidth == 0) {
                    divisor = intHeight
                } else if (intHeight == 0) {
                    divisor = intWidth
                } else {
                    // Binary gcd
                    val widthTwos = Integer.numberOfTrailingZeros(intWidth)
                    var first = intWidth shr widthTwos
                    val heightTwos = Integer.numberOfTrailingZeros(intHeight)
                    var second = intHeight shr heightTwos
                    while (first != second) {
                        val delta = first - second
                        // delta shr 31 is all ones for a negative delta. minDeltaOrZero is
                        // therefore delta when negative and 0 otherwise, which makes absDelta
                        // equal |delta| and moves second to the smaller value without branching.
                        val minDeltaOrZero = (delta shr 31) and delta
                        val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                        second += minDeltaOrZero
                        first = absDelta shr Integer.numberOfTrailingZeros(absDelta)
                    }
                    divisor = first shl min(widthTwos, heightTwos)
                }
                val label = "${intWidth / divisor}:${intHeight / divisor}"
                return FixedAspectRatio(intWidth, intHeight, ratio, PlainText(label), label, orientationOf(ratio))
            }
            return null
        }

        @JvmStatic
        fun gcd(first: Int, second: Int): Int {
            // Recursive Euclid: gcd(x, 0) is x, so gcd(0, 0) is 0. Callers that divide by the
            // result must avoid that case.
            if (second == 0) {
                return first
            }
            return gcd(second, first % second)
        }

        @JvmStatic
        fun accessTime(): e_2 {
            // The built icon is returned on every later call, so changes to the drawing only show
            // after this field is reset.
            val cached = accessTimeVector
            if (cached != null) {
                return cached
            }
            // Both paths are defined in a 24 by 24 coordinate space, matching the builder's sizes,
            // and both use the same black color through separate fill objects.
            val builder = w2.d_2("Filled.AccessTime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            w2.f0_2.a
            val black: Long = p2.s_2.b
            val fill = p2.p0_2(black)
            val path: bd.c_2 = k1.a_2.f(11.99f, 2.0f)
            path.f(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.o(4.47f, 10.0f, 9.99f, 10.0f)
            path.f(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
            path.n(17.52f, 2.0f, 11.99f, 2.0f)
            path.e()
            path.m(12.0f, 20.0f)
            path.g(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
            path.o(3.58f, -8.0f, 8.0f, -8.0f)
            path.o(8.0f, 3.58f, 8.0f, 8.0f)
            path.o(-3.58f, 8.0f, -8.0f, 8.0f)
            path.e()
            w2.d_2.b(builder, path.a, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
            val handFill = p2.p0_2(black)
            // The node list is given an initial capacity of 32 and receives seven nodes, ending
            // with w2.i_2.c.
            val handNodes = ArrayList<Any?>(32)
            handNodes.add(w2.m_2(12.5f, 7.0f))
            handNodes.add(w2.k(11.0f))
            handNodes.add(w2.y_2(6.0f))
            handNodes.add(w2.t_2(5.25f, 3.15f))
            handNodes.add(w2.t_2(0.75f, -1.23f))
            handNodes.add(w2.t_2(-4.5f, -2.67f))
            handNodes.add(w2.i_2.c)
            w2.d_2.b(builder, handNodes, 0, handFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
            val vector = builder.c()
            accessTimeVector = vector
            return vector
        }

        @JvmStatic
        fun requestKey(mode: TextToImageMode): String? {
            // Only a KeyedTextToImageMode has a request key; every other mode gives null.
            val keyedMode = mode as? KeyedTextToImageMode
            if (keyedMode != null) {
                return keyedMode.requestKey
            }
            return null
        }

        @JvmStatic
        fun isFromEditor(mode: TextToImageMode): Boolean = mode.source == TextToImageSource.EDITOR

        /** Adds an empty animator spanning the longest animation, then plays all together. */
        @JvmStatic
        fun playTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
            // For A with duration 300 and start delay 100, and B with duration 500 and no delay,
            // the placeholder lasts max(400, 500) = 500. The placeholder is inserted at index 0 of
            // the caller's list, so the list grows by one and keeps that entry after the call.
            val size = animators.size
            var totalDuration = 0L
            for (index in 0 until size) {
                val animator = animators[index]
                val startDelay = animator.startDelay
                totalDuration = max(totalDuration, animator.duration + startDelay)
            }
            val placeholder: Animator = ValueAnimator.ofInt(0, 0)
            placeholder.duration = totalDuration
            animators.add(0, placeholder)
            set.playTogether(animators)
        }

        @JvmStatic
        fun orientationOf(ratio: Float): String {
            // A ratio of exactly 1.0 or NaN fails both tests and is reported as "square".
            if (ratio > 1.0f) {
                return "landscape"
            }
            if (ratio < 1.0f) {
                return "portrait"
            }
            return "square"
        }

        // Returns the digit suffix of known requester types. For example, "requester_type_0" gives
        // "0", unlike requesterType, which gives 1 for it. Null or "" gives "unspecified", and any
        // other string is returned unchanged.
        @JvmStatic
        fun requesterTypeLabel(type: String?): String? {
            if (TextUtils.isEmpty(type)) {
                return "unspecified"
            }
            var label = type
            when (type) {
                "requester_type_0" -> label = "0"
                "requester_type_1" -> return "1"
                "requester_type_2" -> return "2"
                "requester_type_3" -> return "3"
                "requester_type_4" -> return "4"
                "requester_type_5" -> return "5"
                "requester_type_6" -> return "6"
                "requester_type_7" -> return "7"
                "requester_type_8" -> return "8"
            }
            return label
        }
    }
}
