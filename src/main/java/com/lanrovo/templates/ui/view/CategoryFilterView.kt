/*
 * Shows a selected category title above a collapsible list of subcategories and passes item picks
 * to a listener. The caller sets arrayOfCategories and may set subcategory, and each setter pushes
 * a new list to the adapter. Tapping the header toggles expand and collapse, which animate the
 * list height. Picking a row stores the choice, forwards it to subcategoryClickListener, then
 * collapses.
 */
package com.lanrovo.templates.ui.view

import adapters.SubcategoryAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.animation.ExpandCollapseAnimation
import com.lanrovo.templates.data.models.Subcategory
import com.lanrovo.jalvomex.R
import databinding.FilterCategoryViewBinding

class CategoryFilterView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val binding: FilterCategoryViewBinding =
        FilterCategoryViewBinding.bind(inflate(context, R.layout.filter_category_view, this))
    private val subcategoryAdapter = SubcategoryAdapter(::onSubcategoryItemClick)

    var expanded = false
        private set

    var subcategoryClickListener: ((Subcategory) -> Unit)? = null

    var subcategory: Subcategory? = Subcategory()
        set(value) {
            field = value
            with(binding) {
                value?.let {
                    // The adapter gets arrayOfCategories with the entry of the same id swapped for
                    // this object, so the row shows the passed object's fields.
                    subcategoryAdapter.submitList(withSelectedSubcategory(it))
                    category.text = it.title
                } ?: run {
                    // With null, withSelectedSubcategory returns arrayOfCategories unchanged, and
                    // the title falls back to the all-categories string.
                    subcategoryAdapter.submitList(withSelectedSubcategory(null))
                    category.text = context.resources.getString(R.string.templates_categories_all)
                }
            }
        }

    // Returns the categories with the entry of the same id replaced by the given subcategory.
    private fun withSelectedSubcategory(subcategory: Subcategory?): List<Subcategory> {
        val list = mutableListOf<Subcategory>()
        // Every entry whose id matches is replaced, so duplicate ids all take the new object; an
        // empty arrayOfCategories gives an empty list.
        subcategory?.let {
            arrayOfCategories.forEach { sub ->
                if (sub.id == subcategory.id) {
                    list.add(subcategory)
                } else {
                    list.add(sub)
                }
            }
        } ?: return arrayOfCategories

        return list
    }

    var arrayOfCategories: List<Subcategory> = emptyList()
        set(value) {
            field = value
            // Submits the list as given, without reapplying the subcategory setter's swap, so a
            // selection shown before this call gives way to the plain entries.
            subcategoryAdapter.submitList(value)
        }

    init {
        with(binding) {

            listLayout.setOnClickListener {
                if (expanded) {
                    collapse()
                } else {
                    expand()
                }
            }

            categoryRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // With no item animator, lists swapped in by submitList redraw without change
                // animations.
                itemAnimator = null
                adapter = subcategoryAdapter
            }
        }
    }

    private fun onSubcategoryItemClick(subcategory: Subcategory) {
        // An id of 0 clears the selection, so the title shows the all-categories text, while the
        // listener still receives the clicked item with id 0.
        this.subcategory = if (subcategory.id == 0) null else subcategory
        subcategoryClickListener?.invoke(subcategory)
        collapse()
    }

    private fun expand() {
        expanded = true
        with(binding) {
            divider.visibility = View.VISIBLE
            plusBtn.setImageResource(R.drawable.ic_arrow_up_large)
            // Number of visible rows, capped at two
            val count =
                when (subcategoryAdapter.itemCount) {
                    0, 1 -> 0
                    2 -> 1
                    else -> 2
                }
            categoryRecyclerView.visibility = View.VISIBLE
            // Grows the list from 0 to count rows of 57 dp each, rounded to pixels; at density 2.0
            // with 3 or more items, 2 * 57 * 2 + 0.5 = 228.5 gives 228 px.
            val expandCollapseAnimation = ExpandCollapseAnimation(
                categoryRecyclerView,
                0,
                (count * 57 * context.resources.displayMetrics.density + 0.5f).toInt()
            )
            expandCollapseAnimation.duration = 300
            categoryRecyclerView.startAnimation(expandCollapseAnimation)
        }
    }

    fun collapse() {
        expanded = false
        with(binding) {
            val originalHeight = categoryRecyclerView.measuredHeight

            val expandCollapseAnimation =
                ExpandCollapseAnimation(categoryRecyclerView, originalHeight, 0)
            expandCollapseAnimation.duration = 300
            categoryRecyclerView.startAnimation(expandCollapseAnimation)
            divider.visibility = View.GONE
            plusBtn.setImageResource(R.drawable.ic_arrow_down_large)
            // Returning to the first row means the next expand starts at the top of the list.
            categoryRecyclerView.scrollToPosition(DEFAULT_INDEX)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
