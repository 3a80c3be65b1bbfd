/*
 * Shows a full-width dialog that lists authentication-code steps, takes the code through a
 * one-field validated form and offers a localized help link. ConformationDialog only wraps
 * AuthenticationCodeDialogContent in AppDialog. The content builds a
 * FormElementValidationController, ties its cleanup to a DisposableEffect and launches the
 * confirmation action in a coroutine when the form navigates. HelpLinkText sends link clicks
 * through LinkActionListener to the caller's openUrl instead of opening them directly. StepsList
 * renders the steps in a LazyColumn.
 */
package app.dispatch7

import account.AuthFormElement
import account.AuthFormField
import account.authenticationCodeSteps
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.lanrovo.jalvomex.R
import app.ui.composables.ListContentLambda
import app.ui6.AppColorsKey
import app.ui6.AppTypographyKey
import app.ui6.SuspendActionLambda
import app.ui6.TextComposable
import dialog.AppDialog
import effects.DisposeEffectLambda
import form.validation.FormElementsState
import forms.formController
import kotlinx.coroutines.launch
import localization.currentLocale
import localization.languageCode
import app.favorite.ui.ComposeSlotLambda
import validation.FormElementValidationController

/**
 * Built once when the file's top-level values initialize, so every user shares this single
 * instance.
 */
val composableLambda: ComposableLambda = composableLambdaInstance(
        -1_160_644_091,
        false,
        ComposeSlotLambda(11),
    )

/**
 * The default properties let the dialog ignore the platform width limit and draw behind the system
 * bars.
 */
@Composable
fun ConformationDialog(
    properties: DialogProperties = DialogProperties(
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = false,
    ),
    onDismissRequest: () -> Unit,
    openUrl: (Int, String) -> Unit,
    onConformRequest: (String) -> Unit,
) = AppDialog(
    onDismissRequest = onDismissRequest,
    properties = properties,
    content = {
        AuthenticationCodeDialogContent(
            Modifier,
            openUrl,
            onConformRequest,
        )
    },
)

@Composable
fun AuthenticationCodeDialogContent(
    modifier: Modifier,
    openUrl: (Int, String) -> Unit,
    onConformRequest: (String) -> Unit,
) {
    // Launches the confirmation work; coroutines started here are cancelled when this content
    // leaves the composition.
    val scope = rememberCoroutineScope()
    // The steps are copied into a list once and kept across recompositions, so StepsList sees a
    // stable key.
    val strings = remember {
        authenticationCodeSteps.toList()
    }

    // Holds a single entry, the authentication code field, keyed by the element's own key.
    val elements = arrayOf(AuthFormElement(AuthFormField.AUTHENTICATION_CODE)).associateBy { it.key }

    val elementsValue = FormElementsState(elements)
    // The validation controller runs in its own scope and is cleaned up when it leaves the composition
    val validationScope = rememberCoroutineScope()
    // Only the first composition creates the controller, so later recompositions keep its
    // validation state.
    val state = remember {
        FormElementValidationController(elementsValue, validationScope)
    }
    // Keyed on state, which never changes, so the dispose logic is attached once and runs when the
    // dialog leaves.
    val disposeEffect = remember(state) {
        DisposeEffectLambda(15, state)
    }
    DisposableEffect(state, effect = disposeEffect)

    // Runs asynchronously, so the form's navigation callback returns at once while the controller
    // and onConformRequest are handled in the coroutine.
    fun handleConformation() {
        scope.launch(block = SuspendActionLambda(state, onConformRequest, null, 5))
    }

    Column(
        modifier = modifier.padding(
            horizontal = 16.dp,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The steps sit above the form with a 10 dp gap.
        StepsList(
            modifier = Modifier.padding(top = 10.dp),
            stepsInfo = strings,
        )

        // The help link is the form's body, and form navigation triggers the confirmation.
        formController(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
            formController = state,
            bodyTemplate = {
                HelpLinkText(
                    modifier = Modifier.fillMaxWidth(),
                    openUrl = openUrl,
                )
            },
            onNavigation = ::handleConformation,
        )
    }
}

@Composable
fun HelpLinkText(
    modifier: Modifier,
    openUrl: (Int, String) -> Unit,
) {
    // The context is read only to get the current locale.
    val context = LocalContext.current
    val li_message = buildAnnotatedString {
        append(stringResource(R.string.can_not_access))
        append("\n")
        // English uses the root help page, other languages a localized path
        val language = languageCode(currentLocale(context))
        // For example, "en" gives the root help page, while "de" gives the same page under a /de/
        // path segment.
        val link = if (language == "en") {
            "https://www.sample-studio.example/help-and-support"
        } else {
            "https://www.sample-studio.example/$language/help-and-support"
        }
        // Rebuilt only when the link or the callback changes, such as after a locale switch.
        val linkClickListener = remember(
            link,
            openUrl,
        ) {
            // Kind 0 makes a click pass the help-and-support string resource and this link to
            // openUrl.
            LinkActionListener(
                kind = 0,
                callback = openUrl,
                url = link,
            )
        }
        // Because a listener is supplied, a click calls the listener instead of opening the URL;
        // only the get-help text carries the link and the link color.
        withLink(
            LinkAnnotation.Url(
                link,
                TextLinkStyles(SpanStyle(color = AppColorsKey.current.link)),
                linkClickListener,
            ),
        ) {
            append(stringResource(R.string.get_help))
        }
    }
    // Centered body text in the theme's text color; the link span keeps its own color.
    TextComposable(
        text = li_message,
        modifier = modifier,
        color = AppColorsKey.current.text,
        textAlign = TextAlign.Center,
        style = AppTypographyKey.current.body,
    )
}

@Composable
fun StepsList(
    modifier: Modifier,
    stepsInfo: List<Any>,
) {
    // The list content is rebuilt only when stepsInfo changes by equality.
    val content: ListContentLambda = remember(
        stepsInfo
    ) {
        ListContentLambda(stepsInfo, 5)
    }

    LazyColumn(
        modifier = modifier,
        content = content,
    )
}
