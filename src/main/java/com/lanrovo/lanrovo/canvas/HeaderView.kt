/*
 * A header bar with back and export buttons, a rendering spinner, and a collapsible strip of
 * aspect-ratio cards. The first init block inflates the layout, looks up each child, builds the
 * binding and attaches click handlers that forward to the listener's actions. The second init
 * block fills two index-matched lists of cards and icons. Tapping the ratio button or the footer
 * opens or closes the strip, and picking a card reports its ItemInfo through the listener's
 * primary action. The host drives the rest through setLoading, setExportEnabled and
 * setVisibilityRatioButton.
 */
package com.lanrovo.lanrovo.canvas

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lanrovo.jalvomex.R

import listeners.ControlsListener as HeaderActions
import app.templates.binding.HeaderViewBinding
import app.timeline.ItemInfo
import views.ViewLookup

class HeaderView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: HeaderViewBinding

    /**
     * This block runs before the property initializers below it. The click lambdas here read
     * listener and originalRatio only when tapped, which is after construction has finished.
     */
    init {
        val view = View.inflate(context, R.layout.header_view, this)

        // Finds a required child of the inflated layout or fails with its resource name
        fun requireChild(id: Int): View =
            ViewLookup.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backButton = requireChild(R.id.backButton) as ImageView
        val exportButton = requireChild(R.id.exportButton) as ImageView
        val footer = requireChild(R.id.footer) as FrameLayout
        // Lookups without a kept reference only check that the layout holds these views with the
        // expected types. If one is missing, construction fails.
        requireChild(R.id.guideline) as Guideline
        val instagramPost = requireChild(R.id.instagramPost) as CardView
        val instagramPostIcon = requireChild(R.id.instagramPostIcon) as ImageView
        requireChild(R.id.instagramPostText) as TextView
        val instagramReel = requireChild(R.id.instagramReel) as CardView
        val instagramReelIcon = requireChild(R.id.instagramReelIcon) as ImageView
        requireChild(R.id.instagramReelText) as TextView
        val instagramStory = requireChild(R.id.instagramStory) as CardView
        val instagramStoryIcon = requireChild(R.id.instagramStoryIcon) as ImageView
        requireChild(R.id.instagramStoryText) as TextView
        val original = requireChild(R.id.original) as CardView
        val originalIcon = requireChild(R.id.originalIcon) as ImageView
        requireChild(R.id.originalText) as TextView
        requireChild(R.id.parentLayout) as ConstraintLayout
        val ratio11 = requireChild(R.id.ratio_1_1) as CardView
        requireChild(R.id.ratio_1_1_text) as TextView
        val ratio169 = requireChild(R.id.ratio_16_9) as CardView
        requireChild(R.id.ratio_16_9_text) as TextView
        val ratio34 = requireChild(R.id.ratio_3_4) as CardView
        requireChild(R.id.ratio_3_4_text) as TextView
        val ratio43 = requireChild(R.id.ratio_4_3) as CardView
        requireChild(R.id.ratio_4_3_text) as TextView
        val ratio45 = requireChild(R.id.ratio_4_5) as CardView
        requireChild(R.id.ratio_4_5_text) as TextView
        val ratio916 = requireChild(R.id.ratio_9_16) as CardView
        requireChild(R.id.ratio_9_16_Text) as TextView
        val ratioArrow = requireChild(R.id.ratioArrow) as ImageView
        val ratioButton = requireChild(R.id.ratioButton) as LinearLayout
        val ratioImageView = requireChild(R.id.ratioImageView) as ImageView
        val ratioLabel = requireChild(R.id.ratioLabel) as TextView
        val ratioLayout = requireChild(R.id.ratioLayout) as HorizontalScrollView
        val progressBar = requireChild(R.id.rendering_progress_bar) as CircularProgressIndicator
        val tikTok = requireChild(R.id.tikTok) as CardView
        val tikTokIcon = requireChild(R.id.tikTokIcon) as ImageView
        requireChild(R.id.tikTokText) as TextView
        requireChild(R.id.topLayout) as ConstraintLayout
        val youtube = requireChild(R.id.youtube) as CardView
        val youtubeIcon = requireChild(R.id.youtubeIcon) as ImageView
        requireChild(R.id.youtubeText) as TextView

        // Arguments are positional and must follow the binding's constructor order. Swapping two
        // views of the same type would still compile but would wire the wrong view.
        binding = HeaderViewBinding(
            backButton, exportButton, footer,
            instagramPost, instagramPostIcon, instagramReel, instagramReelIcon, instagramStory,
            instagramStoryIcon, original, originalIcon, ratio11, ratio169,
            ratio34, ratio43, ratio45, ratio916, ratioArrow,
            ratioButton, ratioImageView, ratioLabel, ratioLayout,
            progressBar, tikTok, tikTokIcon, youtube,
            youtubeIcon
        )

        binding.ratioButton.setOnClickListener { toggleRatioList() }
        // Back and export go to the listener's first and second actions. With no listener set, the
        // taps do nothing.
        binding.backButton.setOnClickListener { listener?.firstAction?.invoke() }
        binding.exportButton.setOnClickListener { listener?.secondAction?.invoke()}
        binding.instagramStory.setOnClickListener { notifyRatioSelected(ItemInfo.Story) }
        binding.instagramReel.setOnClickListener { notifyRatioSelected(ItemInfo.Reel) }
        binding.tikTok.setOnClickListener { notifyRatioSelected(ItemInfo.TikTok) }
        binding.instagramPost.setOnClickListener { notifyRatioSelected(ItemInfo.InstagramPost) }
        binding.youtube.setOnClickListener { notifyRatioSelected(ItemInfo.YoutubeCover) }
        // The original card reports originalRatio as the host set it, which is null until
        // assigned.
        binding.original.setOnClickListener { notifyRatioSelected(originalRatio) }
        binding.ratio11.setOnClickListener { notifyRatioSelected(ItemInfo.Ratio_1_1) }
        binding.ratio169.setOnClickListener { notifyRatioSelected(ItemInfo.Ratio_16_9) }
        binding.ratio916.setOnClickListener { notifyRatioSelected(ItemInfo.Ratio_9_16) }
        binding.ratio43.setOnClickListener { notifyRatioSelected(ItemInfo.Ratio_4_3) }
        binding.ratio34.setOnClickListener { notifyRatioSelected(ItemInfo.Ratio_3_4) }
        binding.ratio45.setOnClickListener { notifyRatioSelected(ItemInfo.Ratio_4_5) }
        // The footer is visible only while the strip is open, so a tap on it closes the strip.
        binding.footer.setOnClickListener { toggleRatioList() }
    }

    var listener: HeaderActions? = null
    /**
     * Records whether the ratio strip is open. Only toggleRatioList writes it, and it keeps the
     * footer and the arrow in step with it.
     */
    private var expanded = false
    var originalRatio: ItemInfo? = null

    /**
     * ratioCards and ratioIcons are parallel: entry i in each list belongs to the same card.
     */
    private val ratioCards = mutableListOf<View?>()
    private val ratioIcons = mutableListOf<View?>()

    /**
     * This block must stay below the list declarations, because Kotlin runs initializers in
     * textual order and the lists would still be null above them.
     */
    init {
        with(binding) {
            ratioCards.add(original)
            ratioCards.add(instagramReel)
            ratioCards.add(instagramStory)
            ratioCards.add(instagramPost)
            ratioCards.add(tikTok)
            ratioCards.add(youtube)
            ratioCards.add(ratio916)
            ratioCards.add(ratio169)
            ratioCards.add(ratio45)
            ratioCards.add(ratio34)
            ratioCards.add(ratio43)
            ratioCards.add(ratio11)

            ratioIcons.add(originalIcon)
            ratioIcons.add(instagramReelIcon)
            ratioIcons.add(instagramStoryIcon)
            ratioIcons.add(instagramPostIcon)
            ratioIcons.add(tikTokIcon)
            ratioIcons.add(youtubeIcon)
            // The six plain ratio cards have no icon view. The null entries keep both lists at
            // twelve entries so their indices line up.
            ratioIcons.add(null)
            ratioIcons.add(null)
            ratioIcons.add(null)
            ratioIcons.add(null)
            ratioIcons.add(null)
            ratioIcons.add(null)
        }
    }

    fun setLoading(loading: Boolean) {
        // Hiding the spinner resets it to indeterminate, so the next time it is shown it starts
        // indeterminate whatever mode it was left in.
        if (!loading) binding.progressBar.isIndeterminate = true
        binding.progressBar.visibility = (if (loading) VISIBLE else GONE)
    }

    /**
     * Passes the chosen ratio to the listener's primary action. The value is null when the
     * original card is tapped before originalRatio is set.
     */
    private fun notifyRatioSelected(ratio: ItemInfo?) {
        listener?.primary?.invoke(ratio)
    }

    /**
     * Marks a card as selected. It gets the violet gradient background, and its icon, if any, is
     * tinted white with SRC_IN so only the icon's opaque pixels change. The header's ratio image
     * is then set to source.
     */
    private fun highlightRatio(view: CardView, icon: ImageView?, @DrawableRes source: Int) {
       with(binding) {
           view.background = context.getDrawable(R.drawable.gradient_ratio_violet)
           icon?.setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
           ratioImageView.setImageResource(source)
       }
    }

    /**
     * Closing slides the strip up 500 px over 250 ms and makes it INVISIBLE, so it keeps its
     * layout space. Opening slides it down from -500 px to its place, shows it and fires
     * onThirdAction. The arrow turns to 180 degrees when the strip is open and back to 0 when it
     * is closed.
     */
    private fun toggleRatioList() {
        if (expanded) {
            with(binding) {
                ratioLayout.startAnimation(
                    TranslateAnimation(0f, 0f, 0f, -500f).apply {
                        duration = 250
                    }
                )
                ratioLayout.visibility = INVISIBLE
                expanded = false
                ratioArrow.animate().setDuration(150).rotation(0f).start()
            }
        } else {
            with(binding) {
                ratioLayout.startAnimation(
                    TranslateAnimation(0f, 0f, -500f, 0f).apply {
                        duration = 250
                    }
                )
                ratioLayout.visibility = VISIBLE
                ratioArrow.animate().setDuration(150).rotation(180f).start()
            }
            expanded = true
            listener?.onThirdAction?.invoke()
        }
        // This runs after either branch, so the footer follows the new expanded value: shown when
        // open, gone when closed.
        binding.footer.visibility = if (!expanded) GONE else VISIBLE
    }

    fun setExportEnabled(enabled: Boolean) {
        binding.exportButton.isEnabled = enabled
        // The tint serves as the disabled look: white when enabled and n500_old otherwise,
        // alongside isEnabled.
        binding.exportButton.setColorFilter(
            context.getColor(
                if (enabled) R.color.white
                else R.color.n500_old
            )
        )
    }

    fun setVisibilityRatioButton(isVisible: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden button frees its space in the header.
        binding.ratioButton.visibility = if (isVisible) VISIBLE else GONE
    }
}
