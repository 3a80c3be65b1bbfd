/*
 * Shows the first account-deletion screen, where the cancel and keep-account buttons both go back
 * and the delete button starts the flow. It observes the deletion view model for as long as the
 * view lives and uses the loaded data only to decide whether the subscription notice shows. The
 * root takes the system bar insets as padding so content stays clear of the bars.
 */
package com.lanrovo.myprofile.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.callbacks.ClickHandler
import com.bumptech.glide.c_2
import com.lanrovo.design.databinding.FragmentDeleteAccountBinding
import com.lanrovo.myprofile.viewmodel.DeletionAccountViewModel
import com.lanrovo.jalvomex.R
import fj0.d_2
import fragment.FragmentHost
import insets.applySystemInsets
import org.koin.androidx.viewmodel.ext.android.viewModel

@d_2
class DeleteAccountFragment :
    FragmentHost(R.layout.fragment_delete_account) {

    private val binding by c_2.v(this, FragmentDeleteAccountBinding::bind)
    private val viewModel: DeletionAccountViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancelButton.setOnClickListener {
            NavigationUtils.navigateBack(findNavController())
        }
        // Opens the reason page in this screen's container, the first step of the deletion.
        binding.profileSettingsDeleteScreenDeleteMyAccount.setOnClickListener(ClickHandler(2, this))
        binding.profileSettingsDeleteScreenKeepAccount.setOnClickListener {
            NavigationUtils.navigateBack(findNavController())
        }
        binding.root.applySystemInsets { insetView, insets ->
            insetView.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        }
        // Observed with viewLifecycleOwner so bindView stops receiving data once the view is
        // destroyed.
        viewModel.loadedData.observe(viewLifecycleOwner, ::bindView)
    }

    private fun bindView(data: DeletionAccountViewModel.LoadedData) {
        // A null plan, or an isPremium that is not true, hides the notice with GONE so it takes no
        // space.
        if (data.currentPlan?.isPremium == true) {
            binding.profileSettingsDeleteScreenSubscribedText.visibility = View.VISIBLE
        } else {
            binding.profileSettingsDeleteScreenSubscribedText.visibility = View.GONE
        }
    }
}
