/*
 * One Function1 class whose constructors pick a kind and store its inputs in six untyped slots,
 * which invoke casts back by kind. Kind 0 fills a lazy list scope with one player item per list
 * element. Kind 1 reacts to a chosen QualityOption by launching a coroutine on the view model, or
 * by first requesting storage permission. Kind 2 places measured children, and kind 3 samples
 * enabled and time providers and then fires a callback. Constructor and invoke must agree on slot
 * order, which differs between kinds.
 */
package app.adapters

import android.os.Build
import androidx.media3.exoplayer.ExoPlayer
import app.context.ContextProvider
import app.coroutine.DownloadCoroutine
import app.coroutine.ItemKeySelector
import app.genai.ui.GenAiComposables
import app.myvideos.MyVideosEffectCoroutine
import app.myvideos.MyVideosViewModel
import app.export.quality.QualityOption
import app.videolist.VideoListItem
import kotlin.jvm.internal.Ref

class UiLambda : Function1<Any?, Unit> {
    /**
     * Set only by the constructors: 0 for the player list, 1 for the quality choice, 2 for
     * placement and 3 for the enable check.
     */
    val kind: Int
    /**
     * These slots hold each kind's inputs untyped, so a value stored in the wrong slot fails only
     * at its cast in invoke.
     */
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?

    constructor(
        items: List<*>,
        listener: ai0.e_2,
        itemListener: Function4<*, *, *, *, *>,
        player: ExoPlayer,
        callback: Function1<*, *>,
        state: u1.u0_2<*>,
    ) {
        kind = 0
        arg0 = items
        arg1 = listener
        arg2 = itemListener
        arg3 = player
        arg4 = callback
        arg5 = state
    }

    constructor(
        enabledRef: Ref.BooleanRef,
        enabledState: u1.u0_2<*>,
        timeRef: Ref.LongRef,
        timeState: u1.u0_2<*>,
        distanceRef: Ref.FloatRef,
        callbackState: u1.u0_2<*>,
    ) {
        // enabledState goes to arg5 rather than arg1, so the later parameters shift down one slot;
        // invoke reads them back from these same slots.
        kind = 3
        arg0 = enabledRef
        arg5 = enabledState
        arg1 = timeRef
        arg2 = timeState
        arg3 = distanceRef
        arg4 = callbackState
    }

    constructor(
        item: VideoListItem,
        viewModel: MyVideosViewModel,
        contextProvider: ContextProvider,
        permissionLauncher: d.n_2,
        pendingId: u1.u0_2<*>,
        pendingQuality: u1.u0_2<*>,
    ) {
        // pendingQuality is kept in arg4 and pendingId in arg5, the reverse of parameter order.
        kind = 1
        arg0 = item
        arg1 = viewModel
        arg2 = contextProvider
        arg3 = permissionLauncher
        arg5 = pendingId
        arg4 = pendingQuality
    }

    constructor(
        placeables: Array<h3.n1_2?>,
        measurables: List<*>,
        measureScope: h3.y0_2,
        widthRef: Ref.IntRef,
        heightRef: Ref.IntRef,
        alignment: i0.u_2,
    ) {
        // measurables is stored in arg0 and placeables in arg1, swapped relative to parameter
        // order.
        kind = 2
        arg1 = placeables
        arg0 = measurables
        arg2 = measureScope
        arg3 = widthRef
        arg4 = heightRef
        arg5 = alignment
    }

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val items = arg0 as List<*>
                val listener = arg1 as ai0.e_2
                val itemListener = arg2 as Function4<*, *, *, *, *>
                val player = arg3 as ExoPlayer
                val callback = arg4 as Function1<*, *>
                val state = arg5 as u1.u0_2<*>
                val scope = input as k0.h_2
                // The count, the key lambda, the content type lambda and the content all derive
                // from the same items list, so they cover the same elements.
                val keySelector = ItemKeySelector(6)
                val size = items.size
                val key = IndexKeyLambda(keySelector, 0, items)
                val contentType = ContentTypeLambda(items, 0)
                val content = PlayerItemContent(items, listener, itemListener, player, callback, state)
                scope.r(size, key, contentType, c2.f_2(802480018, content, true))
            }

            1 -> {
                val state = arg0 as VideoListItem
                val viewModel = arg1 as MyVideosViewModel
                val contextProvider = arg2 as ContextProvider
                val permLauncher = arg3 as d.n_2
                val pendingId = arg5 as u1.u0_2<Any?>
                val pendingQuality = arg4 as u1.u0_2<Any?>
                val response = input as QualityOption
                // The item's video decides the branch through its kind, and its id is passed to
                // each coroutine launched below.
                val url = state.video
                val item = url.kind
                val context = url.id
                when (item.ordinal) {
                    0 -> {
                        val licenseNumber = url.id
                        // This branch and the ordinal 2 branch differ only in the last constructor
                        // argument, 0 here and 1 there. Both are launched on the view model's
                        // scope.
                        val myVideosEffectCoroutine = MyVideosEffectCoroutine(viewModel, licenseNumber, response, null, 0)
                        mi0.a0_2.A(viewModel.scope(), null, null, myVideosEffectCoroutine, 3)
                    }

                    1 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // On API 28 and below without granted storage permission, the id and
                        // quality go into the two state holders before the WRITE_EXTERNAL_STORAGE
                        // request, and no download is launched here.
                        if (sdkInt <= 28 && !GenAiComposables.isStoragePermissionGranted(contextProvider.context())) {
                            pendingId.value = context
                            pendingQuality.value = response
                            permLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE")
                        } else {
                            val downloadCoroutine = DownloadCoroutine(viewModel, context, response, null, 12)
                            mi0.a0_2.A(viewModel.scope(), null, null, downloadCoroutine, 3)
                        }
                    }

                    2 -> {
                        val licenseNumber1 = url.id
                        val myVideosEffectCoroutine2 = MyVideosEffectCoroutine(viewModel, licenseNumber1, response, null, 1)
                        mi0.a0_2.A(viewModel.scope(), null, null, myVideosEffectCoroutine2, 3)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                val placeables = arg1 as Array<h3.n1_2?>
                val measurables = arg0 as List<*>
                val measureScope = arg2 as h3.y0_2
                val widthRef = arg3 as Ref.IntRef
                val heightRef = arg4 as Ref.IntRef
                val alignment = arg5 as i0.u_2
                val placementScope = input as h3.m1
                // i pairs each placeable with the measurable at the same position. measurables
                // must therefore be at least as long as placeables, and every placeable must be
                // non-null for the cast.
                var i = 0
                for (placeable in placeables) {
                    // Every child gets the same width and height from the refs, along with the
                    // scope's layout direction and alignment.a.
                    i0.s_2.b(
                        placementScope,
                        placeable as h3.n1_2,
                        measurables[i] as h3.v0_2,
                        measureScope.layoutDirection,
                        widthRef.element,
                        heightRef.element,
                        alignment.a,
                    )
                    i++
                }
            }

            else -> {
                val enabledRef = arg0 as Ref.BooleanRef
                val enabledState = arg5 as u1.u0_2<*>
                val timeRef = arg1 as Ref.LongRef
                val timeState = arg2 as u1.u0_2<*>
                val distanceRef = arg3 as Ref.FloatRef
                val callbackState = arg4 as u1.u0_2<*>
                // The enabled result is written even when false. Time, distance and the callback
                // are touched only when it is true.
                enabledRef.element = (enabledState.value as () -> Any?).invoke() as Boolean
                if (enabledRef.element) {
                    // The provider's result is read as a Number and narrowed with toLong, so an
                    // Int result is accepted too.
                    timeRef.element = ((timeState.value as () -> Any?).invoke() as Number).toLong()

                    distanceRef.element = 0.0f

                    (callbackState.value as (Any?) -> Any?).invoke(true)
                }
            }
        }
    }
}
