package support

/**
 * A LiveData observer that hands each value to [onChanged] (the login fragments' observers).
 */
class Observer(val onChanged: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) {
        onChanged.invoke(value)
    }
}
