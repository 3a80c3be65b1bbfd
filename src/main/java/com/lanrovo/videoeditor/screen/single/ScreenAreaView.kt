/*
 * Shows one screen preview with its editable areas laid on top, plus a selection frame and a
 * snapshot image that can replace the whole preview. setData loads the screen image, then creates
 * or reuses one child view per area and places it by scaling the area's coordinates to this view's
 * measured size. If the view has not been measured yet, that work waits for the next layout pass.
 * A click on an area selects it and animates the frame onto it, and a second click on the selected
 * area fires onAreaDoubleClick. selectedAreaId is shared by setData, onClick, clearSelection and
 * the layout listener, and -1 and -2 act as special values in it.
 */
package com.lanrovo.videoeditor.screen.single

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.updateMarginsRelative
import androidx.transition.TransitionManager
import b1.b
import coil.load
import com.lanrovo.videoeditor.model.projectdatamodel.Area
import com.lanrovo.videoeditor.model.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import kotlin.math.roundToInt
import screens.CropLayoutListener
import screens.FrameColorUpdateListener
import screens.FrameMoveTransitionFactory
import screens.ScreenViewState
import screens.SnapshotViewFactory
import spinner.SpinnerDrawable.SpinnerDrawableBuilder

class ScreenAreaView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), View.OnClickListener {
    private val screenImage: ImageView
    private val selectedFrame: View
    private val snapshotImage: ImageSwitcher
    /**
     * Created on first use and shared by moveSelectionFrame and clearSelection, so frame moves and
     * hides animate the same way.
     */
    private val frameMoveTransition by lazy(FrameMoveTransitionFactory(this))
    private val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.montserrat_bold)
    private val textColor = ContextCompat.getColor(context, R.color.colorAddedText)
    /**
     * Extra size added to the selection frame around an area; half of it goes on each side.
     */
    private val frameMargin = resources.getDimensionPixelSize(R.dimen.frame_margin_from_area)

    /**
     * The last composition shown; setData compares against it to decide whether old area views
     * must be removed.
     */
    var compositionName: String? = null
    /**
     * -1 means nothing chosen yet, so setData selects the first area; clearSelection sets -2,
     * which stops setData from choosing the first area again.
     */
    var selectedAreaId: Int = -1
    /**
     * Called with the view id, which equals the area id, when a different area is tapped;
     * onAreaDoubleClick fires instead when the tapped area is already selected.
     */
    var onAreaClick: (Int) -> Unit = {}
    var onAreaDoubleClick: (Int) -> Unit = {}

    init {
        inflate(context, R.layout.area_view, this).apply {
            screenImage = findViewById(R.id.screenImage)
            selectedFrame = findViewById(R.id.selectedFrame)
            // The tag holds the frame animation value; animateFrameSelection starts from it, so it
            // must be a Float from the start.
            selectedFrame.tag = 0f
            snapshotImage = findViewById(R.id.snapshotImage)
        }
        // Fixed to left-to-right so start margins always mean left, matching the x coordinates
        // that layoutArea computes.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        // The factory supplies the two image views the switcher alternates between, so
        // setSnapshotLink can load into the hidden one and fade it in.
        snapshotImage.setFactory(SnapshotViewFactory(context))
        snapshotImage.outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        snapshotImage.inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
    }

    fun animateFrameSelection(deselecting: Boolean) {
        // Falls back to 360 when deselecting or 0 when selecting if the tag holds no Float, so the
        // animation always has a valid start.
        val start = selectedFrame.tag as? Float ?: if (deselecting) 360f else 0f
        val end = if (deselecting) 0f else 360f
        val startColor = (selectedFrame.background as GradientDrawable)
        val animator = ValueAnimator.ofFloat(
            (selectedFrame.tag as? Float) ?: start,
            end
        )
        animator.interpolator = b()
        animator.duration = 350
        animator.addUpdateListener(
            FrameColorUpdateListener(
                startColor,
                this
            )
        )
        animator.start()
    }

    /**
     * Reverses setSnapshotLink by making every child visible again and then hiding only the
     * snapshot switcher.
     */
    fun showAreas() {
        children.forEach { it.visibility = View.VISIBLE }
        snapshotImage.visibility = View.GONE
    }

    /**
     * One-shot listener that moves the frame onto the selected area after the next layout, when
     * the area views have their new measured sizes.
     */
    class SelectedAreaLayoutListener(private val screenAreaView: ScreenAreaView) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first so it runs only once, even though setData adds a new one on every
            // call.
            v.removeOnLayoutChangeListener(this)
            screenAreaView
                .findViewById<View>(screenAreaView.selectedAreaId)
                ?.let { screenAreaView.moveSelectionFrame(it) }
        }
    }


    fun moveSelectionFrame(areaView: View) {
        // Must come before the layout params change so the transition records the old bounds and
        // animates to the new ones.
        TransitionManager.beginDelayedTransition(this, frameMoveTransition)
        // Make selection frame visible if not
        if (selectedFrame.visibility == View.INVISIBLE) selectedFrame.visibility = View.VISIBLE
        val params = selectedFrame.layoutParams as LayoutParams
        // Example: a 100x50 area with margins (20, 30) and frameMargin 8 gives a 108x58 frame at
        // (16, 26), so the frame overhangs the area by 4 pixels on every side.
        params.width = areaView.measuredWidth + frameMargin
        params.height = areaView.measuredHeight + frameMargin
        val newStart =
            ((areaView.layoutParams as? MarginLayoutParams)?.marginStart ?: 0) - frameMargin / 2
        val newTop = ((areaView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) - frameMargin / 2
        params.updateMarginsRelative(newStart, newTop, params.marginEnd, params.bottomMargin)
        // A tag of true marks a circular media area (set in createMediaArea), which animates
        // toward 360; every other area animates toward 0.
        if (areaView.tag == true) animateFrameSelection(false) else animateFrameSelection(true)
        selectedFrame.layoutParams = params
    }

    /**
     * Integer reference value divided by a Double gives floating-point division. Example: 549 of
     * 1099 at a measured width of 550 gives 274.75, rounded to 275.
     */
    fun toPixels(ratio: Int, screenRatio: Double, measuredPixels: Int): Int {
        return (ratio / screenRatio * measuredPixels).roundToInt()
    }

    fun clearSelection() {
        snapshotImage.visibility = View.GONE
        // -2 rather than -1 so a later setData does not pick the first area, and the layout
        // listener finds no view to frame.
        selectedAreaId = -2
        TransitionManager.beginDelayedTransition(this, frameMoveTransition)
        selectedFrame.visibility = View.INVISIBLE
    }

    override fun onClick(v: View?) {
        if (v == null) return
        val areaId = v.id
        // Views carry their area id as view id, so a match means the tapped area is already
        // selected.
        if (areaId == selectedAreaId) {
            onAreaDoubleClick(areaId)
        } else {
            selectedAreaId = areaId
            onAreaClick(areaId)
            moveSelectionFrame(v)
        }
    }

    fun setData(screenViewState: ScreenViewState) {
        // Area sizes come from measuredWidth and measuredHeight, which are only valid after
        // layout, so the work is deferred to a one-shot listener until then.
        if (!this.isLaidOut or this.isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    snapshotImage.visibility = View.GONE
                    val areas = screenViewState.areas

                    screenAreaPreview(this@ScreenAreaView, screenViewState.screen)
                    // Check if composition name changed
                    if (screenViewState.screen.compositionName != compositionName) {
                        // Keeps the first three children, the inflated screen image, frame and
                        // switcher, and drops every area view after them so areas from the
                        // previous composition do not remain.
                        removeViews(3, children.toList().size - 3)
                        compositionName = screenViewState.screen.compositionName
                    }
                    if (areas.isNotEmpty()) {
                        areas.forEach { area ->
                            val areaView = when (area.type) {
                                "image", "video" -> createMediaArea(this@ScreenAreaView, area)
                                "text" -> createTextArea(this@ScreenAreaView, area)
                                else -> null
                            }
                            if (areaView != null) {
                                // create*Area may return an existing child found by id, so it is
                                // added only if it is not already attached.
                                if (this@ScreenAreaView.indexOfChild(areaView) == -1) {
                                    this@ScreenAreaView.addView(areaView)
                                }
                                // Runs after addView because a new view only receives FrameLayout
                                // layout params when it is added, and layoutArea casts to them.
                                layoutArea(this@ScreenAreaView, areaView, area)
                                areaView.setOnClickListener(this@ScreenAreaView)
                            }
                        }
                        // Only the -1 value triggers the default; a real id or -2 is left
                        // unchanged.
                        if (selectedAreaId == -1) selectedAreaId = areas.first().id
                        // Frame placement waits for the layout that the new area params trigger,
                        // because moveSelectionFrame reads measured sizes.
                        this@ScreenAreaView.addOnLayoutChangeListener(
                            SelectedAreaLayoutListener(this@ScreenAreaView)
                        )
                    }
                }
            })
        } else {
            // Already measured, so the same steps as the deferred branch run at once.
            snapshotImage.visibility = View.GONE
            val areas = screenViewState.areas

            screenAreaPreview(this@ScreenAreaView, screenViewState.screen)
            // Check if composition name changed
            if (screenViewState.screen.compositionName != compositionName) {
                removeViews(3, children.toList().size - 3)
                compositionName = screenViewState.screen.compositionName
            }
            if (areas.isNotEmpty()) {
                areas.forEach { area ->
                    val areaView = when (area.type) {
                        "image", "video" -> createMediaArea(this@ScreenAreaView, area)
                        "text" -> createTextArea(this@ScreenAreaView, area)
                        else -> null
                    }
                    if (areaView != null) {
                        if (this@ScreenAreaView.indexOfChild(areaView) == -1) {
                            this@ScreenAreaView.addView(areaView)
                        }
                        layoutArea(this@ScreenAreaView, areaView, area)
                        areaView.setOnClickListener(this@ScreenAreaView)
                    }
                }
                if (selectedAreaId == -1) selectedAreaId = areas.first().id
                this@ScreenAreaView.addOnLayoutChangeListener(
                    SelectedAreaLayoutListener(this@ScreenAreaView)
                )
            }
        }
    }

    // Show snapshot and hide area views
    fun setSnapshotLink(link: String) {
        // This also hides the screen image and the frame; showAreas undoes it.
        this.children.forEach { it.visibility = View.GONE }
        snapshotImage.visibility = View.VISIBLE
        (snapshotImage.nextView as ImageView).load(link)
        // The link was loaded into the hidden view of the switcher, so showNext cross-fades from
        // the current snapshot to it.
        snapshotImage.showNext()
    }

    // Helpers that create and place the area views
    companion object {
        fun screenAreaPreview(screenAreaView: ScreenAreaView, screen: Screen) {
            screenAreaView.screenImage.load(screen.path)
        }

        fun createTextArea(screenAreaView: ScreenAreaView, area: com.lanrovo.videoeditor.model.projectdatamodel.Area): TextView {
            // Null and empty text both get a transparent background, so an unfilled text area
            // shows no box.
            val emptyText = area.value.isNullOrEmpty()
            // Reuses the child with this area id when one exists, so repeated setData calls update
            // views in place.
            return (screenAreaView.findViewById<TextView>(area.id) ?: TextView(screenAreaView.context)).apply {
                textSize = 10f
                id = area.id
                typeface = screenAreaView.typeface
                setTextColor(screenAreaView.textColor)
                gravity = Gravity.CENTER
                setBackgroundResource(
                    if (emptyText) R.color.colorTransparent else R.color.colorWhiteTransparent
                )
                text = area.value ?: ""
            }
        }

        fun createMediaArea(screenAreaView: ScreenAreaView, area: com.lanrovo.videoeditor.model.projectdatamodel.Area): View {
            val data = area.resolveUri()
            // Two coordinates mean a circle given by its center point; other counts are laid out
            // from a top-left corner in layoutArea.
            val isCircle = area.cords.size == 2

            val drawable: Drawable =
                if (data == null)
                    ColorDrawable(
                        ContextCompat.getColor(
                            screenAreaView.context,
                            R.color.colorTransparent
                        )
                    )
                else SpinnerDrawableBuilder().apply {
                    spinnerColor = screenAreaView.resources.getColor(
                        R.color.colorAddImageSpinner,
                        null
                    )
                    backgroundColor = screenAreaView.resources.getColor(
                        R.color.colorCropBackground,
                        null
                    )
                    strokeWidth = 10
                }.build()

            return (screenAreaView.findViewById<CropImageLayout>(area.id) ?: CropImageLayout(screenAreaView.context))
                .apply {
                    id = area.id
                    if (isCircle) {
                        // The true tag is what moveSelectionFrame checks to choose the animation
                        // direction for circle areas.
                        tag = true
                        setRadius(360f)
                    } else {
                        background = drawable
                    }
                    // displayArea needs the crop layout's own size, so it is deferred to
                    // CropLayoutListener until the layout has been measured.
                    if (!isLaidOut || isLayoutRequested) {
                        addOnLayoutChangeListener(CropLayoutListener(this, area))
                    } else {
                        displayArea(area)
                    }
                }
        }

        fun layoutArea(
            screenAreaView: ScreenAreaView,
            areaView: View,
            area: com.lanrovo.videoeditor.model.projectdatamodel.Area
        ) {
            val (width, height) = area.width to area.height
            // Area values are given in a 1099 by 601 reference space and scaled to this view's
            // measured width and height.
            val screenRatio = Pair(1099.0, 601.0)
            // Requires at least two coordinates; fewer would throw when indexing.
            val (x, y) = Pair(area.cords[0], area.cords[1])

            val realWidth = screenAreaView.toPixels(width, screenRatio.first, screenAreaView.measuredWidth)
            val realHeight = screenAreaView.toPixels(height, screenRatio.second, screenAreaView.measuredHeight)
            val realX = screenAreaView.toPixels(x, screenRatio.first, screenAreaView.measuredWidth)
            val realY = screenAreaView.toPixels(y, screenRatio.second, screenAreaView.measuredHeight)

            val params = areaView.layoutParams as FrameLayout.LayoutParams
            params.width = realWidth
            params.height = realHeight

            // Circle coordinates are a center point. Example: center x 549 and width 100 at a
            // measured width of 1099 gives a start margin of 549 - 50 = 499.
            if (area.cords.size == 2) {
                val newStart = realX - realWidth / 2
                val newTop = realY - realHeight / 2
                params.updateMarginsRelative(newStart, newTop, params.marginEnd, params.bottomMargin)
            } else {
                params.updateMarginsRelative(realX, realY, params.marginEnd, params.bottomMargin)
            }

            // Setting the params again requests a new layout, which is what triggers the selection
            // listener added by setData.
            areaView.layoutParams = params
        }
    }
}
