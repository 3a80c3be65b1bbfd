/*
 * Applies each preview state to the fragment's view binding. A LoadedState first resets the shared
 * title, loader, premium, list and proceed views, then fills in one of five screens (export
 * options, missing videos, missing images, missing music or premium upsell), and finally sets up
 * the watermark button. EmptyResult clears the export rows and shows the loader. Clicks go back to
 * fragment callbacks with values captured at render time. The missing-music screen releases the
 * fragment's previous MediaPlayer and cancels its previous ticker job before it starts new ones.
 */
package app.preview2

import android.media.MediaPlayer
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import app.billing.FreeState
import app.billing.PlanState
import app.media3.VideoQuality
import app.render.exportTitleRes
import app.ui.recycler.typedAdapter
import com.google.android.gms.internal.measurement.b5_2
import app.binding.ItemPreviewOptionBinding
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.flow.launchIn

/**
 * Kind 0 renders a [PreviewState]; any other kind shows or hides the loader from a loading flag.
 */
class PreviewStateHandler(val fragment: PreviewFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null value passes this cast but matches no branch below, so it ends in
                // NoWhenBranchMatchedException.
                val state = value as PreviewState?
                when (state) {
                    is LoadedState -> {
                        val data = state.previewState
                        // This must come before the visibility changes below, because the default
                        // transition only animates changes made after it is called.
                        TransitionManager.beginDelayedTransition(fragment.binding.root, null)
                        // Sets a common baseline on each render; each screen branch then turns on
                        // only the views it needs.
                        fragment.binding.subtitle.isVisible = true
                        fragment.binding.title.isVisible = true
                        fragment.binding.loader.isVisible = false
                        fragment.binding.previewPremiumLayout.root.isVisible = false
                        fragment.binding.screenList.isVisible = false
                        fragment.binding.proceedAnyway.isVisible = false
                        // Read once here because the watermark button below and the export and
                        // upgrade click listeners use them.
                        val watermark = state.watermark
                        val shouldLogin = state.shouldLogin

                        when (data) {
                            is Export -> {
                                fragment.binding.title.setText(R.string.onboarding_step3_title)
                                fragment.binding.subtitle.setText(R.string.editor_preview_exportSubtitle)
                                fragment.binding.screenList.isVisible = false
                                fragment.binding.proceedAnyway.isVisible = false
                                val credits = state.creditCount
                                // Both colors are resolved once per render and reused for every
                                // option card built in the loop.
                                val premiumColor = fragment.resources.getColor(R.color.colorPremiumAlt, null)
                                val borderColor = fragment.resources.getColor(R.color.colorPreviewOptionBorder, null)
                                fragment.binding.exportLayout.clipToOutline = false
                                // Rows are rebuilt from scratch, so each render shows exactly the
                                // current exportOptions and leaves no rows from an earlier render.
                                fragment.binding.exportLayout.removeAllViews()
                                for (option in data.exportOptions) {
                                    // Attaching to exportLayout gives the row root layout params
                                    // made by that parent, which the MarginLayoutParams cast below
                                    // depends on.
                                    val item = ItemPreviewOptionBinding.inflate(
                                        LayoutInflater.from(fragment.requireContext()),
                                        fragment.binding.exportLayout,
                                        true
                                    )
                                    item.root.clipToOutline = false
                                    val params = item.root.layoutParams as ViewGroup.MarginLayoutParams
                                    // Keeps the existing left and right margins and replaces only
                                    // top and bottom with b5_2.v(5).
                                    params.setMargins(params.leftMargin, b5_2.v(5), params.rightMargin, b5_2.v(5))
                                    // The params must be assigned back for the changed margins to
                                    // be applied.
                                    item.root.layoutParams = params
                                    val title = fragment.getString(exportTitleRes(option.quality))

                                    // The purchase state decides the row style: free rows may show
                                    // credits, an ad icon or a fast-preview color, while plan rows
                                    // show the premium icon, a premium stroke and an optional
                                    // badge.
                                    when (val purchase = option.purchaseState) {
                                        is FreeState -> {
                                            val hasLimit = purchase.hasLimit
                                            val usesCredits = purchase.usesCredits
                                            item.optionTitle.text = title
                                            // Visible if either flag is set, but its text is only
                                            // filled when usesCredits is true. With hasLimit only,
                                            // the row shows the layout's own text.
                                            item.creditsText.isVisible = hasLimit || usesCredits
                                            item.premiumIcon.isVisible = false
                                            item.optionCard.strokeColor = borderColor
                                            // Only the FastPreview quality gets its own
                                            // background; every other free option keeps the card's
                                            // default.
                                            if (option.quality == VideoQuality.FastPreview) {
                                                item.optionCard.setCardBackgroundColor(
                                                    fragment.resources.getColor(R.color.colorFastPreviewBtn, null)
                                                )
                                            }
                                            // Both conditions are needed. An option that requires
                                            // an ad shows no ad icon until data.adLoaded is true.
                                            // The icon is never hidden here, because the row was
                                            // freshly inflated.
                                            if (purchase.requiresAd && data.adLoaded) {
                                                item.adIcon.isVisible = true
                                            }
                                            // Title placement has three cases. With usesCredits it
                                            // goes top-start with b5_2.v(8) margins. With neither
                                            // flag it is centered vertically with zero margins.
                                            // With hasLimit only, the inflated layout's placement
                                            // stays as is.
                                            if (usesCredits) {
                                                item.creditsText.text =
                                                    fragment.getString(R.string.available_credits, credits.toString())
                                                val titleParams = item.optionTitle.layoutParams as FrameLayout.LayoutParams
                                                titleParams.gravity = Gravity.START or Gravity.TOP
                                                titleParams.setMargins(
                                                    titleParams.leftMargin,
                                                    b5_2.v(8),
                                                    titleParams.rightMargin,
                                                    b5_2.v(8)
                                                )
                                                item.optionTitle.layoutParams = titleParams
                                            }
                                            if (!usesCredits && !hasLimit) {
                                                val titleParams = item.optionTitle.layoutParams as FrameLayout.LayoutParams
                                                titleParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                                titleParams.topMargin = 0
                                                titleParams.bottomMargin = 0
                                                item.optionTitle.layoutParams = titleParams
                                            }
                                        }

                                        is PlanState -> {
                                            // Plan rows use a fixed 16sp title that is always
                                            // centered vertically with zero top and bottom
                                            // margins, whatever the layout defines.
                                            item.optionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                                            item.optionTitle.text = title
                                            val titleParams = item.optionTitle.layoutParams as FrameLayout.LayoutParams
                                            titleParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                            titleParams.topMargin = 0
                                            titleParams.bottomMargin = 0
                                            item.optionTitle.layoutParams = titleParams
                                            item.premiumIcon.isVisible = true
                                            item.optionCard.strokeColor = premiumColor
                                            // Shown or hidden per option by showBadge, so only
                                            // some plan rows may carry a badge.
                                            item.badge.isVisible = purchase.showBadge
                                        }

                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    // Each listener captures its own option and this render's
                                    // shouldLogin, so a click reports the state it was drawn with.
                                    item.root.setOnClickListener {
                                        fragment.onExportOptionClick(option, shouldLogin)
                                    }
                                }
                                fragment.binding.exportLayout.isVisible = true
                                // The watermark section's visibility is only set in this export
                                // branch.
                                fragment.binding.addWatermarkLayout.isVisible = state.canAddWatermark
                            }

                            is MissingVideos -> {
                                // Runs before the adapter is read from screenList on the next
                                // lines.
                                fragment.setupScreensAdapter()
                                fragment.binding.screenList.isVisible = true
                                val adapter = fragment.binding.screenList.typedAdapter<ScreensAdapter>()
                                // The enabled flag is set before the items are supplied.
                                adapter.enabled = data.enabled
                                adapter.items(data.items)

                                // Unlike the missing-images screen, this one gives no way to
                                // proceed.
                                fragment.binding.proceedAnyway.isVisible = false
                                fragment.binding.subtitle.setText(R.string.please_fill_videos)
                            }

                            is MissingImages -> {
                                fragment.setupScreensAdapter()
                                fragment.binding.screenList.isVisible = true
                                val adapter = fragment.binding.screenList.typedAdapter<ScreensAdapter>()
                                adapter.enabled = data.enabled
                                adapter.items(data.items)

                                fragment.binding.subtitle.setText(R.string.editor_preview_missingImages)
                                // Proceeding here goes to the editor view model rather than to a
                                // fragment callback.
                                fragment.binding.proceedAnyway.setOnClickListener {
                                    fragment.editorViewModel.onClickProceed()
                                }
                                fragment.binding.proceedAnyway.isVisible = true
                            }

                            is MissingMusic -> {
                                val path = data.aiMusicPath
                                // The old player is released before a new one replaces it, so the
                                // fragment field never points at a released player.
                                fragment.mediaPlayer?.release()
                                val player = MediaPlayer()
                                fragment.mediaPlayer = player
                                // Plays the AI music path. Preparation is asynchronous, and the
                                // fragment itself receives the prepared callback.
                                player.setDataSource(path)
                                fragment.mediaPlayer?.setOnPreparedListener(fragment)
                                fragment.mediaPlayer?.prepareAsync()
                                // Cancelling first means re-rendering this state restarts the
                                // ticker instead of running two. The new job is tied to the
                                // fragment's lifecycleScope.
                                fragment.renderJob?.cancel()
                                fragment.renderJob = fragment.tickerFlow.launchIn(fragment.lifecycleScope)
                                val layoutBinding = fragment.binding.missingMusicLayout

                                // The music panel only shows when there are no sounds. For
                                // example, a state with two sounds leaves it hidden even though
                                // the player is still prepared.
                                layoutBinding.root.isVisible = data.sounds.isEmpty()
                                val playButton = layoutBinding.playPauseBtn
                                playButton.setOnClickListener {
                                    fragment.onPlayPauseClick(playButton)
                                }

                                fragment.mediaPlayer?.setOnCompletionListener {
                                    fragment.onMusicCompleted()
                                }

                                layoutBinding.chooseMusic.setOnClickListener {
                                    fragment.onChooseMusicClick()
                                }

                                // A new SeekHandler bound to the fragment replaces any earlier
                                // listener on each render.
                                layoutBinding.musicSeekBar.setOnSeekBarChangeListener(SeekHandler(fragment))
                                layoutBinding.skip.setOnClickListener {
                                    fragment.onSkipMusicClick()
                                }

                                // Captured so that Apply sends this state's AI Sound, even if a
                                // later state arrives before the click.
                                val sound = data.aiSoundsData
                                layoutBinding.apply.setOnClickListener {
                                    fragment.onApplyMusicClick(sound)
                                }
                            }

                            is Premium -> {
                                // A user with a subscription sees no skip option and no "or"
                                // divider, only upgrade and replace-scene.
                                val hasSubscription = data.hasSubscription
                                fragment.binding.title.text = fragment.getString(R.string.premium_title_preview)
                                fragment.binding.subtitle.text = fragment.getString(R.string.premium_subs_title_preview)
                                // Both the inner premium layout and its root are made visible,
                                // because the baseline step above hid the root.
                                fragment.binding.previewPremiumLayout.premiumLayout.isVisible = true
                                fragment.binding.previewPremiumLayout.root.isVisible = true
                                fragment.binding.previewPremiumLayout.upgradeNow.setOnClickListener {
                                    fragment.onUpgradeClick(shouldLogin)
                                }
                                fragment.binding.previewPremiumLayout.replaceScene.setOnClickListener {
                                    fragment.onReplaceSceneClick()
                                }
                                fragment.binding.previewPremiumLayout.skipPremium.isVisible = !hasSubscription
                                fragment.binding.previewPremiumLayout.orDividerLayout.root.isVisible = !hasSubscription
                                fragment.binding.previewPremiumLayout.skipPremium.setOnClickListener {
                                    fragment.onSkipPremiumClick()
                                }
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }

                        // The URL and back thumbnail are captured now, so the click passes what
                        // this render showed. With no watermark, both the URL and the argument are
                        // null.
                        val watermarkUrl = watermark?.url
                        val backThumb = state.watermarkBackThumb
                        fragment.binding.addWatermark.setOnClickListener {
                            fragment.onWatermarkClick(watermarkUrl, backThumb)
                        }
                        // A null watermark and a watermark with a null URL both lead to the "add"
                        // texts. Only a non-null URL switches the button to "change".
                        if (watermark?.url != null) {
                            fragment.binding.addWatermark.text =
                                fragment.getString(R.string.editor_preview_changeWatermark)
                            fragment.binding.watermarkText.setText(R.string.editor_preview_changeWatermark_info)
                        } else {
                            fragment.binding.addWatermark.text = fragment.getString(R.string.editor_addCustomWatermark)
                            fragment.binding.watermarkText.setText(R.string.editor_preview_addWatermark_info)
                        }
                    }

                    // Shows the loader and drops the old export rows. Title, subtitle and other
                    // views keep whatever the last LoadedState set.
                    EmptyResult -> {
                        fragment.binding.exportLayout.removeAllViews()
                        fragment.binding.exportLayout.isVisible = false
                        fragment.binding.loader.isVisible = true
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Any kind other than 0 expects a Boolean. A null or non-Boolean value fails on
                // this cast.
                val loading = value as Boolean
                fragment.binding.loader.isVisible = loading
            }
        }
    }
}
