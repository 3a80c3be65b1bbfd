package results

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment

/**
 * An audio file picked for the voice-over sheet: the read grant on it is kept (flag 1), so it stays
 * readable after a restart, as the other version's sheet keeps it.
 */
class ActivityResultHandler(private val fragment: AddVoiceoverFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result != null) fragment.requireContext().contentResolver.takePersistableUriPermission(result, 1)
    }
}
