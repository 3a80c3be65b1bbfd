/*
 * Draws one screen's background image and lays a child view over it for each area. Text areas get
 * a TextView, and image or video areas get a CropImageLayout. Positions and sizes are scaled from
 * a fixed canvas to the view's measured size. setData waits until layout is complete, reuses
 * children by area id and drops area children when the composition changes. Clicks select an area,
 * moving and animating a shared frame around it. A second click on the selected area fires the
 * double-click callback. selectedAreaId is shared state: setData picks a default only when it is
 * -1, and clearSelection sets it to -2.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.updateMarginsRelative
import animators.AnimatorUpdateDispatcher
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import app.transition.ModuleConfigurator
import app.widget.SwitchingDrawable
import fonts.FontLoader
import app.dispatch.ComposeNavHelper
import imageloading.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import interpolators.OvershootInterpolator2
import app.ui.dispatch.LayoutChangeDispatcher
import relayout.LayoutChangeListener
import render.gl.GlAdjustmentProgram
import app.binding2.ActionDispatcher
import app.editor.project.ScreenViewState
import transition.TransitionHelper
import kotlin.math.roundToInt

class ScreenAreaView(
    context: Context,
    attributeSet: AttributeSet?
) :
    FrameLayout(context, attributeSet, 0),
    View.OnClickListener {

    private val screenImageView: ImageView
    private val selectedFrameView: View

    /**
     * The font and colour are resolved once at construction and reused for every text area built
     * later.
     */
    private val boldTypeface: Typeface? = FontLoader.getFont(context, R.font.montserrat_bold)
    private val addedTextColor: Int = context.getColor(R.color.colorAddedText)

    private val frameMargin: Int = resources.getDimensionPixelSize(R.dimen.frame_margin_from_area)

    /**
     * Both callbacks receive the clicked area's id and keep the ModuleConfigurator(3) default
     * until the host assigns its own.
     */
    var onAreaClick: Function1<Int, Unit> = ModuleConfigurator(3)
    var onAreaDoubleClick: Function1<Int, Unit> = ModuleConfigurator(3)
    /**
     * -1 means nothing has been chosen yet, and setData then selects the last area. clearSelection
     * uses -2 instead, so a later setData does not select anything by itself.
     */
    var selectedAreaId = -1
    private var compositionName: String? = null
    private val frameMoveTransition by lazy(ActionDispatcher(0, this))

    init {
        context.getColor(R.color.white)
        val view = View.inflate(context, R.layout.area_view, this)
        screenImageView = view.findViewById(R.id.screenImage)
        selectedFrameView = view.findViewById(R.id.selectedFrame)
        // animateSelectedFrame reads this Float tag as the frame's starting value, so it must stay
        // a Float.
        selectedFrameView.tag = 0F
        // Forcing left-to-right makes marginStart the left margin, so the canvas x coordinates
        // stay left offsets in every locale.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    fun setData(screenViewState: ScreenViewState) {
        // Until layout is final, the measured sizes used for scaling are not reliable. The state
        // is handed to a layout-change listener and nothing is bound now.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(LayoutChangeDispatcher(screenViewState, 9, this))
            return
        }

        val screen = screenViewState.screen
        val areas = screenViewState.areas

        bindScreenImage(screen)

        if (screen.compositionName != compositionName) {
            // composition name changed, remove all areas
            // keep the first three children
            removeViews(3, children.toList().size - 3)
            compositionName = screen.compositionName
        }

        // An empty area list returns after the background and composition are handled, leaving the
        // selection and the layout listener untouched.
        if (areas.isEmpty()) return

        areas.forEach { area ->
            val areaView = when (area.type) {
                "text" -> buildTextView(area)
                "image", "video" -> buildImageLayout(area)
                else -> null
            }
            areaView?.let {
                // The builders look up existing children by area id, so a reused view is not added
                // twice; only its layout and click listener are refreshed.
                if (indexOfChild(it) == -1) {
                    addView(it)
                }
                layoutArea(it, area)
                it.setOnClickListener(this)
            }
        }

        if (selectedAreaId == -1) {
            selectedAreaId = areas.last().id
        }
        addOnLayoutChangeListener(LayoutChangeListener(10, this))
    }

    /**
     * The path is loaded through an image request into screenImageView, using the loader obtained
     * for that view's context.
     */
    private fun bindScreenImage(screen: Screen) {
        val imageView = screenImageView
        val path = screen.path
        val imageLoader = ImageLoaderProvider.get(imageView.context)
        val requestBuilder = ImageRequestBuilder(imageView.context)
        requestBuilder.data = path
        ComposeNavHelper.loadImage(requestBuilder, imageView, imageLoader)
    }

    private fun layoutArea(
        itemView: View,
        layoutModel: Area
    ) {
        val position = layoutModel.cords
        val areaWidth = layoutModel.width
        val areaHeight = layoutModel.height

        // The coordinates are truncated to Int before scaling, so any fraction of a canvas unit is
        // dropped.
        val positionX = position[0].toInt()
        val positionY = position[1].toInt()

        // area values are given on a 1099x601 canvas
        val sizeX = (areaWidth / 1099.0 * measuredWidth).roundToInt()
        val sizeY = (areaHeight / 601.0 * measuredHeight).roundToInt()
        val startX = (positionX / 1099.0 * measuredWidth).roundToInt()
        val startY = (positionY / 601.0 * measuredHeight).roundToInt()
        val params = itemView.layoutParams as FrameLayout.LayoutParams
        params.width = sizeX
        params.height = sizeY
        if (position.size == 2) {
            // two coordinates describe the center of the area
            params.updateMarginsRelative(start = startX - sizeX / 2, top = startY - sizeY / 2)
        } else {
            params.updateMarginsRelative(start = startX, top = startY)
        }
        itemView.layoutParams = params
    }

    private fun buildImageLayout(area: Area): CropImageLayout {
        val uri = area.uri()
        val areaId = area.id
        val noUri = uri == null
        // Areas with two coordinates are treated as circles. They get tag true and radius 360
        // instead of a background, and selectArea reads that tag.
        val isCircleAreaType = area.cords.size == 2
        // Areas without a uri get a transparent background. All others get a SwitchingDrawable
        // built from the spinner and crop background colours. Circle areas ignore this value.
        val background: Drawable = when {
            noUri -> {
                ColorDrawable(
                    context.getColor(R.color.transparent)
                )
            }
            else -> {
                SwitchingDrawable(GlAdjustmentProgram(8).apply {
                    positionBuffer = resources.getColor(R.color.colorAddImageSpinner, null)
                    texCoordBuffer = resources.getColor(R.color.colorCropBackground, null)
                    programHandle = 10
                })
            }
        }
        // An existing child with this area id is reused, so repeated setData calls update the view
        // in place rather than stacking new ones.
        return (findViewById<CropImageLayout>(areaId) ?: CropImageLayout(context)).apply {
            id = areaId
            if (isCircleAreaType) {
                tag = true
                setRadius(360f)
            } else {
                this.background = background
            }
            // A child that is not yet laid out defers bindArea to a layout-change listener, just
            // as setData defers for the whole view.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(LayoutChangeDispatcher(this, 8, area))
            } else {
                bindArea(area)
            }
        }
    }

    private fun buildTextView(area: Area): TextView {
        val text = area.value
        val areaId = area.id
        // Null and empty text are treated alike: the view gets a transparent background and an
        // empty string.
        val isTextEmpty = text.isNullOrEmpty()

        return (findViewById<TextView>(areaId) ?: TextView(context)).apply {
            textSize = 10f
            id = areaId
            typeface = boldTypeface
            setTextColor(addedTextColor)
            gravity = Gravity.CENTER
            setBackgroundResource(
                when {
                    isTextEmpty -> R.color.transparent
                    else -> R.color.colorWhiteTransparent
                }
            )
            this.text = when {
                isTextEmpty -> ""
                else -> text
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view or an id-less click is ignored. A click on the selected area counts as a
        // double click, and any other click selects it and moves the frame.
        val areaId = v?.id ?: return
        if (areaId == selectedAreaId) {
            onAreaDoubleClick(areaId)
        } else {
            selectedAreaId = areaId
            onAreaClick(areaId)
            selectArea(v)
        }
    }

    fun clearSelection() {
        selectedAreaId = -2
        TransitionHelper.beginDelayedTransition(this, frameMoveTransition)
        selectedFrameView.visibility = View.INVISIBLE
    }

    fun selectArea(view: View) {

        // The transition is started before layoutParams change, so the frame's move and resize are
        // animated rather than applied at once.
        TransitionHelper.beginDelayedTransition(this, frameMoveTransition)

        with(selectedFrameView) {
            if (visibility == View.INVISIBLE) {
                visibility = View.VISIBLE
            }
            val params = (layoutParams as FrameLayout.LayoutParams).apply {
                // The frame is frameMargin larger and is shifted by half of it, so it surrounds
                // the area evenly. Example: with frameMargin 20 and an area start margin of 220,
                // the frame starts at 210 and is 20 wider.
                width = view.measuredWidth + frameMargin
                height = view.measuredHeight + frameMargin
                updateMarginsRelative(
                    start = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) - frameMargin / 2,
                    top = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - frameMargin / 2
                )
            }
            // Circle areas, tagged true in buildImageLayout, animate toward 360; all other areas
            // animate toward 0.
            if (view.tag == true) {
                animateSelectedFrame(false)
            } else {
                animateSelectedFrame(true)
            }
            layoutParams = params
        }
    }

    fun animateSelectedFrame(isOpen: Boolean) {
        // The Float stored in the tag takes priority; the fallback based on isOpen is used only
        // when the tag is not a Float.
        val from = (selectedFrameView.tag as? Float) ?: if (isOpen) 360f else 0f
        val to = if (isOpen) 0f else 360f
        // The cast assumes the selected frame's background is a GradientDrawable; the update
        // listener receives that drawable along with this view.
        val background = (selectedFrameView.background as GradientDrawable)

        ValueAnimator.ofFloat(
            selectedFrameView.tag as? Float ?: from,
            to
        ).apply {
            // Each selection starts a fresh 350 ms animation with an overshoot interpolator.
            interpolator = OvershootInterpolator2(1)
            duration = 350
            addUpdateListener(AnimatorUpdateDispatcher(background, 3, this@ScreenAreaView))
        }.start()
    }
}
