/*
 * Bundles three unrelated suspend bodies behind one callable, chosen by an index that each
 * constructor fixes. Each constructor packs its arguments into the same untyped slots, and invoke
 * casts them back. A slot's meaning therefore depends entirely on the index, and a mismatched
 * pairing fails with a ClassCastException only when invoke runs.
 */
package app.profile

import app.common.Success
import app.logging.Logger
import app.tasks.Task
import app.templatelist.TemplateListAction
import app.templatelist.TemplateListState
import app.templatelist.TemplateListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext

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

    /**
     * Index 1: the callback goes in state, the context in firstValue and the task in secondValue.
     */
    constructor(
        context: CoroutineContext,
        task: Task,
        firstFlag: Boolean,
        secondFlag: Boolean,
        callback: (Any?) -> Unit
    ) : this(callback, context, task, firstFlag, secondFlag, 1)

    /**
     * Index 2: the list is kept in state and the view model in secondValue.
     */
    constructor(
        viewModel: TemplateListViewModel,
        list: List<*>,
        firstFlag: Boolean,
        secondFlag: Boolean
    ) : this(list, null, viewModel, firstFlag, secondFlag, 2)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                return SaveName(state as ProfileViewModel).invoke(scope)
            }

            1 -> {
                val task = secondValue as Task
                val callback = state as (Any?) -> Unit
                // execute runs on the supplied context with both flags and the callback, and its
                // result becomes this call's result.
                return withContext(firstValue as CoroutineContext) {
                    task.execute(firstFlag, secondFlag, callback)
                }
            }

            else -> {
                val viewModel = secondValue as TemplateListViewModel
                val items = viewModel.buildItems(state as List<*>, firstFlag, secondFlag)
                // If the scope was cancelled while items were built, the result is only logged and
                // not published; Unit is returned either way.
                if (scope.isActive) {
                    viewModel.state.value = TemplateListState(items, TemplateListAction(viewModel, 1))
                } else {
                    Logger.log("Job is not active")
                }
                return Unit
            }
        }
    }
}
