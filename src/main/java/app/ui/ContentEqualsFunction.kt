/*
 * Compares the text of a ContentEqualsTarget with a CharSequence through
 * StringRegionUtils.contentEquals, wrapped as a function reference of arity 2; CONTENT_EQUALS is
 * the one shared instance.
 */
package app.ui

import app.lambdas.StringRegionUtils
import app.textbuffer.ContentEqualsTarget
import kotlin.jvm.internal.FunctionReferenceImpl

class ContentEqualsFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts throw ClassCastException when the arguments have any other types.
        val target = p1 as ContentEqualsTarget
        val sequence = p2 as CharSequence
        val res = StringRegionUtils.contentEquals(target.text, sequence)
        return res
    }

    companion object {
        @JvmField
        val CONTENT_EQUALS = ContentEqualsFunction(
            2,
            ContentEqualsTarget::class.java,
            "contentEquals",
            "contentEquals(Ljava/lang/CharSequence;)Z",
            0
        )
    }
}
