package app.profile

import app.common.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * The edit-name page's save (the body that R8 merged into NameValidator as its case 0): the names
 * are checked, a valid pair is sent to the account, and each field's error is set.
 */
class SaveName(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // SaveStarted is reduced before validation, so it is sent even when no save
        // follows.
        viewModel.reduce(SaveStarted)
        val firstName = viewModel.state.value.firstName
        val lastName = viewModel.state.value.lastName
        // A name needs at least one leading letter, space, dot, apostrophe or hyphen,
        // followed by up to 99 word characters. "Anne-Marie" and "John3" match. "3John"
        // fails because a digit cannot come first. "" fails because the leading class
        // needs at least one character.
        val isFirstValid = Pattern.compile("^[\\p{L} .'-]+\\w{0,99}$").matcher(firstName).matches()
        val isLastValid = Pattern.compile("^[\\p{L} .'-]+\\w{0,99}$").matcher(lastName).matches()
        if (isFirstValid && isLastValid) {
            val deps = viewModel.dependencies
            // updateName runs on the repositories' dispatcher. Any result other than Success
            // counts as a failure.
            val stat = withContext(deps.sessionStore.dispatcher) {
                deps.updateName(firstName, lastName)
            }

            if (stat is Success) {
                viewModel.reduce(SaveSucceeded)
            } else {
                viewModel.reduce(SaveFailed)
            }
        }
        // The field errors are reduced after any save result, so a valid name clears its
        // error even after a save.
        if (isFirstValid) {
            viewModel.reduce(FirstNameInvalid(null))
        } else {
            viewModel.reduce(
                FirstNameInvalid(
                    if (firstName.length == 0) NameValidationError.EMPTY else NameValidationError.SPECIAL_SYMBOLS
                )
            )
        }
        if (isLastValid) {
            viewModel.reduce(LastNameInvalid(null))
        } else {
            viewModel.reduce(
                LastNameInvalid(
                    if (lastName.length == 0) NameValidationError.EMPTY else NameValidationError.SPECIAL_SYMBOLS
                )
            )
        }
        return Unit
    }
}
