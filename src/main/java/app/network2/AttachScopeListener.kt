/*
 * Ties a coroutine scope on the main dispatcher to a view's attachment. On detach, it cancels its
 * supervisor job and clears the view tag under the view_coroutine_scope key.
 */
package app.network2

import android.view.View
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class AttachScopeListener : CoroutineScope, View.OnAttachStateChangeListener {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        // After this cancel the scope cannot run new work, so a later lookup needs a new listener.
        coroutineContext.cancel()
        view.setTag(R.string.view_coroutine_scope, null)
    }
}
