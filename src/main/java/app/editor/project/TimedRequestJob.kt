/*
 * Runs one of three suspending actions, chosen by a caseIndex that only the private constructor
 * receives, with each public constructor fixing both the case and the owner type that execute
 * casts to. delaySeconds carries a different meaning per case: an optional genre query argument,
 * the value passed to the cache update, or a trim start in seconds.
 */
package app.editor.project

import core.RequestFailures
import core.RequestSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import favorites.sync.MediaCache
import timber.log.Timber
import trimmer.TrimmerState
import editor.sheets.TemplatesDetailLoader
import editor.sheets.TemplatesDetailScreenPageViewModel

class TimedRequestJob private constructor(
    private val caseIndex: Int,
    private val delaySeconds: Double,
    private val owner: Any,
    private val resumeIndex: Int,
) {
    constructor(delaySeconds: Double, resumeIndex: Int, trimmer: TrimmerState) :
        this(2, delaySeconds, trimmer, resumeIndex)

    constructor(delaySeconds: Double, repository: SoundsRepository) :
        this(0, delaySeconds, repository, 0)

    constructor(viewModel: TemplatesDetailScreenPageViewModel, delaySeconds: Double) :
        this(1, delaySeconds, viewModel, 0)

    suspend fun execute(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> {
            // An unsuccessful response becomes failure code 6, and any thrown exception is logged
            // and becomes code 3.
            try {
                // -1.0 means "no value"
                (owner as SoundsRepository).localStore
                    .getSoundGenres(if (delaySeconds == -1.0) null else delaySeconds)
                    .let { response ->
                        if (response.isSuccessful)
                            // A null body makes this throw, and the exception is caught below as a
                            // failure.
                            RequestSuccess(response.body()?.data!!, null, null)
                        else
                            RequestFailures.create("", null, 6)
                    }
            } catch (e: Exception) {
                Timber.e(e)
                RequestFailures.create(null, e, 3)
            }
        }
        1 -> {
            val outer = owner as TemplatesDetailScreenPageViewModel
            val result = (outer.repository as MediaCache).update(outer.template.id, delaySeconds)
            // The reload is launched in the view model's scope only when update reports a change;
            // execute returns Unit without waiting for it.
            if (result.updated) {
                outer.getViewModelScope().launch {
                    TemplatesDetailLoader(outer, 0).execute(this)
                }
            }
            Unit
        }
        else -> {
            // resumeIndex is added to the start as a length in seconds, so 1.5 and 2 give the
            // range 1500 to 3500 ms; toLong truncates any fraction of a millisecond.
            val newStart = (delaySeconds * 1000).toLong()
            val newEnd = ((delaySeconds + resumeIndex) * 1000).toLong()

            (owner as TrimmerState).setRange(newStart, newEnd)
            Unit
        }
    }
}
