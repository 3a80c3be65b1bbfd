/*
 * Renders the app's modal dialogs with Material3 BasicAlertDialog, which is why the file opts in
 * to the experimental API. showDialogFromState reads the billing view model's visibility flag and
 * current DialogType and passes them to showDialog. showDialog picks a confirm-button color for
 * each subtype and unpacks the DialogType getters into showAlertDialog, the shared layout of
 * image, title, message, custom content and buttons. showTextPromptDialog builds a text-entry
 * dialog on the simpler showDialogWithButtons frame, and getNameError gives a validation message
 * resource for a name.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package dialog

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R

/**
 * The cancelable flag controls two things: whether back presses and outside taps close the dialog,
 * and whether the button row gets a dismiss handler at all. Without an image the column fills the
 * width. With an image the width is capped at 336dp.
 */
@Composable
fun showAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onDismissAction: (() -> Unit)? = null,
    image: Painter? = null,
    title: Int? = null,
    message: String?,
    customContent: (@Composable () -> Unit)? = null,
    confirmText: Int? = null,
    color: Color = Color.Transparent,
    dismissText: Int? = null,
    cancelable: Boolean = true,
    verticalButtons: Boolean = false
) {

    // BasicAlertDialog calls onDismissRequest for back presses and taps outside the dialog. When
    // cancelable is false these are ignored, so the dialog stays open until the caller hides it.
    BasicAlertDialog(
        onDismissRequest = {
            if (cancelable) {
                onDismissRequest()
            }
        },
        content = {
            val modifier = Modifier
                .background(
                    color = Palette.getCurrent().editorSurface,
                    shape = RoundedCornerShape(25.dp)
                )
                .padding(24.dp)
            Column(
                modifier = if (image == null) modifier.fillMaxWidth()
                else modifier.widthIn(max = 336.dp)
            ) {
                // The image comes first at full column width with rounded corners.
                image?.let {
                    AppImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        painter = image
                    )
                }
                // The title is a string resource id resolved here, and a null id leaves out the
                // heading row.
                title?.let {
                    AppText(
                        text = stringResource(id = it),
                        stringLevel = Heading3,
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                }

                // The message row is always composed, even when message is null. What happens with
                // a null message is left to AppText.
                AppText(
                    text = message,
                    stringLevel = BodySmallRegular,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .align(Alignment.CenterHorizontally)
                )
                // Custom content sits between the message and the buttons.
                customContent?.invoke()

                // When cancelable, the dismiss button runs onDismissAction if one is given, and
                // otherwise onDismissRequest. With an onDismissAction set, this button never calls
                // onDismissRequest, so hiding the dialog is up to that action. When not
                // cancelable, null is passed as the handler.
                EditorActionButtons(
                    verticalButtons = verticalButtons,
                    onConfirmButtonClick = onConfirm,
                    onDismissButtonClick = if (cancelable) {
                        { onDismissAction?.invoke() ?: onDismissRequest() }
                    } else null,
                    confirmText = confirmText,
                    dismissText = dismissText,
                    confirmButtonTextColor = color,
                    modifier = Modifier.align(Alignment.End)
                )
            }
        }
    )
}

/**
 * Draws whatever dialog the billing view model currently holds and closes it through hideDialog.
 */
@Composable
fun showDialogFromState() {
    val billingViewModel: BillingViewModel = LocalBillingViewModel.current
    val showDialog = billingViewModel.isVisible.value

    if (showDialog) {
        // The dialog state is read only while the visibility flag is set.
        val dialog = billingViewModel.dialogState.value
        showDialog(
            dialogType = dialog,
            onDismissDialog = billingViewModel::hideDialog
        )
    }
}

/**
 * Maps one DialogType to showAlertDialog arguments, resolving the getters inside composition.
 */
@Composable
fun showDialog(dialogType: DialogType, onDismissDialog: () -> Unit) {

    // Progress dialogs and error confirmations get the error color for the confirm text
    val color = with(dialogType) {
        // The when covers every subtype named here. For example, a ConfirmationRequest with
        // isErrorConfirm true gets colorScheme.error, and one with false gets Color.Transparent.
        when (this) {
            is ProgressDialog -> {
                MaterialTheme.colorScheme.error
            }

            is ConfirmationRequest -> if (isErrorConfirm) MaterialTheme.colorScheme.error else Color.Transparent
            // with is inline, so this return leaves showDialog itself, and nothing is drawn for
            // NoDialog.
            NoDialog -> return
            is NoStorage,
            is PremiumTemplate,
            is SimpleDialog,
            is InfoDialog,
            is TooManyProjects,
            is ErrorDialog -> Color.Transparent

        }
    }

    // Only ConfirmationRequest carries a separate dismiss action. Every other type gets null, so
    // its dismiss button falls back to onDismissDialog.
    val onDismissAction = if (dialogType is ConfirmationRequest) {
        dialogType.onDismissAction
    } else {
        null
    }

    // verticalButtons is true only for a ConfirmationRequest that asks for it; all other types lay
    // out their buttons the default way.
    showAlertDialog(
        onDismissRequest = onDismissDialog,
        onConfirm = dialogType.getOnConfirm(),
        onDismissAction = onDismissAction,
        image = dialogType.getImage(),
        title = dialogType.getTitle(),
        message = dialogType.getMessage(),
        customContent = dialogType.getCustomContent(),
        confirmText = dialogType.getConfirmText(),
        color = color,
        dismissText = dialogType.getDismissText(),
        cancelable = dialogType.isCancelable(),
        verticalButtons = (dialogType as? ConfirmationRequest)?.isVerticalButtons ?: false
    )
}

/**
 * The confirm button's label comes from textHint, and the edit text's placeholder reuses title.
 * The callback gets whatever text is in the field when the button is pressed.
 */
@Composable
fun showTextPromptDialog(
    @StringRes title: Int,
    @StringRes textHint: Int,
    textInput: String = "",
    @StringRes errorInput: Int?,
    onSubmit: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // This local state shadows the parameter. remember keeps only the first value, so later
    // changes to the textInput argument do not reset the field.
    var textInput by remember { mutableStateOf(textInput) }
    // The requester is remembered so the same instance is attached to the field and used by the
    // LaunchedEffect.
    val focusRequester = remember { FocusRequester() }
    // The field and the error line go in the title slot, so they sit above the spacer and the
    // buttons.
    showDialogWithButtons(
        onDismissRequest = onDismissRequest,
        title = {
            AppText(
                text = stringResource(id = title),
                stringLevel = Heading3,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)

            )

            AppEditText(
                textInput,
                onValueChange = {
                    textInput = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                placeholder = title,
                testTag = "Change name dialog edit text"
            )
            // Runs inside the dialog's own composition, once, after the edit text has been
            // attached to focusRequester, so the field takes focus when the dialog opens.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            errorInput?.let {
                // errorInput is a string resource id, for example the result of getNameError; null
                // hides this line.
                AppText(
                    text = stringResource(id = errorInput),
                    stringLevel = XSmallSemi,
                    color = Palette.getCurrent().errorColor
                )
            }
        },
        confirmButton = {
            EditorGreenButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onSubmit(textInput) },
                text = stringResource(id = textHint)
            )
        },
        dismissButton = {
            EditorTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onDismissRequest,
                text = stringResource(id = R.string.general_cancel)
            )
        }
    )
}

/**
 * Stacks the title slot, a 16dp spacer, then the confirm and dismiss slots vertically. Unlike
 * showAlertDialog, onDismissRequest is passed straight through, so back presses and outside taps
 * always dismiss the dialog.
 */
@Composable
fun showDialogWithButtons(
    onDismissRequest: () -> Unit,
    title: @Composable () -> Unit,
    confirmButton: (@Composable () -> Unit)? = null,
    dismissButton: (@Composable () -> Unit)? = null
) {
    // fillMaxWidth followed by widthIn(max = 336.dp) makes the column 336dp wide, or the whole
    // available width when less than that is available.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(max = 336.dp)
                    .padding(24.dp)
            ) {
                title()
                Spacer(modifier = Modifier.height(16.dp))
                confirmButton?.invoke()
                dismissButton?.invoke()
            }
        }
    )
}

/**
 * The length check runs first. So a 71-character name gives general_nameLimit, an empty one gives
 * general_emptyString, and any name of 1 to 70 characters, 70 included, gives null.
 */
@SuppressLint("StringFormatInvalid")
fun getNameError(text: String): Int? {
    return when {
        text.length > 70 -> {
            R.string.general_nameLimit
        }

        text.isEmpty() -> {
            R.string.general_emptyString
        }

        else -> null
    }
}
