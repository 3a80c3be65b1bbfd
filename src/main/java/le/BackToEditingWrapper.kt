package le

import android.view.View

/** Runs "back to editing" on a click. */
class BackToEditingWrapper(private val listener: BackToEditingListener) : View.OnClickListener {
    override fun onClick(v: View?) = listener()
}
