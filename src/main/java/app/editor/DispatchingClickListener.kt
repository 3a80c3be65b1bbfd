/*
 * Turns one click callback into one of many actions, chosen by the integer kind fixed at
 * construction and applied to the untyped target. Most kinds cast target to a callable type and
 * invoke it, so a target whose type does not match its kind throws ClassCastException on the first
 * click. A few kinds carry their own logic: finishing a host activity with a result code,
 * cancelling a dialog on an outside touch, packaging a video trim, switching a calendar selector,
 * and routing dialog button messages. Any kind outside 0 to 28 falls to the ActionDispatcher
 * branch.
 */
package app.editor

import app.actions.ActionReference
import alert.ButtonController
import android.content.res.TypedArray
import android.os.Message
import android.view.View
import buttons.PrimaryAction
import buttons.SecondaryAction
import com.google.android.material.datepicker.MaterialCalendar
import com.lanrovo.videoeditor.data.models.projectdatamodel.VolumeX
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import dialog.AiContextType
import app.dispatch.DispatchLambda
import app.export.ExportStateAction
import host.HostActivity
import app.music.SoundEffectDialogAction
import sheet.CancelableDialog
import app.music2.MusicActionHandler
import app.tasks3.TaskRunner
import app.trace.ActionDispatcher
import app.trimmer.TrimmerAction
import app.editor.screens.VideoTrimAction

class DispatchingClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as EditorAction)()
            1 -> (target as EditorAction)()
            2 -> (target as AiContextType)()
            3 -> {
                val host = target as HostActivity
                host.resultCode = 2
                host.activity.finish()
            }
            4 -> (target as DispatchLambda)()
            5 -> (target as DispatchLambda)()
            6 -> (target as DispatchLambda)()
            7 -> {
                val dialog: CancelableDialog = target as CancelableDialog
                // Nothing happens unless the dialog is cancelable and showing. The
                // windowCloseOnTouchOutside theme attribute is then read once per dialog and
                // cached, and true is used when the theme does not set it.
                if (dialog.cancelable) {
                    if (dialog.isShowing) {
                        if (!dialog.canceledOnTouchOutsideSet) {
                            val obtainStyledAttributes: TypedArray =
                                dialog.context.obtainStyledAttributes(
                                    intArrayOf(
                                        android.R.attr.windowCloseOnTouchOutside
                                    )
                                )
                            dialog.canceledOnTouchOutside =
                                obtainStyledAttributes.getBoolean(0, true)
                            // recycle hands the TypedArray back to the platform, so it must come
                            // after the value has been read.
                            obtainStyledAttributes.recycle()
                            dialog.canceledOnTouchOutsideSet = true
                        }
                        if (dialog.canceledOnTouchOutside) {
                            dialog.cancel()
                        }
                    }
                }
            }
            8 -> (target as TrimmerAction)()
            9 -> {
                val fragment = target as VideoTrimmerFragment
                val trimRange = listOf(
                    fragment.binding.trimRange.start,
                    fragment.binding.trimRange.end
                )
                // The !! throws NullPointerException if the area has no crop params, before the
                // consumer has received anything.
                val cropParams = fragment.area.videoCropParams!!
                val consumer = fragment.videoActionConsumer
                val areaIndex = fragment.area.index
                val volume = VolumeX(fragment.volumeLevel, fragment.volumeMode)
                val screenId = fragment.screenId
                // The trim range is sent as a two-element list of start then end, and onDone is
                // called only after onAction has received the action.
                consumer.onAction(VideoTrimAction(screenId, areaIndex, trimRange, cropParams, volume))
                fragment.videoActionConsumer.onDone()
            }
            10 -> (target as TrimmerAction)()
            11 -> (target as TrimmerAction)()
            12 -> (target as TrimmerAction)()
            13 -> (target as TrimmerAction)()
            14 -> {
                val calendar: MaterialCalendar = target as MaterialCalendar
                // Only the values 2 and 1 read from L0 are handled. For 2, the code passes 1 to y0
                // and announces the day-selection string through O0. For 1, it passes 2 to y0 and
                // announces the year-selection string through N0. Any other value does nothing.
                val currentSelector: Int = calendar.L0
                if (currentSelector == 2) {
                    calendar.y0(1)
                    calendar.O0.announceForAccessibility(calendar.F(R.string.mtrl_picker_toggled_to_day_selection))
                } else if (currentSelector == 1) {
                    calendar.y0(2)
                    calendar.N0.announceForAccessibility(calendar.F(R.string.mtrl_picker_toggled_to_year_selection))
                }
            }
            15 -> (target as ExportStateAction)()
            16 -> (target as ExportStateAction)()
            17 -> (target as PrimaryAction)()
            18 -> (target as PrimaryAction)()
            19 -> (target as SecondaryAction)()
            20 -> (target as SecondaryAction)()
            21 -> (target as TaskRunner)()
            22 -> (target as TaskRunner)()
            23 -> (target as ActionReference)()
            24 -> (target as ActionReference)()
            25 -> (target as SoundEffectDialogAction)()
            26 -> {
                val buttonController: ButtonController = target as ButtonController
                val message: Message?
                if (view === buttonController.positiveButton && buttonController.positiveMessage != null) {
                    message = Message.obtain(buttonController.positiveMessage)
                } else if (view === buttonController.negativeButton && buttonController.negativeMessage != null) {
                    message = Message.obtain(buttonController.negativeMessage)
                } else
                    if (view !== buttonController.neutralButton || buttonController.neutralMessage == null) message =
                        null else {
                    message = Message.obtain(buttonController.neutralMessage)
                }
                message?.sendToTarget()
                // This what=1 message carrying the dialog is sent on every click, even when no
                // button message matched. For example, a negative click with negativeMessage null
                // still sends it.
                buttonController.handler.obtainMessage(1, buttonController.dialog)
                    .sendToTarget()
            }
            27 -> (target as MusicActionHandler)()
            28 -> (target as MusicActionHandler)()
            else -> (target as ActionDispatcher)()
        }
    }
}
