package app.ui.effects

import android.content.Context
import app.navigation.Navigator
import app.profile.EditNameEffect
import app.profile.NameNotSaved
import app.profile.NameSaved
import app.ui.snackbar.SnackbarController
import com.lanrovo.jalvomex.R

/** Saved names close the edit-name page; a failed save says that something went wrong. */
fun handleEditNameEffect(effect: EditNameEffect, navigator: Navigator, snackbarController: SnackbarController, context: Context) {
    when (effect) {
        NameSaved -> navigator.navigateBack()
        NameNotSaved -> snackbarController.show(context, R.string.general_somethingWrong)
    }
}
