/*
 * Unpacks its argument according to the kind fixed at construction and passes two values to the
 * callback: a pointer change with its horizontal movement, a link string mapped to a string
 * resource, or an animation scope's value and velocity.
 */
package app.anchor

import animation.AnimationScope
import animation.Converters
import com.lanrovo.jalvomex.R
import pointer.PointerChange
import pointer.PointerChanges

class ActionInvoker(val kind: Int, val callback: (Any?, Any?) -> Unit) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val change = o as PointerChange
                // the upper 32 bits of the packed offset hold the x component
                val bits = Float.fromBits((PointerChanges.positionChange(change, false) shr 32).toInt())
                callback(change, bits)
                // The change is consumed only after the callback has run, so the callback still
                // sees it unconsumed.
                change.consume()
            }
            1 -> {
                val s = o as String

                // Terms is tested first, so a string naming both pages goes to terms, and a string
                // matching neither triggers no callback.
                if (s.contains("terms-and-conditions")) callback(R.string.auth_terms, s)
                else if (s.contains("privacy-policy")) callback(R.string.auth_policy, s)
            }
            else -> {
                val converter = Converters.FLOAT
                val scope = o as AnimationScope
                val value = scope.valueState.value
                val velocity = converter.convertFromVector(scope.velocityVector)
                callback(value, velocity)
            }
        }
    }
}
