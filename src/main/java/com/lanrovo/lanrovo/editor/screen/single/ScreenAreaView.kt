/*
 * Shows a screen picture with its editable areas laid over it, plus a selection frame that follows
 * the chosen area. setData waits for layout, loads the picture, then builds or reuses one child
 * per area, keyed by the area id, and places it by scaling the area's reference coordinates to
 * this view's measured size. Taps on area children go through onClick, which either reports a
 * repeat tap or moves the frame and reports the new selection. selectedAreaId is shared state: -1
 * means nothing has been chosen yet, so setData picks the first area, while clearSelection sets -2
 * and hides the frame.
 */
package com.lanrovo.lanrovo.editor.screen.single

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Area
import com.lanrovo.lanrovo.edit.model.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import l1.a_2
import l1.k_2
import placeholder.PlaceholderDrawable
import screen.ScreenViewState
import w0.b_2
import kotlin.math.roundToInt

class ScreenAreaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {

    private val frameMoveTransitionLazy =
        lazy { a_2() }
    private val frameMoveTransition by frameMoveTransitionLazy

    private val boldTypeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
    private val addedTextColor = ContextCompat.getColor(context, R.color.colorAddedText)
    private val whiteColor = ContextCompat.getColor(context, R.color.colorWhite)
    private val frameMargin = resources.getDimensionPixelSize(R.dimen.frame_margin_from_area)
    private val screenImage: ImageView
    private val selectedFrame: View
    private val snapshotImage: ImageView

    var onAreaClick: (areaId: Int) -> Unit = {}
    var onAreaDoubleClick: (areaId: Int) -> Unit = {}
    /**
     * -1 tells setData to select the first area; other values are area ids, or -2 after
     * clearSelection, which keeps setData from reselecting.
     */
    var selectedAreaId: Int = -1

    init {
        // Forced left-to-right so that marginStart, which layoutArea uses as the x offset, is
        // always measured from the left edge like the reference coordinates.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        val screenView = inflate(context, R.layout.area_view, this)
        screenImage = screenView.findViewById(R.id.screenImage)
        selectedFrame = screenView.findViewById<View>(R.id.selectedFrame)
            .apply {
                //Assign tag to remember last animation value
                tag = 0f
            }
        snapshotImage = screenView.findViewById(R.id.snapshotImage)
    }

    /**
     * Maps a reference-space length to pixels, e.g. 550 of 1099.0 at a measured width of 2198
     * gives (550 / 1099.0) * 2198 = 1100.
     */
    fun scaleToMeasured(current: Int, source: Double, newBounds: Int): Int {
        return ((current / source) * newBounds).roundToInt()
    }

    private fun buildMediaView(area: Area): View {
        val isPlaceholder = area.resolveUri() == null
        // Two coordinates mean the area is round and described by its center; other areas give
        // their top-left corner.
        val isRound = area.cords.size == 2
        val background = if (isPlaceholder) {
            ColorDrawable(ContextCompat.getColor(context, R.color.colorTransparent))
        } else {
            PlaceholderDrawable.AreaPlaceholderDrawableFactory().apply {
                circleSpinnerColor = resources.getColor(R.color.colorAddImageSpinner, null)
                circleSpinnerBackgroundColor = resources.getColor(R.color.colorCropBackground, null)
                spinnerSize = 10
            }.build()
        }
        // Reusing the child that already carries this id lets repeated setData calls update views
        // in place instead of stacking duplicates.
        val mediaView = findViewById<CropImageLayout>(area.id)
            ?: CropImageLayout(context)
        mediaView.apply {
            id = area.id
            if (isRound) {
                // The true tag marks a circle for moveSelectionFrame, which then animates the
                // frame to rounded corners.
                tag = true
                setRadius(360f)
            } else this.background = background
            // Loading is deferred until the child has its size from layoutArea.
            doOnLayout { loadArea(area, autoPlay = true) }
        }
        return mediaView
    }

    private fun buildTextView(area: Area): View {
        val textView = findViewById<TextView>(area.id) ?: TextView(context)
        // A null or empty value gets a transparent background; text gets a translucent white one.
        val isPlaceholder = area.value.isNullOrEmpty()
        textView.apply {
            textSize = 10f
            id = area.id
            typeface = boldTypeface
            setTextColor(addedTextColor)
            gravity = Gravity.CENTER
            setBackgroundResource(
                if (isPlaceholder) R.color.colorTransparent
                else R.color.colorWhiteTransparent
            )
            text = area.value ?: ""
        }
        return textView
    }

    private fun loadScreenImage(screen: Screen) {
        Glide.with(context).load(screen.path).into(screenImage)
    }

    /**
     * Sizes and offsets are scaled from the 1099 x 601 reference space, then written back so the
     * child is placed on the next layout pass.
     */
    private fun layoutArea(view: View, area: Area) {
        val (x, y) = area.cords
        val areaWidth = area.width
        val areaHeight = area.height
        val width = scaleToMeasured(areaWidth, SCREEN_WIDTH, measuredWidth)
        val height = scaleToMeasured(areaHeight, SCREEN_HEIGHT, measuredHeight)
        val centerX = scaleToMeasured(x, SCREEN_WIDTH, measuredWidth)
        val centerY = scaleToMeasured(y, SCREEN_HEIGHT, measuredHeight)
        val params = view.layoutParams as LayoutParams
        params.apply {
            this.width = width
            this.height = height
        }
        if (area.cords.size != 2) {
            val end = params.marginEnd
            val bottom = params.bottomMargin
            params.apply {
                this.marginStart = centerX
                this.topMargin = centerY
                marginEnd = end
                bottomMargin = bottom
            }
        } else {
            val end = params.marginEnd
            val bottom = params.bottomMargin
            params.apply {
                // For round areas the center is converted to a corner: at double scale, a 100-wide
                // area centered at x 500 becomes 200 wide with marginStart 1000 - 100 = 900.
                this.marginStart = centerX - (width / 2)
                this.topMargin = centerY - (height / 2)
                marginEnd = end
                bottomMargin = bottom
            }
        }
        view.layoutParams = params
    }

    fun animateSelectionFrame(addBackground: Boolean) {
        // The tag holds the last animated radius, so a new animation starts from wherever the
        // previous one stopped rather than jumping.
        val transitionStartValue = selectedFrame.tag as? Float ?: if (addBackground) 360f else 0f
        // true animates the corners to 0 for a rectangular frame; false animates them to 360 to
        // round the frame around a circle.
        val radiusEndValue = if (addBackground) 0f else 360f
        val frameBackground = selectedFrame.background as GradientDrawable
        ValueAnimator.ofFloat(transitionStartValue, radiusEndValue).apply {
            interpolator = b_2()
            duration = 350
            addUpdateListener { animator ->
                val radius = animator.animatedValue as Float
                frameBackground.cornerRadius = radius
                selectedFrame.tag = radius
            }
        }.start()
    }

    /**
     * The frame is frameMargin larger than the child and shifted up and left by half of it, so
     * with a margin of 20 it extends 10 pixels past every edge.
     */
    fun moveSelectionFrame(view: View) {
        // Started before the layout params change so the move to the new position is animated.
        k_2.a(this, frameMoveTransition)
        if (selectedFrame.visibility == View.INVISIBLE) selectedFrame.visibility = View.VISIBLE
        val params = (selectedFrame.layoutParams as LayoutParams)
        params.apply {
            width = view.measuredWidth + frameMargin
            height = view.measuredHeight + frameMargin
        }
        val startMargin = (view.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
        val topMargin = (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        params.apply {
            this.marginStart = startMargin - frameMargin / 2
            this.topMargin = topMargin - frameMargin / 2
            val end = this.marginEnd
            val bottom = this.bottomMargin
            this.marginEnd = end
            this.bottomMargin = bottom
        }
        //If it's circle area we don't need to include rectangle background
        val isCircle = view.tag == true
        animateSelectionFrame(!isCircle)
        selectedFrame.layoutParams = params
    }

    /**
     * doOnLayout runs at once if the view is already laid out, otherwise after the next layout, so
     * measuredWidth and measuredHeight are known when areas are scaled.
     */
    fun setData(screenViewState: ScreenViewState) {
        //If view is already laid out populate screen data immediately
        doOnLayout {
            snapshotImage.isVisible = false
            val (screen, areas) = screenViewState
            loadScreenImage(screenViewState.screen)
            areas
                .ifEmpty { return@doOnLayout }
                .forEachIndexed { _, area ->
                    val targetView = when (area.type) {
                        "text" -> buildTextView(area)
                        "image" -> buildMediaView(area)
                        "video" -> buildMediaView(area)
                        else -> null
                    }
                    targetView?.apply {
                        // Reused children are already attached; only newly created ones are added.
                        if (indexOfChild(targetView) == -1) {
                            addView(targetView)
                        }
                        layoutArea(targetView, area)
                        setOnClickListener(this@ScreenAreaView)
                    }
                }
            if (selectedAreaId == -1) {
                //Initialize with first area
                selectedAreaId = areas.first().id
            }
            // Waits for the layout that applies the new margins before placing the frame around
            // the selected child.
            addOnLayoutChangeListener(SelectedAreaLayoutListener(this@ScreenAreaView))

        }
    }

    fun setSnapshotLink(link: String) {
        snapshotImage.isVisible = true
        Glide.with(this).load(link).into(snapshotImage)
    }

    fun clearSelection() {
        snapshotImage.isVisible = false
        // -2 differs from -1, so a later setData will not select the first area again.
        selectedAreaId = -2
        k_2.a(this, frameMoveTransition)
        selectedFrame.visibility = View.INVISIBLE
    }

    override fun onClick(view: View?) {
        val clickedAreaId = view?.id ?: return
        // A tap on the area that is already selected is reported as a double click and leaves the
        // frame where it is.
        if (clickedAreaId == selectedAreaId) {
            onAreaDoubleClick(clickedAreaId)
            return
        }
        selectedAreaId = clickedAreaId
        onAreaClick(selectedAreaId)
        moveSelectionFrame(view)
    }

    /**
     * One-shot listener that moves the selection frame onto the selected area once a layout has
     * happened.
     */
    class SelectedAreaLayoutListener(private val screenArea: ScreenAreaView) :
        View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removing itself first makes sure it fires only once per setData call, even though
            // the frame move triggers another layout.
            view.removeOnLayoutChangeListener(this)
            screenArea.findViewById<View>(screenArea.selectedAreaId)?.let {
                screenArea.moveSelectionFrame(it)
            }
        }
    }

    companion object {

        const val DIRECTION_LTR = View.LAYOUT_DIRECTION_LTR

        // Reference screen size in which area sizes and coordinates are given
        private const val SCREEN_WIDTH = 1099.0
        private const val SCREEN_HEIGHT = 601.0
    }
}
