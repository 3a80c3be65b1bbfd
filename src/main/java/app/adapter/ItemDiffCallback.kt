/*
 * Supplies the equality rules a list adapter uses to work out what changed between an old and a
 * new list, for about twenty kinds of element. A single integer passed at construction picks the
 * branch used by every comparison, so one instance serves one element class. areItemsTheSame
 * decides whether two entries are the same row, and areContentsTheSame decides whether that row's
 * content still matches. getChangePayload returns a small marker when only a narrow state flag
 * changed, and otherwise returns null or defers to the superclass. Each branch casts both
 * arguments, so a list whose elements don't match the chosen type fails with ClassCastException.
 */
package app.adapter

import android.annotation.SuppressLint
import app.billing.ProjectExportOption
import app.colors.ColorItem
import app.colors.ColorPresetItem
import app.delegate.ListItemCallback
import app.items.ItemHolder
import app.media.selection.FolderData
import app.media.selection.LocalMedia
import app.music2.SoundListItem
import app.musiclist.MusicItem
import app.screenlist.ScreenHeaderItem
import app.screenlist.ScreenItem
import app.screenlist.ScreenListItem
import app.slide.Slide
import app.stock.StockData
import com.lanrovo.core.viewbinding.DeletionReasons
import com.lanrovo.templates.data.models.Subcategory
import com.lanrovo.videoeditor.data.models.color.MyColoItem
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel

/**
 * itemType must match the class of every element in the list this callback compares; values 0 to
 * 19 have their own branches and every other value, including 20, is handled as SceneData.
 */
class ItemDiffCallback(private val itemType: Int) : ListItemCallback<Any>() {

    /**
     * Most branches rely on the element class's own equals via ==, so what counts as "the same
     * item" depends on how that class defines equality.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (itemType) {
            0 -> oldItem as FolderData == newItem as FolderData
            1 -> oldItem as Slide == newItem as Slide
            2 -> oldItem as StockData == newItem as StockData
            3 -> oldItem as ThemeTransTextModel == newItem as ThemeTransTextModel
            4 -> oldItem as ColorPresetItem == newItem as ColorPresetItem
            5 -> oldItem as ColorItem == newItem as ColorItem
            6 -> oldItem as MyColoItem == newItem as MyColoItem
            7 -> oldItem as String == newItem as String
            8 -> oldItem as LocalMedia == newItem as LocalMedia
            9 -> oldItem as LocalMedia == newItem as LocalMedia
            10 -> oldItem as app.stock2.StockData == newItem as app.stock2.StockData
            11 -> oldItem as ProjectExportOption == newItem as ProjectExportOption
            // Referential identity: two distinct ItemHolder objects with identical fields still
            // count as different items, here and in the contents check.
            12 -> oldItem as ItemHolder === newItem as ItemHolder
            13 -> oldItem as SoundListItem == newItem as SoundListItem
            14 -> oldItem as MusicItem == newItem as MusicItem
            15 -> oldItem as MusicItem == newItem as MusicItem
            16 -> oldItem as DeletionReasons == newItem as DeletionReasons
            17 -> oldItem as Subcategory == newItem as Subcategory
            18 -> oldItem as Screen == newItem as Screen
            // Screen lists mix two element kinds: any two headers count as the same row, a header
            // and a screen never do, and two screens must agree on screen, selection, position and
            // count.
            19 -> {
                val oldItem = oldItem as ScreenListItem
                val newItem = newItem as ScreenListItem

                if (oldItem is ScreenItem && newItem is ScreenItem) {
                    oldItem.screen == newItem.screen &&
                            oldItem.selected == newItem.selected &&
                            oldItem.position == newItem.position &&
                            oldItem.count == newItem.count
                } else if (oldItem is ScreenHeaderItem && newItem is ScreenHeaderItem) {
                    true

                } else {
                    false
                }
            }
            else -> {
                // SceneData rows count as the same only when id, name, order and selected count
                // all match.
                val oldItem = oldItem as SceneData
                val newItem = newItem as SceneData
                oldItem.sceneId == newItem.sceneId &&
                        oldItem.sceneName == newItem.sceneName &&
                        oldItem.sceneOrder == newItem.sceneOrder &&
                        oldItem.selectedItemsCount == newItem.selectedItemsCount
            }
        }
    }

    /**
     * Content checks often compare a single key rather than the whole object, for example only the
     * folder name for type 0 or only the slide order for type 1, so changes to other fields don't
     * count as content changes.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (itemType) {
            0 -> (oldItem as FolderData).name == (newItem as FolderData).name
            1 -> (oldItem as Slide).order == (newItem as Slide).order
            2 -> {
                (oldItem as StockData).videoId == (newItem as StockData).videoId &&
                        oldItem.imageId == newItem.imageId
            }
            3 -> oldItem as ThemeTransTextModel == newItem as ThemeTransTextModel
            4 -> (oldItem as ColorPresetItem).value == (newItem as ColorPresetItem).value
            5 -> oldItem as ColorItem == newItem as ColorItem
            6 -> oldItem as MyColoItem == newItem as MyColoItem
            7 -> oldItem as String == newItem as String
            8 -> (oldItem as LocalMedia).uri == (newItem as LocalMedia).uri
            9 -> (oldItem as LocalMedia).id == (newItem as LocalMedia).id
            // Same video-and-image id pair rule as type 2, applied to the other StockData class.
            10 -> (oldItem as app.stock2.StockData).videoId == (newItem as app.stock2.StockData).videoId &&
                    oldItem.imageId == newItem.imageId
            11 -> oldItem as ProjectExportOption == newItem as ProjectExportOption
            12 -> oldItem as ItemHolder === newItem as ItemHolder
            13 -> (oldItem as SoundListItem).id == (newItem as SoundListItem).id
            // Both music list types compare only the wrapped sound's id, so play-state changes
            // pass here and are reported through getChangePayload instead.
            14 -> (oldItem as MusicItem).sound.id == (newItem as MusicItem).sound.id
            15 -> (oldItem as MusicItem).sound.id == (newItem as MusicItem).sound.id
            16 -> oldItem as DeletionReasons == newItem as DeletionReasons
            17 -> (oldItem as Subcategory).id == (newItem as Subcategory).id
            18 -> (oldItem as Screen).id == (newItem as Screen).id
            19 -> {
                val oldItem = oldItem as ScreenListItem
                val newItem = newItem as ScreenListItem


                // Either a matching id or a matching order is enough: screens with id 5 and 7 that
                // are both at order 2 count as having the same content.
                if (oldItem is ScreenItem && newItem is ScreenItem) {
                    oldItem.screen.id == newItem.screen.id ||
                            oldItem.screen.order == newItem.screen.order
                } else if (oldItem is ScreenHeaderItem && newItem is ScreenHeaderItem) {
                    true
                } else {
                    false
                }
            }
            else -> (oldItem as SceneData).sceneId == (newItem as SceneData).sceneId
        }
    }

    /**
     * A non-null return marks a partial change. Type 4 returns true, types 14 and 15 return the
     * string "PlayingChanged", and type 20 returns null.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (itemType) {
            // For example, a preset going from unselected to selected yields true, while any other
            // difference yields null.
            4 -> if ((oldItem as ColorPresetItem).selected != (newItem as ColorPresetItem).selected) {
                true
            } else {
                null
            }
            14 -> {
                val oldMusicItem = oldItem as MusicItem
                val newMusicItem = newItem as MusicItem
                // Reports a play-state change only while the sound itself is unchanged: same sound
                // with isPlaying going from false to true gives "PlayingChanged", and a different
                // sound gives null.
                if (oldMusicItem.sound == newMusicItem.sound &&
                    (oldMusicItem.isPlaying != newMusicItem.isPlaying ||
                            oldMusicItem.isPrepared != newMusicItem.isPrepared)) {
                    "PlayingChanged"
                } else {
                    null
                }
            }
            15 -> {
                val oldMusicItem = oldItem as MusicItem
                val newMusicItem = newItem as MusicItem
                if (oldMusicItem.sound == newMusicItem.sound &&
                    (oldMusicItem.isPlaying != newMusicItem.isPlaying ||
                            oldMusicItem.isPrepared != newMusicItem.isPrepared)) {
                    "PlayingChanged"
                } else {
                    null
                }
            }
            // Type 20 never produces a payload.
            20 -> {
                val oldSceneData = oldItem as SceneData
                val newSceneData = newItem as SceneData
                null
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
