/*
 * Routes each click to a behaviour chosen by the integer kind fixed at construction, casting the
 * untyped target to the type that kind expects. Most kinds just invoke the cast target. Kinds 0
 * and 27 send an UpdateVideoCropAction built from a trimmer fragment, 12 finishes an activity, 18
 * may cancel a dialog, and 19 flips a calendar between two selection states. A kind paired with
 * the wrong target type compiles, but it fails at click time with ClassCastException.
 */
package app.task

import app.coroutine.ActionDispatcher
import app.coroutine.LambdaDispatch
import android.view.View
import app.editor.callbacks.EditorCallback
import app.editor.callbacks2.EditorActionRunner
import app.editor4.UpdateVideoCropAction
import app.video.trimmer.TrimmerAction
import insets.k
import com.google.android.material.datepicker.MaterialCalendar
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.VolumeX
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import app.ui.listeners.CropEditCallback
import app.ui.listeners.FontScaleAction
import editing.MediaSourceHolder
import templates.filters.ApplyFiltersAction
import handlers.ClickCallback
import screens.ScreenController

/**
 * Click listener that picks the action for [target] by [kind].
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view argument is never read, so the result depends only on kind and target. The
        // branches cover 0 through 28, and any other value, negatives included, reaches the
        // TrimmerAction fallback.
        when (kind) {
            0 -> run {
                val source = target as IntroVideoTrimmerFragment
                val range = listOf(source.binding.trimArea.start, source.binding.trimArea.end)
                // The !! throws NullPointerException when the area has no crop parameters, before
                // the consumer receives anything.
                val cropParams = source.area.videoCropParams!!
                val consumer = source.videoActionConsumer
                val areaId = source.area.id
                val volume = VolumeX(source.lastStartMs, source.lastEndMs)
                // onAction is called before onDone, so the consumer already has the update when
                // completion is signalled. rotationAngle.value, converted to Long, is the first
                // argument.
                consumer.onAction(UpdateVideoCropAction(source.rotationAngle.value.toLong(), areaId, range, cropParams, volume))
                source.videoActionConsumer.onDone()
            }
            1 -> run {
                val listener = target as ExoPlayerState
                listener.invoke()
            }
            2 -> run {
                // Kinds 2 and 3 are interchangeable; both expect an ApplyFiltersAction.
                val listener = target as ApplyFiltersAction
                listener.invoke()
            }
            3 -> run {
                val listener = target as ApplyFiltersAction
                listener.invoke()
            }
            4 -> run {
                // Kinds 4, 23, 24 and 25 all expect an ActionDispatcher and only invoke it.
                val listener = target as ActionDispatcher
                listener.invoke()
            }
            5 -> run {
                val listener = target as FontScaleAction
                listener.invoke()
            }
            6 -> run {
                val listener = target as FontScaleAction
                listener.invoke()
            }
            7 -> run {
                val listener = target as FontScaleAction
                listener.invoke()
            }
            8 -> run {
                val listener = target as CropEditCallback
                listener.invoke()
            }
            9 -> run {
                // Kinds 9, 11, 13 and 17 share this LambdaDispatch path.
                val listener = target as LambdaDispatch
                listener.invoke()
            }
            10 -> run {
                val listener = target as MediaSourceHolder
                listener.invoke()
            }
            11 -> run {
                val listener = target as LambdaDispatch
                listener.invoke()
            }
            12 -> run {
                val activity = target as ScreenController
                // state is written before finish() is requested.
                activity.state = 2
                activity.activity.finish()
            }
            13 -> run {
                val listener = target as LambdaDispatch
                listener.invoke()
            }
            14 -> run {
                val listener = target as EditorCallback
                listener.invoke()
            }
            15 -> run {
                val listener = target as EditorCallback
                listener.invoke()
            }
            16 -> run {
                val listener = target as EditorCallback
                listener.invoke()
            }
            17 -> run {
                val listener = target as LambdaDispatch
                listener.invoke()
            }
            18 -> run {
                val dialog = target as k
                // Nothing happens unless dialog.R is true and the dialog is showing. After the
                // one-time theme read, S alone decides whether cancel() runs, so a later change to
                // the theme attribute is not picked up.
                if (dialog.R && dialog.isShowing) {
                    // Read windowCloseOnTouchOutside from the theme once and cache it
                    if (!dialog.T) {
                        val array = dialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        // getBoolean falls back to true when the theme lacks the attribute, so an
                        // unset attribute still allows cancel().
                        dialog.S = array.getBoolean(0, true)
                        // TypedArray instances are pooled and must be recycled after use.
                        array.recycle()
                        dialog.T = true
                    }
                    if (dialog.S) {
                        dialog.cancel()
                    }
                }
            }
            19 -> run {
                val dialog = target as MaterialCalendar<*>
                val selector = dialog.L0
                // Only 2 and 1 are handled. A value of 2 leads to y0(1) and announces the
                // day-selection string on O0, and 1 leads to y0(2) and announces the
                // year-selection string on N0; any other value leaves the calendar untouched.
                if (selector == 2) {
                    dialog.y0(1)
                    dialog.O0.announceForAccessibility(
                        dialog.F(R.string.mtrl_picker_toggled_to_day_selection),
                    )
                } else if (selector == 1) {
                    dialog.y0(2)
                    dialog.N0.announceForAccessibility(
                        dialog.F(R.string.mtrl_picker_toggled_to_year_selection),
                    )
                }
            }
            20 -> run {
                val listener = target as EditorActionRunner
                listener.invoke()
            }
            21 -> run {
                val listener = target as EditorActionRunner
                listener.invoke()
            }
            22 -> run {
                val listener = target as ClickCallback
                listener.invoke()
            }
            23 -> run {
                val listener = target as ActionDispatcher
                listener.invoke()
            }
            24 -> run {
                val listener = target as ActionDispatcher
                listener.invoke()
            }
            25 -> run {
                val listener = target as ActionDispatcher
                listener.invoke()
            }
            26 -> run {
                val listener = target as TrimmerAction
                listener.invoke()
            }
            27 -> run {
                val source = target as VideoTrimmerFragment
                val range = listOf(source.binding.trimArea.start, source.binding.trimArea.end)
                val cropParams = source.area.videoCropParams!!
                val consumer = source.videoActionConsumer
                val areaId = source.area.id
                // Follows the same sequence as kind 0, but lastSeekX and lastSeekY feed VolumeX
                // and volumeLazy.value supplies the Long first argument.
                val volume = VolumeX(source.lastSeekX, source.lastSeekY)
                consumer.onAction(UpdateVideoCropAction(source.volumeLazy.value.toLong(), areaId, range, cropParams, volume))
                source.videoActionConsumer.onDone()
            }
            28 -> run {
                val listener = target as TrimmerAction
                listener.invoke()
            }
            else -> run {
                // Fallback for kinds outside 0 to 28. Like kinds 26 and 28, it requires a
                // TrimmerAction target or the cast throws.
                val listener = target as TrimmerAction
                listener.invoke()
            }
        }
    }
}
