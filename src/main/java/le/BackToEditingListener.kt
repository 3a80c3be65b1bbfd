package le

import com.lanrovo.videoeditor.EditorActivity

/** "Back to editing": closes the full-screen flow (the back stack's top) and brings the bars back. */
class BackToEditingListener(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        activity.supportFragmentManager.popBackStack()
    }
}
