package com.lanrovo.videoeditor.ui.screen.welredor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData

/*
 * The add-scenes screens' binding of their view model (PluggableCategoriesFragment: bindCategories,
 * bindLoadingStatus, onCategoryItemClick; PluggableScreensFragment: bindScreensForCategory;
 * PluggableScreenSearchFragment: bindLoadingState), which the fragments' files call and do not hold.
 */

internal fun PluggableCategoriesFragment.bindCategories(categories: List<SceneData>) {
    (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as FilterCategoryAdapter).submitList(categories)
}

/** The categories' loader while they load. */
internal fun PluggableCategoriesFragment.bindLoadingStatus(loading: Boolean) {
    requireView().findViewById<View>(R.id.filterCategoryProgressBar)?.visibility = if (loading) View.VISIBLE else View.GONE
}

internal fun PluggableCategoriesFragment.onCategoryItemClick(category: SceneData) = viewModel.onCategoryClicked(category)

internal fun PluggableScreensFragment.bindScreensForCategory(screens: List<Screen>) {
    (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as SelectScenesAdapter).submitList(screens)
}

internal fun PluggableScreenSearchFragment.bindLoadingState(loading: Boolean) {
    requireView().findViewById<View>(R.id.loaderView)?.visibility = if (loading) View.VISIBLE else View.GONE
}
