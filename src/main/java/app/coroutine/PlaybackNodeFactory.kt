/*
 * Holds seven settings for a PlaybackNode and hands them to it. b builds a fresh node from the
 * stored values, and e pushes the same values into an existing node through update. Equality and
 * hashing cover all seven values, so two factories built from the same inputs and the same action
 * object compare equal.
 */
package app.coroutine

private class PlaybackNodeFactory(
    private val scrollState: g0.l?,
    private val namedDispatchReceiver: PlaybackRepository?,
    private val keyResizeAnchorState: Boolean,
    private val flagLookupUtils: Boolean,
    private val mobileNumberValidation: String?,
    private val textSelectionElement: r3.k?,
    private val action: () -> Unit,
) : j3.w0_2<PlaybackNode>() {
    override fun b(): PlaybackNode = PlaybackNode(
        scrollState,
        namedDispatchReceiver,
        keyResizeAnchorState,
        flagLookupUtils,
        mobileNumberValidation,
        textSelectionElement,
        action,
    )

    /**
     * Arguments go in the same order as the constructor call in b, so each value reaches the same
     * parameter position as at construction.
     */
    override fun e(node: PlaybackNode) {
        node.update(
            scrollState,
            namedDispatchReceiver,
            keyResizeAnchorState,
            flagLookupUtils,
            mobileNumberValidation,
            textSelectionElement,
            action,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PlaybackNodeFactory
        // The action is compared by identity.
        return scrollState == other.scrollState &&
            namedDispatchReceiver == other.namedDispatchReceiver &&
            keyResizeAnchorState == other.keyResizeAnchorState &&
            flagLookupUtils == other.flagLookupUtils &&
            mobileNumberValidation == other.mobileNumberValidation &&
            textSelectionElement == other.textSelectionElement &&
            action === other.action
    }

    /**
     * Each value is folded in with the usual multiply-by-31 step, and a null counts as 0. Equal
     * factories share the very same action object, so its hash matches too and hashCode stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = scrollState?.hashCode() ?: 0
        result = 31 * result + (namedDispatchReceiver?.hashCode() ?: 0)
        result = 31 * result + keyResizeAnchorState.hashCode()
        result = 31 * result + flagLookupUtils.hashCode()
        result = 31 * result + (mobileNumberValidation?.hashCode() ?: 0)
        result = 31 * result + (textSelectionElement?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        return result
    }
}
