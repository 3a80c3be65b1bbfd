/*
 * Exposes a text buffer's content comparison as a two-argument function reference. invoke compares
 * the buffer's text with a CharSequence character by character, not by identity.
 */
package app.magnifier

import kotlin.jvm.internal.FunctionReferenceImpl
import textbuffer.TextBuffer

class ContentEqualsReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val buffer = p1 as TextBuffer
        val sequence = p2 as CharSequence
        return buffer.text.contentEquals(sequence)
    }

    companion object {
        /**
         * One shared instance, so callers need not build a new reference each time.
         */
        @JvmField
        val CONTENT_EQUALS_INSTANCE = ContentEqualsReference(2, TextBuffer::class.java, "contentEquals", "contentEquals(Ljava/lang/CharSequence;)Z", 0)
    }
}
