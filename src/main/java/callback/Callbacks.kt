package callback

/** A listener of the filter views that hands on what was chosen (any kind of value). */
typealias Callback = (Any?) -> Unit

/** A listener of one kind of value (the subcategories' list hands on the subcategory tapped). */
typealias ValueCallback<T> = (T) -> Unit

/** Hands [value] to the listener. */
fun <T> ValueCallback<T>.onVal(value: T) = invoke(value)
