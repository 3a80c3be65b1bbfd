package app.prefs

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 passes on keys that belong to [preference] (or null); any other mode
 * emits the preference's current value instead of the incoming one.
 */
class PreferenceFlowCollector(
    private val delegate: FlowCollector<Any?>,
    private val preference: Preference,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 filters changed keys. A null key also passes, so a change reported for no
                // particular key still triggers a re-read.
                val key = value as String?
                if (key == preference.key || key == null) {
                    delegate.emit(value)
                }
            }

            else -> {
                // The incoming item is ignored and the stored value is read fresh.
                val currentValue = preference.readValue()
                delegate.emit(currentValue)
            }
        }
    }
}
