/*
 * Shows SceneData items as rows with a name, a count badge and an arrow, and applies list changes
 * through DiffListAdapter with ItemDiffCallback. onCreateViewHolder inflates a row, checks its
 * four child views, wraps them in a DialogBinding inside a ScreenItemViewHolder and attaches a
 * click dispatcher. onBindViewHolder then fills that binding from the item at the position and
 * turns the arrow for the current default language.
 */
package welredor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.music3.CallbackDispatcher
import app.tasks2.ItemDiffCallback
import app.templates.binding.DialogBinding
import app.redwood.ui.ClickActionDispatcher
import app.util.LocaleRegistry
import app.util5.AppUtils
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.lanrovo.jalvomex.R
import ui.scroll.DiffListAdapter
import java.util.Locale

/**
 * RecyclerView adapter for scene categories in filter mode
 */
class FilterCategoryAdapter(
    val mCallback: CallbackDispatcher
) : DiffListAdapter<SceneData, ScreenItemViewHolder>(ItemDiffCallback(18)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_row_filter_category_scene, parent, false)
        // Each lookup throws a NullPointerException naming the missing resource id, so a layout
        // without any of the four views fails when the row is created, not when it is bound.
        val arrow = AppUtils.findViewByIdRecursive(view, R.id.arrowCategoryScene) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.arrowCategoryScene)}")
        val indicator = AppUtils.findViewByIdRecursive(view, R.id.bedgeCategoryIndicator) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bedgeCategoryIndicator)}")
        val number = AppUtils.findViewByIdRecursive(view, R.id.bedgeCategoryNumber) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bedgeCategoryNumber)}")
        val text = AppUtils.findViewByIdRecursive(view, R.id.filterCategorySceneText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.filterCategorySceneText)}")

        // The inflated root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val binding = DialogBinding(view as ConstraintLayout, arrow, indicator, number, text)
        // The holder is built before the listener so that ClickActionDispatcher can receive it;
        // the listener is set only here, not on bind, so it stays on the row view as the row is
        // recycled.
        val holder = ScreenItemViewHolder(binding)

        (holder.binding.mainView as ConstraintLayout).setOnClickListener(ClickActionDispatcher(holder, 6, this))

        return holder
    }

    override fun onBindViewHolder(holder: ScreenItemViewHolder, position: Int) {
        val item = getItem(position)
        // Badge visibility follows the count: a count of 0 hides the badge, though its text is
        // still set to "0", while a count of 3 shows it with "3".
        val binding = holder.binding

        (binding.titleText as TextView).setText(item.name)
        (binding.badgeView as RelativeLayout).isVisible = item.count != 0
        (binding.countText as TextView).text = item.count.toString()

        // RTL rotation for arrow
        val locale = Locale.getDefault()
        // Right-to-left languages turn the arrow around; other languages set it back to 0, as a
        // recycled row may still hold 180 from before a language change.
        if (locale.language in LocaleRegistry.rightToLeftLanguages.value) {
            (binding.arrowImage as ImageView).rotation = 180f
        } else {
            (binding.arrowImage as ImageView).rotation = 0f
        }
    }
}
