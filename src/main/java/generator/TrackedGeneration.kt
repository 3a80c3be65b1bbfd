package generator

import com.lanrovo.core.models.RenderingStatus

/**
 * An AI video the generator is making for the user, as the socket tells of it (`MivoViaHashDto`): its
 * hash, the prompt it was asked for, its rendering state and, once made, its project.
 */
data class TrackedGeneration(
    val hash: String,
    val title: String,
    val state: RenderingStatus?,
    val projectId: Long?,
) {
    /** The video is made: its project is the user's. */
    val isCompleted: Boolean get() = state?.isReady == true && projectId != null

    val isError: Boolean get() = state?.isError == true

    /**
     * How far it is, in percent, as the generating screen reads it: under 30 while the video is
     * generated, 80 and above while it renders, 100 once made.
     */
    val progress: Int
        get() = when {
            isCompleted -> 100
            state == null || state == RenderingStatus.Ready || state == RenderingStatus.Preparing || state == RenderingStatus.Building -> 10
            else -> 80
        }
}
