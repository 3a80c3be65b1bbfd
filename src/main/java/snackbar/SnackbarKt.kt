/*
 * Creates two composable lambdas once at file level. A SnackbarHost overload forwards its modifier
 * and host state to the app.ui9 SnackbarHost, with actionLambda as its slot content.
 */
package snackbar

import androidx.compose.runtime.Composable
import app.editor.alerts.KoinDefinitions
import app.ui.composables.ComposeSlotLambda2
import app.ui9.SnackbarHost
import app.compose4.f_2
import app.ui.modifier.q_2
import app.ui6.l8_2

val contentLambda = f_2(1239662014, KoinDefinitions(18), false)
val actionLambda = f_2(142585961, ComposeSlotLambda2(21), false)

@Composable
fun SnackbarHost(modifier: q_2, snackBarHostState: l8_2) {
    SnackbarHost(modifier, snackBarHostState, actionLambda)
}
