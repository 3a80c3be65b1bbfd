package app.compare

import com.facebook.imagepipeline.nativecode.c_2

data class Text(val text: String) : c_2(0) {
    // A text value never carries an info text.
    override fun w(): String? = null

    /**
     * Written out so infoText always prints as null, matching w().
     */
    override fun toString(): String = "Text(infoText=null, text=$text)"
}
