/*
 * Shows a bottom sheet in which the user edits a template Filter and then applies it. onCreateView
 * inflates the layout, checks each required child view and builds the binding. onViewCreated
 * attaches the view listeners and observes the view model's filterState. applyFilter copies a
 * filter into the fragment, pushes each value into its view and ends with updateApplyButton, which
 * enables binding.titleView only when that copy differs from viewModel.appliedFilter.
 * hasCategories and categoryId must be set before the view is created, because onCreateView and
 * onViewCreated read them.
 */
package com.lanrovo.templates.ui.ui

import android.app.Dialog
import android.content.res.ColorStateList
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

import analytics.IAnalytics
import app.templates.binding.TemplateFiltersPanelBinding as FilterPanelBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrovo.core.base.BaseBottomSheetDialogFragment
import com.lanrovo.design.view.AspectRatioView
import com.lanrovo.design.view.CustomScrollView
import com.lanrovo.design.view.DurationFilterView
import com.lanrovo.design.view.SortByView
import com.lanrovo.design.view.TemplateTypeView
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.templates.ui.view.CategoryFilterView
import com.lanrovo.jalvomex.R
import duration.DurationState
import template.filters.listeners.FilterApplyAction
import template.filters.listeners.FilterUpdateCallback
import template.filters.listeners.FragmentProviderAction
import app.trimmer3.ObserverAdapter
import viewmodel.TemplatesViewModel
import androidx.viewbinding.ViewBindings
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A [BaseBottomSheetDialogFragment] that allows users to set different filters for templates.
 *
 *
 * Filters can be applied using this fragment for subcategory, template type, sort by,
 * aspect ratio, frame rate and duration.
 */
class TemplateFiltersFragment : BaseBottomSheetDialogFragment() {

    /**
     * Koin resolves the view model on first access, scoped to the ViewModelStoreOwner that
     * FragmentProviderAction(this, 1) returns when invoked; if that result is not such an owner,
     * the cast fails at that first access.
     */
    val viewModel: TemplatesViewModel by viewModel(ownerProducer = FragmentProviderAction(this, 1) as () -> androidx.lifecycle.ViewModelStoreOwner)
    /**
     * The synchronized lazy runs the provider at most once, even across threads; the cast to
     * IAnalytics also happens only then.
     */
    val analytics: IAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FragmentProviderAction(this, 0)() as IAnalytics }
    /**
     * Assigned only in onCreateView after every required view is found; calling applyFilter or
     * updateApplyButton before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FilterPanelBinding
    /**
     * The fragment's working filter, which starts as a default Filter(); updateApplyButton
     * compares it against viewModel.appliedFilter.
     */
    var filter: Filter = Filter()

    /**
     * Read in onCreateView; when false, the subcategory filter is hidden.
     */
    var hasCategories = false
    /**
     * -1 means no category, and onViewCreated then skips the subcategory lookup.
     */
    var categoryId: Int = -1

    /**
     * Holds the title view's original colours, saved the first time it is greyed out, so enabling
     * it again can restore them; while it is still null, enabling leaves the current colours as
     * they are.
     */
    private var applyTextColors: ColorStateList? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.RoundedBottomSheetThemeNew)
            .apply {
                // Expands the sheet as soon as it is shown, so it opens at full height instead of
                // its collapsed peek height.
                setOnShowListener { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_template_filters, container, false)
        // Id of the child view looked up next; reported when that view is missing
        var missingId = R.id.apply_btn
        // The lookups are nested so the first missing view ends the chain; missingId then still
        // holds that view's id for the error message.
        val applyButton = ViewBindings.findChildViewById<View>(view, R.id.apply_btn) as Button?
        if (applyButton != null) {
            missingId = R.id.apply_layout
            if (ViewBindings.findChildViewById<View>(view, R.id.apply_layout) as ConstraintLayout? != null) {
                missingId = R.id.aspectRatioView
                val aspectRatioView = ViewBindings.findChildViewById<View>(view, R.id.aspectRatioView) as AspectRatioView?
                if (aspectRatioView != null) {
                    missingId = R.id.backButton
                    val backButton = ViewBindings.findChildViewById<View>(view, R.id.backButton) as ImageButton?
                    if (backButton != null) {
                        missingId = R.id.durationFilter
                        val durationFilter = ViewBindings.findChildViewById<View>(view, R.id.durationFilter) as DurationFilterView?
                        if (durationFilter != null) {
                            missingId = R.id.loader
                            val loader = ViewBindings.findChildViewById<View>(view, R.id.loader) as FrameLayout?
                            if (loader != null) {
                                missingId = R.id.nestedScrollView
                                val scrollView = ViewBindings.findChildViewById<View>(view, R.id.nestedScrollView) as CustomScrollView?
                                if (scrollView != null) {
                                    missingId = R.id.reset_button
                                    val resetButton = ViewBindings.findChildViewById<View>(view, R.id.reset_button) as TextView?
                                    if (resetButton != null) {
                                        missingId = R.id.sortByView
                                        val sortByView = ViewBindings.findChildViewById<View>(view, R.id.sortByView) as SortByView?
                                        if (sortByView != null) {
                                            missingId = R.id.subcategoryFilter
                                            val subcategoryFilter =
                                                ViewBindings.findChildViewById<View>(view, R.id.subcategoryFilter) as CategoryFilterView?
                                            if (subcategoryFilter != null) {
                                                missingId = R.id.templateType
                                                val templateType = ViewBindings.findChildViewById<View>(view, R.id.templateType) as TemplateTypeView?
                                                if (templateType != null) {
                                                    missingId = R.id.title
                                                    if (ViewBindings.findChildViewById<View>(view, R.id.title) as TextView? != null) {
                                                        missingId = R.id.topBar
                                                        if (ViewBindings.findChildViewById<View>(view, R.id.topBar) as ConstraintLayout? != null) {
                                                            // The root is cast to RelativeLayout, which throws
                                                            // ClassCastException if the layout's root is another
                                                            // type; apply_layout, title and topBar are only
                                                            // checked for presence and are not passed to the
                                                            // binding.
                                                            binding = FilterPanelBinding(
                                                                view as RelativeLayout, applyButton, aspectRatioView,
                                                                backButton, durationFilter, loader, scrollView,
                                                                resetButton, sortByView, subcategoryFilter, templateType
                                                            )
                                                            // With hasCategories false the subcategory filter is
                                                            // gone; with true it is shown.
                                                            binding.subcategoryFilter.isGone = !hasCategories
                                                            // Sorting is hidden for category -10
                                                            binding.sortByView.isGone = categoryId == -10

                                                            // Logged on each view creation, so a recreated view
                                                            // logs the event again.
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
        // Example: if reset_button is absent, missingId was set to R.id.reset_button just before
        // that lookup, so the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setup listeners for each views
        binding.sortByView.sortByListener = FilterUpdateCallback(this,5)
        // Each view gets a FilterUpdateCallback with its own code number, so one callback type
        // serves several views.
        binding.sortContainer.aspectRatioListener = FilterUpdateCallback(this,2)
        binding.resetView.framesPerSecondListener = FilterUpdateCallback(this,4)

        // Only a real category id loads subcategories; otherwise the subcategory view keeps its
        // default list.
        if (categoryId != -1) {
            // Takes the first category whose id matches; if none matches, the subcategory list is
            // empty.
            val categories = viewModel.categoryState.categories.value.find { category ->
                category.id == categoryId
            }?.subcategories ?: emptyList()
            binding.subcategoryFilter.arrayOfCategories = categories
        }
        binding.resetView.seekBarTouchListener = FilterUpdateCallback(this,1)
        binding.resetView.seekBarStartListener = FilterUpdateCallback(this,3)
        binding.resetView.seekBarEndListener = FilterUpdateCallback(this,6)
        // The two clicks run FilterApplyAction with codes 0 and 1.
        binding.closeButton.setOnClickListener { FilterApplyAction(this,0).invoke() }
        binding.iconView.setOnClickListener { FilterApplyAction(this,1).invoke() }
        // The observer is tied to viewLifecycleOwner, so callbacks stop when the view is
        // destroyed, while binding is still valid.
        viewModel.filterState.observe(viewLifecycleOwner, ObserverAdapter(FilterUpdateCallback(this,0), 8))
    }

    /**
     * Set the current filter.
     *
     * This method applies the specified filter to the corresponding views and updates the
     * filtering options accordingly.
     */
    fun applyFilter(filter: Filter) {
        // Keeps a copy instead of the caller's instance, and updateApplyButton compares that copy
        // with the applied filter.
        this.filter = filter.copy()
        binding.subcategoryFilter.subcategory = filter.subcategory
        binding.typeView.type = filter.templateType
        binding.sortByView.sortBy = filter.sortBy

        // A null aspect ratio or duration type is shown as "all"; a null frame rate is shown as 0.
        if (filter.aspectRatio == null) {
            binding.sortContainer.aspectRatio = "all"
        } else {
            binding.sortContainer.aspectRatio = filter.aspectRatio!!
        }
        if (filter.durationType == null) {
            binding.resetView.durationType = "all"
        } else {
            binding.resetView.durationType = filter.durationType!!
        }
        if (filter.framePerSeconds == null) {
            binding.resetView.framePerSecond = 0
        } else {
            binding.resetView.framePerSecond = filter.framePerSeconds!!
        }

        // The duration slider moves only when both start and end are set; if either is null, the
        // slider keeps its earlier positions.
        if (this.filter.durationEnd != null) {
            if (this.filter.durationStart != null) {
                binding.resetView.startProgress = this.filter.durationStart!!
                binding.resetView.endProgress = this.filter.durationEnd!!
            }
        }
        // Runs last so the comparison sees the filter just stored.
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
        // Uses equals, so a filter equal in value to the applied one disables the button; if
        // appliedFilter.value is null, any filter enables it.
        if (lastFilter != filter) {
            binding.titleView.isEnabled = true
            applyTextColors?.let { binding.titleView.setTextColor(it) }
        } else {
            // Saved only once, before the first greying, so the stored colours are the original
            // ones and never the grey.
            if (applyTextColors == null) applyTextColors = binding.titleView.textColors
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
        // Returns without touching any view when either bound is null or there are fewer than
        // three items.
        if (minDuration == null || maxDuration == null || sortedArray.size <= 2) {
            return
        }
        // Integer division into 12 windows: min 0 and max 60 give step 5, while a range under 12
        // gives step 0 and the loop is skipped.
        val step = (maxDuration - minDuration) / 12
        val averageDuration: MutableList<Int> = mutableListOf()
        // Windows start at item index 1; index 0 is skipped here and in the inner loop.
        var currentDuration: Int = sortedArray[1].duration

        // The first window starts with count 1 and item 1's count, because item 1 sits at
        // currentDuration and the strict > below leaves it out of the window.
        var total = sortedArray[1].count
        var count = 1

        // A step that is not positive would never reach maxDuration
        while (step > 0 && currentDuration < maxDuration) {
            // Each pass adds up the items whose duration falls in the range above currentDuration
            // up to currentDuration + step. Example: with currentDuration 10 and step 5, durations
            // 11 to 15 are counted and 10 is not.
            for (i in 1 until sortedArray.size) {
                if (sortedArray[i].duration > currentDuration
                    && sortedArray[i].duration <= currentDuration + step
                ) {
                    count++
                    total += sortedArray[i].count
                }
            }
            // An empty window adds its total, which is 0 after the first pass, instead of dividing
            // by zero.
            if (count != 0) {
                averageDuration.add(total / count) // Add the average to the list
            } else {
                averageDuration.add(total)
            }
            // Resets the sums so each window counts only its own items.
            total = 0
            count = 0
            currentDuration += step
        }
        // The bounds are set on the view whatever the loop produced.
        binding.resetView.minDuration = minDuration
        binding.resetView.maxDuration = maxDuration
        binding.resetView.blockFixedAndFlexible = false
    }
}
