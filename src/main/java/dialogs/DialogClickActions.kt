package dialogs

import android.view.View
import com.lanrovo.videoeditor.ui.export.ExportVideo
import kotlin.jvm.internal.Ref
import privacy.PrivacyDialog

/** The privacy question's OK (kind: the screen asking): the privacy chosen is the video's, and it is shared. */
class DialogClickActions(
    private val selectedPrivacy: Ref.ObjectRef<String>,
    private val dialog: PrivacyDialog,
    private val video: ExportVideo,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        video.privacy = selectedPrivacy.element
        dialog.dismiss()
        dialog.onShare?.invoke()
    }
}
