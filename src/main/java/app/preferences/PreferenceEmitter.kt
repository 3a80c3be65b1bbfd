package app.preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [PreferenceSetting.observe]: in mode 0 it passes on only keys that match the
 * setting (or null), otherwise it emits the setting's current value.
 */
public class PreferenceEmitter(
    @JvmField public val downstream: FlowCollector<Any?>,
    @JvmField public val setting: PreferenceSetting,
    @JvmField public val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null key is forwarded too, so a change tied to no single key still reaches
                // downstream.
                val key = value as String?
                if (key == setting.key || key == null) downstream.emit(value)
            }

            else -> downstream.emit(setting.read())
        }
    }
}
