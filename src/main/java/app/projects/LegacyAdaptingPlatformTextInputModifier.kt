/*
 * Describes an element that creates and updates an IdleState node holding a service adapter, a
 * legacy text field state and a selection manager. On update, an attached node is moved from its
 * old adapter to the new one. Equality and the hash cover all three fields, and together they
 * decide when one element counts as different from another.
 */
package app.projects

import checks.ClipboardChecks
import legacyfield.LegacyTextFieldState
import selection.TextFieldSelectionManager
import uinode.NodeElement

internal class LegacyAdaptingPlatformTextInputModifier(
    val serviceAdapter: ServiceAdapter,
    val legacyTextFieldState: LegacyTextFieldState,
    val textFieldSelectionManager: TextFieldSelectionManager
) : NodeElement<IdleState>() {

    override fun create(): IdleState =
        IdleState(serviceAdapter, legacyTextFieldState, textFieldSelectionManager)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingPlatformTextInputModifier) return false
        val modifier = other
        if (serviceAdapter != modifier.serviceAdapter) return false
        if (legacyTextFieldState != modifier.legacyTextFieldState) return false
        if (textFieldSelectionManager != modifier.textFieldSelectionManager) return false
        return true
    }

    /**
     * The old adapter is stopped and unregistered before the swap. Only an attached node is then
     * stored as the new adapter's textInputModifierNode, and that slot is expected to be empty
     * first.
     */
    override fun update(node: IdleState) {
        if (node.isAttached) {
            node.serviceAdapter.stopInput()
            node.serviceAdapter.unregisterNode(node)
        }
        node.serviceAdapter = serviceAdapter
        if (node.isAttached) {
            if (serviceAdapter.textInputModifierNode != null) ClipboardChecks.expect("Expected textInputModifierNode to be null")
            serviceAdapter.textInputModifierNode = node
        }
        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with factor 31, covering the same fields that equals
        // compares.
        var i = serviceAdapter.hashCode() * 31
        i = (legacyTextFieldState.hashCode() + i) * 31
        return textFieldSelectionManager.hashCode() + i
    }

    override fun toString(): String =
        "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + serviceAdapter +
            ", legacyTextFieldState=" + legacyTextFieldState +
            ", textFieldSelectionManager=" + textFieldSelectionManager + ")"
}
