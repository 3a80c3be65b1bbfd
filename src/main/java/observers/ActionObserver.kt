package observers

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to [action] (kind 2: the media picker's loading state). */
class ActionObserver(val action: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action(value)
    }
}
