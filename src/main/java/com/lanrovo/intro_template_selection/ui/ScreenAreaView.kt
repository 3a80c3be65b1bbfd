/*
 * Shows a screen image with tappable area views laid over it, plus a frame that marks the selected
 * area. setData must run only after this view has been measured, because layoutArea scales each
 * area from a 1099x601 frame into the measured size, so it reschedules itself with doOnNextLayout
 * when needed. Area views are found by id and reused across setData calls, and they are removed
 * only when the composition name changes. The frame's current corner radius is kept in its tag so
 * that each radius animation starts from where the last one stopped.
 */
package com.lanrovo.intro_template_selection.ui

import a2.d_2
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import androidx.core.view.updateMarginsRelative
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import intro.ScreenViewState
import tl.a_2
import x4.a0_2
import kotlin.math.roundToInt

class ScreenAreaView(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0), View.OnClickListener {

    private val typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
    private val addedTextColor = ContextCompat.getColor(context, R.color.colorAddedText)

    private val screenImage: ImageView
    private val selectedFrame: View
    /**
     * Created on first use; moveSelectedFrameTo and clearSelection both pass it to a0_2.a before
     * they change the frame.
     */
    private val frameMoveTransition: x4.a_2 by lazy { x4.a_2() }
    /**
     * The frame is this much larger than the area, with half of it on each side.
     */
    private val frameMargin = resources.getDimensionPixelSize(R.dimen.frame_margin_from_area)

    /**
     * -1 means no choice yet, so setData picks the first area; clearSelection uses -2 so that
     * setData does not pick one again.
     */
    var selectedAreaId: Int = -1

    var onAreaClick: (Int) -> Unit = {}

    var onAreaDoubleClick: (Int) -> Unit = {}

    /**
     * Composition whose area views are the current extra children; a different name makes setData
     * drop them.
     */
    private var compositionName: String? = null

    init {
        ContextCompat.getColor(context, R.color.colorWhite)
        val view = inflate(context, R.layout.intro_area_view, this)
        screenImage = view.findViewById(R.id.screenImage)
        selectedFrame = view.findViewById(R.id.selectedFrame)
        // Tag holds the frame's current corner radius as a Float, starting at 0 (square).
        selectedFrame.tag = 0f
        // Area x positions count from the left, so start margins must mean left margins even in
        // right-to-left locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
    }

    /**
     * Animates the corner radius toward 0 (square) when enabled, or toward 360 (round) when
     * disabled.
     */
    fun animateSelectedFrame(enable: Boolean) {
        val initColor = (selectedFrame.tag as? Float ?: 360f.takeIf { enable } ?: 0f)
        val destColor = if (enable) 0f else 360f
        val circleBg = selectedFrame.background as GradientDrawable
        val animator = ValueAnimator.ofFloat(
            (selectedFrame.tag as? Float ?: initColor),
            destColor
        ).apply {
            interpolator = p1.b_2()
            setDuration(350)
            addUpdateListener {
                val radius = it.animatedValue as Float
                circleBg.cornerRadius = radius
                // Storing every step keeps the tag current, so an interrupted animation resumes
                // from the shown radius.
                selectedFrame.tag = radius
            }
        }
        animator.start()
    }

    fun moveSelectedFrameTo(view: View) {
        a0_2.a(this, frameMoveTransition)
        if (selectedFrame.visibility == View.INVISIBLE)
            selectedFrame.visibility = View.VISIBLE
        val params = selectedFrame.layoutParams as LayoutParams
        // Measured sizes are 0 until the area has been laid out, which is why setData calls this
        // inside doOnNextLayout.
        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight
        params.apply {
            width = viewWidth + frameMargin
            height = viewHeight + frameMargin
        }
        // Example: with frameMargin 20 and an area 100x50 at start 30, top 40, the frame is 120x70
        // at start 20, top 30.
        val left = ((view.layoutParams as? MarginLayoutParams)?.marginStart ?: 0) - frameMargin / 2
        val top = ((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) - frameMargin / 2
        params.updateMarginsRelative(start = left, top = top)
        // createMediaLayout sets tag true only for circle areas, so they get a round frame and all
        // others a square one.
        val isMedia = view.tag == true
        if (isMedia) {
            animateSelectedFrame(false)
        } else {
            animateSelectedFrame(true)
        }
        selectedFrame.layoutParams = params
    }

    fun clearSelection() {
        // -2 matches no area, so neither a later setData nor findViewById selects anything.
        selectedAreaId = -2
        a0_2.a(this, frameMoveTransition)
        selectedFrame.visibility = View.INVISIBLE
    }

    override fun onClick(view: View?) {
        view ?: return
        // A tap on the area that is already selected counts as a double click and leaves the frame
        // where it is.
        if (view.id == selectedAreaId) {
            onAreaDoubleClick(view.id)
            return
        }
        selectedAreaId = view.id
        onAreaClick(view.id)
        moveSelectedFrameTo(view)
    }

    fun setData(viewState: ScreenViewState) {
        // layoutArea reads this view's measured size, so the areas cannot be placed before the
        // first layout.
        if (!isLaidOut || isLayoutRequested) {
            doOnNextLayout { setData(viewState) }
            return
        }

        val screen = viewState.screen
        loadScreenImage(screen)
        if (screen.compositionName != compositionName) {
            // Keeps the first three children and removes the area views added after them.
            removeViews(3, children.toList().size - 3)
            compositionName = screen.compositionName
            selectedAreaId = -1
        }
        viewState.areas.takeIf { it.isNotEmpty() }?.let { areas ->
            areas.forEachIndexed { _, area ->
                val view: View? = when (area.type) {
                    "text" -> createTextView(area)
                    "image" -> createMediaLayout(area)
                    "video" -> createMediaLayout(area)
                    else -> null
                }
                view?.let {
                    // Reused views are already children and must not be added twice.
                    if (indexOfChild(it) == -1)
                        addView(it)
                    layoutArea(it, area)
                    it.setOnClickListener(this)
                }
            }
            // After a composition change, the first area becomes selected.
            if (selectedAreaId == -1) {
                selectedAreaId = areas.first().id
            }
            // The new layout params take effect on the next layout, so the frame is moved only
            // after that.
            doOnNextLayout {
                findViewById<View>(selectedAreaId)?.let { moveSelectedFrameTo(it) }
            }
        }
    }

    private fun layoutArea(view: View, area: Area) {
        val position = area.position
        val posX = (position[0] as Number).toInt()
        val posY = (position[1] as Number).toInt()
        // Area sizes and positions are given for a 1099x601 frame.
        val width = ((area.width / 1099.0) * measuredWidth).roundToInt()
        val height = ((area.height / 601.0) * measuredHeight).roundToInt()
        val left = ((posX / 1099.0) * measuredWidth).roundToInt()
        val top = ((posY / 601.0) * measuredHeight).roundToInt()
        val params = view.layoutParams as LayoutParams
        params.width = width
        params.height = height
        // Two coordinates give the area's centre, otherwise its top-left corner; e.g. 550x300
        // measured, posX 549, width 220 gives left 275, width 110, start 220.
        if (position.size == 2) {
            params.updateMarginsRelative(start = left - width / 2, top = top - height / 2)
        } else
            params.updateMarginsRelative(start = left, top = top)
        view.layoutParams = params
    }

    private fun createTextView(area: Area): TextView {
        val text = area.text
        val isEmpty = text.isNullOrEmpty()
        val id = area.id
        // Reuses the child that already has this area's id, so repeated setData calls update it in
        // place.
        val textView = findViewById<TextView>(id) ?: TextView(context)
        textView.textSize = 10f
        textView.id = id
        textView.typeface = typeface
        textView.setTextColor(addedTextColor)
        textView.gravity = Gravity.CENTER
        // Empty text areas stay invisible apart from their text bounds.
        textView.setBackgroundResource(if (isEmpty) R.color.colorTransparent else R.color.colorWhiteTransparent)
        textView.text = text.orEmpty()
        return textView
    }

    private fun createMediaLayout(area: Area): CropImageLayout {
        // Areas without a uri get a transparent background; others get the a_2 drawable built from
        // the v2.b_2 settings below.
        val isAddedImage = area.uri == null
        val isCircle = area.position.size == 2
        val bg: Drawable = if (isAddedImage) {
            ColorDrawable(ContextCompat.getColor(context, R.color.colorTransparent))
        } else {
            val defaultBg = v2.b_2(7).apply {
                c = resources.getColor(R.color.colorAddImageSpinner, null)
                d = resources.getColor(R.color.colorCropBackground, null)
                b = 10
            }
            a_2(defaultBg)
        }
        val id = area.id
        val mediaLayout: CropImageLayout = findViewById(id) ?: CropImageLayout(context)
        mediaLayout.id = id
        // Circle areas are rounded through setRadius and keep no background.
        if (isCircle) {
            mediaLayout.tag = true
            mediaLayout.setRadius(360f)
        } else
            mediaLayout.background = bg
        // bindArea is deferred until the layout has its size, just like setData.
        if (mediaLayout.isLaidOut && !mediaLayout.isLayoutRequested)
            mediaLayout.bindArea(area)
        else
            mediaLayout.doOnNextLayout { mediaLayout.bindArea(area) }
        return mediaLayout
    }

    private fun loadScreenImage(screen: Screen) {
        val path = screen.path
        val context = screenImage.context
        val imageLoaderOptions = v5.a_2.a(context)
        val request = f6.h_2(screenImage.context).apply { c = path }
        d_2.s(request, screenImage, imageLoaderOptions)
    }

    internal companion object {
        const val START_INDEX = 0
    }
}
