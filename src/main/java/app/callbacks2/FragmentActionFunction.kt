package app.callbacks2

/** What the watermark sheet's "add" does, as its caller sets it (the upload of the user's watermark). */
fun interface FragmentActionFunction {
    fun invoke()
}
