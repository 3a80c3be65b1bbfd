/*
 * Holds type qualifiers for the dialog view model, the scoped service and the navigator, created
 * once and shared.
 */
package app.viewmodel3

import app.ui.dialog.DialogViewModel
import navigation.RedwoodNavigator
import qualifier.TypeQualifier

object ViewModelKeys {
    val dialogViewModelQualifier = TypeQualifier(DialogViewModel::class)
    val scopedServiceQualifier = TypeQualifier(ScopedService::class)
    val navigatorQualifier = TypeQualifier(RedwoodNavigator::class)
}
