/*
 * Identifies a registered back callback by its callback and its owner. Two infos are equal, and
 * hash the same, only when both fields match; a null owner adds 0 to the hash.
 */
package app.backpress

import androidx.lifecycle.LifecycleOwner
import handlerinfo.HandlerInfo

internal class CallbackInfo(
    val owner: LifecycleOwner?,
    val callback: BackCallback
) : HandlerInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackInfo) return false

        if (callback != other.callback) return false
        if (owner != other.owner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
}
