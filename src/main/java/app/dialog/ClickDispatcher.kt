/*
 * Routes clicks from many screens through one listener. The kind given at construction picks a
 * branch in onClick, and the stored target is cast to the type that branch expects before it acts.
 * Most branches make one or two calls on the target. The two branches that build dialogs (0 and
 * 18) inflate a layout, look up each required child view in a fixed order, wire listeners, then
 * show the dialog, and they throw if any view is absent. A target of the wrong type for its kind
 * fails with a ClassCastException at the cast.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.media3.ui.PlayerControlView
import app.addvoiceover.VoiceoverOptionAction
import app.binding.DialogInputHexColorBinding
import app.dialogs.CancelListener
import app.genres.GenreViewHolder
import app.dialog.ActionClickListener
import app.music.AddVoiceoverAction
import app.paywall.PaywallLauncher
import app.toolbox.FilterItem
import app.widgets.ClickableRow
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.lanrovo.design.view.colorpicker.ColorPicker
import com.lanrovo.myprofile.ui.DeleteAccountFragment
import com.lanrovo.myprofile.ui.DeleteAccountReasonFragment
import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.sticker.fragment.GifFragment
import com.lanrovo.redwood.templates.screen.ImageAreaFragment
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import com.lanrovo.redwood.toolbox.fragment.InputTrimDialog
import com.lanrovo.videoeditor.ui.BlueBottomBar
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.videoeditor.ui.music.recorder.DialogEditVoiceoverName
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableCategoriesFragment
import com.lanrovo.videoeditor.ui.style.FontListDialog
import com.lanrovo.jalvomex.R
import java.io.File
import java.util.Locale

/**
 * Click listener shared by several screens; [kind] selects the action that is performed on [target].
 */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    /**
     * Always maps to kind 18, the branch that builds and shows the add-voiceover bottom sheet for
     * this fragment.
     */
    constructor(fragment: AddVoiceoverFragment, action: AddVoiceoverAction) : this(18, fragment)

    /**
     * The view may be null. Only branches 2 and 17 read it, and both dereference it with !!, so
     * those kinds require a non-null view.
     */
    override fun onClick(view: View?) {
        val target = target
        when (kind) {
            0 -> {
                // Kind 0 builds a hex-color entry dialog for the picker and opens it at most once
                // while the picker's flag is set.
                val picker = target as ColorPicker
                val context = picker.context
                val dialog = Dialog(context)
                // The safe calls mean that, with no window, the animation and background are
                // skipped without error.
                dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Color 0 is fully transparent, so only the inflated layout's own background is
                // visible.
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                // Inflated with no parent and attachToRoot false; the view is later handed to
                // setContentView.
                val root = LayoutInflater.from(context).inflate(R.layout.dialog_input_hex_color, null, false)
                // missingId always holds the id currently being checked, and each successful
                // lookup advances it. The exception below therefore names the first absent view,
                // checked in the order cancelBtn, colorLabel, doneBtn, editText, errorText.
                var missingId = R.id.cancelBtn
                val cancelButton: TextView? = xj.f_2.j(root, R.id.cancelBtn)
                if (cancelButton != null) {
                    missingId = R.id.colorLabel
                    // colorLabel and errorText are only checked for presence; neither is passed to
                    // the binding.
                    if (xj.f_2.j<TextView>(root, R.id.colorLabel) != null) {
                        missingId = R.id.doneBtn
                        val doneButton: Button? = xj.f_2.j(root, R.id.doneBtn)
                        if (doneButton != null) {
                            missingId = R.id.editText
                            val editText: EditText? = xj.f_2.j(root, R.id.editText)
                            if (editText != null) {
                                missingId = R.id.errorText
                                if (xj.f_2.j<TextView>(root, R.id.errorText) != null) {
                                    // The cast requires the layout root to be a ConstraintLayout;
                                    // any other root fails here with a ClassCastException rather
                                    // than the missing-view exception.
                                    val layout = root as ConstraintLayout
                                    val binding = DialogInputHexColorBinding(layout, cancelButton, doneButton, editText)
                                    dialog.setContentView(layout)
                                    // Caps input at six characters. The prefilled text is the
                                    // formatted color without its first character.
                                    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                                    // Attached before setText, so the prefilled value also passes
                                    // through this watcher.
                                    editText.addTextChangedListener(TextChangeWatcher(0, editText))
                                    doneButton.setOnClickListener(BindingClickListener(picker, binding, dialog, 0))
                                    // Locale.ROOT keeps the uppercasing independent of the device
                                    // locale.
                                    val hex = ColorPicker.formatColor(picker.color).uppercase(Locale.ROOT)
                                    // Drop the leading '#'
                                    editText.setText(hex.substring(1))
                                    cancelButton.setOnClickListener(DialogClickListener(picker, 0, dialog))
                                    // If the flag is already set, the dialog is built but never
                                    // shown. This branch only sets the flag and never clears it.
                                    if (!picker.isHexDialogShown) {
                                        picker.isHexDialogShown = true
                                        dialog.show()
                                    }
                                    // Registered after show and also when show was skipped.
                                    dialog.setOnCancelListener(CancelListener(2, picker))
                                    return
                                }
                            }
                        }
                    }
                }
                // Turns the failing id into its full resource name for the message.
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val fragment = target as GifFragment
                // Focus is requested before the text is cleared, so the emptied field is the
                // focused one.
                fragment.binding.editText.requestFocus()
                fragment.binding.editText.setText("")
                return
            }
            2 -> {
                val bar = target as BlueBottomBar
                // Returns -1 when the clicked view is not a direct child of the bar, and that
                // click is ignored.
                val indexOfChild = bar.indexOfChild(view!!)
                if (indexOfChild != -1) {
                    val selected = bar.selectedItem
                    // Compares a child index with an index into items (-1 when nothing is
                    // selected), so the child order must match the items order. Example: with the
                    // item at index 2 selected, tapping child 2 does nothing and tapping child 0
                    // calls onItemSelected(0).
                    if ((if (selected != null) bar.items.indexOf(selected) else -1) != indexOfChild) {
                        bar.onItemSelected(indexOfChild)
                    }
                }
                return
            }
            3 -> {
                (target as FontListDialog).x0()
                return
            }
            4 -> {
                val delegate = target as ao.c_2
                val editText = delegate.i
                // Nothing happens when the field is null; otherwise the text is cleared before p()
                // runs.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.p()
                }
                return
            }
            5 -> {
                (target as ao.k).t()
                return
            }
            6 -> {
                val delegate = target as ao.x_2
                if (delegate.f != null) {
                    // The cursor end is read before the transformation changes and restored
                    // afterward; a negative value means no selection and is not restored.
                    val selectionEnd = delegate.f.selectionEnd
                    val field = delegate.f
                    // A field showing masked text becomes plain; any other state, including no
                    // transformation, becomes masked.
                    if (field != null && field.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.p()
                }
                return
            }
            7 -> {
                (target as MaterialDatePicker<*>).G0()
            }
            8 -> {
                val viewModel = (target as FilterFragment).viewModel
                // Example: a lutDirectory of "/data/luts" gives
                // "/data/luts/original_lut_thumbnail.webp".
                val thumbnail = viewModel.paths.lutDirectory + File.separator + "original_lut_thumbnail.webp"
                val item = FilterItem(thumbnail, "Original", "", "", false)
                // Replaces the current selection with a fixed "Original" item, which resets the
                // chosen filter.
                viewModel.selectedFilter.value = item
                return
            }
            9 -> {
                val dialog = target as InputFieldDialog
                // The text is read before the callback and before x0(). With no onConfirm set,
                // x0() still runs.
                val text = dialog.binding.editText.text.toString()
                dialog.onConfirm?.invoke(text, dialog.inputKey)
                dialog.x0()
                return
            }
            10 -> {
                (target as InputTrimDialog).applyTrim()
                return
            }
            11 -> {
                val fragment = target as DeleteAccountFragment
                val reasonFragment = DeleteAccountReasonFragment()
                val transaction = o6.a_2(fragment.D())
                // Uses the same animation ids and container as kind 12, so the reason and
                // verification screens appear in the same place.
                transaction.n(R.anim.goup, R.anim.anim_stay, R.anim.anim_stay, R.anim.godown)
                transaction.j(R.id.deleteAccountFragmentContainer, reasonFragment, null, 1)
                transaction.g()
                return
            }
            12 -> {
                val fragment = target as DeleteAccountReasonFragment
                val verificationFragment = DeleteAccountVerificationFragment()
                val bundle = Bundle()
                // The note is saved on the fragment before it is copied into the bundle. The
                // receiver must read both values with the same two keys.
                fragment.deletionNote = fragment.binding.noteEditText.text.toString()
                bundle.putInt("deletion_reason_id", fragment.deletionReasonId)
                bundle.putString("deletion_note", fragment.deletionNote)
                verificationFragment.q0(bundle)
                val transaction = o6.a_2(fragment.D())
                transaction.n(R.anim.goup, R.anim.anim_stay, R.anim.anim_stay, R.anim.godown)
                transaction.m(R.id.deleteAccountFragmentContainer, verificationFragment, null)
                transaction.g()
                return
            }
            13 -> {
                val controlView = target as PlayerControlView
                // Passes the negation of W0, so each click flips whatever W0 currently holds.
                controlView.o(!controlView.W0)
                return
            }
            14 -> {
                val controlView = (target as k9.e_2).g
                val player = controlView.V0
                // 29: command for changing track selection parameters
                if (player != null && player.v0(29)) {
                    val parameters = controlView.V0.J0()
                    controlView.V0.k0(parameters.a().b(1).i(1, false).a())
                    val settingsAdapter = controlView.R
                    val auto = controlView.resources.getString(R.string.exo_track_selection_auto)
                    // Slot 1 of the settings adapter's array gets the localized "auto" label
                    // before the popup closes.
                    settingsAdapter.f[1] = auto
                    controlView.W.dismiss()
                }
                return
            }
            15 -> {
                val holder = target as k9.j_2
                val controlView = holder.x
                val position = holder.c()
                val anchor = controlView.o0
                // Positions 0 and 1 open S or U anchored at o0, and o0 must be non-null for them.
                // Any other position only dismisses W.
                if (position == 0) {
                    controlView.e(controlView.S, anchor!!)
                } else if (position == 1) {
                    controlView.e(controlView.U, anchor!!)
                } else {
                    controlView.W.dismiss()
                }
                return
            }
            16 -> {
                val controlView = (target as k9.e_2).g
                val player = controlView.V0
                // Same guard as kind 14, but it builds different parameters and leaves the adapter
                // labels untouched.
                if (player != null && player.v0(29)) {
                    val parameters = controlView.V0.J0()
                    controlView.V0.k0(parameters.a().b(3).d().f().h().a())
                    controlView.W.dismiss()
                }
                return
            }
            17 -> {
                val layoutManager = target as k9.s_2
                // g() runs on every click before the id check. Only the two overflow ids start q
                // or r; any other view gets just g().
                layoutManager.g()
                if (view!!.id == R.id.exo_overflow_show) {
                    layoutManager.q.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    layoutManager.r.start()
                }
                return
            }
            18 -> {
                val fragment = target as AddVoiceoverFragment
                // Kind 18 follows the same lookup pattern as kind 0, checking cancel, generateNow,
                // genreLabel, recordNow and selectFromDocuments in order, and throws naming the
                // first absent view.
                val bottomSheet = bn.k(fragment.l0(), R.style.BottomSheetDialog)
                val root = LayoutInflater.from(fragment.l0()).inflate(R.layout.dialog_add_voiceover, null, false)
                var missingId = R.id.cancel
                val cancel: TextView? = xj.f_2.j(root, R.id.cancel)
                if (cancel != null) {
                    missingId = R.id.generateNow
                    val generateNow: LinearLayout? = xj.f_2.j(root, R.id.generateNow)
                    if (generateNow != null) {
                        missingId = R.id.genreLabel
                        // genreLabel is only checked for presence and is not used afterward.
                        if (xj.f_2.j<TextView>(root, R.id.genreLabel) != null) {
                            missingId = R.id.recordNow
                            val recordNow: LinearLayout? = xj.f_2.j(root, R.id.recordNow)
                            if (recordNow != null) {
                                missingId = R.id.selectFromDocuments
                                val selectFromDocuments: LinearLayout? = xj.f_2.j(root, R.id.selectFromDocuments)
                                if (selectFromDocuments != null) {
                                    val layout = root as LinearLayout
                                    // The record and documents options share VoiceoverOptionAction
                                    // and differ only by the int argument (1 here, 0 below), each
                                    // wrapped with its own ActionClickListener kind.
                                    val recordAction = VoiceoverOptionAction(fragment, bottomSheet, 1)
                                    recordNow.setOnClickListener(ActionClickListener(10, recordAction))
                                    generateNow.setOnClickListener(DialogClickListener(fragment, 27, bottomSheet))
                                    fragment.viewModel.settings.preferences.r("textToSpeechFirstTime", false).t(false)
                                    val documentsAction = VoiceoverOptionAction(fragment, bottomSheet, 0)
                                    selectFromDocuments.setOnClickListener(ActionClickListener(11, documentsAction))
                                    // A bound reference to this sheet's dismiss, so cancel closes
                                    // only this sheet.
                                    cancel.setOnClickListener(ActionClickListener(6, bottomSheet::dismiss))
                                    // Content is set and the sheet shown only after every listener
                                    // is wired. A throw earlier in this branch leaves the sheet
                                    // unshown.
                                    bottomSheet.setContentView(layout)
                                    bottomSheet.show()
                                    return
                                }
                            }
                        }
                    }
                }
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            19 -> {
                val fragment: DialogFragment = target as DialogEditVoiceoverName
                // When S0 is null the click does nothing.
                fragment.S0?.dismiss()
                return
            }
            20 -> {
                val editText: TextView = target as EditText
                editText.setText("")
                return
            }
            21 -> {
                (target as ImageAreaFragment).close()
                return
            }
            22 -> {
                (target as RedwoodScreenEditFragment).close()
                return
            }
            23 -> {
                val holder = target as GenreViewHolder
                // The grey ripple background is applied before the click is forwarded with the
                // holder's position from c().
                holder.binding.container.setBackgroundResource(R.drawable.ripple_effect_rectangl_grey)
                holder.onItemClick(holder.c())
                return
            }
            24 -> {
                (target as ScreenListFragment).viewModel.onAddClicked()
                return
            }
            25 -> {
                (target as MediaFoldersFragment).navigateBack()
                return
            }
            26 -> {
                (target as MediaParentFragment).j0().finish()
                return
            }
            27 -> {
                val fragment = target as MyUploadsFragment
                (fragment.paywallLauncher as PaywallLauncher).launch(fragment)
                return
            }
            28 -> {
                (target as ClickableRow).onClick()
                return
            }
            else -> {
                // Every kind not listed above, including negative values and those above 28, lands
                // here and requires a PluggableCategoriesFragment target.
                val fragment = target as PluggableCategoriesFragment
                a4_2.l(fragment).d(R.id.pluggableScreensSearchFragment, null, null)
                return
            }
        }
    }
}
