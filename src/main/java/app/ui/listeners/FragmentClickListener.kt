/*
 * Routes a click to one of many unrelated targets by the action code fixed at construction: each
 * branch casts target to the type it expects, so a code paired with the wrong target, or a null
 * target, fails at click time rather than when the listener is built. Codes 0 to 28 have their own
 * branches, and any other code is treated as an InputFieldDialog confirm. Most branches act
 * directly on the target; others build further listeners, as for the hex color dialog, or forward
 * to callbacks held by the target, as for the timeline's context menu and item click.
 */
package app.ui.listeners

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.media3.ui.PlayerControlView
import bindings.HexColorDialogBinding
import bindings.TextEditBinding
import callbacks.LayerLayoutCallback
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.lanrovo.design.view.Switcher
import com.lanrovo.design.view.colorpicker.ColorPicker
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.redwood.sticker.fragment.GifFragment
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import com.lanrovo.templates.ui.view.CategoryFilterView
import com.lanrovo.videoeditor.ui.BlueBottomBar
import com.lanrovo.videoeditor.ui.screen.single.MediaLibraryFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.TextPositionFragment
import com.lanrovo.videoeditor.ui.simple.SlidesAddTextDialog
import com.lanrovo.videoeditor.ui.style.FontListDialog
import com.lanrovo.jalvomex.R
import dialogs.DialogCancelListener
import events.TimelineCallback
import toolbox.FilterItem
import handlers.TripleClickListener
import k9.d_2
import k9.i_2
import k9.q_2
import layers.LockedLayerType
import layers.OverlayLayerType
import app.timeline.layer.LayerItemView
import mediaselection.IdleState
import menu.MenuAction
import sheets.SheetUtils
import textinput.IconFieldHolder
import app.ui.handlers.InputFieldHolder
import app.ui.handlers.PasswordFieldHolder
import utils.Bundles
import java.io.File
import java.util.Locale

class FragmentClickListener(
    val action: Int,
    val target: Any?
    ) : View.OnClickListener {
    
    // Each action index handles clicks for a different kind of target
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as MediaLibraryFragment
                fragment.viewModel.openMediaSelection(null, fragment.screenIndex, 0, 0)
            }
            1 -> (target as ScreenEditFragment).requireActivity().onBackPressed()
            2 -> (target as TextPositionFragment).viewModel.selectEditTab(5)
            3 -> {
                val holder = target as InputFieldHolder
                val editText = holder.editText
                if (editText != null) {
                    editText.text?.clear()
                    // refreshState runs after the clear so the holder's state reflects the empty
                    // field; a null editText leaves everything untouched.
                    holder.refreshState()
                }
            }
            4 -> (target as IconFieldHolder).onIconClick()
            5 -> {
                val holder = target as PasswordFieldHolder
                val editText = holder.editText
                if (editText != null) {
                    // The cursor position is read before the transformation method changes and put
                    // back afterwards, so toggling visibility keeps the cursor in place;
                    // selectionEnd is negative when there is no selection, and then nothing is
                    // restored.
                    val selectionEnd = editText.selectionEnd
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    holder.refreshState()
                }
            }
            6 -> (target as MediaFoldersFragment).openAppSettings()
            7 -> (target as MediaParentFragment).requireActivity().finish()
            8 -> {
                val fragment = target as MyUploadsFragment
                fragment.navigator.navigate(fragment)
            }
            9 -> {
                val filterView = target as CategoryFilterView
                // Collapsing goes through collapse(), while expanding is done inline: the flag is
                // set, the dim layer shown and the arrow switched to point up.
                if (filterView.isExpanded) {
                    filterView.collapse()
                } else {
                    filterView.isExpanded = true
                    val binding = filterView.binding
                    z3_2.i(binding.categoryList, 300L)
                    binding.dimView.visibility = View.VISIBLE
                    binding.arrowIcon.setImageResource(R.drawable.ic_arrow_up)
                    binding.categoryList.j0(0)
                }
            }
            10 -> {
                (target as SlidesAddTextDialog).binding.editText.setText("")
            }
            11 -> {
                (target as TextEditBinding).titleInput.setText("")
            }
            12 -> {
                val fragment = target as ParentMusicFragment
                // Delivers an empty bundle under this key to the result listener the parent
                // fragment manager holds for it; the key string must match the listener's exactly.
                fragment.setFragmentResult("music_library_finish_key", Bundles.empty())
            }
            13 -> {
                (target as MaterialDatePicker<*>).G0()
            }
            14 -> (target as MenuAction).action.invoke()
            15 -> {
                val switcher = target as Switcher
                // The new state is stored before onToggle runs, so the callback sees isOn already
                // updated; with onToggle null the switch still flips.
                val isOn = !switcher.isOn
                switcher.isOn = isOn
                switcher.onToggle?.invoke(isOn)
            }
            16 -> {
                val picker = target as ColorPicker
                val context = picker.context
                val dialog = Dialog(context)
                dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                val binding = HexColorDialogBinding.inflate(LayoutInflater.from(context), null, false)
                dialog.setContentView(binding.root)
                // The filter and the watcher are attached before setText, so the prefilled value
                // also passes through the six-character limit and the watcher.
                binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                binding.editText.addTextChangedListener(InputTextWatcher(1, binding.editText))
                binding.doneBtn.setOnClickListener(TripleClickListener(picker, binding, dialog, 7))
                val hex = ColorPicker.toHexString(picker.color).uppercase(Locale.ROOT)
                // Drop the leading '#'
                binding.editText.setText(hex.substring(1))
                binding.cancelBtn.setOnClickListener(PairClickListener(picker, 9, dialog))
                // The flag stops a second hex dialog from opening while one is marked as shown;
                // when it is already set, the dialog built above is never shown.
                if (!picker.isHexDialogShown) {
                    picker.isHexDialogShown = true
                    dialog.show()
                }
                dialog.setOnCancelListener(DialogCancelListener(2, picker))
            }
            17 -> {
                val host = (target as StickerFragment).sheetHost
                if (host != null) {
                    SheetUtils.toggle(host.sheet.behavior)
                }
            }
            18 -> {
                val bar = target as BlueBottomBar
                // view must be non-null here; indexOfChild returns -1 when the clicked view is not
                // a direct child of the bar, and then the click is ignored.
                val index = bar.indexOfChild(view!!)
                if (index != -1) {
                    val selected = bar.selectedItem
                    // The child index is compared with the position of selectedItem in items, or
                    // -1 when nothing is selected. With item 2 selected, tapping child 2 does
                    // nothing and tapping child 3 calls onItemSelected(3).
                    if ((if (selected != null) bar.items.indexOf(selected) else -1) != index) {
                        bar.onItemSelected.invoke(index)
                    }
                }
            }
            19 -> (target as FontListDialog).x0()
            20 -> {
                val itemView = target as LayerItemView
                val itemListener = itemView.itemListener
                if (itemListener != null) {
                    val layout = (itemListener as LayerLayoutCallback).layout
                    // first throws NoSuchElementException if no ui item has this view's
                    // timelineItemId; the same lookup is repeated for every sibling view below.
                    val item = layout.uiItems.first { it.layerId == itemView.timelineItemId }
                    val zIndex = item.zIndex
                    val type = item.type
                    val isLocked = type is LockedLayerType
                    val isTop: Boolean
                    val isBottom: Boolean
                    // Views from both the layer and overlay containers are scanned, so overlays
                    // count when deciding whether this layer is top or bottom.
                    if (!isLocked) {
                        val binding = layout.binding
                        val itemViews = binding.layerContainer.children.filterIsInstance<LayerItemView>().toList() +
                            binding.overlayContainer.children.filterIsInstance<LayerItemView>().toList()
                        // z-indices of the layers that overlap this one in time
                        val zIndices = itemViews
                            .map { child -> layout.uiItems.first { it.layerId == child.timelineItemId } }
                            .filter {
                                // A layer counts if it spans this item's start, spans its end, or
                                // lies within it; touching ends do not count. For an item over
                                // 2..5, layers 1..6 and 4..8 qualify but 5..7 does not. The item
                                // itself passes the third test, which has no effect because the
                                // comparisons below are strict.
                                it.start < item.start && it.end > item.start ||
                                    it.start < item.end && it.end > item.end ||
                                    it.start >= item.start && it.end <= item.end
                            }
                            .map { it.zIndex }
                        // isTop holds when no overlapping layer has a higher zIndex and isBottom
                        // when none has a lower one, so with no overlaps both are true. For zIndex
                        // 1 with overlapping 0 and 3, both are false.
                        isTop = zIndices.firstOrNull { it > zIndex } == null
                        isBottom = zIndices.firstOrNull { it < zIndex } == null
                    } else {
                        isTop = false
                        isBottom = false
                    }
                    val layoutListener = layout.listener
                    if (layoutListener != null) {
                        val timeline = (layoutListener as TimelineCallback).timeline
                        val layerId = item.layerId
                        // last throws if the timeline has no segments; an item ending exactly at
                        // the last segment's end cannot extend.
                        val endsBeforeLastSegment = item.end < timeline.segments.last().end
                        timeline.onActivateContextMenu?.invoke(
                            layerId,
                            itemView,
                            timeline.createMenuConfig(
                                layerId,
                                isTop,
                                isBottom,
                                canExtend = endsBeforeLastSegment,
                                isEditable = !isLocked && type !is OverlayLayerType,
                                isOverlay = type is OverlayLayerType
                            )
                        )
                    }
                    // The context menu is raised first; an item whose selection frame is not
                    // visible is then also reported through onItemClick, while a visible frame
                    // skips that call.
                    if (itemView.binding.selectionFrame.visibility != View.VISIBLE) {
                        val clickListener = layout.listener
                        if (clickListener != null) {
                            (clickListener as TimelineCallback).timeline.onItemClick.invoke(itemView.timelineItemId)
                        }
                    }
                }
            }
            21 -> {
                val viewModel = (target as MediaSelectionActivity).viewModel
                // The pending load is cancelled first, then the state set to IdleState; a null
                // loadJob just resets the state.
                viewModel.loadJob?.cancel()
                viewModel.uiState.value = IdleState
            }
            22 -> {
                val fragment = target as GifFragment
                fragment.binding.searchInput.requestFocus()
                fragment.binding.searchInput.setText("")
            }
            23 -> {
                val controlView = target as PlayerControlView
                controlView.o(!controlView.W0)
            }
            24 -> {
                val controlView = (target as d_2).g
                val player = controlView.V0
                // Nothing happens without a player or when v0(29) is false; otherwise rebuilt
                // parameters are applied, index 1 of the string array is overwritten with the
                // exo_track_selection_auto text, and dismiss is called on W.
                if (player != null && player.v0(29)) {
                    val parameters = controlView.V0.J0()
                    controlView.V0.k0(parameters.a().b(1).i(1, false).a())
                    (controlView.R.f as Array<String>)[1] = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.W.dismiss()
                }
            }
            25 -> {
                val holder = target as i_2
                val controlView = holder.x
                val position = holder.c()
                val anchor = controlView.o0
                // Positions 0 and 1 pass S or U with the o0 anchor to e, and o0 must be non-null
                // then; any other value calls dismiss on W.
                if (position == 0) {
                    controlView.e(controlView.S, anchor!!)
                } else if (position == 1) {
                    controlView.e(controlView.U, anchor!!)
                } else {
                    controlView.W.dismiss()
                }
            }
            26 -> {
                val controlView = (target as d_2).g
                val player = controlView.V0
                if (player != null && player.v0(29)) {
                    val parameters = controlView.V0.J0()
                    controlView.V0.k0(parameters.a().b(3).d().f().h().a())
                    controlView.W.dismiss()
                }
            }
            27 -> {
                val controller = target as q_2
                controller.g()
                // g runs for every click; then the view id picks q or r to start, and any other id
                // starts neither. view must be non-null.
                if (view!!.id == R.id.exo_overflow_show) {
                    controller.q.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    controller.r.start()
                }
            }
            28 -> {
                val viewModel = (target as FilterFragment).viewModel
                // The Original entry is built fresh, with its thumbnail under lutDirectory and
                // empty strings for the other two text fields, and written to selectedFilter.
                val thumbnail = viewModel.storage.lutDirectory + File.separator + "original_lut_thumbnail.webp"
                viewModel.selectedFilter.value = FilterItem(thumbnail, "Original", "", "", false)
            }
            else -> {
                // Every code not matched above lands here, so an unlisted code with any other
                // target type fails on this cast. The text is read before x0 runs; a null
                // onConfirm skips the callback but x0 still runs.
                val dialog = target as InputFieldDialog
                val text = dialog.binding.input.text.toString()
                dialog.onConfirm?.invoke(text, dialog.payload)
                dialog.x0()
            }
        }
    }
    
}
