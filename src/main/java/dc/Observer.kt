package dc

/** A LiveData observer that hands each value to a function (EditorActivity's navigation events). */
class Observer<T>(private val onChanged: (T) -> Unit) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) = onChanged.invoke(value)
}
