/*
 * Shows a snapping, scaling carousel of style previews for one StyleType taken from the fragment
 * arguments. onViewCreated reads the subtitle and type, then builds the StyleAdapter with a lazily
 * created source. It attaches the spacing decoration, ScaleLayoutManager, snapper, scroll listener
 * and page indicators, and observes the view model LiveData that matches the type. onDestroyView
 * releases the players held by bound item views.
 */
package com.lanrovo.videoeditor.ui.style

import adaptersupport.StyleAdapterSource
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import common.viewBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.ui.ScaleLayoutManager
import com.lanrovo.jalvomex.R
import app.listeners2.SpacingItemDecoration
import com.lanrovo.design.databinding.FragmentLookTransTextBinding
import fragmentactions.FragmentAction
import recyclersupport.SnapAligner
import shared.FragmentSupplier
import styles.SnapScrollListener
import styles.StyleAdapter
import app.ui.dialog.StyleType
import styles.StyleViewHolder
import app.ui.dialog.StyleViewModel
import viewmodels.ViewModelResolver

open class StyleChildFragment : BaseEditorFragment(R.layout.fragment_look_trans_text) {

    val viewModel: StyleViewModel by lazy(
        LazyThreadSafetyMode.NONE, ViewModelResolver(this, 4, FragmentSupplier(5, this))
    )
    val binding: FragmentLookTransTextBinding by viewBinding(FragmentLookTransTextBinding::bind)
    /**
     * Set from the arguments in onViewCreated; reading it earlier throws.
     */
    lateinit var styleType: StyleType
    /**
     * The adapter source is created on the first read of value in onViewCreated and is then reused
     * for later views of this fragment.
     */
    private val styleAdapterLazy: Lazy<StyleAdapterSource> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentAction(4, this))
    var isAttached = true

    /**
     * The fragment's view is still set while onDestroyView runs, so the RecyclerView can be found
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the players of the item views that are still bound
        val recyclerView = view?.findViewById<RecyclerView>(R.id.styleRecyclerView)
        val styleAdapter = recyclerView?.let { it.adapter as StyleAdapter? }
        if (recyclerView != null && styleAdapter != null) {
            for (i in 0 until styleAdapter.itemCount) {
                // Positions without a laid-out view holder return null and are skipped; only views
                // still holding a player release it.
                val item = recyclerView.findViewHolderForAdapterPosition(i) as? StyleViewHolder
                if (item != null) {
                    val itemBinding = item.binding
                    val player = itemBinding.playerView.player
                    player?.release()
                    itemBinding.playerView.player = null
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // SUBTITLE holds a string resource id, which setText resolves.
        val subTitle = requireArguments().getInt(SUBTITLE)
        binding.subTitle.setText(subTitle)
        // A missing STYLE_TYPE argument stops setup with IllegalArgumentException.
        val type = requireArguments().getParcelable<StyleType>(STYLE_TYPE)
            ?: throw IllegalArgumentException("Failed requirement.")
        styleType = type

        val styleAdapter = StyleAdapter(this, styleAdapterLazy.value)
        binding.styleRecyclerView.adapter = styleAdapter
        binding.styleRecyclerView.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.styles_rv_margin), 0)
        )
        val snapper = SnapAligner(1)
        // The layout manager calls animateRVChild with each child and its scale factor.
        binding.styleRecyclerView.layoutManager = ScaleLayoutManager(
            requireContext(),
            { child: View, scale: Float -> animateRVChild(child, scale) }
        )

        // The snapper is attached after the layout manager is set, and the scroll listener
        // receives the same snapper and adapter.
        snapper.attachTo(binding.styleRecyclerView)
        binding.styleRecyclerView.addOnScrollListener(SnapScrollListener(this, snapper, styleAdapter))

        binding.indicators.attachToRecyclerView(binding.styleRecyclerView)

        // The ordinal picks the source: 0 looks, 1 transitions, 2 text. Reordering StyleType's
        // constants changes which list each type shows.
        val liveData = when (type.ordinal) {
            0 -> viewModel.styleLookProjects
            1 -> viewModel.styleTransitionProjects
            2 -> viewModel.styleTextProjects
            else -> throw NoWhenBranchMatchedException()
        }

        liveData.observe(viewLifecycleOwner) { bindViewState(it) }
    }

    companion object {
        private const val SUBTITLE = "subtitle"
        private const val STYLE_TYPE = "style_type"
    }
}
