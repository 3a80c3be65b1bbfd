/*
 * Shows scene categories as list rows, each with a name, a count badge and an arrow. Each row is
 * created by inflating the row layout and binding its four child views, then filled from the
 * SceneData at the bound position. Item comparison is delegated to ItemDiffCallback. The supplied
 * listener is kept on the adapter, and each row's root gets a ClickDispatcher that carries the
 * holder and this adapter.
 */
package app.scene.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.ItemDiffCallback
import app.auth3.LocaleRegistry
import app.delegate.BaseListAdapter
import app.listeners.CategoryClickListener
import app.music2.ClickDispatcher
import app.views.ViewLookup
import com.lanrovo.design.databinding.ListRowFilterCategorySceneBinding
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.lanrovo.jalvomex.R
import java.util.Locale
import app.common.text.ViewInflater

class FilterCategoryAdapter(val listener: CategoryClickListener) : BaseListAdapter<SceneData, CategoryViewHolder>(ItemDiffCallback(20)) {

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.filterCategorySceneText.text = item.sceneName
        val indicator: View = binding.bedgeCategoryIndicator
        val count = item.selectedItemsCount
        // A count of zero hides the badge, and any other value, including a negative one, shows
        // it. The number text is set either way, so a hidden badge still holds "0".
        indicator.visibility = if (count != 0) View.VISIBLE else View.GONE
        binding.bedgeCategoryNumber.text = count.toString()

        // Only the language part of the default locale is compared, not its country. The rotation
        // is set in both branches because holders are recycled, so a row last bound at 180 degrees
        // would otherwise keep that rotation.
        val locale = Locale.getDefault()
        // Languages listed in the registry get the arrow turned around
        if (LocaleRegistry.rtlLanguages.value.contains(locale.language)) {
            binding.arrowCategoryScene.rotation = 180F
        } else {
            binding.arrowCategoryScene.rotation = 0F
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.list_row_filter_category_scene, parent, false)
        // missingId tracks the ID being looked up, so the exception names the first absent view
        // among the arrow, badge, number and name text.
        var missingId = R.id.arrowCategoryScene
        val arrow = ViewLookup.findChildViewById<ImageView>(view, R.id.arrowCategoryScene)
        if (arrow != null) {
            missingId = R.id.bedgeCategoryIndicator
            val indicator = ViewLookup.findChildViewById<RelativeLayout>(view, R.id.bedgeCategoryIndicator)
            if (indicator != null) {
                missingId = R.id.bedgeCategoryNumber
                val number = ViewLookup.findChildViewById<TextView>(view, R.id.bedgeCategoryNumber)
                if (number != null) {
                    missingId = R.id.filterCategorySceneText
                    val text = ViewLookup.findChildViewById<TextView>(view, R.id.filterCategorySceneText)
                    if (text != null) {
                        val binding = ListRowFilterCategorySceneBinding(view as ConstraintLayout, arrow, indicator, number, text)
                        // The click listener is attached once, when the holder is created, not on
                        // each bind. It is given the holder rather than a position because a
                        // recycled holder is later rebound to other positions.
                        val holder = CategoryViewHolder(binding)
                        (holder.binding.rootView as ConstraintLayout).setOnClickListener(ClickDispatcher(holder, 14, this))
                        return holder
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
