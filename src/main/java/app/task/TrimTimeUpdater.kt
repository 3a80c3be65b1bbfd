/*
 * Reacts to a time value by the branch rl selects. The trimmer branches move the trim area's caret
 * and show the absolute position in seconds. The project branch saves the editor state when the
 * value equals its first scene's id. The last branch posts the value to a player handler.
 */
package app.task

import androidx.datastore.preferences.protobuf.i1
import app.logging.AppLog
import player.audio.RedwoodPlayer
import app.project.ProjectViewModel
import app.redwood.params.TemplateType
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment

class TrimTimeUpdater(
    val sl : Any,
    val rl : Int
) : suspend (Long) -> Unit {

    override suspend fun invoke(time: Long) {
        when(rl) {
            0 -> {
                val y = time
                val sl = sl as IntroVideoTrimmerFragment
                val dispatcher = IntroVideoTrimmerFragment.itemCallback
                // The !! throws when nothing is playing or the current item has no clip
                // properties.
                val clip = sl.player.currentMediaItem()?.clipProperties!!
                val area = sl.binding.trimArea
                val clipStart = clip.startMs
                area.moveCaret(y)
                // The time is relative to the clip start: a clip starting at 2000 ms with time 500
                // gives (2000 + 500) / 1000 = 2.5, which i1.h then formats.
                val symbol = (clipStart.toDouble() + y) / 1000
                val txt1 = i1.h(symbol)
                area.views.positionText.setText(txt1)
            }
            1 -> {
                val y = time
                val sl = sl as VideoTrimmerFragment
                val dispatcher = VideoTrimmerFragment.viewBindingFactory
                val clip = sl.player.currentMediaItem()?.clipProperties!!
                val area = sl.binding.trimArea
                val clipStart = clip.startMs
                area.moveCaret(y )
                val symbol = (clipStart.toDouble() + y) / 1000
                val txt1 = i1.h(symbol)
                area.views.positionLabel.setText(txt1)
            }
            2 -> {
               val y = time
                val sl = sl as SoundTrimmer
                val clip = sl.soundPlayer.currentMediaItem()?.clipConfiguration!!
                val label = sl.binding.timeLabel
                // The same text goes to both the time label and the trim area's label.
                val seconds = (clip.startPositionMs.toDouble() + y)/1000
                val txt1 = i1.h(seconds)
                label.text = txt1
                val area = sl.binding.trimArea
                area.moveCaret(y)
                area.views.positionLabel.setText(txt1)
            }

            3 -> {
                val sl = sl as ProjectViewModel
                val y = time
                // Here the value is treated as a project id, not a playback time.
                AppLog.logger.log("Saved template project id: $y")
                val list = sl.editor.state.items
                var sceneId: Long? = null
                // Takes the id of the first Scene item: continue skips other types, and break
                // stops at the first match, leaving null if there is none.
                for ( i in list.indices) {
                    sceneId = if (list[i].type == TemplateType.Scene) list[i].id else continue
                    break
                }


                // only the project holding the first scene is written back
                if (sceneId != null && sceneId == y) {
                    sl.repository.save(sl.editor.state)
                }
            }
            else -> {
                // Any rl other than 0 to 3 lands here.
                val y = time
                val sl = sl as RedwoodPlayer
                // Dropping any pending message 3 first keeps only the latest time queued for the
                // handler.
                sl.handler.removeMessages(3)
                sl.handler.obtainMessage(3, y).sendToTarget()
            }
        }


    }
}
