/*
 * Shows a panel of transform options (flip horizontal or vertical, rotate left or right, fit,
 * fill) for a media item and records the one the user taps. onCreateView reads the media type from
 * the arguments and hides fit and fill for images. onViewCreated makes the fragment both the touch
 * and the click listener of every option. A touch swaps the option's icon background while
 * pressed, and a click maps the view id to a TransformType, stores it in the view model and logs a
 * matching tracker event. binding is set in onCreateView, and the other methods rely on it being
 * set first.
 */
package com.lanrovo.redwood.toolbox.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.timeline.TransformType
import com.lanrovo.jalvomex.R
import app.ui.binding.FragmentTransformBinding
import app.ui.callbacks.MediaType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbox.viewmodel.TransformViewModel

@SuppressLint("ClickableViewAccessibility")
class TransformFragment(toolType: Int) : ToolFragment(toolType), View.OnClickListener,
    View.OnTouchListener {
    private lateinit var binding: FragmentTransformBinding
    /**
     * Resolved lazily through Koin, with toolType passed as its construction parameter.
     */
    private val viewModel: TransformViewModel by viewModel(){ parametersOf(toolType) }

    companion object {
        /**
         * The Int stored under this key is matched against MediaType.typeId.
         */
        const val MEDIA_TYPE_KEY = "transform_fragment_type_key"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no arguments this is null, which matches no typeId. A missing key makes getInt
        // return 0, which falls back to Video unless some MediaType uses typeId 0.
        val resourceId = arguments?.getInt(MEDIA_TYPE_KEY)
        val mediaType =
            MediaType.values().find { it.typeId == resourceId } ?: MediaType.Video
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentTransformBinding.inflate(inflater, container, false)
        // Fill and fit are not offered for images
        if (mediaType == MediaType.Image) {
            binding.apply {
                fill.visibility = View.GONE
                fit.visibility = View.GONE
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Touch listeners only drive the pressed highlight, and click listeners apply the
            // transform. Both are required, since onTouch never consumes the event.
            flipHorizontal.setOnTouchListener(this@TransformFragment)
            flipVertical.setOnTouchListener(this@TransformFragment)
            rotateRight.setOnTouchListener(this@TransformFragment)
            rotateLeft.setOnTouchListener(this@TransformFragment)
            fit.setOnTouchListener(this@TransformFragment)
            fill.setOnTouchListener(this@TransformFragment)

            flipHorizontal.setOnClickListener(this@TransformFragment)
            flipVertical.setOnClickListener(this@TransformFragment)
            rotateRight.setOnClickListener(this@TransformFragment)
            rotateLeft.setOnClickListener(this@TransformFragment)
            fit.setOnClickListener(this@TransformFragment)
            fill.setOnClickListener(this@TransformFragment)
        }
    }

    /**
     * Clicks from any view outside the six options return early, so nothing is stored or logged.
     */
    override fun onClick(v: View?) {
        val transformType = when (v?.id) {
            binding.flipHorizontal.id -> TransformType.FlipHorizontal
            binding.flipVertical.id -> TransformType.FlipVertical
            binding.rotateLeft.id -> TransformType.RotateLeft
            binding.rotateRight.id -> TransformType.RotateRight
            binding.fit.id -> TransformType.Fit
            binding.fill.id -> TransformType.Fill
            else -> return
        }
        viewModel.apply {
            // Overwrites any earlier transform under styleId. Repeated taps on the same option
            // rewrite the same value but log an event each time.
            styleStore[styleId] = transformType
            // Covers all six types, so every stored transform produces exactly one tracker event.
            when (transformType) {
                TransformType.RotateLeft -> {
                    tracker.logEvent(
                        "redwood_transform_rotate_left", null
                    )
                }
                TransformType.RotateRight -> {
                    tracker.logEvent(
                        "redwood_transform_rotate_right", null
                    )
                }
                TransformType.FlipHorizontal -> {
                    tracker.logEvent(
                        "redwood_transform_flip_horizontal", null
                    )
                }
                TransformType.FlipVertical -> {
                    tracker.logEvent(
                        "redwood_transform_flip_vertical", null
                    )
                }
                TransformType.Fit -> {
                    tracker.logEvent(
                        "redwood_transform_fit", null
                    )
                }
                TransformType.Fill -> {
                    tracker.logEvent(
                        "redwood_transform_fill", null
                    )
                }
            }
        }
    }

    /**
     * ACTION_DOWN applies the violet background, while ACTION_UP and ACTION_CANCEL restore the
     * default. Other actions such as MOVE leave the current look unchanged. Returning false leaves
     * the event to the view's own handling, which is what turns the press into an onClick call.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                highlightOption(
                    v?.id,
                    requireContext().getDrawable(R.drawable.tool_background_violet),
                    requireContext().getColor(R.color.white)
                )
            }
            MotionEvent.ACTION_UP -> {
                highlightOption(
                    v?.id,
                    requireContext().getDrawable(R.drawable.item_background),
                    requireContext().getColor(R.color.white)
                )
            }
            // Without this branch, an interrupted gesture would leave the icon stuck in its
            // highlighted state.
            MotionEvent.ACTION_CANCEL -> {
                highlightOption(
                    v?.id,
                    requireContext().getDrawable(R.drawable.item_background),
                    requireContext().getColor(R.color.white)
                )
            }
        }
        return false
    }

    /**
     * Maps an option's container id to its icon holder and image and restyles them. A null or
     * unknown id changes nothing. Every caller passes white as textColor, so only the background
     * differs between pressed and released.
     */
    private fun highlightOption(id: Int?, background: Drawable?, textColor: Int) {
        when (id) {
            binding.flipHorizontal.id -> {
                binding.flipHorizontalIcon.background = background
                binding.imageFlipHorizontal.setColorFilter(textColor)
            }
            binding.flipVertical.id -> {
                binding.flipVerticalIcon.background = background
                binding.imageFlipVertical.setColorFilter(textColor)
            }
            binding.rotateLeft.id -> {
                binding.rotateLeftIcon.background = background
                binding.imageRotateLeft.setColorFilter(textColor)
            }
            binding.rotateRight.id -> {
                binding.rotateRightIcon.background = background
                binding.imageRotateRight.setColorFilter(textColor)
            }
            binding.fit.id -> {
                binding.fitIcon.background = background
                binding.imageFit.setColorFilter(textColor)
            }
            binding.fill.id -> {
                binding.fillIcon.background = background
                binding.imageFill.setColorFilter(textColor)
            }
        }
    }
}
