/*
 * Runs one-off layout work for several screens once their views have real sizes. The kind passed
 * at construction picks a branch, and target is cast to the type that branch needs, so a
 * mismatched pair fails with ClassCastException on the first layout pass. Every branch except
 * kinds 1 and 2 unregisters the listener first, so it acts only once; kind 2 stays attached.
 * Results are written into the target's fields, padding or layout params rather than returned.
 */
package app.ui.listeners

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.collections.CollectionUtils
import app.gestures.ExclusionRects
import app.math.MathUtils
import app.metrics.DpConverter
import com.google.android.gms.internal.measurement.b5_2
import com.lanrovo.design.view.RangeSeekBar

class LayoutChangeDispatcher(val kind: Int, val target: Any) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        p0: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int,
    ) {
        when (kind) {
            0 -> {
                p0.removeOnLayoutChangeListener(this)
                val s = target as com.lanrovo.videoeditor.ui.screen.single.ScreenAreaView
                // The selected view is found by selectedAreaId. When no child has that ID,
                // findViewById returns null and the frame is not moved.
                s.findViewById<View>(s.selectedAreaId)?.let { s.moveFrameTo(it) }
            }
            1 -> throw NullPointerException()
            2 -> {
                val t = target as app.ui.animation.AnimatedDrawable
                // Kind 2 stores the view's on-screen x position and the window's visible display
                // frame in the target on every layout, so both stay current after later size
                // changes.
                val loc = IntArray(2)
                p0.getLocationOnScreen(loc)
                t.screenX = loc[0]
                p0.getWindowVisibleDisplayFrame(t.visibleFrame)
            }
            3 -> {
                p0.removeOnLayoutChangeListener(this)
                val t = target as com.lanrovo.redwood.timeline.TimelineView
                // Re-applies the current scale around its anchor once the timeline has been laid
                // out.
                t.scaleController.applyScale(t.scale, t.scaleAnchor)
            }
            4 -> {
                p0.removeOnLayoutChangeListener(this)
                val s = target as com.lanrovo.design.view.RangeSeekBar
                val width = s.binding.trackCard.width
                // Pixels per unit of range, computed as a double division. For example, a 600 px
                // track over a 0..100 range gives 6.0. Equal bounds give a non-finite value rather
                // than an exception.
                val a2 = width.toDouble() / (s.maxValueSeekbar - s.minValueSeekbar)
                RangeSeekBar.attachTouchListeners(s, width, a2)
                // Touch handling and both thumbs are set up from the measured width and ratio,
                // which is why this waits for layout.
                RangeSeekBar.applyInitialLeftValues(s, a2)
                RangeSeekBar.updateRightThumb(s, width, a2)
            }
            5 -> {
                p0.removeOnLayoutChangeListener(this)
                val f = target as com.lanrovo.redwood.toolbox.fragment.FontFragment
                // Vertical padding is half the content height minus toPx(20). For example, an 800
                // px content area with toPx(20) of 40 gives 360 px at the top and at the bottom.
                val a = (f.binding.contentLayout.height / 2) - DpConverter.toPx(20)
                f.binding.fontList.setPadding(0, a, 0, a)
                f.viewModel.stateJob.e(f.I(),
                    app.task.FunctionObserver(app.ui.callbacks.ReceiverCallback(f), 23))
            }
            6 -> {
                p0.removeOnLayoutChangeListener(this)
                val width = p0.width
                val f = target as com.lanrovo.redwood.toolbox.fragment.SpeedFragment
                // Example: a 1000 px view with scaleSize 10 gives a = 100, side views 400 px wide,
                // a save button 1200 px wide, and pixelsPerUnit 1000 / 8 = 125. A scaleSize below
                // 1 truncates to 0, and the integer division then throws ArithmeticException.
                val a = width / f.binding.saveButton.binding.speedView.scaleSize.toInt()
                f.binding.inputLayout.layoutParams.width = p0.width / 2 - a
                f.binding.saveButton.layoutParams.width = (2 * a) + p0.width
                f.binding.videoUrlLabel.layoutParams.width = p0.width / 2 - a
                // Changing layoutParams in place does not re-measure the views, so each one is
                // asked for a new layout.
                f.binding.inputLayout.requestLayout()
                f.binding.saveButton.requestLayout()
                f.binding.videoUrlLabel.requestLayout()
                f.pixelsPerUnit =
                    p0.width.toFloat() / (f.binding.saveButton.binding.speedView.scaleSize - 2)
            }
            7 -> {
                p0.removeOnLayoutChangeListener(this)
                val f = target as com.lanrovo.videoeditor.ui.export.ExportFragment
                // Too little room below the bottom panel: show the inline panel instead
                if (f.binding.container.height - MathUtils.roundToInt(f.binding.bottomPanel.y) < 200) {
                    f.binding.bottomPanel.visibility = View.GONE
                    f.binding.inlinePanel.visibility = View.VISIBLE
                    val btn = f.binding.actionButton
                    val lp = btn.layoutParams as ConstraintLayout.LayoutParams
                    lp.marginStart = b5_2.v(24)
                    lp.marginEnd = b5_2.v(12)
                    btn.layoutParams = lp
                    val locale = app.auth.LocaleUtils.currentLocale(f.l0())
                    // In a right-to-left language only the inline panel's start padding is
                    // replaced; the other three sides are kept.
                    if (locale.language in app.auth3.LocaleRegistry.rightToLeftLanguages) {
                        f.binding.inlinePanel.setPaddingRelative(b5_2.v(17),
                            f.binding.inlinePanel.paddingTop,
                            f.binding.inlinePanel.paddingEnd,
                            f.binding.inlinePanel.paddingBottom)
                    }
                }
            }
            8 -> {
                p0.removeOnLayoutChangeListener(this)
                // Half the width as padding on both sides lets the first and last points of the
                // scroll content line up with the view's horizontal center.
                val sp = p0.width / 2
                val f = target as com.lanrovo.videoeditor.ui.music.NewMusicFragment
                f.binding.scrollView.setPadding(sp, f.binding.scrollView.paddingTop, sp, f.binding.scrollView.paddingBottom)
            }
            9 -> {
                p0.removeOnLayoutChangeListener(this)
                val t = target as com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
                // The trimmer's CoroutineTask is started only once, after the first layout.
                androidx.lifecycle.d1_2.h(t).a(app.timeline.CoroutineTask(t, null, 25))
            }
            10 -> {
                p0.removeOnLayoutChangeListener(this)
                val w = DpConverter.toPx(50)
                val h = DpConverter.toPx(50)
                // r covers the top-left corner and startRect the top-right. With a 1080 px gesture
                // area and toPx(50) of 150, they are (0,0,150,150) and (930,0,1080,150).
                val r = Rect(0, 0, w, h)
                val f = target as com.lanrovo.lanrovo.ExportSettingsFragment
                val startRect =
                    Rect((f.binding.gestureArea.width - DpConverter.toPx(50)), 0, f.binding.gestureArea.width, DpConverter.toPx(50))
                // Keep both 50dp corners free of system gestures
                val rects = CollectionUtils.listOf(arrayOf(r, startRect))
                ExclusionRects.setRects(f.binding.gestureArea, rects)
            }
            else -> {
                p0.removeOnLayoutChangeListener(this)
                val s = target as com.lanrovo.redwood.templates.ui.RedwoodScreenAreaView
                // Selects the view with selectedAreaId, passing true, and does nothing if no such
                // child exists.
                s.findViewById<View>(s.selectedAreaId)?.let { s.selectView(it, true) }
            }
        }
    }
}
