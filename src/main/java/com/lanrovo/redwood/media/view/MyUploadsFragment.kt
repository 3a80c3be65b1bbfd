/*
 * Shows either the uploaded media library or a sign-in prompt, chosen by the session's signed-in
 * flag. onCreateView looks up four views by id, keeps three of them in binding, and throws with
 * the name of the first missing one. onViewCreated then wires the sign-in button and observes
 * isSignedIn as LiveData tied to the view lifecycle. Each value switches the two views so that
 * exactly one of them is visible.
 */
package com.lanrovo.redwood.media.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBindings
import app.navigation.api.AuthNavigation as SignInNavigator
import app.databinding.BottomTabBinding
import viewmodels.UploadsViewModel as MyUploadsViewModel
import com.lanrovo.redwood.media.base.BaseMediaTabFragment
import com.lanrovo.redwood.media.medialib.MediaLibraryView
import com.lanrovo.jalvomex.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Shows the media the user has uploaded, or a sign-in prompt. */
class MyUploadsFragment : BaseMediaTabFragment() {
    /**
     * Activity-scoped, so in the same activity it is the same UploadsViewModel instance that
     * MyMediaFragment uses.
     */
    val viewModel: MyUploadsViewModel by activityViewModel()
    private val signInNavigator: SignInNavigator by inject()
    lateinit var binding: BottomTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_my_uploads,
            container,
            false
        )
        // Id of the view that is looked up last; reported if it is missing
        var missingId = R.id.image
        // Same labeled-run pattern as above: the throw is reached only when a lookup fails.
        run bind@{
            // The image view is required to exist but is not stored in binding.
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.mediaLibraryView
            val mediaLibraryView = ViewBindings.findChildViewById<MediaLibraryView>(view, missingId) ?: return@bind
            missingId = R.id.signInLayout
            val signInLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.uploadSignInBtn
            val uploadSignInBtn = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind
            val root = view as ConstraintLayout
            binding = BottomTabBinding(root, mediaLibraryView, signInLayout, uploadSignInBtn)
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.uploadSignInBtn.setOnClickListener { signInNavigator.launchAuth(requireActivity()) }
        // Observing with viewLifecycleOwner ends updates when the view is destroyed, so
        // bindMyUploads never touches a stale binding.
        viewModel.session.isSignedIn.asLiveData().observe(viewLifecycleOwner, ::bindMyUploads)
    }

    /**
     * The two visibilities are always opposites: signed out shows only the sign-in layout, and
     * signed in shows only the library.
     */
    private fun bindMyUploads(isSignedIn: Boolean) {
        binding.signInLayout.isVisible = !isSignedIn
        binding.mediaLibraryView.isVisible = isSignedIn
    }
}
