/*
 * Routes every click handled by a ClickDispatcher2 to one of thirty branches, picked by the
 * integer id given at construction. Each branch casts owner and arg to the types it expects and
 * then forwards the clicked row's item, its index or a dialog to a callback stored on the owner. A
 * wrong type in owner or arg throws ClassCastException when the view is clicked, not when the
 * listener is built. Several branches skip the click when c() returns -1. The selection branches
 * call g on both the old and the new index so that each can be redrawn.
 */
package app.dialog

import app.analytics.AnalyticsData
import app.analytics.AnalyticsTracker
import app.analytics.ReasonInfo
import app.analytics.SourceInfo
import app.analytics.ToolInfo
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import bindings.ContentPanel
import bindings.ContentPanelHolder
import templates.di.ComposeLambda
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrovo.core.viewbinding.DeletionReasons
import com.lanrovo.design.view.colorpicker.ColorPicker
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.redwood.templates.screen.TextAreaFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.lanrovo.ExportSettingsFragment
import com.lanrovo.lanrovo.WatermarkRemoverFragment
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.jalvomex.R
import deletion.ItemViewHolder2
import deletion.UiEventDispatcherHolder
import app.editor.adapters.AdjustViewHolder
import editor.ColorSelector
import editor.ColorViewHolder
import app.editor.adapters.EditorListAdapter
import editor.FilterGroupViewHolder
import app.editor.adapters.MultiItemAdapter
import editor.ToolItemSelector
import editor.ToolItemViewHolder
import export.ExportOptionViewHolder
import export.VideoTrimmerViewHolder
import app.redwood.ui.ExportSettingsActions
import app.redwood.ui.ViewState
import app.filter.CropFilterAdapter
import app.filter.CropFilterViewHolder
import app.ui.dialog.FontClickFunction
import fonts.FontListDialogHolder
import fragmentresult.FragmentResultUtils
import ui.scroll.ItemHolder
import gallery.ItemListAdapter
import gallery.ItemPreviewHolder
import app.tasks2.MultiTypeAdapter
import app.tasks2.SelectedMediaAdapter
import gallery.SelectedMediaHolder
import app.music.MusicItemClickListener
import app.music.PickSoundClickListener
import music.SoundListAdapter
import app.music.SoundListItem
import music.SoundListItemHolder
import app.music2.CardViewHolder
import app.music2.GenreViewHolder
import app.music2.ItemViewHolder
import musicbrowser.MusicItemListAdapter
import app.music2.MusicListAdapter
import app.music2.VoiceoverAdapter
import params.EmptyLayer
import app.paywall.PremiumLauncher
import app.editor.state.PreviewActions
import app.toolbox.AdjustItem
import tools.ColorItem
import app.toolbox.FilterGroupItem
import app.toolbox.ToolItem2
import voiceover.MutableStateFlowHolder
import java.lang.ref.WeakReference
import java.util.ArrayList

// Shared click listener; [id] selects which screen's handler runs with [owner] and [arg].
class ClickDispatcher2(
    val owner: Any?,
    val id: Int,
    val arg: Any?
) : View.OnClickListener {

    /**
     * Fixes id at 20, so the lambda runs first and the dialog is then cancelled rather than
     * dismissed.
     */
    constructor(a: () -> Unit, dialog: Dialog) : this(a, 20, dialog)

    override fun onClick(view: View) {
        val id = this.id
        // Starts at 1 and is changed only by branch 11, where it becomes the index passed to the
        // font listener.
        var i = 1
        val arg = this.arg
        val owner = this.owner
        when (id) {
            // Clears isDialogShowing before cancelling, so the picker's flag is already false when
            // any cancel listener runs.
            0 -> {
                owner as ColorPicker
                arg as Dialog
                owner.isDialogShowing = false
                arg.cancel()
            }
            1 -> {
                owner as ItemListAdapter
                arg as ItemHolder
                owner.onItemClick.invoke(owner.getItem(arg.c()))
            }
            2 -> {
                owner as ItemPreviewHolder
                arg as ItemListAdapter
                // When c() returns -1 the click is dropped; any other value is used as the index
                // into the adapter.
                if (owner.c() != -1) {
                    arg.onItemClick.invoke(arg.getItem(owner.c()))
                }
            }
            3 -> {
                // The callback receives the button view from the bound panel, not the view that
                // was clicked.
                owner as MultiTypeAdapter
                arg as ContentPanel
                (owner.callback as (Button) -> Unit).invoke(arg.manageSettingsButton as Button)
            }
            4 -> {
                owner as SelectedMediaHolder
                arg as SelectedMediaAdapter
                if (owner.c() != -1) {
                    arg.listener.invoke(arg.getItem(owner.c()))
                }
            }
            5 -> {
                owner as EditorListAdapter
                arg as AdjustViewHolder
                (owner.callbacks as (Any?) -> Unit).invoke((owner.getItem(arg.c()) as AdjustItem).type)
            }
            6 -> {
                owner as ToolItemViewHolder
                arg as MultiItemAdapter
                val c1 = owner.c()
                // Fires only for a tool that is neither selected nor modified. The index is read
                // once into c1 and passed together with the item.
                if (c1 != -1 && !(arg.getItem(c1) as ToolItem2).isSelected && !(arg.getItem(owner.c()) as ToolItem2).isModified) {
                    (arg.source as (Any?, Int) -> Unit).invoke(arg.getItem(owner.c()), c1)
                }
            }
            7 -> {
                owner as MultiItemAdapter
                // A null item is not filtered out: the !! below throws NullPointerException.
                val d1 = owner.getItem((arg as ToolItemSelector).c()) as FilterGroupItem?
                (owner.source as (FilterGroupItem) -> Unit).invoke(d1!!)
            }
            8 -> {
                owner as MultiItemAdapter
                arg as FilterGroupViewHolder
                (owner.source as (Any?) -> Unit).invoke(owner.getItem(arg.c()))
            }
            9 -> {
                owner as ColorViewHolder
                arg as MultiItemAdapter
                if (owner.c() != -1) {
                    (arg.source as (Any?) -> Unit).invoke(arg.getItem(owner.c()))
                }
            }
            10 -> {
                owner as MultiItemAdapter
                arg as ColorSelector
                // Clicking the color that is already selected does nothing. Any other color sends
                // its item and index.
                if (!(owner.getItem(arg.c()) as ColorItem).isSelected()) {
                    val c1 = arg.c()
                    (owner.source as (Any?, Int) -> Unit).invoke(owner.getItem(c1), c1)
                }
            }
            11 -> {
                owner as MultiTypeAdapter
                arg as FontListDialogHolder
                val a1 = (owner.items as ArrayList<FontsGeneralData>)[arg.c()].id
                // Goes on when the font id is null or any value other than -1, so a font whose id
                // is -1 is ignored.
                if (a1 == null || a1 != -1) {
                    val e1 = owner.callback as FontClickFunction
                    val data = (owner.items as ArrayList<FontsGeneralData>)[arg.c()]
                    // x0 is called on this dialog after the listener, and it is also called when
                    // no listener is set.
                    val g1 = e1.fontDialog
                    val n = g1.onFontClickListener
                    if (n != null) {
                        val a11 = g1.type
                        // Maps the dialog's font type to the index passed to the listener.
                        val ordinal = a11.ordinal
                        // Ordinal 0 passes index 0 and ordinal 1 keeps the default 1. Any other
                        // ordinal throws NoWhenBranchMatchedException before the listener runs.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw NoWhenBranchMatchedException()
                            }
                        } else {
                            i = 0
                        }
                        (n as (FontsGeneralData, Int) -> Unit).invoke(data, i)
                    }
                    g1.x0()
                }
            }
            12 -> {
                // Ids 12, 13 and 14 differ only in closing. 12 runs the action and then dismisses,
                // 14 runs it and then cancels, which also fires the dialog's cancel listener. 13
                // hands the dialog to the lambda and leaves closing to it.
                owner as () -> Unit
                arg as Dialog
                owner.invoke()
                arg.dismiss()
            }
            13 -> {
                owner as (Dialog) -> Unit
                arg as Dialog
                owner.invoke(arg)
            }
            14 -> {
                owner as () -> Unit
                arg as Dialog
                owner.invoke()
                arg.cancel()
            }
            15 -> {
                owner as MultiItemAdapter
                arg as ExportOptionViewHolder
                (owner.source as (Any?) -> Unit).invoke(owner.getItem(arg.c()))
            }
            16 -> {
                owner as MultiItemAdapter
                arg as VideoTrimmerViewHolder
                (owner.source as (Any?) -> Unit).invoke(owner.getItem(arg.c()))
            }
            // Notifies first, then moves the selection. On the first click, previousPosition is
            // -1, so it only records the index. On a later click, for example previous 2 and click
            // 5, g(2) is called, previousPosition becomes 5, and then g(5) is called.
            17 -> {
                owner as CropFilterAdapter
                arg as CropFilterViewHolder
                owner.onFilterClick.invoke(owner.filterList[arg.c()].name)
                val i1 = arg.c().also { owner.selectedPosition = it }
                val f3 = owner.previousPosition
                if (f3 == -1) {
                    owner.previousPosition = i1
                } else {
                    owner.g(f3)
                    owner.previousPosition = owner.selectedPosition
                }
                owner.g(owner.selectedPosition)
            }
            18 -> {
                owner as RecordFragment
                arg as Intent
                // The flag is set before u0 is handed the intent, so it already reads true while
                // u0 runs.
                owner.awaitingPermission = true
                owner.u0(arg)
            }
            19 -> {
                owner as UiEventDispatcherHolder
                arg as ItemViewHolder2
                // Follows the same selection bookkeeping as branch 17. A null reason throws
                // NullPointerException at the !! below.
                val b2 = owner.getItem(arg.c()) as DeletionReasons?
                val callback = owner.onReasonClick
                callback.invoke(b2!!)
                val i1 = arg.c().also { owner.selectedPosition = it }
                val g1 = owner.previousPosition
                if (g1 == -1) {
                    owner.previousPosition = i1
                } else {
                    owner.g(g1)
                    owner.previousPosition = owner.selectedPosition
                }
                owner.g(owner.selectedPosition)
            }
            20 -> {
                owner as () -> Unit
                arg as Dialog
                val c1 = NewMusicFragment.bindingProperties
                owner.invoke()
                arg.cancel()
            }
            21 -> {
                owner as MutableStateFlowHolder
                arg as NewMusicFragment
                val c1 = NewMusicFragment.bindingProperties
                val d1 = owner.voiceover
                val c2 = d1.isRecorded
                val a1 = d1.startMs
                // If the voiceover is recorded and can be continued, the user picks add or
                // continue in a bottom sheet. If it is recorded only, applyLevel is called at
                // once. If it is not recorded, nothing happens.
                if (c2 && d1.isContinuable) {
                    val b1 = d1.duration
                    val i1 = a1.toInt()
                    val k1 = BottomSheetDialog(arg.l0(), R.style.BottomSheetDialog_InputField)
                    val view1 = LayoutInflater.from(arg.l0()).inflate(R.layout.dialog_voice_continue_chooser, null, false)
                    // i2 holds the id being looked up, so the exception below names whichever of
                    // the two views was missing.
                    var i2 = R.id.addVoiceover
                    val view2 = ViewBindings.findChildViewById<TextView>(view1, R.id.addVoiceover)
                    if (view2 != null) {
                        i2 = R.id.continueVoiceover
                        val view3 = ViewBindings.findChildViewById<TextView>(view1, R.id.continueVoiceover)
                        if (view3 != null) {
                            val layout = view1 as LinearLayout
                            // Both options get the start position as an Int and the sheet k1, and
                            // only the add option also gets the duration.
                            view2.setOnClickListener(MusicItemClickListener(arg, b1, i1, k1))
                            view3.setOnClickListener(PickSoundClickListener(arg, i1, k1))
                            k1.setContentView(layout)
                            k1.show()
                            return
                        }
                    }
                    val resourceName = view1.resources.getResourceName(i2)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                if (c2) {
                    arg.applyLevel(d1.duration, a1.toInt())
                }
            }
            22 -> {
                owner as NewMusicFragment
                arg as ContentPanelHolder
                val c1 = NewMusicFragment.bindingProperties
                owner.prepareLayout()
                // Keeps only a weak reference to the root layout, so the fragment does not stop it
                // from being garbage collected. The reference is stored between prepareLayout and
                // attachLayout.
                owner.weakLayout = WeakReference(arg.root as FrameLayout)
                owner.attachLayout()
            }
            23 -> {
                owner as SoundListItemHolder
                arg as SoundListAdapter
                if (owner.c() != -1 && !(arg.getItem(owner.c()) as SoundListItem).isUploading) {
                    arg.onItemClick.invoke(arg.getItem(owner.c()), owner.c())
                }
            }
            24 -> {
                owner as GenreViewHolder
                arg as VoiceoverAdapter
                if (owner.c() != -1) {
                    (arg.onItemClick as (Any?) -> Unit).invoke((arg.items as ArrayList<*>)[owner.c()])
                }
            }
            25 -> {
                owner as MusicListAdapter
                arg as CardViewHolder
                (owner.onSecondaryClick as (Int) -> Unit).invoke(arg.c())
            }
            26 -> {
                owner as MusicItemListAdapter
                arg as ItemViewHolder
                val g = owner.getItem(arg.c())
                (owner.onItemClick as (Any, Int) -> Unit).invoke(g!!, arg.c())
            }
            27 -> {
                owner as AddVoiceoverFragment
                arg as BottomSheetDialog
                (owner.lazyHolder.value as AnalyticsTracker).log("text_to_speech_open", null)
                val g1 = EmptyLayer
                val fragment1 = TTSFragment()
                // EmptyLayer goes in under the key "tts_input_params_key". The result listener for
                // "TTSFragmentRequestKey" is registered after F0 is called and before the sheet is
                // dismissed.
                fragment1.q0(bundleOf("tts_input_params_key" to g1))
                fragment1.F0(owner.A(), "TTSFragment")
                FragmentResultUtils.listenForResult(fragment1, "TTSFragmentRequestKey", ComposeLambda(7, owner))
                arg.dismiss()
            }
            28 -> {
                owner as TextAreaFragment
                arg as Area
                val b = TextAreaFragment.areaFieldFactory
                owner.showTextEditDialog(arg)
            }
            else -> {
                // Catches every id not matched above, including negative ones and any above 28.
                owner as ViewState
                arg as ExportSettingsFragment
                // Without the watermark dialog flag, the premium screen opens straight away with
                // export-settings and remove-watermark analytics.
                if (!owner.needToShowRemoveWatermarkDialog) {
                    PremiumLauncher.startPremiumActivity(
                        arg.y0(), arg.j0(), null, null, null, null, null,
                        AnalyticsData(SourceInfo.REDWOOD, ToolInfo.EXPORT_SETTINGS, ReasonInfo.REMOVE_WATERMARK), 62
                    )
                } else {
                    // With the flag set, the remover fragment gets PreviewActions as its
                    // remove-for-free action and ExportSettingsActions as its upgrade action.
                    val f = PreviewActions(owner, 17, arg)
                    val b = ExportSettingsActions(arg, 0)
                    val fragment1 = WatermarkRemoverFragment()
                    fragment1.onRemoveForFreeClick = f
                    fragment1.onUpgradeClick = b
                    fragment1.F0(arg.A(), "watermark_remover_fragment")
                }
            }
        }
    }
}
