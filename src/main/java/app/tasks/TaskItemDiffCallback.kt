package app.tasks

import androidx.recyclerview.widget.DiffUtil
import ui.slides.model.SlideItem

/**
 * The app's merged list-item comparison, of which the slides list's (kind 19) is called: two slide rows
 * are one slide when they show one scene, the same when equal.
 */
class TaskItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as SlideItem).slide.screenId == (newItem as SlideItem).slide.screenId

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
