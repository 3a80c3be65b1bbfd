/*
 * Binds one row of the voice-over list. Its inflate method builds the row from item_voiceover and
 * finds each child by id. The row holder then reads these fields to set the texts and progress bar
 * and to attach the click listeners.
 */
package voiceoverui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lanrovo.jalvomex.R

/** A row of the voice-over sheet (item_voiceover): the voice-over's name and length, play, add, delete. */
class ItemVoiceoverBinding(
    val rootView: LinearLayout,
    val voiceoverName: TextView,
    val voiceoverDuration: TextView,
    val playButton: ImageView,
    val loadingProgressBar: View,
    val playbackProgressBar: ProgressBar,
    val addButton: TextView,
    val deleteButton: ImageView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemVoiceoverBinding {
            // With attach false, as the adapter passes, LayoutInflater returns the inflated row
            // itself. The cast requires item_voiceover's root to be a LinearLayout.
            val root = inflater.inflate(R.layout.item_voiceover, parent, attach) as LinearLayout
            // A missing id makes findViewById return null for a non-null parameter, so
            // construction fails at once.
            return ItemVoiceoverBinding(
                root,
                root.findViewById(R.id.voiceoverName),
                root.findViewById(R.id.voiceoverDuration),
                root.findViewById(R.id.playButton),
                root.findViewById(R.id.loadingProgressBar),
                root.findViewById(R.id.playbackProgressBar),
                root.findViewById(R.id.addButton),
                root.findViewById(R.id.deleteButton),
            )
        }
    }
}
