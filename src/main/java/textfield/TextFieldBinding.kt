package textfield

internal class TextFieldBinding(val state: FrameAdjustments, val callback: TextFieldCallback) {

    // Only the binding that is currently registered in the state forwards the change.
    fun dispatchIfCurrent(oldValue: TextFieldValue, newValue: TextFieldValue) {
        // TextFieldBinding does not override equals, so this is an identity check.
        if (state.activeBinding.get() == this) {
            callback.onValueChanged(oldValue, newValue)
        }
    }
}
