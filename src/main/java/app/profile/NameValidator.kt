package app.profile

import app.common.Success
import app.tasks.Task
import app.templatelist.TemplateListAction
import app.templatelist.TemplateListState
import app.templatelist.TemplateListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * Several coroutine bodies are merged here, and caseIndex picks one. The constructors store their
 * arguments in different slots, for example case 1 puts callback in state and task in secondValue.
 */
class NameValidator private constructor(
    @JvmField val state: Any?,
    @JvmField val firstValue: Any?,
    @JvmField val secondValue: Any?,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
    // Selects which of the merged coroutine bodies this instance runs.
    @JvmField val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {

    constructor(viewModel: ProfileViewModel) : this(viewModel, null, null, false, false, 0)

    constructor(
        context: CoroutineContext,
        task: Task,
        firstFlag: Boolean,
        secondFlag: Boolean,
        callback: (Any?) -> Unit
    ) : this(callback, context, task, firstFlag, secondFlag, 1)

    constructor(
        viewModel: TemplateListViewModel,
        list: List<*>,
        firstFlag: Boolean,
        secondFlag: Boolean
    ) : this(list, null, viewModel, firstFlag, secondFlag, 2)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                val vm = state as ProfileViewModel
                // SaveStarted is reduced before validation, so it is sent even when no save
                // follows.
                vm.reduce(SaveStarted)
                val firstName = vm.state.value.firstName
                val lastName = vm.state.value.lastName
                // A name needs at least one leading letter, space, dot, apostrophe or hyphen,
                // followed by up to 99 word characters. "Anne-Marie" and "John3" match. "3John"
                // fails because a digit cannot come first. "" fails because the leading class
                // needs at least one character.
                val isFirstValid = Pattern.compile("^[\\p{L} .'-]+\\w{0,99}$").matcher(firstName).matches()
                val isLastValid = Pattern.compile("^[\\p{L} .'-]+\\w{0,99}$").matcher(lastName).matches()
                if (isFirstValid && isLastValid) {
                    val deps = vm.dependencies
                    // updateName runs on the account API's IO dispatcher. Any result other than
                    // Success counts as a failure.
                    val stat = withContext(deps.accountApi.ioDispatcher) {
                        deps.updateName(firstName, lastName)
                    }

                    if (stat is Success) {
                        vm.reduce(SaveSucceeded)
                    } else {
                        vm.reduce(SaveFailed)
                    }
                }
                // The field errors are reduced after any save result, so a valid name clears its
                // error even after a save.
                if (isFirstValid) {
                    vm.reduce(FirstNameInvalid(null))
                } else {
                    vm.reduce(
                        FirstNameInvalid(
                            if (firstName.length == 0) NameValidationError.EMPTY else NameValidationError.SPECIAL_SYMBOLS
                        )
                    )
                }
                if (isLastValid) {
                    vm.reduce(LastNameInvalid(null))
                } else {
                    vm.reduce(
                        LastNameInvalid(
                            if (lastName.length == 0) NameValidationError.EMPTY else NameValidationError.SPECIAL_SYMBOLS
                        )
                    )
                }
                return Unit
            }

            1 -> {
                val task = secondValue as Task
                val callback = state as (Any?) -> Unit
                // The task runs on the supplied context, and its result is returned as is.
                return withContext(firstValue as CoroutineContext) {
                    task.execute(firstFlag, secondFlag, callback)
                }
            }

            else -> {
                val viewModel = secondValue as TemplateListViewModel
                val items = viewModel.buildItems(state as List<*>, firstFlag, secondFlag)
                // The items are built first, then published only if the coroutine is still active,
                // so a cancelled job does not overwrite the list state.
                if (scope.isActive) {
                    viewModel.state.value = TemplateListState(items, TemplateListAction(viewModel, 1))
                } else {
                    Timber.d("Job is not active")
                }
                return Unit
            }
        }
    }
}
