/*
 * Routes clicks from many editor screens through one View.OnClickListener, picking behaviour by an
 * integer id fixed at construction. The fields target and argument are untyped, and each branch
 * casts them to the pair its id expects, so a wrong pairing only fails with ClassCastException
 * when the view is clicked. Most branches read an item from an adapter at an index taken from a
 * holder, then pass that item to a callback stored on the adapter. A few branches instead change a
 * flag, start an activity or close a dialog.
 */
package app.ui.listeners

import adapters.ClickHolder
import adapters.MultiViewAdapter as AdaptersMultiViewAdapter
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import app.adapter.MediaHolder
import app.adapter.MultiViewAdapter
import app.adapter2.CaptionHolder
import app.adapter2.GifTextAdapter
import app.adapter2.GifTextHolder
import app.adapter2.GifTextItem
import app.adapter2.HeaderHolder
import app.billing.ProjectExportOption
import app.billing.diff.ActionHolder
import app.billing.diff.AdjustHolder
import app.billing.diff.ColorHolder
import app.billing.diff.GroupHolder
import app.billing.diff.ItemSelectHolder
import app.billing.diff.LockHolder
import app.binding.StateBinding
import app.callbacks.AdjustSelectCallback
import app.coroutine.EditorCallbackAdapter
import app.coroutine.SwitchFunction
import cropfilter.CropFilterAdapter
import app.crop.CropFilterHolder
import app.editor.callbacks.EditorStateAdapter
import app.editor.callbacks.SlidesAdapter
import app.extensions.isNotNullOrEmpty
import app.lambdas.MultiLambda
import app.media.selection.FolderData
import app.media.selection.LocalMedia
import app.media.selection.MediaPickerState
import app.stock2.StockData
import app.redwood.editor.ExportCallback
import app.sounds.adapter.SoundHolder
import app.style.fonts.FontClickReference
import app.style.fonts.FontHolder
import app.task.TrimmerValueAction
import app.timeline.TransitionInstruction2
import app.trimmer.TrimmerItem
import app.ui.callbacks.FilterSelectionListener
import app.ui.confirm.ContinueCallback
import app.ui.dialog.DialogResult
import app.ui.holder.ItemViewHolder
import app.ui.holder.SectionViewHolder
import app.ui.holders.ButtonViewHolder
import app.ui.holders.CardViewHolder
import app.ui.holders.ImageViewHolder
import app.ui.holders.MediaListAdapter
import app.ui.holders.SelectedMediaAdapter
import app.ui6.DispatchingLambda
import com.lanrovo.design.view.colorpicker.ColorPicker
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.redwood.media.view.StocksPreviewFragment
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.videoeditor.data.models.SoundGenre
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.simple.TitleFragment
import com.lanrovo.videoeditor.ui.style.FontListDialog
import kotlinx.coroutines.launch
import toolbox.AdjustItem
import toolbox.ColorGroup
import toolbox.ColorValue
import toolbox.LockableItem
import ui.saveable.DispatchLambda

/**
 * Each instance handles a single id, and the view passed to onClick is never read, so behaviour
 * depends only on the three constructor values.
 */
class ClickDispatcher(
    val target: Any?,
    val id: Int,
    val argument: Any?,
) : View.OnClickListener {

    public override fun onClick(view: View?) {
        when (id) {
            // A list lookup with an out-of-range index from argument.c() throws
            // IndexOutOfBoundsException instead of being skipped.
            0 -> {
                target as RowAdapter
                argument as AreaItemViewHolder
                (target.host as EditorCallbackAdapter).invoke((target.items as List<*>)[argument.c()])
            }
            1 -> (target as TextAreaFragment).showEditDialog(argument as Area)
            2 -> {
                target as MultiViewAdapter
                argument as MediaHolder
                (target.source as EditorCallbackAdapter).invoke((target.getItem(argument.c()) as FolderData).id)
            }
            3 -> {
                val fragment = target as MyMediaFragment
                val state = argument as MediaPickerState
                // The call runs in a coroutine tied to the fragment's lifecycle, so it is
                // cancelled once that lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    fragment.goToSelectedPictures(state)
                }
            }
            4 -> {
                target as StockData
                argument as StocksPreviewFragment
                val moreIntent: Intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(target.portfolioLink))
                // If no installed app handles ACTION_VIEW for this link, startActivity throws
                // ActivityNotFoundException.
                argument.startActivity(moreIntent)
            }
            5 -> {
                target as List<Screen>
                argument as TitleFragment

                // An empty list does nothing; a first screen with null or empty areas opens the
                // dialog with null; otherwise the dialog gets the first area of the first screen.
                if (target.isNotEmpty()) {
                    if (target.isNotEmpty() && target.first().areas.isNotNullOrEmpty()) {
                        argument.showTitleDialog(target.first().areas.first())
                    } else {
                        argument.showTitleDialog(null)
                    }
                }
            }
            6 -> {
                target as ClickHolder
                argument as AdaptersMultiViewAdapter
                // A value of -1 from b() skips the callback; any other value indexes
                // argument.items.
                if (target.b() != -1)
                    (argument.data as SwitchFunction).invoke((argument.items as ArrayList<*>)[target.b()])
            }
            7 -> {
                target as MultiViewAdapter
                argument as SoundHolder

                (target.source as EditorStateAdapter).invoke(target.getItem(argument.c()) as SoundGenre)
            }
            8 -> {
                target as TimelineView
                argument as TransitionInstruction2
                // If replaceButtonClick is unset, the click is ignored.
                target.replaceButtonClick?.invoke(argument.timelineId)
            }
            9 -> {
                target as ColorPicker
                argument as Dialog
                // The flag is cleared before cancel, so the picker no longer counts the dialog as
                // open while it closes.
                target.dialogOpen = false
                argument.cancel()
            }
            10 -> {
                target as RowAdapter
                argument as FontHolder
                val fontId = ((target.items as ArrayList<*>)[argument.c()] as FontsGeneralData).id
                // A font whose id is -1 skips both the listener and the x0 call.
                if (fontId != -1) {
                    val font = (target.items as ArrayList<*>)[argument.c()] as FontsGeneralData

                    val fontDialog: FontListDialog = (target.host as FontClickReference).dialog
                    val listener = fontDialog.onFontClickListener
                    if (listener != null) {
                        // The listener receives the font kind as an index
                        val index = when (fontDialog.type.ordinal) {
                            0 -> 0
                            1 -> 1
                            else -> throw NoWhenBranchMatchedException()
                        }
                        listener.invoke(font, index)
                    }

                    // Runs whether or not a listener was set.
                    fontDialog.x0()
                }
            }
            11 -> {
                target as CaptionHolder
                argument as HeaderHolder
                // A null emojiText is passed on as an empty string.
                target.onEmojiClick.invoke(target.emojis[argument.b()].emojiText.orEmpty())
            }
            12 -> {
                target as GifTextHolder
                argument as GifTextAdapter

                if (target.b() != -1 /*RecyclerView.NO_POSITION*/) {
                    val selectedPosition = target.b()
                    // Only index 0 counts as regular text: b() = 0 gives GifTextItem(0, items[0],
                    // true), while b() = 3 gives GifTextItem(3, items[3], false).
                    val isRegularText = target.b() == 0

                    argument.selectedItem = GifTextItem(
                        selectedPosition,
                        argument.items[target.b()] as String,
                        isRegularText
                    )
                    // The list is refreshed with the new selection before the owner callback
                    // receives the same item.
                    argument.refresh()
                    (argument.owner as DispatchLambda).invoke(argument.selectedItem as GifTextItem)
                }
            }
            13 -> {
                target as ContinueCallback
                argument as Dialog
                // The callback runs while the dialog is still showing; dismiss follows it.
                target.invoke()
                argument.dismiss()
            }
            14 ->
                (target as (DialogResult) -> Unit).invoke(argument as DialogResult)
            15 -> {
                target as MediaListAdapter
                argument as CardViewHolder
                target.onItemClick.invoke(target.getItem(argument.c()) as LocalMedia)
            }
            16 -> {
                target as ButtonViewHolder
                argument as MediaListAdapter
                // A value of -1 from c() means no item is clicked, and nothing happens.
                if (target.c() != -1) {
                    argument.onItemClick.invoke(argument.getItem(target.c()) as LocalMedia)
                }
            }
            17 -> {
                target as RowAdapter
                argument as StateBinding
                (target.host as (Button) -> Unit).invoke(argument.manageSettingsButton as Button)
            }
            18 -> {
                target as ImageViewHolder
                argument as SelectedMediaAdapter
                if (target.c() != -1) {
                    argument.onRemoveClick.invoke(argument.getItem(target.c()) as LocalMedia)
                }
            }
            19 -> {
                target as SlidesAdapter
                argument as AdjustHolder
                (target.selectHandler as AdjustSelectCallback).invoke((target.getItem(argument.c()) as AdjustItem).type)
            }
            20 -> {
                target as ColorHolder
                argument as MultiViewAdapter
                val position = target.c()
                // The callback fires only when the position is not -1 and the colour is neither
                // locked nor useOld. It receives both the item and its position.
                if (position != -1 &&
                    !(argument.getItem(position) as ColorValue).locked &&
                    !(argument.getItem(target.c()) as ColorValue).useOld
                )
                    (argument.source as MultiLambda).invoke(
                        argument.getItem(target.c()),
                        position
                    )
            }
            21 -> {
                target as MultiViewAdapter
                argument as GroupHolder
                val group = target.getItem(argument.c()) as ColorGroup?
                (target.source as FilterSelectionListener).invoke(group!!)
            }
            22 -> {
                target as MultiViewAdapter
                argument as ItemSelectHolder
                (target.source as FilterSelectionListener).invoke(target.getItem(argument.c()))
            }

            23 -> {
                target as ActionHolder
                argument as MultiViewAdapter

                if (target.c() != -1)
                    (argument.source as DispatchingLambda).invoke(
                        argument.getItem(target.c())
                    )
            }

            24 -> {
                target as MultiViewAdapter
                argument as LockHolder
                // Only items without content reach the callback; items that have content are
                // ignored.
                if (!(target.getItem(argument.c()) as LockableItem).hasContent) {
                    val position = argument.c()
                    (target.source as (Any?, Int) -> Unit).invoke(
                        target.getItem(position),
                        position
                    )
                }
            }

            25 -> {
                target as CropFilterAdapter
                argument as CropFilterHolder
                // The host receives the filter before selectedPosition changes, so any state the
                // host reads from the adapter still shows the old selection.
                target.host.invoke(target.filterList[argument.c()].filter)
                target.selectedPosition = argument.c()
                // Both the previously and the newly selected rows are redrawn
                val previousPosition = target.previousPosition
                // For example, a first click at row 4 finds -1, so previousPosition becomes 4 and
                // only row 4 is refreshed. A later click at row 7 refreshes row 4, sets
                // previousPosition to 7 and refreshes row 7.
                if (previousPosition == -1) {
                    target.previousPosition =
                        target.selectedPosition

                } else {
                    target.refreshItem(previousPosition)
                    target.previousPosition = target.selectedPosition
                }
                target.refreshItem(target.selectedPosition)
            }
            26 -> {
                target as MultiViewAdapter
                argument as SectionViewHolder
                (target.source as ExportCallback).invoke(target.getItem(argument.c()) as ProjectExportOption)
            }
            27 -> {
                target as MultiViewAdapter
                argument as ItemViewHolder
                (target.source as TrimmerValueAction).invoke(target.getItem(argument.c()) as TrimmerItem)
            }
            28 -> {
                target as RecordFragment
                argument as Intent
                // The flag is set before the activity starts, so it is already true when the
                // fragment is paused for that activity.
                target.isWaitingForPermission = true
                target.startActivity(argument)
            }
            else -> {
                // The action runs first, then the dialog is cancelled.
                argument as Dialog
                (target as () -> Unit).invoke()
                argument.cancel()
            }
        }
    }

    /**
     * Fixes id at 29, which has no branch of its own, so clicks run the action and then cancel the
     * dialog.
     */
    constructor(action: () -> Unit, dialog: Dialog) : this(action, 29, dialog)
}
