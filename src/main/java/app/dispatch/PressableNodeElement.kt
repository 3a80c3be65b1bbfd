package app.dispatch

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateSemantics
import ui.viewstate.MutableEventFlow

/**
 * Element that creates and updates a [FilterEffect] press handling node.
 *
 * @param indication indication shown while pressed, or `null` for none
 * @param interactionSource the optional source used for interactions
 * @param onPress called when the element is clicked
 * @param onRelease optional secondary action; its presence changes semantics and pointer handling
 * @param enabled controls the enabled state
 */
internal class PressableNodeElement3(
    private val indication: QuaveRioOptions?,
    private val interactionSource: MutableEventFlow?,
    private val onPress: () -> Unit,
    private val onRelease: (() -> Unit)?,
    private val enabled: Boolean,
) : ModifierNodeElement<FilterEffect>() {
    final override fun create(): FilterEffect = FilterEffect(indication, interactionSource, onPress, onRelease, enabled)

    final override fun update(node: FilterEffect) {
        node.alwaysUpdate = true
        var resetPointerInput = false
        // Only null versus non-null matters here; swapping one non-null onRelease for another just
        // reassigns it below without touching semantics or pointer input.
        if ((node.onRelease == null) != (onRelease == null)) {
            // only invalidate semantics if the availability of the release action has changed.
            node.removeAccessibilityAction()
            node.invalidateSemantics()
            resetPointerInput = true
        }
        node.onRelease = onRelease
        if (node.enabled != enabled) {
            // enabled changed - cancel everything
            resetPointerInput = true
        }
        node.updateFrom(interactionSource, indication, false, enabled, null, null, onPress)
        if (resetPointerInput) {
            // Cancelled once, after the node holds every new value, even when both onRelease
            // availability and enabled changed.
            node.pointerInputNode?.onCancelPointerInput()
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PressableNodeElement3
        // Callbacks compare by identity, so a new lambda instance makes elements unequal and
        // triggers update.
        return interactionSource == other.interactionSource &&
                indication == other.indication &&
                enabled == other.enabled &&
                onPress === other.onPress &&
                onRelease === other.onRelease
    }

    final override fun hashCode(): Int {
        var result = interactionSource?.hashCode() ?: 0
        result = 31 * result + (indication?.hashCode() ?: 0)
        // A constant fills this slot, so it shifts the hash but never varies between elements.
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        // Two empty slots precede onPress, one follows it and one follows onRelease.
        result = 31 * 31 * 31 * result + onPress.hashCode()
        result = 31 * 31 * result + (onRelease?.hashCode() ?: 0)
        result = 31 * 31 * result + true.hashCode()
        return result
    }
}
