package le

import android.view.View
import androidx.lifecycle.Observer
import com.lanrovo.videoeditor.EditorActivity
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import java.util.Locale

/** The loaded project: the progress goes, the title and the length (the scenes' durations, m:ss) show. */
class EditorStateObserver(private val activity: EditorActivity, private val kind: Int) : Observer<ProjectData> {
    override fun onChanged(value: ProjectData) {
        val binding = activity.binding
        binding.mainProgressBarLayout.visibility = View.GONE
        binding.editorTitle.text = value.title
        val seconds = value.screens.sumOf { it.duration ?: 0.0 }.toLong()
        binding.generalDuration.text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
