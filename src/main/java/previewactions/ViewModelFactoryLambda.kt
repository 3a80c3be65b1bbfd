package previewactions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanrovo.videoeditor.ui.export.RenderingViewModel
import com.lanrovo.videoeditor.ui.preview.PreviewViewModel
import com.lanrovo.videoeditor.MainEditorViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.factory.KoinViewModelFactory
import kotlin.reflect.KClass

/**
 * The Preview tab's view models (kind): 27 the tab's, 26 the scenes' (the scene list's, which opens and
 * deletes them), 28 the render's; kept by the owner [owner] gives.
 */
@OptIn(KoinInternalApi::class)
class ViewModelFactoryLambda(private val fragment: Fragment, private val kind: Int, private val owner: () -> Any?) : () -> Any {
    override fun invoke(): Any {
        val type: KClass<out ViewModel> = when (kind) {
            26 -> MainEditorViewModel::class
            28 -> RenderingViewModel::class
            else -> PreviewViewModel::class
        }
        return ViewModelProvider(owner() as ViewModelStoreOwner, KoinViewModelFactory(type, fragment.getKoinScope(), null, null))[type.java]
    }
}
