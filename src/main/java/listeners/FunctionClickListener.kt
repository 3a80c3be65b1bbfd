package listeners

import android.view.View

/**
 * A click listener that runs the given function on every click.
 */
class FunctionClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
    }
}
