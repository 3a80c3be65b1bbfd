/*
 * Lets the user choose a category and a subcategory from popup lists, then opens
 * TemplateListActivity with that choice. checkNetworkAndLoad starts a request through
 * CreateRequest when a usable network exists, and it observes categoriesData. Each emission of
 * categoriesData resets the selection to the first category. selectCategory fills subCategories
 * and the two selected fields, which the subcategory popup and the create button then read. Both
 * popups use the lateinit lists, so they need categoriesData to have emitted at least once first.
 */
package com.lanrovo.lanrovo.template.view

import adapter.CategoryAdapter
import adapter.SubCategoryAdapter
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import com.lanrovo.lanrovo.databinding.FragmentCreateBinding
import com.lanrovo.lanrovo.template.model.createPageModel.TemplateCategoryChild
import com.lanrovo.lanrovo.template.model.createPageModel.TemplateCategoryData
import com.lanrovo.jalvomex.R
import coroutines.createJob
import dev.chrisbanes.insetter.applyInsetter
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding
import viewmodel.CreateRequest
import viewmodel.CreateViewModel

class CreateFragment : Fragment(R.layout.fragment_create) {

    private val binding by viewBinding(FragmentCreateBinding::bind)
    private val viewModel: CreateViewModel by viewModel()
    /**
     * Until the first categories arrive, pressing create sends id 1 and an empty category name.
     */
    private var selectedSubCategoryId: Int = 1
    private var selectedCategoryName: String = ""
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var subCategoryAdapter: SubCategoryAdapter
    lateinit var categories: List<TemplateCategoryData>
    lateinit var subCategories: List<TemplateCategoryChild>

    //Showing the category at the given position and its first subcategory
    private fun selectCategory(position: Int, list: List<TemplateCategoryData>) {
        binding.mainPageTitle.text = list[position].label
        binding.createAnimLabel.text = list[position].subLabel
        selectedCategoryName = list[position].subLabel
        // Takes the first child as the default subcategory, so every category needs at least one
        // child or this index throws.
        binding.createAnimText.text = list[position].children[0].label
        selectedSubCategoryId = list[position].children[0].itemId
        subCategories = list[position].children
    }

    private fun checkNetworkAndLoad() {
        val connectivityManager : ConnectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This is false when there is no active network or no capabilities. Only Wi-Fi, cellular
        // and Ethernet transports count as connected.
        val isConnected = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.let { networkCapabilities ->
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false

        if (isConnected) {
            viewModel.job = createJob()
            // Any emission from the request hides the cover. When offline, no request is made and
            // the cover stays visible.
            CreateRequest(viewModel).observe(viewLifecycleOwner, {
                binding.createPageCover.visibility = View.GONE
            })
        }

        // This is observed whether or not the network is up, so categories the view model already
        // holds still appear.
        viewModel.categoriesData.observe(viewLifecycleOwner, {
            categories = it
            selectCategory(0, categories)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //Store create button click event
        binding.createPageBtnFindTemplate.setOnClickListener {
            onCreateButtonClick()
        }

        checkNetworkAndLoad()

        //Show categories list
        binding.buttonCategory.setOnClickListener {
            showCategoryPopUp(it)
        }

        //Show subcategories list
        binding.buttonSubCategory.setOnClickListener {
            showSubCategoryPopUp(it)
        }

        //Store create button click event
        binding.createPageBtnFindTemplate.setOnClickListener {
            onCreateButtonClick()
        }

        checkNetworkAndLoad()
        // Adds the status bar height as a top margin so the content is not drawn under it.
        binding.root.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }
    }

    //Creating menu for all subcategories
    private fun showSubCategoryPopUp(view: View) {
        // Rebuilt on every open from the current subCategories, so after a category change the
        // popup lists that category's children.
        subCategoryAdapter = SubCategoryAdapter(subCategories)

        val listPopupWindow = ListPopupWindow(
            requireContext(), null,
            android.R.attr.listPopupWindowStyle
        )
        listPopupWindow.anchorView = view
        listPopupWindow.setAdapter(subCategoryAdapter)
        // The position indexes subCategories, the same list the adapter was given.
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            getTitle(position)
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }

    //Creating menu for all categories
    private fun showCategoryPopUp(vv: View) {
        categoryAdapter = CategoryAdapter(categories)

        val listPopupWindow = ListPopupWindow(
            requireContext(), null,
            android.R.attr.listPopupWindowStyle
        )
        listPopupWindow.anchorView = vv
        // Only the category popup spans the full parent width; the subcategory popup keeps the
        // default width.
        listPopupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        listPopupWindow.setAdapter(categoryAdapter)

        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            selectCategory(position, categories)
            listPopupWindow.dismiss()
        }
        listPopupWindow.show()
    }

    //Showing the subcategory at the clicked position
    private fun getTitle(position: Int) {
        binding.createAnimText.text = this.subCategories[position].label
        // Only the id is kept for the create button; the label is shown on screen but not stored.
        selectedSubCategoryId = subCategories.get(position).itemId
    }

    private fun onCreateButtonClick() {
        // Passes the selected category's subLabel and subcategory id under the keys that
        // TemplateListActivity defines.
        Intent(requireContext(), TemplateListActivity::class.java).apply {
            putExtra(
                TemplateListActivity.TEMPLATE_LIST_KEY,
                selectedCategoryName
            )
            putExtra(
                TemplateListActivity.TEMPLATE_LIST_KEY_FOR_ID,
                selectedSubCategoryId
            )

            startActivity(this)
            // Called after startActivity so the fade animations apply to this transition.
            requireActivity().overridePendingTransition(R.anim.fadeout, R.anim.fadein)
        }
    }
}
