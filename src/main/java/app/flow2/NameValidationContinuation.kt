/*
 * Validates first and last names against a pattern, saves them through the account repository when
 * both pass, and updates the error state of each field. Loading is dispatched first. Invalid input
 * skips the repository call, while valid input dispatches Error or Success depending on whether
 * the response is a FatalError.
 */
package app.flow2

import app.editname2.EditNameEvent
import app.editname2.EditNameFieldState
import app.editname2.EditNameScreenState
import app.editname2.LastNameFieldState
import app.editname2.SaveViewModel
import app.network2.FatalError
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * A name must start with at least one letter, space, dot, apostrophe or hyphen, so an empty name
 * never matches.
 */
private val NAME_PATTERN =
    Pattern.compile("^[\\p{L} .'-]+\\w{0,99}\$")

suspend fun SaveViewModel.validateNames() {
    dispatch(EditNameEvent.Loading)

    val snapshot = state.value
    val firstName = snapshot.firstName
    val lastName = snapshot.lastName

    val firstValid = NAME_PATTERN.matcher(firstName).matches()
    val lastValid = NAME_PATTERN.matcher(lastName).matches()

    if (!firstValid || !lastValid) {
        applyValidation(firstValid, lastValid, firstName, lastName)
        return
    }

    val response = withContext(accountRepository.dispatchers.defaultContext) {
        accountRepository.updateName(firstName, lastName)
    }

    if (response is FatalError) {
        dispatch(EditNameEvent.Error)
    } else {
        dispatch(EditNameEvent.Success)
    }

    // This is reached only when both names matched, so it clears both field errors.
    applyValidation(firstValid, lastValid, firstName, lastName)
}

private fun SaveViewModel.applyValidation(
    firstValid: Boolean,
    lastValid: Boolean,
    firstName: String,
    lastName: String
) {
    if (firstValid) {
        dispatch(EditNameFieldState(null))
    } else {
        // An empty field gets EMPTY. Any other mismatch, for example "Ann3!", is reported as
        // SPECIAL_SYMBOLS.
        val issue = when {
            firstName.isEmpty() -> EditNameScreenState.EMPTY
            else -> EditNameScreenState.SPECIAL_SYMBOLS
        }
        dispatch(EditNameFieldState(issue))
    }

    if (lastValid) {
        dispatch(LastNameFieldState(null))
    } else {
        val issue = when {
            lastName.isEmpty() -> EditNameScreenState.EMPTY
            else -> EditNameScreenState.SPECIAL_SYMBOLS
        }
        dispatch(LastNameFieldState(issue))
    }
}
