package musicui

import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import org.koin.android.ext.android.getKoin

/**
 * What the Music tab's lazies get (kind): 0 the sign-in screens' navigation (AlertConfig), 1 the
 * editor's waveform cache (the editor's scope's ProjectListStore), 2 the owner its view model is kept
 * by (the tab itself).
 */
class FragmentLambda<T>(private val fragment: NewMusicFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.getKoin().get<app.paywall.AlertConfig>()
        1 -> fragment.getKoin().getScope("EditorScope").get<app.editor.project.ProjectListStore>()
        else -> fragment
    } as T
}
