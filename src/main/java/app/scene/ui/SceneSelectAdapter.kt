/*
 * Shows selectable scenes in a RecyclerView list, with ListAdapter diffing submitted lists through
 * Screen.DIFF_CALLBACK. onCreateViewHolder inflates each row's binding, and bind fills it: title,
 * a duration label, an asynchronously loaded thumbnail, a selection border and a premium badge.
 */
package app.scene.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.databinding.ListRowSelectScenesBinding

import app.animation.keyframe.ImageRequestBuilder
import app.imageloader.ImageLoaderHolder
import app.task.ValueCallback

class SceneSelectAdapter(
    val sceneClickListener: ValueCallback,
    val premiumClickListener: ValueCallback
) : ListAdapter<Screen, RecyclerView.ViewHolder>(Screen.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ListRowSelectScenesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SceneViewHolder(this, binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates SceneViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SceneViewHolder).bind(getItem(position), position)
    }

    /**
     * Declared as an extension inside the adapter, so it can reach the holder's binding and the
     * adapter's getItem.
     */
    internal fun SceneViewHolder.bind(screen: Screen, position: Int) {
        binding.scenesTitle.text = screen.title

        // A missing maxDuration or duration counts as zero. A positive maximum shows a range, with
        // duration cut to a whole number, e.g. duration 5 and maxDuration 10 give "5-10".
        if ((screen.maxDuration ?: 0) > 0) {
            binding.sceneMinDuration.text = (screen.duration?.toInt() ?: 0).toString() + "-" + screen.maxDuration
        } else if((screen.duration ?: 0.0) > 0){
            binding.sceneMinDuration.text = screen.duration?.toInt().toString()
        } else{
            binding.sceneMinDuration.text = "∞"
        }

        val imageView = binding.scenesThumb
        // enqueue loads the thumbnail without blocking binding, targeting this row's image view.
        ImageLoaderHolder.getLoader(imageView.context).enqueue(
            ImageRequestBuilder(imageView.context).apply {
                data = screen.gifThumbnailPath
                target(imageView)
                applyDefaults()
            }.build()
        )
        // INVISIBLE keeps the border's layout space, so selecting a row does not shift its
        // contents.
        binding.sceneSelectBorder.visibility = if(getItem(position).isSelected){
            VISIBLE
        } else{
            INVISIBLE
        }

        // GONE takes the badge out of the layout for non-premium scenes.
        binding.premiumBadge.visibility = if (screen.isPremium) {
            VISIBLE
        } else {
            GONE
        }
    }

    companion object {
        /**
         * JvmStatic makes this callable as a plain static method from Java; it builds the same
         * request as bind but from a Uri.
         */
        @JvmStatic
        fun loadThumbnail(binding: ListRowSelectScenesBinding, uri: Uri) {
            val imageView = binding.scenesThumb
            ImageLoaderHolder.getLoader(imageView.context).enqueue(
                ImageRequestBuilder(imageView.context).apply {
                    data = uri
                    target(imageView)
                    applyDefaults()
                }.build()
            )
        }
    }
}
