/*
 * Two list adapters for the add-scenes screens: one row per category, and one per scene that can
 * be added. Neither holds any pick state: a category's count comes from
 * SceneData.selectedItemsCount and a scene's border from Screen.isSelected, so a pick shows only
 * once the view model submits a new list. Each tap is handed to a callback the caller gives. The
 * diff callbacks match rows by id and rebind those whose contents changed.
 */
package com.lanrovo.videoeditor.ui.screen.welredor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData

/** The categories of scenes that can be added (list_row_filter_category_scene): the name, and how many are picked. */
class FilterCategoryAdapter(private val onClick: (SceneData) -> Unit) : ListAdapter<SceneData, FilterCategoryAdapter.Holder>(CategoryDiff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.filterCategorySceneText)
        val badge: View = view.findViewById(R.id.bedgeCategoryIndicator)
        val count: TextView = view.findViewById(R.id.bedgeCategoryNumber)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_filter_category_scene, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = getItem(position)
        holder.name.text = category.name
        holder.count.text = category.selectedItemsCount.toString()
        // The badge shows only from one picked scene up; its number is set even while it is
        // hidden.
        holder.badge.visibility = if (category.selectedItemsCount > 0) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onClick(category) }
    }

    /**
     * The view model's copies carry a new picked count, so a category whose count changed is
     * unequal to its old item and its row rebinds.
     */
    private object CategoryDiff : DiffUtil.ItemCallback<SceneData>() {
        override fun areItemsTheSame(oldItem: SceneData, newItem: SceneData) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SceneData, newItem: SceneData) = oldItem == newItem
    }
}

/**
 * Scenes that can be added (list_row_select_scenes): the title, the length (or its range), the picture,
 * a border while picked, the premium mark; a tap picks it, a long press on the picture previews it.
 */
class SelectScenesAdapter(
    val onSceneClick: (Screen) -> Unit,
    val onPreviewClick: (Screen) -> Unit,
) : ListAdapter<Any, SelectScenesAdapter.Holder>(SceneDiff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.scenesTitle)
        val duration: TextView = view.findViewById(R.id.sceneMinDuration)
        val thumb: ImageView = view.findViewById(R.id.scenesThumb)
        val border: View = view.findViewById(R.id.sceneSelectBorder)
        val premium: View = view.findViewById(R.id.premiumBadge)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_select_scenes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Items are taken as Screen, so only screens may be submitted; the diff callback below
        // casts them the same way.
        val screen = getItem(position) as Screen
        holder.title.text = screen.title
        val max = screen.maxDuration ?: 0
        val duration = screen.duration ?: 0.0
        // The text is cut to whole seconds: 5.7 and 10 give "5-10", 5.7 and no max give "5", and
        // no length at all gives the infinity sign.
        holder.duration.text = if (max > 0) "${duration.toInt()}-$max" else if (duration > 0) duration.toInt().toString() else "\u221e"
        // The animated thumbnail is preferred; the still path is used only when there is none.
        holder.thumb.load(screen.gifThumbnailPath ?: screen.path)
        // INVISIBLE rather than GONE keeps the border's space, so the row does not shift as it is
        // picked.
        holder.border.visibility = if (screen.isSelected) View.VISIBLE else View.INVISIBLE
        holder.premium.visibility = if (screen.isPremium) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onSceneClick(screen) }
        holder.thumb.setOnClickListener { onSceneClick(screen) }
        // Returning true consumes the long press, so no pick follows the preview.
        holder.thumb.setOnLongClickListener { onPreviewClick(screen); true }
    }

    private object SceneDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as Screen).id == (newItem as Screen).id
        /**
         * isSelected is checked on its own, so a scene whose pick changed rebinds even where
         * equality leaves that flag out.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem && (oldItem as Screen).isSelected == (newItem as Screen).isSelected
    }
}
