package actions

import app.texttoimage2.QuaveRioParams
import kotlin.Pair
import upload.PendingState
import com.google.android.gms.common.util.CollectionUtils

internal data class ContinueGeneratingInEditor(
    val projectId: Long,
    val videoDurationSeconds: Int,
    val requestKey: String?,
    val estimatedGenerationTimeMs: Long
) : ReducerAction() {
    /**
     * State is unchanged. The editor gets a single pending entry keyed by requestKey, which may be
     * null. Note the parameter order: projectId, estimate, duration.
     */
    override fun reduce(previousState: GeneratorState): Pair<GeneratorState, UiEffect?> {
        return Pair(
            previousState,
            OpenEditor(
                CollectionUtils.listOf(
                    PendingState(
                        requestKey,
                        QuaveRioParams(
                            projectId, estimatedGenerationTimeMs, videoDurationSeconds
                        )
                    )
                )
            )
        )
    }
}
