/*
 * Shows SoundListItem rows through BaseListAdapter, using SoundListItem's diff callback.
 * onCreateViewHolder inflates the track layout and checks that each required child exists. It
 * wraps the children in a DialogBinding inside a SoundItemViewHolder, whose click dispatcher
 * carries the holder and this adapter. onBindViewHolder then styles each row from the item's
 * selected and uploading flags.
 */
package app.music

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.dialog.ClickDispatcher2
import app.mediautil.CommonUtils
import app.templates.binding.DialogBinding
import com.google.android.material.card.MaterialCardView
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import templates.di.ComposeLambda
import ui.scroll.BaseListAdapter
import ui.scroll.ItemHolder

class SoundListAdapter(
    val onItemClick: ComposeLambda
) : BaseListAdapter<SoundListItem>(SoundListItem.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_visualizer_music_track, parent, false)
        // missingId is moved forward just before each lookup, so it always names the child being
        // looked for. For example, if duration and itemState are found but loader is absent, the
        // exception reports R.id.loader's resource name.
        var missingId = R.id.duration
        val duration = ViewBindings.findChildViewById<TextView>(view, R.id.duration)
        if (duration != null) {
            missingId = R.id.itemState
            val itemState = ViewBindings.findChildViewById<View>(view, R.id.itemState)
            if (itemState != null) {
                missingId = R.id.loader
                val loader = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, R.id.loader)
                if (loader != null) {
                    missingId = R.id.name
                    val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                    if (name != null) {
                        // This is reached only when all four children were found, so the binding
                        // never holds a null child. The root view must be a MaterialCardView or
                        // this cast throws.
                        val binding =
                            DialogBinding(view as MaterialCardView, duration, itemState, loader, name)
                        return SoundItemViewHolder(binding).apply {
                            itemView.setOnClickListener(ClickDispatcher2(this, 23, this@SoundListAdapter))
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, so a broken layout fails when the holder is
        // created rather than when it is bound.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // onCreateViewHolder only ever returns a SoundItemViewHolder, so this cast holds for
        // holders this adapter created.
        val viewHolder = holder as SoundItemViewHolder
        val sound = getItem(position)
        val context = viewHolder.context
        val binding = viewHolder.binding

        with(binding) {
            soundItemDuration.text =
                CommonUtils.formatDurationSeconds(sound.duration)
            soundNameTextView.text = sound.name

            val backgroundLayout = binding.itemMusicRoot
            // Each branch sets the background and both text colours because holders are reused
            // across rows. Setting them only for selected rows would leave a recycled row looking
            // selected.
            if (sound.isSelected) {
                itemMusicDescription.background =
                    backgroundLayout.context.getDrawable(R.drawable.background_music_item_selected)
                soundItemDuration.setTextColor(context.getColor(R.color.white))
                soundNameTextView.setTextColor(context.getColor(R.color.white))
            } else {
                itemMusicDescription.background =
                    backgroundLayout.context.getDrawable(R.drawable.background_music_item)
                soundItemDuration.setTextColor(context.getColor(R.color.colorOnSurface))
                soundNameTextView.setTextColor(context.getColor(R.color.colorOnSurface))
            }

            // Each branch sets both views, so a recycled row never keeps the previous item's
            // duration or upload indicator.
            if (sound.isUploading) {
                soundItemDuration.visibility = View.GONE
                pbUpload.visibility = View.VISIBLE
            } else {
                soundItemDuration.visibility = View.VISIBLE
                pbUpload.visibility = View.GONE
            }
        }
    }
}
