/*
 * Fills list rows of one of three kinds: local music, redwood music with download progress, and
 * stock media. The kind is fixed by which constructor runs. The listener types given to the
 * constructor set viewType and the diff callback handed to n0_2. j, l and o each switch on that
 * same viewType: l creates the matching holder and binding, j casts the holder and the value of
 * t(position) to that kind and fills its views, and o resets redwood progress. An item of a
 * different kind than viewType makes the casts in j throw ClassCastException.
 */
package app.music2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView
import com.lanrovo.jalvomex.R

import app.tasks2.ItemDiffCallback

import ui.scroll.n0_2
import ui.scroll.v1_2

import formatting.DurationFormatter

import listbinding.ListRowBinding

import redwoodactions.RedwoodMusicClickListener
import redwoodbinding.ListRowRedwoodMusicBinding
import redwoodmodels.RedwoodMusicItem
import redwoodmusic.RedwoodMusicDiffCallback
import redwoodmusic.RedwoodMusicViewHolder

import stockactions.StockItemCallback
import stocklist.StockViewClickListener
import stocklist.StockViewHolder
import stockmodels.StockItem

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MusicListAdapter : n0_2<Any, v1_2> {
    /**
     * Fixed per instance: 0 is music, 1 is redwood music and 2 is stock. This value, not the
     * itemViewType passed to l, picks every branch, so one instance never mixes row kinds.
     */
    val viewType: Int
    /**
     * Star-projected Function1 so that any of the three listener types can be stored in the same
     * field; using one afterwards needs a cast back to a concrete type.
     */
    val onPrimaryClick: Function1<*, *>
    val onSecondaryClick: Function1<*, *>

    /**
     * Redwood overload: viewType 1 with RedwoodMusicDiffCallback.
     */
    constructor(onPrimaryClick: RedwoodMusicClickListener, onSecondaryClick: RedwoodMusicClickListener) :
        super(RedwoodMusicDiffCallback) {
        viewType = 1
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
    }

    /**
     * Kotlin picks the overload from the argument types, so both listeners must share one type;
     * this one gives viewType 0 with MusicDiffCallback.
     */
    constructor(onPrimaryClick: MusicClickListener, onSecondaryClick: MusicClickListener) :
        super(MusicDiffCallback) {
        viewType = 0
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
    }

    /**
     * Stock overload: viewType 2 with an ItemDiffCallback constructed with 20.
     */
    constructor(onPrimaryClick: StockItemCallback, onSecondaryClick: StockItemCallback) :
        super(ItemDiffCallback(20)) {
        viewType = 2
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
    }

    /**
     * Both casts in each branch assume the holder came from l on this same instance and that the
     * value from t(position) is the model type for viewType.
     */
    override fun j(holder: v1_2, position: Int) {
        when (viewType) {
            0 -> {
                val musicHolder = holder as MusicViewHolder
                val item = t(position) as MusicItem
                val sound = item.soundsData
                val binding = musicHolder.binding
                val title = binding.primaryView as TextView
                val playButton: ImageView = binding.secondaryView as ImageButton
                val progressBar = binding.indicatorView as ProgressBar
                title.text = sound.title
                val duration = binding.label
                // Duration is taken as whole seconds and scaled to epoch milliseconds for the Date
                // that the mm:ss pattern reads. For example, 125 gives Date(125000), which formats
                // as 02:05.
                val seconds = sound.duration.toInt()
                val date = Date(seconds * 1000L)
                val format: DateFormat = SimpleDateFormat("mm:ss")
                // The formatter runs in GMT so that no zone offset is added. In a zone such as
                // +05:30, the minutes field would otherwise shift by 30.
                format.timeZone = TimeZone.getTimeZone("GMT")
                val formatted = format.format(date)
                duration.text = formatted
                // A playing row shows the pause icon and the progress bar. An idle row shows the
                // play icon and hides the bar with INVISIBLE, which keeps its layout space, then
                // sets its progress to 0.
                if (item.isPlaying) {
                    playButton.setImageResource(R.drawable.ic_pause_icon_blue)
                    progressBar.visibility = View.VISIBLE
                } else {
                    playButton.setImageResource(R.drawable.ic_play_icon_blue)
                    progressBar.visibility = View.INVISIBLE
                    progressBar.progress = 0
                }
            }

            1 -> {
                val redwoodHolder = holder as RedwoodMusicViewHolder
                // The redwood branch reads progress and play state from RedwoodMusicItem, not from
                // MusicItem.
                val item = t(position) as RedwoodMusicItem
                val binding = redwoodHolder.binding
                val title = binding.musicTitle as TextView
                val downloadButton: View = binding.downloadButton as ImageView
                val progressBar = binding.downloadProgressBar as ProgressBar
                val sound = item.sound
                val progress = item.downloadProgress
                title.text = sound.title
                // Duration is multiplied by 1000 and narrowed with toInt before it is given to
                // DurationFormatter.format.
                val durationMillis = item.sound.duration * 1000
                binding.duration.text = DurationFormatter.format(durationMillis.toInt())
                val pause: View = binding.pause as ImageView
                val isPlaying = item.isPlaying
                // Exactly one of pause and play is visible, chosen by isPlaying.
                pause.visibility = if (isPlaying) View.VISIBLE else View.GONE
                (binding.play as ImageView).visibility = if (!isPlaying) View.VISIBLE else View.GONE
                // The bar is shown only for progress 1 to 99; otherwise the download button is
                // shown instead. For example, 45 shows the bar at 45 with the button gone, while 0
                // or 100 shows the button with the bar gone.
                if (1 <= progress && progress < 100) {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = progress
                    downloadButton.visibility = View.GONE
                } else {
                    downloadButton.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            }

            else -> {
                // Stock rows take both the adapter and the binding from the holder. In this
                // branch, label holds the owner name and secondaryView holds the duration text.
                val stockHolder = holder as StockViewHolder
                val item = t(position) as StockItem
                val adapter = stockHolder.adapter
                val duration = item.duration
                val binding = stockHolder.binding
                val ownerName = binding.label
                val image = binding.primaryView as ShapeableImageView
                val playButton: View = binding.playButton as ImageView
                val previewButton: View = binding.previewButton as ImageView
                ownerName.text = item.ownerName
                (binding.overlay as FrameLayout).visibility = if (item.isSelected) View.VISIBLE else View.GONE
                (binding.indicatorView as TextView).text = item.selectedNumber.toString()
                val previewUrl = item.previewUrl
                // On every call, previewUrl and this image view are set on a new pc.i_2 object
                // built from the image's context. The result of its a() is then passed to b of the
                // object returned by ec.a_2.a.
                val imageLoader = ec.a_2.a(image.context)
                val request = pc.i_2(image.context)
                request.c = previewUrl
                request.e(image)
                imageLoader.b(request.a())
                // Here a non-null duration is read as milliseconds, not seconds as in the music
                // branch, so 90000 shows 01:30. Non-null shows the play button and duration
                // layout; null shows the preview button and hides both.
                if (duration != null) {
                    previewButton.visibility = View.GONE
                    playButton.visibility = View.VISIBLE
                    (binding.durationLayout as LinearLayout).visibility = View.VISIBLE
                    val date = Date(duration)
                    val format: DateFormat = SimpleDateFormat("mm:ss")
                    format.timeZone = TimeZone.getTimeZone("GMT")
                    (binding.secondaryView as TextView).text = format.format(date)
                } else {
                    previewButton.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                    (binding.durationLayout as LinearLayout).visibility = View.GONE
                }
                // All three listeners are replaced on every call with the current item, so taps
                // report the item last placed in this row. Each gets the same adapter and item but
                // a different index: 0 for the image, 1 for preview and 2 for play.
                image.setOnClickListener(StockViewClickListener(adapter, item, 0))
                previewButton.setOnClickListener(StockViewClickListener(adapter, item, 1))
                playButton.setOnClickListener(StockViewClickListener(adapter, item, 2))
            }
        }
    }

    /**
     * The itemViewType argument is ignored, so the holder always matches viewType. Redwood and
     * stock rows check each child view and throw if any is absent, while music rows come straight
     * from ListRowBinding.inflate.
     */
    override fun l(parent: ViewGroup, itemViewType: Int): v1_2 {
        when (viewType) {
            0 -> {
                val binding = ListRowBinding.inflate(LayoutInflater.from(parent.context), parent)
                return MusicViewHolder(this, binding)
            }

            1 -> {
                // Inflated with attachToRoot false; the new view is returned, not the parent.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_row_redwood_music, parent, false)
                // missingId is set to each ID just before its xj.f_2.j call, and the chain
                // continues only on a non-null result, so the exception names the first view not
                // found. For example, if barrier and downloadButton are found but
                // downloadProgressBar is not, the message names downloadProgressBar.
                var missingId = R.id.barrier
                // The barrier only has to be present; it is not passed to the binding.
                if (xj.f_2.j<Barrier>(view, R.id.barrier) != null) {
                    missingId = R.id.downloadButton
                    val downloadButton = xj.f_2.j<ImageView>(view, R.id.downloadButton)
                    if (downloadButton != null) {
                        missingId = R.id.downloadProgressBar
                        val downloadProgressBar = xj.f_2.j<ProgressBar>(view, R.id.downloadProgressBar)
                        if (downloadProgressBar != null) {
                            missingId = R.id.durarion
                            val duration = xj.f_2.j<TextView>(view, R.id.durarion)
                            if (duration != null) {
                                missingId = R.id.musicTitle
                                val musicTitle = xj.f_2.j<TextView>(view, R.id.musicTitle)
                                if (musicTitle != null) {
                                    missingId = R.id.pause
                                    val pause = xj.f_2.j<ImageView>(view, R.id.pause)
                                    if (pause != null) {
                                        missingId = R.id.play
                                        val play = xj.f_2.j<ImageView>(view, R.id.play)
                                        if (play != null) {
                                            missingId = R.id.playButton
                                            val playButton = xj.f_2.j<FrameLayout>(view, R.id.playButton)
                                            if (playButton != null) {
                                                // This is reached only after all eight checks pass.
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's root must be one.
                                                val binding = ListRowRedwoodMusicBinding(
                                                    view as ConstraintLayout, downloadButton, downloadProgressBar,
                                                    duration, musicTitle, pause, play, playButton
                                                )
                                                return RedwoodMusicViewHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into its full resource name for the
                // message; the method throws here instead of returning a holder.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // The stock layout follows the same check-then-throw chain over eight views before
                // ListRowBinding receives them with the root.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_row_stock, parent, false)
                var missingId = R.id.durationLayout
                val durationLayout = xj.f_2.j<LinearLayout>(view, R.id.durationLayout)
                if (durationLayout != null) {
                    missingId = R.id.ownerName
                    val ownerName = xj.f_2.j<TextView>(view, R.id.ownerName)
                    if (ownerName != null) {
                        missingId = R.id.play
                        val play = xj.f_2.j<ImageView>(view, R.id.play)
                        if (play != null) {
                            missingId = R.id.preview
                            val preview = xj.f_2.j<ImageView>(view, R.id.preview)
                            if (preview != null) {
                                missingId = R.id.selectedNumber
                                val selectedNumber = xj.f_2.j<TextView>(view, R.id.selectedNumber)
                                if (selectedNumber != null) {
                                    missingId = R.id.stockImage
                                    val stockImage = xj.f_2.j<ShapeableImageView>(view, R.id.stockImage)
                                    if (stockImage != null) {
                                        missingId = R.id.stockImageBackground
                                        val stockImageBackground =
                                            xj.f_2.j<FrameLayout>(view, R.id.stockImageBackground)
                                        if (stockImageBackground != null) {
                                            missingId = R.id.videoDuration
                                            val videoDuration = xj.f_2.j<TextView>(view, R.id.videoDuration)
                                            if (videoDuration != null) {
                                                val binding = ListRowBinding(
                                                    view as ConstraintLayout, durationLayout, ownerName, play,
                                                    preview, selectedNumber, stockImage, stockImageBackground,
                                                    videoDuration
                                                )
                                                return StockViewHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    override fun o(holder: v1_2) {
        when (viewType) {
            // Only redwood holders are reset here: their download progress bar goes back to 0.
            // Holders for viewType 0 and 2 are left unchanged.
            1 -> ((holder as RedwoodMusicViewHolder).binding.downloadProgressBar as ProgressBar).progress = 0
            else -> return
        }
    }
}
