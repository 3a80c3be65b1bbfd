/*
 * Builds an expandable tool box: a main option button that opens a dimmed background and a column
 * of option buttons, each paired with its label, view and offset in an OptionItem. Every click,
 * whether on the main button or an option, goes through onClick, which records the chosen option
 * type and then calls toggle. toggle reads expanded to pick the direction. It then fades the
 * backdrop, runs the background TransitionDrawable and a ValueAnimator for the options, rotates
 * and scales the main button, and finally flips expanded.
 */
package com.lanrovo.redwood.toolbox.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import callback.ItemClickListener
import callback.PlusButtonClickListener
import com.lanrovo.jalvomex.R
import toolbox.AnimationUpdateListener
import toolbox.OptionItem
import toolbox.ToolBoxOptionType
import interpolator.SmoothInterpolator
import util.DimensionUtils
import touch.TouchListener
import databinding.ToolBoxOptionBinding
import animation.AnimationEndListener

@SuppressLint("ClickableViewAccessibility")
class ToolBoxOptionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0),
    View.OnClickListener {
    /**
     * Read by toggle to choose between the open and close branch, and flipped only at the end of
     * toggle.
     */
    var expanded = false
    /**
     * Stays null until an option button is clicked. Clicks on any other view, such as the main
     * button, keep the previous value.
     */
    var selectedOption: ToolBoxOptionType? = null

    val binding: ToolBoxOptionBinding =
        ToolBoxOptionBinding.bind(inflate(context, R.layout.toolbox_option_view, this))
    val options = mutableListOf<OptionItem>()

    /**
     * The cast happens at construction, so the layout must give the option view a
     * TransitionDrawable background or creating this view throws a ClassCastException.
     */
    val backgroundTransition: TransitionDrawable =
        binding.option.background as TransitionDrawable

    var onItemClickListener: ItemClickListener? = null
    var onPlusButtonClickListener: PlusButtonClickListener? = null

    init {

        // Offsets grow in 55 dp steps, from 55 up to 385, and each one is handed to an OptionItem
        // below.
        val mediaOffset = DimensionUtils.dpToPx(55)
        val textOffset = DimensionUtils.dpToPx(110)
        val musicOffset = DimensionUtils.dpToPx(165)
        val ttsOffset = DimensionUtils.dpToPx(220)
        val stickerOffset = DimensionUtils.dpToPx(275)
        val imagesOffset = DimensionUtils.dpToPx(330)
        val filesOffset = DimensionUtils.dpToPx(385)

        options.add(OptionItem(binding.mediaBtn, binding.mediaText, binding.mediaView, mediaOffset))
        options.add(OptionItem(binding.textBtn, binding.textText, binding.textView, textOffset))
        options.add(OptionItem(binding.musicBtn, binding.musicText, binding.musicView, musicOffset))
        options.add(OptionItem(binding.recordsBtn, binding.recordText, binding.recordView, stickerOffset))
        options.add(OptionItem(binding.ttsBtn, binding.ttsText, binding.ttsView, ttsOffset))
        options.add(OptionItem(binding.imagesBtn, binding.imageText, binding.imageView, imagesOffset))
        options.add(OptionItem(binding.filesBtn, binding.stickerText, binding.stickerView, filesOffset))

        binding.apply {
            option.setOnClickListener(this@ToolBoxOptionView)
            mediaBtn.setOnClickListener(this@ToolBoxOptionView)
            textBtn.setOnClickListener(this@ToolBoxOptionView)
            musicBtn.setOnClickListener(this@ToolBoxOptionView)
            recordsBtn.setOnClickListener(this@ToolBoxOptionView)
            imagesBtn.setOnClickListener(this@ToolBoxOptionView)
            filesBtn.setOnClickListener(this@ToolBoxOptionView)
            ttsBtn.setOnClickListener(this@ToolBoxOptionView)
        }

        this.setOnTouchListener(TouchListener(7, this))
    }

    companion object {
        const val UNSET_INDEX = 0
    }

    fun toggle() {
        val backgroundTransition = backgroundTransition
        val showAnim: Animation
        val rotation: Float
        val scaleX: Float
        // The branch depends on the state before this call, because expanded is flipped only at
        // the end.
        if (expanded) {
            //hide
            showAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            binding.openBackground.startAnimation(showAnim)
            binding.openBackground.isVisible = false
            // Closing jumps the drawable straight back to its first layer, while opening below
            // fades it to the second layer over 300 ms.
            backgroundTransition.resetTransition()
            animateTransition(-1)

            rotation = 0F
            scaleX = 1F
        } else {
            //show
            showAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            binding.openBackground.startAnimation(showAnim)
            binding.openBackground.isVisible = true
            backgroundTransition.startTransition(300)
            animateTransition(1)
            // The plus-button listener fires only when opening, not when closing.
            onPlusButtonClickListener?.onPlusButtonClick()

            rotation = 45F
            // This value is applied to both scale axes below, so the open button shrinks evenly to
            // 85% while turned 45 degrees.
            scaleX = 0.85F
        }

        binding.option.animate()
            .setDuration(300)
            .setInterpolator(SmoothInterpolator())
            .rotation(rotation)
            .scaleX(scaleX)
            .scaleY(scaleX)
            .setInterpolator(OvershootInterpolator())
            .start()
        // Flipped after all animations have started, so the next call takes the other branch.
        expanded = !expanded
    }

    /**
     * Direction is 1 when opening and -1 when closing. The animator runs a fraction from 0 to 1
     * over 225 ms and passes each frame, together with the direction, to the update listener.
     */
    fun animateTransition(direction: Int) {
        ValueAnimator.ofFloat(0F, 1F).apply {
            addUpdateListener(AnimationUpdateListener(direction, this@ToolBoxOptionView))
            addListener(AnimationEndListener(this@ToolBoxOptionView, 1))
            duration = 225
            interpolator = SmoothInterpolator()
            start()
        }
    }

    override fun onClick(view: View?) {
        // Matches on the clicked view's id. A null view or an unknown id falls through to the else
        // branch.
        selectedOption = when (view?.id) {
            binding.mediaBtn.id -> {
                ToolBoxOptionType.Media
            }
            binding.textBtn.id -> {
                ToolBoxOptionType.Text
            }
            binding.musicBtn.id -> {
                ToolBoxOptionType.Music
            }
            binding.recordsBtn.id -> {
                ToolBoxOptionType.Records
            }
            binding.imagesBtn.id -> {
                ToolBoxOptionType.Images
            }
            binding.filesBtn.id -> {
                ToolBoxOptionType.Files
            }
            binding.ttsBtn.id -> {
                ToolBoxOptionType.TTS
            }
            else -> {
                // Keeps the earlier selection, so a click on the main button does not clear it.
                selectedOption
            }
        }

        // Every click toggles, so picking an option while the tool box is open also closes it.
        toggle()
    }
}
