package com.lanrovo.templates.ui.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone

import app.analytics.AnalyticsTracker
import app.templates.binding.FilterPanelBinding
import bn.k
import com.lanrovo.core.base.BaseBottomSheetDialogFragment
import com.lanrovo.design.view.AspectRatioView
import com.lanrovo.design.view.CustomScrollView
import com.lanrovo.design.view.DurationFilterView
import com.lanrovo.design.view.SortByView
import com.lanrovo.design.view.TemplateTypeView
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.templates.ui.view.CategoryFilterView
import com.lanrovo.jalvomex.R
import app.ui.dialog.BottomSheetShowListener
import duration.DurationState
import template.filters.listeners.FilterApplyAction
import template.filters.listeners.FilterUpdateCallback
import template.filters.listeners.FragmentProviderAction
import app.trimmer3.ObserverAdapter
import app.editor.state.ViewModelResolver
import app.redwood.ui.DispatchClickListener
import viewmodel.TemplatesViewModel
import app.util5.f_2

/**
 * A [BaseBottomSheetDialogFragment] that allows users to set different filters for templates.
 *
 *
 * Filters can be applied using this fragment for subcategory, template type, sort by,
 * aspect ratio, frame rate and duration.
 */
class TemplateFiltersFragment : BaseBottomSheetDialogFragment() {

    /**
     * Initialization is not synchronized, so the first access must not race from two threads. The
     * argument 29 is passed to the resolver as given.
     */
    val viewModel: TemplatesViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelResolver(this, 29, FragmentProviderAction(this, 1))
    )
    private val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentProviderAction(this, 0))
    lateinit var binding: FilterPanelBinding
    var currentFilter: Filter = Filter()

    var hasCategories = false
    /**
     * -1 means no category was chosen. Set this and hasCategories before the view is created,
     * because onCreateView reads both.
     */
    var categoryId: Int = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return k(requireContext(), R.style.RoundedBottomSheetThemeNew)
            .apply {
                setOnShowListener(BottomSheetShowListener(10, this))
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_template_filters, container, false)
        // Id of the child view looked up next; reported when that view is missing
        var missingId = R.id.apply_btn
        // Views are looked up in a fixed order, and missingId always holds the id of the current
        // lookup. If any lookup returns null, the nesting falls through to the exception below,
        // which names the first view that was missing.
        val applyButton = f_2.j(view, R.id.apply_btn) as Button?
        if (applyButton != null) {
            missingId = R.id.apply_layout
            if (f_2.j(view, R.id.apply_layout) as ConstraintLayout? != null) {
                missingId = R.id.aspectRatioView
                val aspectRatioView = f_2.j(view, R.id.aspectRatioView) as AspectRatioView?
                if (aspectRatioView != null) {
                    missingId = R.id.backButton
                    val backButton = f_2.j(view, R.id.backButton) as ImageButton?
                    if (backButton != null) {
                        missingId = R.id.durationFilter
                        val durationFilter = f_2.j(view, R.id.durationFilter) as DurationFilterView?
                        if (durationFilter != null) {
                            missingId = R.id.loader
                            val loader = f_2.j(view, R.id.loader) as FrameLayout?
                            if (loader != null) {
                                missingId = R.id.nestedScrollView
                                val scrollView = f_2.j(view, R.id.nestedScrollView) as CustomScrollView?
                                if (scrollView != null) {
                                    missingId = R.id.reset_button
                                    val resetButton = f_2.j(view, R.id.reset_button) as TextView?
                                    if (resetButton != null) {
                                        missingId = R.id.sortByView
                                        val sortByView = f_2.j(view, R.id.sortByView) as SortByView?
                                        if (sortByView != null) {
                                            missingId = R.id.subcategoryFilter
                                            val subcategoryFilter =
                                                f_2.j(view, R.id.subcategoryFilter) as CategoryFilterView?
                                            if (subcategoryFilter != null) {
                                                missingId = R.id.templateType
                                                val templateType = f_2.j(view, R.id.templateType) as TemplateTypeView?
                                                if (templateType != null) {
                                                    missingId = R.id.title
                                                    if (f_2.j(view, R.id.title) as TextView? != null) {
                                                        missingId = R.id.topBar
                                                        if (f_2.j(view, R.id.topBar) as ConstraintLayout? != null) {
                                                            // The binding is built only after every required
                                                            // view has been found, so the later non-null uses of
                                                            // binding depend on reaching this point.
                                                            binding = FilterPanelBinding(
                                                                view as RelativeLayout, applyButton, aspectRatioView,
                                                                backButton, durationFilter, loader, scrollView,
                                                                resetButton, sortByView, subcategoryFilter, templateType
                                                            )
                                                            binding.subcategoryFilter.isGone = !hasCategories
                                                            // Sorting is hidden for category -10
                                                            binding.sortByView.isGone = categoryId == -10

                                                            // The open event is logged only when the layout was
                                                            // complete.
                                                            analytics.logEvent("templates_filters_open", null)
                                                            return binding.root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the id set just before the failing lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Relies on binding having been assigned in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setup listeners for each views
        binding.sortByView.setSortByListener(FilterUpdateCallback(this,5))
        binding.sortContainer.setAspectRatioListener(FilterUpdateCallback(this,2))
        binding.resetView.setFramesPerSecondListener(FilterUpdateCallback(this,4))

        // With no category, the subcategory list is left untouched. An id that is not found in
        // categories gives an empty list.
        if (categoryId != -1) {
            val categories = viewModel.categoryState.categories.value.find { category ->
                category.id == categoryId
            }?.subcategories ?: emptyList()
            binding.subcategoryFilter.setArrayOfCategories(categories)
        }
        binding.resetView.setSeekBarTouchListener(FilterUpdateCallback(this,1))
        binding.resetView.setSeekBarStartListener(FilterUpdateCallback(this,3))
        binding.resetView.setSeekBarEndListener(FilterUpdateCallback(this,6))
        binding.closeButton.setOnClickListener(DispatchClickListener(9, FilterApplyAction(this,0)))
        binding.iconView.setOnClickListener(DispatchClickListener(10, FilterApplyAction(this,1)))
        // The observer is tied to the view lifecycle, so updates stop once the view that binding
        // refers to is destroyed.
        viewModel.filterState.observe(viewLifecycleOwner, ObserverAdapter(FilterUpdateCallback(this,0), 8))
    }

    /**
     * Set the current filter.
     *
     * This method applies the specified filter to the corresponding views and updates the
     * filtering options accordingly.
     */
    fun applyFilter(filter: Filter) {
        // A copy is kept, while the views are set from the argument. updateApplyButton later
        // compares this copy against the applied filter.
        currentFilter = filter.copy()
        (binding.subcategoryFilter as CategoryFilterView).setSubcategory(filter.subcategory)
        (binding.typeView as TemplateTypeView).setType(filter.type)
        (binding.sortByView as SortByView).setSortBy(filter.sortBy)

        // A null value is shown as the "all" option, and a null frame rate is shown as 0.
        if (filter.aspectRatio == null) {
            (binding.sortContainer as AspectRatioView).setAspectRatio("all")
        } else {
            (binding.sortContainer as AspectRatioView).setAspectRatio(filter.aspectRatio!!)
        }
        if (filter.durationType == null) {
            (binding.resetView as DurationFilterView).setDurationType("all")
        } else {
            (binding.resetView as DurationFilterView).setDurationType(filter.durationType!!)
        }
        if (filter.framesPerSecond == null) {
            (binding.resetView as DurationFilterView).setFramePerSecond(0)
        } else {
            (binding.resetView as DurationFilterView).setFramePerSecond(filter.framesPerSecond!!)
        }

        // The seek bar range is restored only when both ends are present. A half-set range leaves
        // the bar unchanged.
        if (currentFilter.endProgress != null) {
            if (currentFilter.startProgress != null) {
                (binding.resetView as DurationFilterView).setStartProgress(currentFilter.startProgress!!)
                (binding.resetView as DurationFilterView).setEndProgress(currentFilter.endProgress!!)
            }
        }
        updateApplyButton()
    }

    /**
     * Updates the state of [FilterPanelBinding.titleView] in the filter panel.
     *
     * The method compares the current filter with the last applied filter and enables
     * the view when they differ, otherwise greys it out and disables it.
     */
    fun updateApplyButton() {
        val lastFilter = viewModel.appliedFilter.value
        // The comparison uses equals, so any differing field enables the button.
        if (lastFilter != currentFilter) {
            binding.titleView.isEnabled = true
        } else {
            binding.titleView.setTextColor(requireContext().getColor(R.color.colorGrey))
            binding.titleView.isEnabled = false
        }
    }

    /**
     * Sets the duration range for filtering templates.
     *
     */
    fun setDurationRange(durationState: DurationState) {

        val sortedArray = durationState.items
        val minDuration = durationState.minDuration
        val maxDuration = durationState.maxDuration
        // Nothing is set on the view when either bound is null or there are fewer than three
        // items. Item 0 is never read.
        if (minDuration == null || maxDuration == null || sortedArray.size <= 2) {
            return
        }
        // This is integer division into 12 buckets. For example, min 10 and max 70 give a step of
        // 5. When the range is under 12, the step is 0 and the loop is skipped.
        val step = (maxDuration - minDuration) / 12
        val averageDuration: MutableList<Int> = mutableListOf()
        // The first bucket starts at item 1 and is seeded with that item's count and a count of 1,
        // so item 1 is included in the first average.
        var currentDuration: Int = sortedArray[1].duration

        var total = sortedArray[1].count
        var count = 1

        // A step that is not positive would never reach maxDuration
        while (step > 0 && currentDuration < maxDuration) {
            // Every item is scanned on each pass. An item joins the bucket when its duration lies
            // in (currentDuration, currentDuration + step].
            for (i in 1 until sortedArray.size) {
                if (sortedArray[i].duration > currentDuration
                    && sortedArray[i].duration <= currentDuration + step
                ) {
                    count++
                    total += sortedArray[i].count
                }
            }
            if (count != 0) {
                // Integer division truncates, so counts 7 and 4 over 2 items give 5.
                averageDuration.add(total / count) // Add the average to the list
            } else {
                averageDuration.add(total)
            }
            // Later buckets start empty, so an empty bucket adds 0.
            total = 0
            count = 0
            currentDuration += step
        }
        (binding.resetView as DurationFilterView).setMinDuration(minDuration)
        (binding.resetView as DurationFilterView).setMaxDuration(maxDuration)
        (binding.resetView as DurationFilterView).setBlockFixedAndFlexible(false)
    }
}
