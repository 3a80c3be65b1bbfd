/*
 * Reducer step that leaves the screen state untouched and emits a CopyToClipboard action holding
 * the project id as decimal text.
 */
package app.ixlevel

class OnCopyVideoId(val projectId: Long) : StateAction<IxleVelScreenViewState, Action>() {

    override fun reduce(previousState: IxleVelScreenViewState): Pair<IxleVelScreenViewState, Action?> {
        // For projectId 42, the copied text is "42".
        val action = CopyToClipboard(projectId.toString())
        return Pair(previousState, action)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnCopyVideoId) return false

        // Instances are equal only for the same projectId, which matches hashCode.
        return if (this.projectId != other.projectId) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return this.projectId.hashCode()
    }

    override fun toString(): String {
        return "OnCopyVideoId(projectId=${this.projectId})"
    }
}
