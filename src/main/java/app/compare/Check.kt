/*
 * Holds an optional info text for a plan cell drawn as a check mark, and returns it from w.
 */
package app.compare

import com.facebook.imagepipeline.nativecode.c_2

data class Check(val infoText: String?) : c_2(0) {
    override fun w(): String? = infoText
}
