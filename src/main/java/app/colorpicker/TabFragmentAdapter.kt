/*
 * Supplies pages for a pager through Loader's getItemCount and createFragment, serving seven
 * screens from one class. Each constructor pairs its host fragment with a pageType and a source,
 * and both methods switch on pageType to read source. For types 0 to 5 it reads source as a list
 * of ReducerResult pairs, MusicType values or fragments; for type 6 it reads it as the
 * ToolContainerFragment itself. The first six constructors take the child manager and lifecycle
 * from the host fragment, while the tool container one receives them as arguments.
 */
package app.colorpicker

import androidx.lifecycle.v_2
import app.projects2.AppUtils
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.musiclibrary.library.MusicLibraryFragment
import com.lanrovo.musiclibrary.library.MusicType
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.redwood.toolbox.fragment.ToolFragment
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import pager.Loader
import reducer.ReducerResult
import selection.SelectionOptions
import fragments.FragmentHost
import fragments.ChildManager

class TabFragmentAdapter : Loader {

    // Which host created the adapter; decides how source is read.
    val pageType: Int
    /**
     * A List for page types 0 to 5, read by index. For type 6 it holds the ToolContainerFragment,
     * whose toolFragmentList is read on every call, so its current size counts.
     */
    val source: Any

    override fun getItemCount(): Int =
        when (pageType) {
            0 -> (source as List<*>).size
            1 -> (source as List<*>).size
            2 -> (source as List<*>).size
            3 -> (source as List<*>).size
            4 -> (source as List<*>).size
            5 -> (source as List<*>).size
            else -> (source as ToolContainerFragment).toolFragmentList.size
        }

    /**
     * position must be below getItemCount, or the list lookup throws.
     */
    override fun createFragment(position: Int): FragmentHost {
        when (pageType) {
            0 -> {
                // Types 0, 1, 3 and 5 return each ReducerResult's value, so the same fragment
                // instance comes back each time a position is requested.
                val pair = (source as List<*>)[position] as ReducerResult
                return pair.value as FragmentHost
            }
            1 -> {
                val pair = (source as List<*>)[position] as ReducerResult
                return pair.value as FragmentHost
            }
            2 -> {
                val musicType = (source as List<*>)[position] as MusicType
                // Music pages are built fresh on every call, with the entry's MusicType in the
                // arguments bundle under music_type_key.
                val fragment = MusicLibraryFragment()
                fragment.assignArguments(
                    AppUtils.toBundle(ReducerResult("music_type_key", musicType))
                )
                return fragment
            }
            3 -> {
                val pair = (source as List<*>)[position] as ReducerResult
                return pair.value as FragmentHost
            }
            4 -> {
                // Sticker pages are the list's fragments as given.
                return (source as List<*>)[position] as FragmentHost
            }
            5 -> {
                val pair = (source as List<*>)[position] as ReducerResult
                return pair.value as FragmentHost
            }
            else -> {
                val fragment =
                    (source as ToolContainerFragment).toolFragmentList[position]!! as ToolFragment
                return fragment
            }
        }
    }

    /**
     * Type numbers don't follow constructor order: AddMusicFragment is 1 and ParentMusicFragment
     * is 2.
     */
    constructor(
        fragment: ColorFragment,
        dataList: SelectionOptions,
    ) : super(
        fragment.getChildManager(),
        fragment.lifecycleRegistry
    ) {
        pageType = 0
        source = dataList
    }

    constructor(fragment: ParentMusicFragment, types: List<MusicType>) : super(
        fragment.getChildManager(),
        fragment.lifecycleRegistry
    ) {
        pageType = 2
        source = types
    }

    constructor(fragment: AddMusicFragment, list: SelectionOptions) : super(
        fragment.getChildManager(),
        fragment.lifecycleRegistry
    ) {
        pageType = 1
        source = list
    }

    constructor(fragment: CropEditFragment, list: SelectionOptions) : super(
        fragment.getChildManager(),
        fragment.lifecycleRegistry
    ) {
        pageType = 3

        source = list
    }

    constructor(fragment: StickerFragment, list: List<FragmentHost>) : super(
        fragment.getChildManager(),
        fragment.lifecycleRegistry
    ) {
        pageType = 4
        source = list
    }

    constructor(fragment: StockFragment, options: SelectionOptions) : super(
        fragment.getChildManager(),
        fragment.lifecycleRegistry
    ) {
        pageType = 5
        source = options
    }

    constructor(
        fragment: ToolContainerFragment,
        childManager: ChildManager,
        lifecycle: v_2,
    ) : super(childManager, lifecycle) {
        pageType = 6
        source = fragment
    }
}
