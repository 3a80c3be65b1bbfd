package app.backhandler

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData

import kotlin.jvm.internal.a0_2

import app.ui6.d8_2

/**
 * Kind 0 raises the captured flag, kind 1 always fails, kind 2 runs the captured
 * callback and kind 3 passes its [ProjectData] argument through.
 */
class ProjectDataCoroutine(
    private val kind: Int,
    private val captured: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * The no-argument form selects kind 3, the pass-through, with nothing captured.
     */
    constructor() : this(3, null)

    /**
     * Any kind above 2 casts first to ProjectData and throws ClassCastException for another type;
     * second is never read.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            0 -> {
                (captured as a0_2).g = true
                Unit
            }

            // Kind 1 throws on every call.
            1 -> throw NoWhenBranchMatchedException()
            2 -> {
                (captured as d8_2).U.invoke()
                Unit
            }

            else -> first as ProjectData
        }
}
