/*
 * Shows a table comparing subscription plans in a bottom sheet that opens fully expanded. The view
 * model is shared with the parent fragment, and each ResultState it emits rebuilds the whole table
 * from its list of PlanDetails. loadComparePlanData turns that list into one flat list of row
 * models: a header row of plan titles, then two sections, each a title row followed by value rows.
 * Each value cell is built by a small helper that reads one PlanDetails field and returns a check,
 * cross, infinity or text value for the adapter to draw.
 */
package com.lanrovo.paywall.ui.bottomsheet

import adapter.ItemsAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrovo.core.base.BaseBottomSheetDialogFragment
import com.lanrovo.design.databinding.FragmentComparePlansBinding
import com.lanrovo.jalvomex.R
import app.compare.CheckPlanValue
import app.compare.CloseValue
import app.compare.InfiniteInfo
import app.compare.TextValue
import app.projects3.Owner
import org.koin.androidx.viewmodel.ext.android.viewModel
import billing.PlanDetails
import sheet.SheetDialog
import app.subscription.SubscriptionViewModel
import kotlin.math.ceil

class ComparePlansBottomSheetFragment : BaseBottomSheetDialogFragment() {
    private val binding: FragmentComparePlansBinding by c_2.v(this, FragmentComparePlansBinding::bind)
    /**
     * The view model is scoped to the parent fragment, so the sheet reads the plans the parent has
     * already loaded. requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val viewModel: SubscriptionViewModel by viewModel(ownerProducer = { requireParentFragment() })
    /**
     * The adapter starts with an empty source and shows nothing until the first ResultState
     * arrives.
     */
    private val adapter = ItemsAdapter().apply { source = emptyList() }

    override fun getTheme(): Int = R.style.DarkBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a SheetDialog. Any other dialog type throws
        // ClassCastException here.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as SheetDialog
        // Once the dialog is shown, the sheet is moved to the expanded state so the whole table is
        // visible at once. The lookup can return null, so the state is set only when the sheet
        // view is found.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the view is inflated here. The binding delegate binds to this view later, when it
        // is first used in onViewCreated.
        return inflater.inflate(
            R.layout.fragment_compare_plans,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // With no item animator, replacing the whole source on each state change redraws the rows
        // without change animations.
        binding.recyclerView.itemAnimator = null
        // The observer is tied to the view's lifecycle, so updates stop when the view is
        // destroyed. Other states are ignored, so the last table stays on screen.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is SubscriptionVIewState.ResultState -> loadComparePlanData(it.basePlanDetail)
                else -> {}
            }
        }
    }

    private fun loadComparePlanData(planDetails: List<PlanDetails>) {
        val data = mutableListOf<Any>()
        // The column value is 2.1 for exactly four plans and 2.5 for any other count. The header
        // and every value row get the same value.
        val column = if (planDetails.size == 4) 2.1 else 2.5
        data.add(PlanTitlesDataModel(planDetails, column))
        // This loop builds two sections, and its index picks the section's rows. Index 0 has an
        // empty title and index 1 has the export-resolution title. TitleType.entries[index] needs
        // at least two entries.
        listOf(
            "",
            getString(R.string.purchases_subscriptions_export_resolution),
        ).forEachIndexed { index, exportResolutionTitle ->
            data.add(
                TitleRowDataModel(
                    exportResolutionTitle,
                    TitleType.entries[index],
                ),
            )
            // The flag is true for every row of section 0 and false for every row of section 1.
            val oddTitleRowColor = index % 2 == 0
            val titles = when (index) {
                // Section 0 has one row per resolution, from HD240 up to HD2160.
                0 ->
                    listOf(
                        Owner.HD240.title,
                        Owner.HD360.title,
                        Owner.HD480.title,
                        Owner.HD720.title,
                        Owner.HD1080.title,
                        Owner.HD2160.title,
                    )

                1 ->
                    listOf(
                        getString(R.string.groupBy_videos),
                        getString(R.string.purchases_subscriptions_max_duration),
                        getString(R.string.purchases_subscriptions_max_file_size),
                        getString(R.string.purchases_subscriptions_cloud_storage),
                    )

                else -> emptyList()
            }
            // rowData holds two elements: the row label, then the list with one cell per plan, in
            // the same order as planDetails.
            titles.forEach { title ->
                val rowData = listOfNotNull(
                    TextValue(title),

                    when (index) {
                        // The second argument is true only on the HD720 row, and there
                        // selectHeightOption shows a quarter of the export count.
                        0 -> planDetails.map { selectHeightOption(it, title == Owner.HD720.title) }

                        1 ->
                            when {
                                // Rows are matched by comparing the title with the localized
                                // string, so each branch has to use the same resource as the
                                // titles list above.
                                title == getString(R.string.groupBy_videos) -> planDetails.map { TextValue(it.videosCount.toString()) }

                                title ==
                                    getString(
                                        R.string.purchases_subscriptions_max_duration,
                                    )
                                -> planDetails.map { formatDuration(it, title == Owner.HD720.title) }

                                title ==
                                    getString(R.string.purchases_subscriptions_max_file_size)
                                -> planDetails.map { widthOption(it, title == Owner.HD720.title) }

                                title ==
                                    getString(R.string.purchases_subscriptions_cloud_storage)
                                -> planDetails.map { memoryLabel(it) }

                                else -> emptyList()
                            }

                        else -> emptyList()
                    },
                )

                if (rowData.isNotEmpty()) {
                    data.add(
                        ValueRowDataModel(
                            oddTitleRowColor,
                            ModelValue(rowData, column),
                        ),
                    )
                }
            }
        }

        // Each update replaces the whole source instead of changing it in place.
        adapter.source = data
    }

    private fun selectHd2160Option(it: PlanDetails): com.facebook.imagepipeline.nativecode.c_2 =
        if (it.maxResolution >=
            Owner.minHeight(Owner.HD2160) && it.isUnlimited
        ) {
            CheckPlanValue(null)
        } else {
            CloseValue(null)
        }

    private fun selectHd1080Option(it: PlanDetails): com.facebook.imagepipeline.nativecode.c_2 =
        if (it.maxResolution >=
            Owner.minHeight(Owner.HD1080) && it.isUnlimited
        ) {
            CheckPlanValue(null)
        } else {
            CloseValue(null)
        }

    /**
     * Unlimited plans whose maxResolution reaches the HD720 minimum show infinity. Limited plans
     * at that level show the export count, and plans below it show a cross. For example, with
     * exportsCount 10 a limited plan shows ceil(10 / 4.0) = 3 on the HD720 row and 10 on any other
     * row.
     */
    private fun selectHeightOption(
        it: PlanDetails,
        isCurrentColumn: Boolean,
    ): com.facebook.imagepipeline.nativecode.c_2 =
        if (it.maxResolution >= Owner.minHeight(Owner.HD720) &&
            it.isUnlimited
        ) {
            InfiniteInfo()
        } else if (it.maxResolution >= Owner.minHeight(Owner.HD720)) {
            val value = if (isCurrentColumn) ceil(it.exportsCount / 4.0).toInt() else it.exportsCount
            TextValue(value.toString())
        } else {
            CloseValue(null)
        }

    private fun widthOption(
        it: PlanDetails,
        isCurrentColumn: Boolean,
    ): TextValue {
        // When halved, the value is truncated, not rounded up. For example, a videoLimit of 25
        // gives (12.5).toInt() = 12.
        val width = if (isCurrentColumn) (it.videoLimit / 2.0).toInt() else it.videoLimit
        return TextValue(width.toString())
    }

    private fun checkOrCloseValue(
        text: String?,
        isChecked: Boolean,
    ): com.facebook.imagepipeline.nativecode.c_2 =
        if (isChecked) {
            CheckPlanValue(text)
        } else {
            CloseValue(text)
        }

    private fun formatDuration(
        it: PlanDetails,
        isCurrentColumn: Boolean,
    ): TextValue {
        // maxDuration is divided by 60 to get minutes, and the unit string comes after it. When
        // halved, the value is rounded up: 5 minutes gives ceil(2.5) = 3.
        val duration = it.maxDuration / 60
        val durationText = if (isCurrentColumn) ceil(duration / 2.0).toInt() else duration
        val text = "$durationText ${getString(R.string.general_min)}"
        return TextValue(text)
    }

    private fun memoryLabel(
        it: PlanDetails,
    ): TextValue {
        // cloudStorage is divided by 1024 and labelled GB. For example, 2048 gives "2 GB".
        val memoryText = it.cloudStorage / 1024
        val text = "$memoryText GB"
        return TextValue(text)
    }

    /**
     * Formats the plan's image models for display.
     * Returns null if the plan has no image models.
     */

    private fun PlanDetails.formatImageModels(): String? {
        if (this.imageModels.isNotEmpty()) {
            return requireContext().getString(
                R.string.purchases_subscriptions_unlimited_ai_image_models,
                this.imageModels.joinToString(", "),
            )
        }
        return null
    }

    /**
     * Formats the plan's video models for display.
     * Returns null if the plan has no video models.
     */

    private fun PlanDetails.formatVideoModels(): String? {
        if (this.videoModels.isNotEmpty()) {
            // The string takes two arguments, the quota and then the model names joined by commas:
            // ["A", "B"] becomes "A, B".
            return requireContext().getString(
                R.string.purchases_subscriptions_unlimited_ai_video_models,
                this.videoModelsQuota,
                this.videoModels.joinToString(", "),
            )
        }
        return null
    }
}
