/*
 * Copies the latest arguments into a SaveableHolder when run as an update callback. A new registry
 * (compared by identity) or a new key (compared by equality) marks the holder's registration
 * stale, while saver, value and inputs are always overwritten. When the registration is stale and
 * an entry exists, the old entry is unregistered and the holder registers again.
 */
package ui.saveable

import entries.RemovableEntry

// Pushes the latest saver, registry, key and value into the holder; re-registers when the registry or key changed.
class SaveableStateUpdate(
    val holder: SaveableHolder,
    val saver: StateSaver,
    val registry: StateRegistry?,
    val key: String,
    val value: Any?,
    val inputs: Array<Any?>
) : () -> Unit {
    override fun invoke(): Unit {
        var shouldForget = holder.registry !== registry
        if (shouldForget) {
            holder.registry = registry
        }

        val newKey = key
        val oldKey = holder.key
        if (oldKey != newKey) {
            shouldForget = true
            holder.key = newKey
        }

        holder.saver = saver
        holder.value = value
        holder.inputs = inputs

        val entry = holder.entry
        // With no existing entry nothing is re-registered here, even if the key or registry
        // changed.
        if (entry != null && shouldForget) {
            (entry as RemovableEntry).unregister()
            holder.entry = null
            holder.register()
        }
        return Unit
    }
}
