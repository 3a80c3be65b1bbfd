package le

import com.lanrovo.videoeditor.EditorActivity

/** The editor's back arrow: the same as a back press. */
class BackClickListener(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() = activity.onBackPressed()
}
