/*
 * Handles two editor clicks. Tag 0 moves the highlighted item in the music screen and, when flag
 * is set, reveals a card and attaches a touch listener. Tag 1 handles picking an export quality in
 * the preview screen. The private constructor is reached only through the two public ones, and
 * each fixes both the tag and the type stored in binding, so the casts in onClick line up.
 */
package app.music2

import android.view.View
import android.widget.FrameLayout
import app.anchor.ContinuationTask
import app.billing.FreeState
import app.billing.ProjectExportOption
import app.billing.PurchaseState
import app.binding.DialogVideoUrlBinding
import app.coroutines3.DeferredActionRunner
import app.editor.callbacks2.EditorViewModel2
import app.navigation3.AuthNavigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.rewardedads.AdType
import app.rewardedads.RewardedAdManager
import app.touch.TouchListener
import com.google.android.material.card.MaterialCardView
import com.lanrovo.design.view.WaveView
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * fragRef and binding are typed loosely; the tag decides which concrete types they are cast to.
 */
class FragmentClickHandler private constructor(
    private val tag: Int,
    private val fragRef: BaseEditorFragment,
    private val flag: Boolean,
    private val binding: Any,
) : View.OnClickListener {

    /**
     * Tag 0: binding holds the DialogVideoUrlBinding, and flag decides whether the card and touch
     * listener are set up.
     */
    constructor(fragment: NewMusicFragment, flag: Boolean, binding: DialogVideoUrlBinding) :
        this(0, fragment, flag, binding)

    /**
     * Tag 1: binding holds the export option, and flag decides whether the user is sent to auth
     * instead of the quality being handled.
     */
    constructor(flag: Boolean, fragment: PreviewFragment, option: ProjectExportOption) :
        this(1, fragment, flag, option)

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                val view = binding as DialogVideoUrlBinding
                val fragment = fragRef as NewMusicFragment
                // The reset runs before itemViewRef is replaced with the container, and
                // highlightSelectedItem runs after, so the two calls see the old and the new
                // reference in turn.
                fragment.resetHighlightedItem()
                if (flag) {
                    val touchListener = kotlin.jvm.internal.b0_2()
                    (view.inputEditText as MaterialCardView).visibility = View.VISIBLE
                    (view.videoUrlLabel as WaveView).setInBackgroundMode(true)

                    // The touch listener takes the fragment, the value from b0_2() and the
                    // binding, and is attached to saveButton only when flag is true.
                    val listener = TouchListener(fragment, touchListener, view, 2)

                    (view.saveButton as View).setOnTouchListener(listener)
                }
                fragment.itemViewRef = WeakReference(view.container as FrameLayout)

                fragment.highlightSelectedItem()
            }
            else -> {
                val fragment = fragRef as PreviewFragment
                val quality = binding as ProjectExportOption

                // flag true sends the user to auth and skips all quality handling.
                if (flag) {
                    (fragment.authNavigation.value as AuthNavigator).navigateToAuth(fragment)
                } else {
                    val payment = quality.payment

                    // FreeState either shows a rewarded ad, with DeferredActionRunner holding the
                    // option as the callback given to showAd, or applies the quality at once.
                    // PurchaseState launches ContinuationTask with the render-preview paywall
                    // data. Any other payment type does nothing.
                    when (payment) {
                        is FreeState -> {
                            if (payment.isAdWatchRequired) {
                                val rewardedAdManager = fragment.rewardedAdManager.value as RewardedAdManager
                                rewardedAdManager.showAd(
                                    fragment.j0(),
                                    AdType.TemplateRender,
                                    DeferredActionRunner(
                                        fragment,
                                        14,
                                        quality,
                                    ),
                                )
                            } else {
                                // if user don't have to watch ad just apply quality
                                fragment.getEditorViewModel().applyQuality(quality.quality)
                            }
                        }

                        is PurchaseState -> {
                            val editorViewModel = fragment.exportViewModel.value as EditorViewModel2
                            val param1 = PaywallAnalyticsData(
                                PaywallAnalyticsSource.TEMPLATE_EDITOR,
                                PaywallTool.RENDER_PREVIEW,
                                PaywallReason.EXPORT_PREVIEW,
                            )
                            // The task runs in the export view model's coroutine scope, so its
                            // lifetime follows that scope rather than this click.
                            editorViewModel.getCoroutineScope().launch(
                                block = ContinuationTask(
                                    editorViewModel,
                                    quality.quality,
                                    param1,
                                    null,
                                    13,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
