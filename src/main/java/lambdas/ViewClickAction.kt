package lambdas

import android.view.View

/** A tap that calls [action] (kind 23, 24: the Music tab's zoom in and out). */
class ViewClickAction(private val kind: Int, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = action()
}
