/*
 * Routes one click to one of 16 numbered actions or a fallback, chosen by id, casting the three
 * untyped constructor values to whatever that action needs; a value of the wrong type makes the
 * click throw ClassCastException. Most branches read input from a view binding, pass it to a
 * fragment's view model, a callback or a field, and then close the dialog holding the input. The
 * three URL branches share one flow: normalize, report empty input in place, raise an alert for
 * text that is neither an HTTP nor a domain URL, otherwise act, and close the dialog whenever the
 * input was non-empty.
 */
package app.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AdjustItemBinding
import app.databinding.ContentPanel
import app.databinding.TextEditBinding
import app.databinding.TrimmerLayoutBinding
import app.dialogs.BillingViewModel
import app.dialogs.createAlertDialog
import app.editor.screens.ScreenAction
import app.editor.screens.TextUpdate
import app.export.ExportViewState
import app.logging.Logger2
import app.media.ui.createStoragePermissionResult
import app.paywall.AlertConfig
import app.screens.ScreenEntry
import app.coroutines5.ScreenView
import app.templates.binding.DialogBinding
import app.util.isDomainUrl
import app.util.isHttpUrl
import app.util.normalizeUrl
import app.util2.AppUtils
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.design.view.colorpicker.ColorPicker
import com.lanrovo.redwood.templates.screen.TextAreaFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.music.recorder.DialogEditVoiceoverName
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.videoeditor.ui.simple.AddMediaDialog
import com.lanrovo.videoeditor.ui.simple.TitleFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens and dialogs; [id] picks the action,
 * [first], [second] and [third] carry what that action works on.
 */
class ActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int,
) : View.OnClickListener {
    /**
     * Slot order differs between branches, so callers must put each value where its id expects it:
     * id 11 takes the binding first and the fragment second, while id 8 takes the fragment first
     * and the dialog second.
     */
    override fun onClick(v: View?) {
        when (id) {
            // The color picker gets both the panel and the dialog, so its bindColor handles the
            // dialog itself; this branch does nothing else.
            0 -> (first as ColorPicker).bindColor(
                second as ContentPanel,
                third as
                        Dialog,
            )

            // The callback runs first, and only then are all views in the list made clickable
            // again.
            1 -> {
                (first as (j.f_2) -> Unit)(second as j.f_2)
                for (btn in third as List<View>) btn.isClickable = true
            }

            // The alert config is opened with the given context before the hosting dialog is
            // cancelled.
            2 -> {
                (first as AlertConfig).open(second as Context)
                (third as Dialog).cancel()
            }

            // The panel's root must be a ConstraintLayout or the cast throws; the callback gets
            // that root before third is cancelled.
            3 -> {
                (first as (ConstraintLayout) -> Unit)(
                    (second as ContentPanel).root as
                            ConstraintLayout,
                )
                (third as j.f_2).cancel()
            }

            4 -> {
                // The ref is read at click time, so a choice stored in it after this listener was
                // built is what gets checked.
                val privacy = first as Ref.ObjectRef<String>
                val vm = second as BillingViewModel
                val video = third as MyVideosData
                // Only the exact, case-sensitive value "UNLISTED" fires onUnlisted, and only when
                // that callback is set; any other value skips it, and vm.cancel runs in every
                // case.
                if (privacy.element == "UNLISTED") vm.onUnlisted?.invoke(
                    video,
                    privacy.element,
                )
                vm.cancel()
            }

            5 -> {
                val fragment = first as VideoTrimmerFragment
                val binding = second as TrimmerLayoutBinding
                val dialog = third as bn.k
                // Both trim points are read from the sliders when the button is pressed, not when
                // the dialog opened.
                fragment.trimStart = wj0.a_2.y((binding.startSlider as Slider).value)
                fragment.trimEnd = wj0.a_2.y((binding.endSlider as Slider).value)
                dialog.hide()
            }

            6 -> {
                val fragment = first as ExportFragment
                val state = second as ExportViewState
                val title = third as String
                // On API level 28 and below, writing the file needs WRITE_EXTERNAL_STORAGE.
                // Without it, the path and title are kept on the fragment, the permission request
                // is launched, and the return means this click neither starts the download nor
                // opens the render view model.
                if (Build.VERSION.SDK_INT <= 28 &&
                    !fragment.createStoragePermissionResult().granted
                ) {
                    fragment.pendingPath = state.videoData.fileName
                    fragment.pendingTitle = title
                    fragment.shareLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    return
                }
                val viewModel = fragment.exportViewModel
                val fileName = state.videoData.fileName
                // The download runs in a coroutine in the view model's scope, so the open call
                // below runs right away without waiting for it.
                viewModel.scope().launch {
                    viewModel.downloadVideo(title, fileName)
                }
                fragment.renderViewModel.open(fragment)
            }

            7 -> {
                val fragment = first as DialogEditVoiceoverName
                val et = second as EditText
                val error = third as TextView
                val changed = et.text.toString()
                val context = fragment.requireActivity()
                // Throws if the fragment has no dialog at click time.
                val alertDialog = fragment.dialog!!
                // Names must be 1 to 70 characters long
                val errorText: CharSequence? = when {
                    // A valid name closes the dialog, goes to onSaveName if set, and yields null
                    // so no error is shown.
                    changed.length in 1..70 -> {
                        alertDialog.dismiss()
                        fragment.onSaveName?.invoke(changed)
                        fragment.dialog?.dismiss()
                        null
                    }

                    // For example, an empty field gives the empty-field warning, while a
                    // 71-character name falls to the next case and gives the length-limit message.
                    changed.isEmpty() ->
                        context.getString(R.string.general_emptyFieldWarning)

                    changed.length !in 1..70 ->
                        context.getString(R.string.general_nameLimit)

                    else -> null
                }

                // On error the dialog stays open, the field turns red and the message is shown
                // under it.
                if (errorText != null) {
                    et.setBackgroundResource(R.drawable.shape_edit_text_red)
                    error.text = errorText
                    error.visibility = View.VISIBLE
                }
            }

            8 -> {
                val fragment = first as TextAreaFragment
                val dialog = second as bn.k
                val binding = third as TextEditBinding
                // The text and the fragment's area index go into one TextUpdate, so the view model
                // knows which area of which project to change; the dialog closes only after the
                // dispatch.
                val text = (binding.second as TextInputEditText).text.toString()
                val viewModel = fragment.areaViewModel
                val index = fragment.areaIndex
                viewModel.dispatch(
                    TextUpdate(
                        viewModel.projectId,
                        text,
                        index,
                    ),
                )
                dialog.dismiss()
            }

            9 -> {
                val fragment = first as IntroVideoTrimmerFragment
                val binding = second as AdjustItemBinding
                val dialog = third as bn.k
                // Height comes from inputA and width from inputD, both read from the sliders at
                // click time.
                fragment.pendingHeight = wj0.a_2.y((binding.inputA as Slider).value)
                fragment.pendingWidth = wj0.a_2.y((binding.inputD as Slider).value)
                dialog.hide()
            }

            10 -> {
                val fragment = first as ScreenListFragment
                val screenView = second as ScreenEntry
                val dialog = third as Dialog
                val viewModel = fragment.screenListViewModel
                // Throws if the entry is not a ScreenView or its screen has no id; the dialog is
                // cancelled after the remove action is dispatched.
                val screenId = (screenView as ScreenView).screen.id!!
                viewModel.dispatchAction(ScreenAction.Remove(screenId))
                dialog.cancel()
            }

            11 -> {
                val binding = first as TextEditBinding
                val fragment = second as ImageAreaFragment
                val dialog = third as j.f_2
                // Normalization happens before every check, so the empty test and both URL tests
                // see the normalized text.
                val url = (binding.first as TextInputEditText).text.toString().normalizeUrl()
                Logger2.instance.log("text $url")
                // Empty input puts the error on the layout in binding.second and leaves the dialog
                // open.
                if (url.isEmpty()) {
                    (binding.second as TextInputLayout).error =
                        fragment.getString(R.string.general_emptyFieldWarning)
                } else {
                    // Text that is neither an HTTP nor a domain URL raises an alert, but the
                    // dialog below is still dismissed.
                    if (!url.isHttpUrl && !url.isDomainUrl) {
                        fragment.requireContext().createAlertDialog(fragment.getString(R.string.editor_validURL))
                    } else {
                        // When there is no current area, Kotlin's toString on null yields "null",
                        // so the progress placeholder is shown for any new URL; it is skipped only
                        // when the URL equals the current one.
                        val currentUrl = fragment.viewModel.currentArea.value?.uri.toString()
                        if (currentUrl != url) {
                            val cropImage = fragment.binding.cropImage
                            val placeholder = AppUtils.createProgressDrawable(cropImage.context)
                            cropImage.imageView.setImageDrawable(placeholder)
                        }
                        fragment.areaViewModel.openUrl(
                            fragment.requireContext(),
                            url,
                            fragment.areaIndex,
                        )
                    }
                    dialog.dismiss()
                }
            }

            12 -> {
                // The listener gets the first picker's value, then the second's, in that order.
                val listener = first as (Int,
                Int,
                ) -> Unit
                val binding = second as TextEditBinding
                val dialog = third as bn.k
                listener(
                    (binding.first as NumberPicker).value,
                    (binding.second as NumberPicker).value,
                )
                dialog.dismiss()
            }

            13 -> {
                // Fully qualified because the imported TextAreaFragment comes from a different
                // package; this branch otherwise matches id 8.
                val fragment = first as com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
                val dialog = second as bn.k
                val binding = third as DialogBinding
                val userInput = (binding.editText as TextInputEditText).text.toString()
                val viewModel = fragment.textViewModel
                val index = fragment.areaIndex
                viewModel.dispatch(
                    TextUpdate(
                        viewModel.projectId,
                        userInput,
                        index,
                    ),
                )
                dialog.dismiss()
            }

            // Follows the same checks as id 11 but works on a video area.
            14 -> {
                val binding = first as AdjustItemBinding
                val fragment = second as VideoAreaFragment
                val dialog = third as j.f_2
                val url = (binding.inputA as TextInputEditText).text.toString().normalizeUrl()
                if (url.isEmpty()) {
                    (binding.inputC as TextInputLayout).error =
                        fragment.getString(R.string.general_emptyFieldWarning)
                } else {
                    if (!url.isHttpUrl && !url.isDomainUrl) {
                        fragment.requireContext().createAlertDialog(fragment.getString(R.string.editor_validURL))
                    } else {
                        val currentUrl = fragment.viewModel.currentArea.value?.uri.toString()
                        if (currentUrl != url) {
                            val placeholder = AppUtils.createProgressDrawable(fragment.requireContext())
                            fragment.binding.thumbnail.setImageDrawable(placeholder)
                        }
                        val viewModel = fragment.areaViewModel
                        val index = fragment.areaIndex
                        // The context is taken before the coroutine starts, so loading uses the
                        // context from click time.
                        val context = fragment.requireContext()
                        viewModel.scope().launch {
                            viewModel.loadVideoFromLink(url, index, context)
                        }
                    }
                    dialog.dismiss()
                }
            }

            // The error string and the alert use the dialog's context, since this branch has no
            // fragment context; a valid URL goes to onMediaUrlClick only if it is set.
            15 -> {
                val binding = first as AdjustItemBinding
                val dialog = second as j.f_2
                val fragment = third as
                        AddMediaDialog
                val url = (binding.inputA as TextInputEditText).text.toString().normalizeUrl()
                if (url.isEmpty()) {
                    (binding.inputC as TextInputLayout).error =
                        dialog.context.getString(R.string.general_emptyFieldWarning)
                } else {
                    if (!url.isHttpUrl && !url.isDomainUrl) {
                        dialog.context.createAlertDialog(dialog.context.getString(R.string.editor_validURL))
                    } else {
                        fragment.onMediaUrlClick?.invoke(url)
                    }
                    dialog.dismiss()
                }
            }

            else -> {
                // Any id outside 0 to 15, negative ones included, ends here; saveTitle gets both
                // the dialog and the binding.
                val fragment = first as TitleFragment
                val dialog = second as bn.k
                val binding = third as DialogBinding
                fragment.saveTitle(dialog, binding)
            }
        }
    }
}
