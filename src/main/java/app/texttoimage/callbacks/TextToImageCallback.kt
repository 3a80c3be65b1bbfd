/*
 * Runs one of three branches, chosen by the kind fixed at construction; any kind other than 0 or 1
 * takes the last branch. Both result branches call onResultReady before they pass the list on.
 */
package app.texttoimage.callbacks

import com.lanrovo.feature.texttoimage.TextToImageFragment
import result.TextToImageResultHolder
import scope.TextToImageScope

// Callbacks of TextToImageFragment: scope set-up (0), result to the parent (1), result to the listener (2)
class TextToImageCallback(
    @JvmField val fragment: TextToImageFragment,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val kind = this.kind
        val fragment = this.fragment
        when (kind) {
            0 -> {
                // Throws ClassCastException if the argument has another type; the casts at 112 and
                // 120 behave the same way.
                val koin = o as gm0.a_2
                val scopeId = xj.g_2.g()
                val qualifier = qm0.c_2(TextToImageScope::class)
                val registry = koin.c
                // The scope is created under a freshly generated id, and its result holder gets a
                // kind-2 listener.
                val scope = registry.a(scopeId, qualifier, null, null)
                (scope.f(TextToImageResultHolder::class, null, null) as TextToImageResultHolder).callback =
                    TextToImageListener(fragment, 2)
                return scope
            }
            1 -> {
                val list = o as List<*>
                fragment.onResultReady.invoke()
                // Copies the list into an ArrayList before it goes into the bundle.
                val list1 = ArrayList<Any?>(list)
                val bundle = nf.a_2.i(Pair("text_to_image_result_key", list1))
                fragment.D().l0("text_to_image_request_key", bundle)
                return Unit
            }
            else -> {
                val list = o as List<*>
                fragment.onResultReady.invoke()
                val listener = fragment.resultListener
                // With no listener set, the list is dropped, although onResultReady has already
                // run.
                if (listener != null) {
                    listener.invoke(list)
                }
                return Unit
            }
        }
    }
}
