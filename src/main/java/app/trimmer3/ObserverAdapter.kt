package app.trimmer3

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to [action] (kind 4: a stock tab's view state). */
class ObserverAdapter(val action: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action(value)
    }
}
