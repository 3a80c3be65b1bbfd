/*
 * Supplies ViewPager2 with the fragments of several tabbed screens, and each constructor fixes a
 * mode and a page source. Modes 0 to 4 read from a list handed in by the host fragment, while mode
 * 5 reads the tool container's toolFragmentList. getItemCount and createFragment both branch on
 * mode and index the same source, so the count matches the positions that can be created.
 */
package app.ui.listeners

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment

class TabPagesAdapter : FragmentStateAdapter {
    // mode 5 takes its pages from the tool container, the others from the passed list
    val mode: Int
    /**
     * Holds either a List or the ToolContainerFragment, depending on mode, so one field covers
     * both kinds of source.
     */
    val pages: Any

    /**
     * Unlike the other constructors, this one takes the manager and lifecycle as arguments instead
     * of reading them from the fragment.
     */
    constructor(
        frg: ToolContainerFragment,
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) :
            super(fm, lifecycle) {
        mode = 5
        pages = frg
    }

    /**
     * Mode 2 expects the list elements to be fragments themselves, not pairs.
     */
    constructor(frg: StickerFragment, nav: List<*>) : super(
        frg.childFragmentManager,
        frg.lifecycle
    ) {
        mode = 2
        pages = nav
    }

    constructor(frg: ColorFragment, navEnd: List<*>) : super(
        frg.childFragmentManager,
        frg.lifecycle
    ) {
        mode = 3
        pages = navEnd
    }

    constructor(frg: AddMusicFragment, navEnd: List<*>) : super(
        frg.childFragmentManager,
        frg.lifecycle
    ) {
        mode = 4
        pages = navEnd
    }

    constructor(frg: CropEditFragment, navEnd: List<*>) : super(
        frg.childFragmentManager,
        frg.lifecycle
    ) {
        mode = 0
        pages = navEnd
    }

    constructor(frg: StockFragment, navEnd: List<*>) : super(
        frg.childFragmentManager,
        frg.lifecycle
    ) {
        mode = 1
        pages = navEnd
    }

    override fun getItemCount(): Int = when (mode) {
        0, 1, 2, 3, 4 -> (pages as List<*>).size
        else -> (pages as ToolContainerFragment).toolFragmentList.size
    }

    /**
     * Lists for modes 0, 1, 3 and 4 hold pairs whose second element is the fragment; position 1 of
     * [(a, F0), (b, F1)] yields F1. Mode 5 uses !!, so a null entry throws.
     */
    override fun createFragment(position: Int): Fragment = when (mode) {
        0 -> ((pages as List<*>)[position] as Pair<*, *>).second as Fragment
        1 -> ((pages as List<*>)[position] as Pair<*, *>).second as Fragment
        2 -> (pages as List<*>)[position] as Fragment
        3 -> ((pages as List<*>)[position] as Pair<*, *>).second as Fragment
        4 -> ((pages as List<*>)[position] as Pair<*, *>).second as Fragment
        else -> (pages as ToolContainerFragment).toolFragmentList[position]!!
    }

}
