/*
 * Handles clicks from many dialogs and sheets through one View.OnClickListener, whose integer
 * `type` picks the branch and fixes how p1, p2 and p3 are cast. Most branches read values from a
 * dialog binding and push them into a fragment, view model or callback, then close the dialog with
 * hide, dismiss or cancel. Branches 1, 4 and 5 share one URL flow: normalize the text, flag empty
 * input and keep the dialog open, warn on an invalid URL or apply a valid one, and dismiss in both
 * non-empty cases. Any type other than 0 to 15 falls to the final branch. Casts fail at click time
 * if the payloads do not match the type.
 */
package app.task

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.imagepipeline.nativecode.b_2
import com.google.android.gms.internal.measurement.g4
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.design.view.colorpicker.ColorPicker
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.music.recorder.DialogEditVoiceoverName
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.videoeditor.ui.simple.AddMediaDialog
import com.lanrovo.videoeditor.ui.simple.TitleFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.templates.screen.TextAreaFragment as TemplateTextAreaFragment

import app.binding.DialogInputBinding
import app.binding.DialogPairBinding
import app.binding.DialogRootBinding
import app.binding.DialogTextBinding
import app.binding.DialogTrimBinding
import app.callback.ActionCallback
import app.dialog.MessageDialog
import app.dialogs.Dialogs
import app.dialogs.PrivacySwitchDialog
import app.editor.EditorViewModel
import app.editor4.ScreenCommand
import app.editor4.UpdateTextInAreaAction
import app.export.ExportOption
import app.log.Logger
import app.navigation.api.AuthNavigation
import app.screenlist.ScreenItem
import app.screenlist.ScreenListItem
import app.sheet.SheetDialog
import app.url.UrlValidator
import app.util.NumberUtils

import kotlin.jvm.internal.Ref

// Click handler shared by several dialogs; `type` selects which dialog action runs.
class SwitchClickListener(val p1: Any?, val p2: Any?, val p3: Any?, val type: Int) :
    View.OnClickListener {

    /**
     * Stores the callback as p2 and the dialog as p3, the reverse of this constructor's parameter
     * order.
     */
    constructor(fragment: BaseEditorFragment, dialog: SheetDialog, callback: ActionCallback, type: Int) :
        this(fragment, callback, dialog, type)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = p1 as IntroVideoTrimmerFragment
                val binding = p2 as DialogInputBinding
                val dialog = p3 as SheetDialog
                // The primary slider sets the end and the secondary slider sets the start. The
                // sheet is then hidden rather than dismissed.
                fragment.endPosition = NumberUtils.round((binding.primaryView as Slider).value)
                fragment.startPosition = NumberUtils.round((binding.secondaryView as Slider).value)
                dialog.hide()
            }

            1 -> {
                val binding = p1 as DialogPairBinding
                val fragment = p2 as ImageAreaFragment
                val dialog = p3 as MessageDialog
                val url = UrlValidator.normalize((binding.firstView as TextInputEditText).text.toString())
                Logger.tree.debug("text $url")
                // Empty input only puts an error on the second view's layout, and the dialog stays
                // open so the user can correct it.
                if (url.isEmpty()) {
                    (binding.secondView as TextInputLayout).error =
                        fragment.getString(R.string.general_emptyFieldWarning)
                } else {
                    // Text that is neither a web URL nor a domain shows a message. The dialog is
                    // still dismissed below without applying anything.
                    if (!UrlValidator.isWebUrl(url) && !UrlValidator.isDomain(url)) {
                        val context = fragment.requireContext()
                        val message = fragment.getString(R.string.editor_validURL)
                        Dialogs.showMessage(context, message)
                    } else {
                        val area: Area? = fragment.areaViewModel().selectedArea.value
                        // When the URL differs from the selected area's current value, the
                        // drawable from g4.l replaces the preview before the new image is applied.
                        // A null area also counts as different, because its value prints as
                        // "null".
                        if (area?.value.toString() != url) {
                            val cropImageLayout = fragment.binding().cropImageLayout
                            val context = cropImageLayout.context
                            val drawable = g4.l(context)
                            cropImageLayout.imageView.setImageDrawable(drawable)
                        }
                        EditorViewModel.applyImageUrl(
                            fragment.editorViewModel(),
                            fragment.requireContext(),
                            url,
                            fragment.areaIndex()
                        )
                    }
                    dialog.dismiss()
                }
            }

            2 -> {
                // The two NumberPicker values go to the callback in first, second order, and then
                // the sheet is dismissed.
                val onPicked = p1 as (Int, Int) -> Unit
                val binding = p2 as DialogPairBinding
                val dialog = p3 as SheetDialog
                onPicked((binding.firstView as NumberPicker).value, (binding.secondView as NumberPicker).value)
                dialog.dismiss()
            }

            3 -> {
                val fragment = p1 as TextAreaFragment
                val dialog = p3 as SheetDialog
                val binding = p2 as DialogTextBinding
                val text = (binding.editText as TextInputEditText).text.toString()
                val viewModel = fragment.editorViewModel()
                val index = fragment.areaIndex()
                // The edit goes through a dispatched action keyed by the current screen id and the
                // fragment's area index, not by changing the area directly.
                viewModel.dispatch(UpdateTextInAreaAction(viewModel.currentScreenId, text, index))
                dialog.dismiss()
            }

            4 -> {
                val binding = p1 as DialogInputBinding
                val fragment = p2 as VideoAreaFragment
                val dialog = p3 as MessageDialog
                val url = UrlValidator.normalize((binding.primaryView as TextInputEditText).text.toString())
                // Same validation as type 1, but for a video area. The error goes on inputLayout,
                // and the preview image gets the placeholder drawable.
                if (url.isEmpty()) {
                    (binding.inputLayout as TextInputLayout).error =
                        fragment.getString(R.string.general_emptyFieldWarning)
                } else {
                    if (!UrlValidator.isWebUrl(url) && !UrlValidator.isDomain(url)) {
                        val context = fragment.requireContext()
                        val message = fragment.getString(R.string.editor_validURL)
                        Dialogs.showMessage(context, message)
                    } else {
                        val area: Area? = fragment.areaViewModel().selectedArea.value
                        if (area?.value.toString() != url) {
                            val drawable = g4.l(fragment.requireContext())
                            fragment.binding().previewImage.setImageDrawable(drawable)
                        }
                        fragment.editorViewModel().applyVideoUrl(
                            url,
                            fragment.areaIndex(),
                            fragment.requireContext()
                        )
                    }
                    dialog.dismiss()
                }
            }

            5 -> {
                val binding = p1 as DialogInputBinding
                val dialog = p2 as MessageDialog
                val addMediaDialog = p3 as AddMediaDialog
                val url = UrlValidator.normalize((binding.primaryView as TextInputEditText).text.toString())
                if (url.isEmpty()) {
                    (binding.inputLayout as TextInputLayout).error =
                        dialog.context.getString(R.string.general_emptyFieldWarning)
                } else {
                    if (!UrlValidator.isWebUrl(url) && !UrlValidator.isDomain(url)) {
                        val context = dialog.context
                        val message = context.getString(R.string.editor_validURL)
                        Dialogs.showMessage(context, message)
                    } else {
                        // onUrlAdded is nullable, so with no listener set a valid URL is dropped
                        // silently. The dialog is dismissed either way.
                        addMediaDialog.onUrlAdded?.invoke(url)
                    }
                    dialog.dismiss()
                }
            }

            6 -> {
                val fragment = p1 as TitleFragment
                val dialog = p3 as SheetDialog
                val binding = p2 as DialogTextBinding
                // Saving and closing are left entirely to the fragment, which receives both the
                // sheet and its binding.
                fragment.saveTitle(dialog, binding)
            }

            // Delegated to ColorPicker.applyColor with the picker, the root binding and the
            // dialog, in that order.
            7 -> ColorPicker.applyColor(p1 as ColorPicker, p2 as DialogRootBinding, p3 as Dialog)

            8 -> {
                val onSelected = p1 as (MessageDialog) -> Unit
                val dialog = p2 as MessageDialog
                val views = p3 as List<View>
                // The callback runs first, and only then are all the listed views made clickable
                // again.
                onSelected(dialog)
                for (item in views) {
                    item.isClickable = true
                }
            }

            9 -> {
                val navigation = p1 as AuthNavigation
                val context = p2 as Context
                val dialog = p3 as Dialog
                // Navigation starts before the dialog is cancelled, using the context passed in p2
                // rather than the dialog's own.
                navigation.navigate(context)
                dialog.cancel()
            }

            10 -> {
                val onSubscribe = p1 as (ConstraintLayout) -> Unit
                val binding = p2 as DialogRootBinding
                val dialog = p3 as MessageDialog
                // The subscription root view is handed to the callback before the dialog is
                // cancelled.
                val rootView = binding.dialogSubscriptionRootView as ConstraintLayout
                onSubscribe(rootView)
                dialog.cancel()
            }

            11 -> {
                val privacy = p1 as Ref.ObjectRef<String>
                val dialog = p2 as PrivacySwitchDialog
                val data = p3 as MyVideosData
                // Only the "UNLISTED" choice reaches onPrivacyChanged. Any other value just
                // cancels the dialog.
                if (privacy.element == "UNLISTED") {
                    dialog.onPrivacyChanged?.invoke(data, privacy.element)
                }
                dialog.cancel()
            }

            12 -> {
                val fragment = p1 as VideoTrimmerFragment
                val binding = p2 as DialogTrimBinding
                val dialog = p3 as SheetDialog
                // Same as type 0, but for VideoTrimmerFragment, reading endSlider and startSlider
                // from the trim binding.
                fragment.endPosition = NumberUtils.round((binding.endSlider as Slider).value)
                fragment.startPosition = NumberUtils.round((binding.startSlider as Slider).value)
                dialog.hide()
            }

            13 -> {
                val fragment = p1 as ExportFragment
                val option = p2 as ExportOption
                val url = p3 as String
                // On API 28 and lower, when the check fails, the file name and URL are parked on
                // the fragment and the permission request is launched. The return then skips both
                // the download and the navigation for this click.
                if (Build.VERSION.SDK_INT <= 28) {
                    // Older Android versions need the storage permission before downloading.
                    if (!b_2.p(fragment).granted) {
                        fragment.pendingFileName = option.project.title
                        fragment.pendingUrl = url
                        fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                        return
                    }
                }
                // With the permission present, or on newer versions, the download starts and
                // navigation follows.
                fragment.exportViewModel.download(url, option.project.title)
                fragment.mainNavigation.navigate(fragment)
            }

            14 -> {
                val dialogFragment = p1 as DialogEditVoiceoverName
                val editText = p2 as EditText
                val errorText = p3 as TextView
                val name = editText.text.toString()
                val context = dialogFragment.requireActivity()
                // The non-null assertion throws if the dialog fragment has no dialog at this
                // point.
                val dialog = dialogFragment.dialog!!
                // A name must be 1 to 70 characters long.
                val length = name.length
                // A valid name dismisses the dialog before calling onNameSaved. Empty input shows
                // the empty-field warning, and a name over 70 characters shows the length warning;
                // both turn the field's background red.
                if (length in 1..70) {
                    dialog.dismiss()
                    dialogFragment.onNameSaved?.invoke(name)
                    dialogFragment.dialog?.dismiss()
                } else if (name.isEmpty()) {
                    val string = context.getString(R.string.general_emptyFieldWarning)
                    editText.setBackgroundResource(R.drawable.shape_edit_text_red)
                    errorText.text = string
                    errorText.visibility = View.VISIBLE
                } else if (name.length !in 1..70) {
                    val string = context.getString(R.string.general_nameLimit)
                    editText.setBackgroundResource(R.drawable.shape_edit_text_red)
                    errorText.text = string
                    errorText.visibility = View.VISIBLE
                }
            }

            15 -> {
                val fragment = p1 as TemplateTextAreaFragment
                val dialog = p3 as SheetDialog
                val binding = p2 as DialogPairBinding
                // Like type 3, but for the template text area, reading the text from the pair
                // binding's first view.
                val text = (binding.firstView as TextInputEditText).text.toString()
                val viewModel = fragment.editorViewModel()
                val index = fragment.areaIndex()
                viewModel.dispatch(UpdateTextInAreaAction(viewModel.currentScreenId, text, index))
                dialog.dismiss()
            }

            else -> {
                val fragment = p1 as ScreenListFragment
                val screen = p2 as ScreenListItem
                val dialog = p3 as Dialog
                val viewModel = fragment.viewModel()
                // The list item must be a ScreenItem with a non-null data id, or the cast or the
                // assertion throws. The id is sent as a ScreenCommand with 1 as its second
                // argument, and then the dialog is cancelled.
                val id = (screen as ScreenItem).data.id!!
                viewModel.dispatch(ScreenCommand(id, 1))
                dialog.cancel()
            }
        }
    }
}
