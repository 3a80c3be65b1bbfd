/*
 * Shows a bottom sheet with two choices: a free option tied to a rewarded ad, and an upgrade.
 * onCreateView inflates the layout and builds the binding by hand. onViewCreated keeps the free
 * row disabled until the ad manager's loadAd callback answers, restyles that row from the
 * callback's boolean, and wires both rows to callbacks the host supplies.
 */
package com.lanrovo.lanrovo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog as CancelableDialog

import app.templates.binding.FragmentAdRemoveBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

import org.koin.android.ext.android.inject

import androidx.viewbinding.ViewBindings as ViewLookup

import app.rewardedads.AdType
import app.rewardedads.RewardedAdManager

class WatermarkRemoverFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentAdRemoveBinding
    private val viewModel: RewardedAdManager by inject()

    /**
     * The host sets these before showing the sheet. The defaults do nothing, so a tap with no
     * callback set has no effect.
     */
    var onRemoveForFreeClick: () -> Unit = {}
    var onUpgradeClick: () -> Unit = {}

    /**
     * Builds the sheet's dialog with the app's bottom-sheet theme overlay.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CancelableDialog(
            requireContext(),
            R.style.ThemeOverlay_Lanrovo_BottomSheet
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_ad_remove, container, false)

        // Finds a required child of the inflated layout or fails with its resource name
        fun requireChild(id: Int): View =
            ViewLookup.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val removeForFreeIcon = requireChild(R.id.remove_for_free_icon) as ImageView
        val removeForFreeLayout = requireChild(R.id.remove_for_free_layout) as LinearLayout
        val loadingIndicator = requireChild(R.id.remove_for_free_loading_indicator) as AVLoadingIndicatorView
        val removeForFreeText = requireChild(R.id.remove_for_free_text) as TextView
        val upgradeToProLayout = requireChild(R.id.upgrade_to_pro_layout) as LinearLayout
        // Arguments go in the binding's constructor order. If a required id is missing, creation
        // fails here with its resource name instead of failing later on a null view.
        binding = FragmentAdRemoveBinding(
            root as LinearLayout,
            removeForFreeIcon,
            removeForFreeLayout,
            loadingIndicator,
            removeForFreeText,
            upgradeToProLayout
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The free row cannot be tapped until loadAd has answered.
        binding.removeForFreeLayout.isEnabled = false
        viewModel.loadAd(AdType.Watermark) {
            // The callback may arrive after the sheet has gone. Without this check, requireContext
            // would throw once the fragment is detached.
            if (!isAdded) return@loadAd
            binding.removeForFreeLayout.isEnabled = true
            // A true result switches the icon, text colour and label to the add-for-free set, and
            // false switches them to the remove-for-free set. Both results enable the row.
            binding.removeForFreeIcon.setImageResource(if (it) R.drawable.ic_add_hook_disabled else R.drawable.ic_remove_for_free_disabled)
            binding.removeForFreeText.setTextColor(requireContext().getColor(if (it) R.color.n600 else R.color.black))
            binding.removeForFreeText.text =
                requireContext().getString(if (it) R.string.add_for_free else R.string.remove_for_free)
        }
        // Upgrade runs its callback first and then closes the sheet.
        binding.upgradeToProLayout.setOnClickListener {
            onUpgradeClick()
            dismiss()
        }

        // Unlike upgrade, this does not dismiss, so the sheet stays open after the callback runs.
        binding.removeForFreeLayout.setOnClickListener {
            onRemoveForFreeClick()
        }
    }
}
