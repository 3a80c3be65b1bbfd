/*
 * Lays out a screen's text, image and video areas over a background image, scaling them from fixed
 * base coordinates to this view's measured size. It also moves an animated selection frame onto
 * the tapped area. setData is the entry point: it waits for layout, loads the screen image and
 * drops area views when the composition changes. It then creates or reuses one child per area,
 * keyed by area id, and positions it. onClick reports a first tap through onAreaClick and a repeat
 * tap on the selected area through onAreaDoubleClick. selectedAreaId is shared by onClick, setData
 * and clearSelection.
 */
package com.lanrovo.redwood.templates.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import coil.load
import com.lanrovo.redwood.templates.ui.RedwoodCropImageLayout.Companion.bindArea
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import app.ui.drawable.ActionBarBackgroundDrawable
import interpolator.EaseInterpolator
import kotlin.math.roundToInt
import spinner.SpinnerStyle
import transition.FrameTransition
import transition.TransitionHelper
import app.actions.ProjectState

class RedwoodScreenAreaView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnClickListener {

    private val typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
    private val textColor = context.getColor(R.color.white)
    private val colorToGo: Int = context.getColor(R.color.white)
    /**
     * Extra size added around a selected area; half of it goes on each side.
     */
    private val frameMargin =
        resources.getDimensionPixelSize(R.dimen.frame_margin_from_area)

    /**
     * Lazy, so the transition is built only when the frame first moves or hides.
     */
    private val frameMoveTransition: FrameTransition by lazy {
        FrameTransition(this)
    }

    private val screenImage: ImageView
    val selectedFrame: View
    /**
     * -1 makes setData select the last area. clearSelection uses -2, so that default is not
     * applied again.
     */
    var selectedAreaId = -1

    /**
     * Compared with each new screen's name in setData to decide whether old area views are
     * removed.
     */
    var compositionName: String? = null

    var onAreaClick: ((Int) -> Unit) = {}
    var onAreaDoubleClick: ((Int) -> Unit) = {}

    init {
        val rootView = View.inflate(context, R.layout.intro_area_view, this)

        screenImage = rootView.findViewById(R.id.screenImage)
        selectedFrame = rootView.findViewById(R.id.selectedFrame)
        // The tag holds the frame's current corner radius, so the first animation starts at 0.
        selectedFrame.tag = 0f

        layoutDirection = LAYOUT_DIRECTION_LTR
    }

    /**
     * Animates the frame's corner radius from the value stored in its tag to 360, or back to 0
     * when reversed. Each step is written to the tag, so a new animation resumes from wherever the
     * last one stopped. The frame's background must be a GradientDrawable.
     */
    private fun animateSelectionFrame(reversed: Boolean) {
        val lastDegree = selectedFrame.tag as? Float
            ?: if (reversed) COLOR_ANIM_MAX_COLOR_VALUE else COLOR_ANIM_MIN_COLOR_VALUE
        val endDegree: Float = if (reversed) COLOR_ANIM_MIN_COLOR_VALUE else COLOR_ANIM_MAX_COLOR_VALUE

        (selectedFrame.background as GradientDrawable).also { gradientDrawable ->
            ValueAnimator.ofFloat(
                lastDegree,
                endDegree
            ).apply {
                interpolator = EaseInterpolator(1)
                duration = 350
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    gradientDrawable.cornerRadius = value
                    selectedFrame.tag = value
                }
            }.start()
        }
    }

    /**
     * Sizes the frame to the area view's measured size plus frameMargin and offsets it by half
     * that margin. Example: a 200-by-100 view at start 50, top 30, with a margin of 20, gives a
     * 220-by-120 frame at 40, 20. Views tagged true, the rotatable image areas, get a round frame;
     * others get a square one.
     */
    private fun selectView(view: View, animateSelectionFrame: Boolean) {
        if (animateSelectionFrame) {
            TransitionHelper.beginTransition(this, frameMoveTransition)
        }

        val selectionFrame = selectedFrame
        if (selectionFrame.isInvisible) {
            selectionFrame.isVisible = true
        }

        val layoutParams = selectionFrame.layoutParams as LayoutParams
        layoutParams.width = view.measuredWidth + frameMargin
        layoutParams.height = view.measuredHeight + frameMargin

        val offsetX = (view.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
        val offsetY = (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0

        val marginLeft = offsetX - (frameMargin / 2)
        val marginTop = offsetY - (frameMargin / 2)

        layoutParams.updateMarginsRelative(start = marginLeft, top = marginTop)

        if (view.tag == true)
            animateSelectionFrame(reversed = false)
        else animateSelectionFrame(reversed = true)

        // Reassigning the params triggers the relayout that the begun transition animates.
        selectionFrame.layoutParams = layoutParams
    }

    override fun onClick(view: View?) {
        // A tap on the area that is already selected counts as a double click and leaves the frame
        // where it is.
        view ?: return
        if (view.id == selectedAreaId) {
            onAreaDoubleClick.invoke(view.id)
            return
        }

        selectedAreaId = view.id
        onAreaClick.invoke(view.id)

        selectView(view = view, animateSelectionFrame = true)
    }

    fun setData(viewState: ProjectState) {
        val screen: Screen = viewState.screen
        // Area sizes derive from the measured size, so before the first layout, or while one is
        // pending, this reruns once at the next layout.
        if (!isLaidOut || isLayoutRequested) {
            doOnNextLayout { this@RedwoodScreenAreaView.setData(viewState = viewState) }
            return
        }

        val areas: List<Area> = viewState.sortedAreas

        loadScreenImage(view = this@RedwoodScreenAreaView, screen = screen)

        // Area views are found by area id, so views from another composition are removed before
        // new ones are made.
        if (screen.compositionName != compositionName) {
            /* Keep the first three children and drop the views of the previous composition */
            children.toList()
                .size
                .also { removeViews(3, it - 3) }

            compositionName = screen.compositionName
        }

        // With no areas, no default selection is made and no frame is placed.
        if (areas.isEmpty())
            return

        /* Add desired views to redwoodScreenAreaView */
        areas.forEach { area ->
            val view: View? = if (area.type == "text")
                createTextView(view = this@RedwoodScreenAreaView, area = area)
            else if (area.type == "image")
                createImageLayout(view = this@RedwoodScreenAreaView, area = area)
            else if (area.type == "video")
                createImageLayout(view = this@RedwoodScreenAreaView, area = area)
            else null

            // Views found by id are already children, so only new ones are added; every view is
            // repositioned on each call.
            view?.let {
                if (this@RedwoodScreenAreaView.indexOfChild(view) == -1)
                    this@RedwoodScreenAreaView.addView(view)

                positionView(view = this@RedwoodScreenAreaView, areaView = view, area = area)

                view.setOnClickListener(this@RedwoodScreenAreaView)
            }
        }

        if (selectedAreaId == -1) {
            // Only while nothing has been chosen is a default picked: the last area in the sorted
            // list.
            selectedAreaId = areas.last { true }.id
        }

        /* Recalculate frame bounds once the changed layout properties are laid out */
        doOnNextLayout {
            // If no child has the selected id, as after clearSelection's -2, the frame is left as
            // it is.
            findViewById<View>(selectedAreaId)?.let { selectView(it, false) }
        }
    }

    fun clearSelection() {
        // The frame hides through the same transition used for moving it.
        selectedAreaId = -2
        TransitionHelper.beginTransition(this, frameMoveTransition)

        selectedFrame.isInvisible = true
    }

    companion object {

        const val ROOT_LAYOUT_ID = 0

        /**
         * These are the end values of the frame's corner-radius animation; the maximum is also the
         * card radius of rotatable image areas.
         */
        private const val COLOR_ANIM_MIN_COLOR_VALUE = 0F
        private const val COLOR_ANIM_MAX_COLOR_VALUE = 360F

        private fun positionView(
            view: RedwoodScreenAreaView,
            areaView: View,
            area: Area
        ) {
            // Area sizes and coordinates are given against a 1099-by-601 base and scaled to the
            // measured size. In a 2198-by-1202 view, an area 100 wide at x 500 becomes 200 pixels
            // wide at x 1000.
            val coordinates = area.cords
            val width = area.width
            val height = area.height

            val baseWidth = 1099.0
            val baseHeight = 601.0

            val areaWidth = (width / baseWidth * view.measuredWidth).roundToInt()
            val areaHeight = (height / baseHeight * view.measuredHeight).roundToInt()
            val areaPositionX = (coordinates[0] / baseWidth * view.measuredWidth).roundToInt()
            val areaPositionY = (coordinates[1] / baseHeight * view.measuredHeight).roundToInt()

            areaView.updateLayoutParams<FrameLayout.LayoutParams> {
                this.width = areaWidth
                this.height = areaHeight

                /* If cord size is two then it is a rotatable image with center anchors */
                if (coordinates.size == 2) {
                    // Continuing the example, a centre-anchored area starts at 1000 − 100 = 900.
                    setMarginStart(areaPositionX - (areaWidth / 2))
                    topMargin = areaPositionY - (areaHeight / 2)
                } else {
                    setMarginStart(areaPositionX)
                    topMargin = areaPositionY
                }
            }
        }

        private fun loadScreenImage(
            view: RedwoodScreenAreaView,
            screen: Screen
        ) {
            view.screenImage.load(screen.path)
        }

        /* Create areaTextView based on "text" type TextAreaEntity */
        private fun createTextView(
            view: RedwoodScreenAreaView,
            area: Area
        ): TextView {
            val text = area.value
            val textAreaId = area.id
            val isTextNullOrEmpty = text.isNullOrEmpty()

            // Reusing the child with this id means repeated setData calls update text areas in
            // place instead of adding duplicates.
            val textView = view.findViewById<TextView>(textAreaId) ?: TextView(view.context)

            textView.apply {
                textSize = 10f
                id = textAreaId
                typeface = view.typeface
                setTextColor(view.textColor)
                gravity = Gravity.CENTER
                // Null or empty text gets a transparent background, so only filled text areas show
                // a backing colour.
                setBackgroundResource(if (isTextNullOrEmpty) R.color.transparent else R.color.n800_old)
                setSingleLine(true)
                ellipsize = TextUtils.TruncateAt.END
                this.text = text ?: ""
            }

            return textView
        }

        /* Create areaCropImageView based on "Image" or "Video" type ImageAreaEntity */
        private fun createImageLayout(
            view: RedwoodScreenAreaView,
            area: Area
        ): RedwoodCropImageLayout {
            val imageUrl = area.resolveUri()
            val areaId = area.id
            val isImageNullOrEmpty = imageUrl == null
            val isRotatable = area.cords.size == 2

            // Areas without a URI get a transparent background; others get a spinner drawable as
            // their background.
            val placeholderDrawable = when {
                isImageNullOrEmpty ->
                    ColorDrawable(view.context.getColor(R.color.transparent))

                else ->
                    ActionBarBackgroundDrawable(
                        SpinnerStyle(12).apply {
                            spinnerColor = view.resources.getColor(
                                R.color.colorAddImageSpinner, null
                            )
                            backgroundColor = view.resources.getColor(
                                R.color.colorCropBackground, null
                            )
                            spinnerSize = 10
                        }
                    )
            }

            // Reuse by area id, as for text views, keeps setData from adding a second card for the
            // same area.
            val imageLayout = view.findViewById<RedwoodCropImageLayout>(areaId)
                ?: RedwoodCropImageLayout(view.context)

            with(imageLayout) {
                id = areaId
                // The true tag makes selectView animate a round frame, and the card radius rounds
                // the area itself; rotatable areas get no placeholder background.
                if (isRotatable) {
                    tag = true
                    radius = COLOR_ANIM_MAX_COLOR_VALUE
                } else {
                    background = placeholderDrawable
                }
                // bindArea reads the card's measured size, so it waits for the next layout when
                // the card is new or has a layout pending.
                if (!isLaidOut || isLayoutRequested)
                    doOnNextLayout { bindArea(area = area) }
                else
                    bindArea(area = area)
            }

            return imageLayout
        }
    }
}
