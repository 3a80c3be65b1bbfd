/*
 * Renders the preview screen's state onto a PreviewFragment's binding, and one class serves two
 * callbacks chosen by branch. With branch 0 it receives a StateBase. DefaultState clears the
 * export options and shows the loader. Loaded first resets the shared views to a common baseline,
 * then builds one of five layouts (export options, missing videos, missing images, missing music
 * or premium template), and finally wires the watermark button. Any other branch treats the
 * argument as a Boolean that only toggles the loader.
 */
package app.editor.state

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.e1_2
import app.callbacks2.FragmentActionFunction
import app.compose.lambdas.ActionCallback
import app.dispatch2.DispatchingLambda
import app.genai.util.GenAiStyleUtils
import app.music.ClickListener
import app.music2.ClickDispatcher
import app.music2.PlaybackCompletionListener
import app.projects3.Owner
import app.trace.ActionDispatcher
import billing.ExportOptionPremium
import billing.ExportOptionWatermark
import bindings.ChangeFontScaleDialogBinding
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.jalvomex.R
import labels.StringResolver
import app.stock.o_2
import ya.c0_2

/**
 * Holds the fragment whose views are changed, and branch, which fixes for the life of the instance
 * whether invoke expects a StateBase or a Boolean.
 */
class PreviewStateObserver(
    val fragment: PreviewFragment,
    val branch: Int
) : (Any?) -> Any? {

    /**
     * Returns Unit in every handled case; a params value of the wrong type for the branch fails
     * with ClassCastException at its cast.
     */
    override fun invoke(params: Any?): Any? {
        when (branch) {
            0 -> {
                val state = params as StateBase
                when (state) {
                    is Loaded -> {
                        val previewState = state.previewState
                        val shouldLogin = state.shouldLogin
                        val ownerRenderAttempts = state.creditCount
                        val watermark = state.watermark
                        // Animate the layout changes below
                        c0_2.a(fragment.binding.rootLayout, null)
                        // Every Loaded emission starts from the same baseline: title and subtitle
                        // visible, and loader, premium panel, screen list, proceed button, export
                        // options and footer gone. Each previewState branch below then reveals
                        // only what it needs, so views left over from an earlier state stay
                        // hidden.
                        fragment.binding.subtitle.setVisibility(0)
                        fragment.binding.title.setVisibility(0)
                        fragment.binding.loader.setVisibility(8)
                        fragment.binding.premiumPanel.panelLayout.setVisibility(8)
                        fragment.binding.screensRecycler.setVisibility(8)
                        fragment.binding.proceedButton.setVisibility(8)
                        fragment.binding.exportOptionsContainer.setVisibility(8)
                        fragment.binding.footerInfo.setVisibility(8)
                        if (previewState is ExportState) {
                            fragment.binding.title.setText(R.string.onboarding_step3_title)
                            fragment.binding.subtitle.setText(R.string.editor_preview_exportSubtitle)
                            fragment.binding.screensRecycler.setVisibility(8)
                            fragment.binding.proceedButton.setVisibility(8)
                            val creditCount = ownerRenderAttempts
                            val color = fragment.resources.getColor(R.color.colorPremiumAlt, null)
                            val color2 = fragment.resources.getColor(R.color.colorPreviewOptionBorder, null)
                            fragment.binding.exportOptionsContainer.setClipToOutline(false)
                            // Clearing the container before inflating keeps a repeated emission
                            // from stacking a second copy of every row. Because the rows are fresh
                            // each time, badges that are only ever turned on, such as adBadge,
                            // cannot carry over from a previous state.
                            fragment.binding.exportOptionsContainer.removeAllViews()
                            for (option in previewState.exportOptions) {
                                // Each row is inflated with the container as parent, and the cast
                                // below needs its root to carry margin layout params; the row's
                                // top and bottom margins are then forced to 5 dp.
                                val itemBinding = ChangeFontScaleDialogBinding.inflate(LayoutInflater.from(
                                    fragment.requireContext()), fragment.binding.exportOptionsContainer)
                                val icon = itemBinding.icon
                                val creditsText = itemBinding.creditsText
                                val card = itemBinding.card
                                val itemRoot = itemBinding.itemRoot
                                val titleView = itemBinding.titleText
                                itemRoot.setClipToOutline(false)
                                val layoutParams = itemRoot.getLayoutParams() as ViewGroup.MarginLayoutParams
                                layoutParams.setMargins(layoutParams.leftMargin, GenAiStyleUtils.dpToPx(5), layoutParams.rightMargin, GenAiStyleUtils.dpToPx(5))
                                itemRoot.setLayoutParams(layoutParams)
                                // The quality value is turned into a string resource id by
                                // StringResolver and used as the row title for both payment kinds.
                                val string = fragment.getString(StringResolver.resolve(option.quality))
                                val payment = option.payment
                                if (payment is ExportOptionWatermark) {
                                    val isPremiumOnly = payment.premiumOnly
                                    val hasCredits = payment.usesCredits
                                    titleView.setText(string)
                                    // The credits line shows when either premiumOnly or
                                    // usesCredits is true, but it is filled with the count only
                                    // for usesCredits. So a row with premiumOnly=true and
                                    // usesCredits=false shows creditsText with its inflated text
                                    // and keeps the title's inflated layout params, since neither
                                    // title adjustment below applies.
                                    creditsText.setVisibility(if (isPremiumOnly || hasCredits) 0 else 8)
                                    icon.setVisibility(8)
                                    card.setStrokeColor(color2)
                                    // FastPreview rows get their own background on top of the
                                    // common border colour.
                                    if (option.quality == Owner.FastPreview) {
                                        card.setCardBackgroundColor(fragment.resources.getColor(R.color.colorFastPreviewBtn, null))
                                    }
                                    // The ad badge needs both a watermarked payment and
                                    // previewState.adLoaded; if either is false, it keeps its
                                    // inflated visibility.
                                    if (payment.watermarked && previewState.adLoaded) {
                                        itemBinding.adBadge.setVisibility(0)
                                    }
                                    // With credits, creditsText shows creditCount formatted into
                                    // R.string.available_credits (a count of 3 is passed as "3"),
                                    // and the title gets a different gravity plus 8 dp top and
                                    // bottom margins.
                                    if (hasCredits) {
                                        creditsText.setText(fragment.getString(R.string.available_credits, creditCount.toString()))
                                        val layoutParams2 = titleView.getLayoutParams() as FrameLayout.LayoutParams
                                        layoutParams2.gravity = 8388659
                                        layoutParams2.setMargins(layoutParams2.leftMargin, GenAiStyleUtils.dpToPx(8), layoutParams2.rightMargin, GenAiStyleUtils.dpToPx(8))
                                        titleView.setLayoutParams(layoutParams2)
                                    }
                                    // Watermark rows with neither flag get the same gravity and
                                    // zero vertical margins that premium rows use.
                                    if (!hasCredits && !isPremiumOnly) {
                                        val layoutParams3 = titleView.getLayoutParams() as FrameLayout.LayoutParams
                                        layoutParams3.gravity = 8388627
                                        layoutParams3.setMargins(layoutParams3.leftMargin, 0, layoutParams3.rightMargin, 0)
                                        titleView.setLayoutParams(layoutParams3)
                                    }
                                }
                                else if (payment !is ExportOptionPremium) {
                                    throw NoWhenBranchMatchedException()
                                }
                                else {
                                    // Premium rows use a fixed title size, show the icon, take the
                                    // colorPremiumAlt border and show the lock badge only when
                                    // payment.isLocked is true.
                                    titleView.setTextSize(2, 16.0f)
                                    titleView.setText(string)
                                    val layoutParams4 = titleView.getLayoutParams() as FrameLayout.LayoutParams
                                    layoutParams4.gravity = 8388627
                                    layoutParams4.setMargins(layoutParams4.leftMargin, 0, layoutParams4.rightMargin, 0)
                                    titleView.setLayoutParams(layoutParams4)
                                    icon.setVisibility(0)
                                    card.setStrokeColor(color)
                                    itemBinding.lockBadge.setVisibility(if (payment.isLocked) 0 else 8)
                                }
                                // Every row, whatever its payment, gets a ClickListener carrying
                                // shouldLogin, the fragment and that row's option.
                                itemRoot.setOnClickListener(ClickListener(shouldLogin, fragment, option))
                            }
                            // The container is revealed only after all rows are added, and
                            // footerInfo follows state.hasCustomWatermark.
                            fragment.binding.exportOptionsContainer.setVisibility(0)
                            fragment.binding.footerInfo.setVisibility(if (state.hasCustomWatermark) 0 else 8)
                        }
                        else if (previewState is MissingVideosState) {
                            // setupScreenAdapter runs before the adapter is read back from
                            // screensRecycler and cast to ScreenAdapter; the cast throws if the
                            // list holds any other adapter type.
                            fragment.setupScreenAdapter()
                            fragment.binding.screensRecycler.setVisibility(0)
                            val adapter = com.bumptech.glide.d_2.o(fragment.binding.screensRecycler) as ScreenAdapter
                            // highlighted is a plain field that ScreenAdapter reads at bind time
                            // to show each row's delete button, so it is set before u receives the
                            // screens; changing the flag alone rebinds nothing. In this state the
                            // proceed button stays hidden.
                            adapter.highlighted = previewState.canDelete
                            adapter.u(previewState.screens)
                            fragment.binding.proceedButton.setVisibility(8)
                            fragment.binding.subtitle.setText(R.string.please_fill_videos)
                        }
                        else if (previewState is MissingImagesState) {
                            fragment.setupScreenAdapter()
                            fragment.binding.screensRecycler.setVisibility(0)
                            val adapter = com.bumptech.glide.d_2.o(fragment.binding.screensRecycler) as ScreenAdapter
                            adapter.highlighted = previewState.canDelete
                            adapter.u(previewState.screens)
                            // The list setup matches the missing-videos case, but here the proceed
                            // button is shown and wired to PreviewViewModel.onClickProceed through
                            // FragmentActionFunction.
                            fragment.binding.subtitle.setText(R.string.editor_preview_missingImages)
                            fragment.binding.proceedButton.setOnClickListener(ClickDispatcher(15, FragmentActionFunction(0, fragment.viewModel, PreviewViewModel::class.java, "onClickProceed", "onClickProceed()V", 0, 1)))
                            fragment.binding.proceedButton.setVisibility(0)
                        }
                        else if (previewState is MissingMusicState) {
                            // Any player from an earlier emission is released before a new one
                            // replaces it, so a repeated MissingMusicState does not keep an old
                            // player alive. The new player loads aiMusicPath and prepares
                            // asynchronously, with the fragment itself as the prepared listener.
                            fragment.mediaPlayer?.release()
                            fragment.mediaPlayer = MediaPlayer()
                            fragment.mediaPlayer!!.setDataSource(previewState.aiMusicPath)
                            fragment.mediaPlayer?.setOnPreparedListener(fragment)
                            fragment.mediaPlayer?.prepareAsync()
                            // The previous playbackJob is cancelled before the new one is stored,
                            // so only the job started for the latest emission stays referenced.
                            fragment.playbackJob?.cancel()
                            fragment.playbackJob = o_2.C(fragment.renderFlow, e1_2.h(fragment))
                            // The empty layout shows only when previewState.sounds has no entries.
                            fragment.binding.audioPlayer.emptyLayout.setVisibility(if (previewState.sounds.isEmpty()) 0 else 8)
                            fragment.binding.audioPlayer.playButton.setOnClickListener(ClickDispatcher(20, PreviewActions(fragment, 0, fragment.binding.audioPlayer.playButton)))
                            fragment.mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(2, fragment))
                            fragment.binding.audioPlayer.previewFrame.setOnClickListener(ClickDispatcher(19, PreviewAction(fragment, 0)))
                            fragment.binding.audioPlayer.seekBar.setOnSeekBarChangeListener(SeekBarListener(fragment))
                            fragment.binding.audioPlayer.secondaryButton.setOnClickListener(ClickDispatcher(22, PreviewAction(fragment, 3)))
                            val aiSoundsData = previewState.aiSoundsData
                            // The apply button captures aiSoundsData from this emission, so new
                            // sound data reaches it only when this branch runs again.
                            fragment.binding.audioPlayer.applyButton.setOnClickListener(ClickDispatcher(14, ActionDispatcher(fragment, 29, aiSoundsData)))
                        }
                        else {
                            // PremiumTemplateState is the last accepted kind. Any other
                            // previewState throws NoWhenBranchMatchedException after the baseline
                            // hiding above has already run.
                            if (previewState !is PremiumTemplateState) {
                                throw NoWhenBranchMatchedException()
                            }
                            val allScreensPremium = previewState.isAllScreensPremium
                            fragment.binding.title.setText(fragment.getString(R.string.premium_title_preview))
                            fragment.binding.subtitle.setText(fragment.getString(R.string.premium_subs_title_preview))
                            val premiumPanel = fragment.binding.premiumPanel
                            premiumPanel.contentLayout.setVisibility(0)
                            val entitlement = premiumPanel.panelLayout
                            entitlement.setVisibility(0)
                            premiumPanel.primaryButton.setOnClickListener(ClickDispatcher(16, ActionCallback(shouldLogin, fragment, 2)))
                            premiumPanel.secondaryButton.setOnClickListener(ClickDispatcher(17, PreviewAction(fragment, 1)))
                            // When isAllScreensPremium is true, the extra button and the details
                            // layout are hidden; otherwise both show. The extra button's listener
                            // is set in both cases.
                            premiumPanel.extraButton.setVisibility(if (allScreensPremium) 8 else 0)
                            premiumPanel.details.layout.setVisibility(if (allScreensPremium) 8 else 0)
                            premiumPanel.extraButton.setOnClickListener(ClickDispatcher(18, PreviewAction(fragment, 2)))
                        }
                        // The watermark button is rewired on every Loaded emission, whatever
                        // previewState was. type holds the current watermark's url, or null when
                        // there is none.
                        var type: String? = null
                        if (watermark != null) {
                            type = watermark.url
                        }
                        val watermarkBackThumb = state.watermarkBackThumb
                        fragment.binding.watermarkButton.setOnClickListener(ClickDispatcher(21, DispatchingLambda(type, fragment, watermarkBackThumb, 12)))
                        // A non-null url selects the change texts and null selects the add texts;
                        // the click action receives the same type together with
                        // watermarkBackThumb.
                        if (type != null) {
                            fragment.binding.watermarkButton.setText(fragment.getString(R.string.editor_preview_changeWatermark))
                            fragment.binding.watermarkInfo.setText(R.string.editor_preview_changeWatermark_info)
                        }
                        else {
                            fragment.binding.watermarkButton.setText(fragment.getString(R.string.editor_addCustomWatermark))
                            fragment.binding.watermarkInfo.setText(R.string.editor_preview_addWatermark_info)
                        }
                    }
                    else -> {
                        // Outside Loaded, only DefaultState is accepted. It removes the export
                        // rows, hides their container and shows the loader, leaving every other
                        // view as it was.
                        if (state != DefaultState) {
                            throw NoWhenBranchMatchedException()
                        }
                        fragment.binding.exportOptionsContainer.removeAllViews()
                        fragment.binding.exportOptionsContainer.setVisibility(8)
                        fragment.binding.loader.setVisibility(0)
                    }
                }
            }
            else /* 1 */ -> {
                // For any branch other than 0, params must be a Boolean: true shows the loader and
                // false removes it from the layout.
                fragment.binding.loader.setVisibility(if (params as Boolean) 0 else 8)
            }
        }
        return Unit
    }
}
