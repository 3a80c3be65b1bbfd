/*
 * Supplies a property reference named isCtrlPressed that reads isCtrlPressed from field a of a
 * b3.b_2 receiver.
 */
package app.ui2

import kotlin.jvm.internal.PropertyReference1Impl

class CtrlPressedPropertyRef(c: Class<*>, s: String, s1: String, i: Int) : PropertyReference1Impl(c, s, s1, i) {
    companion object {
        const val kindCode: Int = 0

        init {
            CtrlPressedPropertyRef(b3.c_2::class.java, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1)
        }
    }

    /**
     * Throws ClassCastException when the receiver is not a b3.b_2.
     */
    override fun get(receiver: Any?): Any? = (receiver as b3.b_2).a.isCtrlPressed
}
