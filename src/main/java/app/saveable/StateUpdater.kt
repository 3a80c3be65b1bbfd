package app.saveable

import registry.RegistryEntryImpl

/**
 * Applies the new registry, key, saver and value to [target] and registers its entry again
 * when the registry or the key changed.
 */
class StateUpdater(
    val target: SaveableEntryHolder,
    val dispatcher: StateSaver,
    val key: StateRegistry,
    val label: String,
    val extra: Any?,
    val extraArray: Array<Any?>
) : () -> Unit {
    override fun invoke() {
        val holder = target
        var changed = false
        // The registry is compared by identity and the key by equality. Only a change in one of
        // these forces a new registration.
        if (holder.registry !== key) {
            holder.registry = key
            changed = true
        }
        if (holder.key != label) {
            holder.key = label
            changed = true
        }
        holder.saver = dispatcher
        holder.value = extra
        holder.inputs = extraArray
        val entry = holder.entry
        // Saver, value and inputs were already replaced above. The entry is rebuilt only when one
        // exists.
        if (entry != null && changed) {
            (entry as RegistryEntryImpl).unregister()
            holder.entry = null
            holder.register()
        }
    }
}
