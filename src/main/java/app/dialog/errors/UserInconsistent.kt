/*
 * Describes a load failure for an inconsistent user; local deletion is not offered.
 */
package app.dialog.errors

import com.lanrovo.jalvomex.R

data class UserInconsistent(val email: String) : ProjectLoadResult(
    titleRes = R.string.login_requirement,
    descriptionRes = R.string.consistency_message,
    positiveBtnRes = R.string.general_ok,
    canDeleteLocally = false
)
