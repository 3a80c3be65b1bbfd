package le

import android.view.View

/** Runs the back arrow's action on a click. */
class BackClickWrapper(private val listener: BackClickListener) : View.OnClickListener {
    override fun onClick(v: View?) = listener()
}
