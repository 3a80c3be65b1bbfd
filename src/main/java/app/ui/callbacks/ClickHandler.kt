/*
 * Dispatches one View click to one of seventeen branches picked by kind, with viewState holding
 * the object that branch acts on: a dialog, fragment, EditText, view holder or plain function.
 * Each branch casts viewState to the type it expects, so pairing a kind with the wrong object
 * fails with ClassCastException at click time, not at construction. Kind 1 builds and shows the
 * add-voiceover bottom sheet, kinds 2 and 3 move through the delete-account screens in one
 * container, and the rest mostly clear a field, dismiss something or forward the click. Nothing is
 * kept between clicks.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.compose.TemplateUiKt
import app.callbacks.VoiceoverCallback
import app.musiclist.AddVoiceoverViewState
import app.editor.callbacks2.EditorViewModel2
import app.music2.ClickDispatcher
import app.video.trimmer.IndexedClickListener
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import insets.BottomSheetDialog
import com.lanrovo.myprofile.ui.DeleteAccountFragment
import com.lanrovo.myprofile.ui.DeleteAccountReasonFragment
import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.redwood.templates.screen.ImageAreaFragment
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.redwood.toolbox.fragment.InputTrimDialog
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.videoeditor.ui.music.recorder.DialogEditVoiceoverName
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableCategoriesFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreenSearchFragment
import com.lanrovo.jalvomex.R
import screenlist.ScreenViewHolder

class ClickHandler(
    val kind: Int,
    val viewState: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (viewState as InputTrimDialog).submitValue()
            }

            1 -> {
                val fragment = viewState as AddVoiceoverFragment
                val dialog = BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialog)
                // Inflated with no parent and attachToRoot false, so the layout stays detached
                // until setContentView below.
                val li = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_add_voiceover, null, false)

                // Id of the first required view that is not found
                var missingId = R.id.cancel
                // Each lookup runs only if the one before succeeded, and missingId is moved
                // forward just before it, so when the chain stops missingId names the view that
                // came back null; if cancel and generateNow are found but genreLabel is not, it
                // ends as R.id.genreLabel.
                val cancel = TemplateUiKt.findViewByIdRecursive(li, R.id.cancel) as TextView?
                if (cancel != null) {
                    missingId = R.id.generateNow
                    val generateNow = TemplateUiKt.findViewByIdRecursive(li, R.id.generateNow) as LinearLayout?
                    if (generateNow != null) {
                        missingId = R.id.genreLabel
                        val genreLabel = TemplateUiKt.findViewByIdRecursive(li, R.id.genreLabel) as TextView?
                        if (genreLabel != null) {
                            missingId = R.id.recordNow
                            val recordNow = TemplateUiKt.findViewByIdRecursive(li, R.id.recordNow) as LinearLayout?
                            if (recordNow != null) {
                                missingId = R.id.selectFromDocuments
                                val selectFromDocuments = TemplateUiKt.findViewByIdRecursive(li, R.id.selectFromDocuments) as LinearLayout?
                                if (selectFromDocuments != null) {
                                    // The inflated root must be a LinearLayout or this cast
                                    // throws.
                                    val root = li as LinearLayout
                                    // Record and document pick use the same VoiceoverCallback
                                    // class and the same dialog, told apart only by the int
                                    // passed, 1 here and 0 below.
                                    val recordCallback = VoiceoverCallback(fragment, dialog, 1)
                                    recordNow.setOnClickListener(IndexedClickListener(23, recordCallback))

                                    generateNow.setOnClickListener(ClickDispatcher(fragment, 6, dialog))

                                    val audioOptionsViewModel = fragment.getViewModel()
                                    audioOptionsViewModel.settings.preferences.n("textToSpeechFirstTime", false).t(false)

                                    val documentsCallback = VoiceoverCallback(fragment, dialog, 0)
                                    selectFromDocuments.setOnClickListener(IndexedClickListener(24, documentsCallback))

                                    cancel.setOnClickListener(IndexedClickListener(19, dialog::dismiss))

                                    // All four listeners are attached before the sheet is shown;
                                    // the return skips the exception below.
                                    dialog.setContentView(root)
                                    dialog.show()
                                    return
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the id becomes its full resource name
                // for the message.
                val resourceName = li.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            2 -> {
                val fragment = viewState as DeleteAccountFragment
                val fr = DeleteAccountReasonFragment()
                val fm = fragment.parentFragmentManager
                val transaction = fm.beginTransaction()
                // The four animations are enter, exit, popEnter and popExit, in that order.
                transaction.setCustomAnimations(R.anim.goup, R.anim.anim_stay, R.anim.anim_stay, R.anim.godown)
                // The reason screen is added on top of what the container holds, with no tag and
                // no back-stack entry.
                transaction.add(R.id.deleteAccountFragmentContainer, fr, null as String?)
                transaction.commit()
            }

            3 -> {
                val fragment = viewState as DeleteAccountReasonFragment
                val verificationFragment = DeleteAccountVerificationFragment()
                val bundle = Bundle()
                // The note is stored on the fragment first, so reasonText and the deletion_note
                // argument carry the same text.
                fragment.reasonText = fragment.getBinding3().noteInput.text.toString()
                bundle.putInt("deletion_reason_id", fragment.selectedReasonIndex)
                bundle.putString("deletion_note", fragment.reasonText)
                verificationFragment.setArguments(bundle)
                val fm2 = fragment.parentFragmentManager
                val fmTransaction = fm2.beginTransaction()
                fmTransaction.setCustomAnimations(R.anim.goup, R.anim.anim_stay, R.anim.anim_stay, R.anim.godown)
                // replace, unlike the add in kind 2, removes the fragments already in the
                // container before the verification screen goes in.
                fmTransaction.replace(R.id.deleteAccountFragmentContainer, verificationFragment, null as String?)
                fmTransaction.commit()
            }

            4 -> {
                val fragment = viewState as DialogEditVoiceoverName
                val dialog = fragment.dialog
                // dialog is null when the fragment holds no dialog, and then the click does
                // nothing.
                if (dialog != null) {
                    dialog.dismiss()
                }
            }

            5 -> {
                val editText = viewState as EditText
                editText.setText("")
            }

            6 -> {
                val holder = viewState as sj.g_2
                holder.u.invoke()
            }

            7 -> {
                val fragment = viewState as ImageAreaFragment
                fragment.showDialogOrPick()
            }

            8 -> {
                val fragment = viewState as RedwoodScreenEditFragment
                fragment.handleBackPress()
            }

            9 -> {
                val contentView = viewState as wj.o_2
                // The clicked view's tag must hold a GPHContentType; a missing tag or another type
                // makes this cast throw.
                val contentType = view.getTag() as GPHContentType
                contentView.setGphContentType(contentType)
                contentView.a0.invoke(contentView.c0)
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val onClickAction = viewState as () -> Any?
                onClickAction.invoke()
            }

            11 -> {
                val fragment = viewState as GiphyDialogFragment
                fragment.dismiss()
            }

            12 -> {
                val popup = viewState as wj.j0_2
                popup.dismiss()
            }

            13 -> {
                val viewHolder = viewState as ScreenViewHolder
                val binding = viewHolder.getBinding()
                (binding.getRoot() as ConstraintLayout).setBackgroundResource(R.drawable.ripple_effect_rectangl_grey)
                viewHolder.onItemSelected(viewHolder.c())
            }

            14 -> {
                val fragment = viewState as ScreenListFragment
                (fragment.sharedViewModel.value as EditorViewModel2).onActionClick()
            }

            15 -> {
                val fragment = viewState as PluggableCategoriesFragment
                kd.a_2.m(fragment).c(R.id.pluggableScreensSearchFragment, null, null)
            }

            else -> {
                // Every kind not matched above, including 16 and any negative value, lands here
                // and needs a PluggableScreenSearchFragment.
                val fragment = viewState as PluggableScreenSearchFragment
                fragment.getBinding22().searchInput.setText("")
            }
        }
    }
    /**
     * Always builds a kind 1 handler whose viewState is the fragment, the type the add-voiceover
     * branch casts to.
     */
    constructor(fragment: AddVoiceoverFragment, viewState: AddVoiceoverViewState) : this(1, fragment)
}
