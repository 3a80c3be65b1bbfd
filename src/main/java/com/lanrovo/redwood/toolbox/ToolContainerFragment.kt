/*
 * Hosts the editing pages for one timeline item, shown as ViewPager2 pages with tabs in a header
 * that has submit, reset and apply-to-all buttons. onViewCreated reads the tool id, timeline id
 * and option group from the arguments, then looks up the item in the parent ToolboxFragment's
 * timeline. If the item is missing, the fragment removes itself. Otherwise it picks the tools to
 * show, builds one fragment per tool in the same order, and attaches the adapter, tab mediator and
 * listeners. onCreate installs a fragment factory before anything else so that restored child
 * pages can be rebuilt.
 */
package com.lanrovo.redwood.toolbox

import app.toolbox.container.ToolPagesAdapter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import bindings.FragmentToolBinding
import callbacks.ColorPageChangeCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrovo.redwood.toolbox.fragment.AdjustFragment
import com.lanrovo.redwood.toolbox.fragment.AlignFragment
import com.lanrovo.redwood.toolbox.fragment.ColorsFragment
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.FontFragment
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import com.lanrovo.redwood.toolbox.fragment.OpacityFragment
import com.lanrovo.redwood.toolbox.fragment.SizeFragment
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.fragment.ToolFragment
import com.lanrovo.redwood.toolbox.fragment.TransformFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.redwood.toolbox.fragment.VolumeFragment
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.jalvomex.R
import app.fragments.ToolFragmentFactory
import fragmentlisteners.ToolFragmentListener
import app.toolbox.container.ToolTabSelection
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.toolbox.container.ToolTabsStrategy
import app.toolbox.ToolGroup
import app.toolbox.ToolItem
import app.toolbox.ToolType
import app.toolbox.Toolbox

class ToolContainerFragment: BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentToolBinding
    private val track: VideoModelClient by activityViewModel()
    /**
     * The cast throws if this fragment is not a child of ToolboxFragment, so this must only be
     * read once the fragment is attached there.
     */
    private val stateModel by lazy { (parentFragment as ToolboxFragment).stateModel() }

    /**
     * Holds one fragment per toolItemList entry, in the same order, so a pager position indexes
     * both lists.
     */
    lateinit var toolFragmentList: ArrayList<Fragment>
    /**
     * Set from the page shown first; stays null if the timeline item was not found.
     */
    private var currentToolFragment: ToolFragment? = null
    lateinit var toolItemList: List<ToolItem>
    private lateinit var adapter: ToolPagesAdapter

    /**
     * The tool that was requested through the tool_id_key argument.
     */
    private lateinit var toolItem: ToolItem

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = FragmentToolBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.isUserInputEnabled = false

        // getInt gives 0 for a missing key, so a missing option group is read as MAIN.
        val tool: Int = requireArguments().getInt("tool_id_key")
        val timelineId = requireArguments().getInt("timeline_id")
        val selectedOptionGroup = requireArguments().getInt("selected_item_option_group")

        val timeline = stateModel?.timeline
        val timelineItem = timeline?.items()?.firstOrNull {
            it.id == timelineId
        }

        if (timelineItem != null) {
            // first throws NoSuchElementException if no tool in Toolbox has this id.
            toolItem = Toolbox.tools.first { it.type.id == tool }

            // A tool with no option group is shown on its own without tabs.
            toolItemList = if (toolItem.optionGroup.isEmpty()) listOf(toolItem)
            else {
                val optionGroup = when(selectedOptionGroup) {
                    0 -> ToolGroup.MAIN
                    1 -> ToolGroup.TEXT
                    2 -> ToolGroup.IMAGE
                    else -> null
                }
                // Example: option group 1 maps to TEXT and lists every tool whose optionGroup
                // contains TEXT. If no tool matches, the list falls back to the requested tool
                // alone.
                Toolbox.tools.filter { it.optionGroup.contains(optionGroup) }.ifEmpty { listOf(toolItem) }
            }

            // Any tool type not listed here throws IllegalArgumentException. CROP and TRANSFORM
            // share TransformFragment and differ only by the type argument, 0 or 1.
            toolFragmentList = toolItemList.map {
                when(it.type) {
                    ToolType.SIZE -> SizeFragment(timelineId)
                    ToolType.TRANSFORM -> TransformFragment(timelineId).apply {
                            arguments = bundleOf("transform_fragment_type_key" to 1)
                    }
                    ToolType.CROP -> TransformFragment(timelineId).apply {
                            arguments = bundleOf("transform_fragment_type_key" to 0)
                    }
                    ToolType.TRIM -> TrimFragment(timelineId)
                    ToolType.SPEED -> SpeedFragment(timelineId)
                    ToolType.FILTER -> FilterFragment(timelineId)
                    ToolType.ADJUST -> AdjustFragment(timelineId)
                    ToolType.VOLUME -> VolumeFragment(timelineId)
                    ToolType.OPACITY -> OpacityFragment(timelineId)
                    ToolType.TRANSITION -> TransitionFragment(timelineId)
                    ToolType.MOTION -> MotionFragment(timelineId)
                    ToolType.FONT -> FontFragment(timelineId)
                    ToolType.COLORS -> ColorsFragment(timelineId)
                    ToolType.ALIGN -> AlignFragment(timelineId)
                    else -> throw IllegalArgumentException("Tool type not supported")
                }
            } as ArrayList<Fragment>

            adapter = ToolPagesAdapter(this, childFragmentManager, lifecycle)

            // Both buttons close the tool through the activity's view model and differ only in the
            // FormController value they pass.
            binding.submit.setOnClickListener { track.closeTool(FormController.OK) }
            binding.reset.setOnClickListener { track.closeTool(FormController.RESET) }

            binding.applyToAll.isVisible = toolItem.applyAll
            // Does nothing when currentToolFragment is null; otherwise it acts on that tool's
            // current inner fragment.
            binding.applyToAll.setOnClickListener {
                currentToolFragment?.requireCurrentFragment()?.applyAll()
            }

            // With one page, the tool's title replaces the tabs and the header becomes
            // transparent.
            if (toolFragmentList.size == 1) {
                binding.viewPager.isUserInputEnabled = false
                binding.title.setText(toolItemList.last().title)
                binding.tabs.isGone = true
                binding.header.setBackgroundColor(resources.getColor(R.color.transparent, null))
            }
            binding.viewPager.adapter = adapter

            val tabLayoutMediator = TabLayoutMediator(
                    binding.tabs,
                    binding.viewPager,
                    ToolTabsStrategy(this)
            )
            tabLayoutMediator.attach()
            // Jumps to the requested tool without animation. If the tool is absent from the
            // filtered list, indexOf gives -1, which ViewPager2 clamps to the first page.
            binding.viewPager.setCurrentItem(toolItemList.indexOf(toolItem), false)
            binding.tabs.addOnTabSelectedListener(ToolTabSelection(2, this))

            // The colors tab gets an icon whose border layer marks the selected state
            toolItemList.firstOrNull { it.type == ToolType.COLORS }?.let {
                val imageView = ImageView(requireContext())

                val layerDrawable = requireContext()
                        .getDrawable(R.drawable.ic_colors_outline) as LayerDrawable
                val borderDrawable = layerDrawable.findDrawableByLayerId(R.id.layerBorder)
                // The border starts fully shown only when the colors tool was the one requested.
                borderDrawable.alpha = if (toolItem.type == ToolType.COLORS) 0xFF else 0x00
                imageView.setImageDrawable(layerDrawable)

                binding.tabs.getTabAt(0)?.customView = imageView
                // The callback gets the same border drawable that the tab icon displays.
                binding.viewPager.registerOnPageChangeCallback(
                        ColorPageChangeCallback(2, borderDrawable)
                )
            }

            // Read after setCurrentItem, so this is the fragment of the page opened first.
            currentToolFragment = toolFragmentList[binding.viewPager.currentItem] as ToolFragment?
            currentToolFragment?.setListener(ToolFragmentListener(this))
        }
        else parentFragmentManager.commit {
            remove(this@ToolContainerFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Child tool fragments are recreated with the timeline id
        childFragmentManager.fragmentFactory = ToolFragmentFactory(requireArguments().getInt("timeline_id"))
        // The factory is set before super.onCreate because that call restores child fragments from
        // saved state, and the restore needs the factory.
        super.onCreate(savedInstanceState)
    }
}
