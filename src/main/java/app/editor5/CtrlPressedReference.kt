/*
 * Reflects a property that reads whether Ctrl is held on the native key event wrapped by a
 * KeyEventWrapper.
 */
package app.editor5

import input.KeyEventKt
import input.KeyEventWrapper
import kotlin.jvm.internal.PropertyReference1Impl

class CtrlPressedReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        // The receiver must be a KeyEventWrapper, since any other type fails the cast.
        return (receiver as KeyEventWrapper).nativeKeyEvent.isCtrlPressed
    }

    companion object {
        @JvmField
        val defaultFlags: Int = 0

        init {
            CtrlPressedReference(
                KeyEventKt::class.java,
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1
            )
        }
    }
}
