/*
 * Checks that the uploaded music layout contains its three required child views and builds
 * FragmentUploadedMusicBinding from them. The first missing view ends the checks with a
 * NullPointerException naming its resource ID. The companion INSTANCE is a shared
 * FunctionReferenceImpl that serves as a (View) -> binding function reference named bind.
 */
package app.music2

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import databinding.FragmentUploadedMusicBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class UploadedMusicBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> FragmentUploadedMusicBinding {

    override fun invoke(rootView: View): FragmentUploadedMusicBinding {
        // Before each lookup, missingId is set to the view about to be checked. If
        // uploadMusicRecycler is absent, the message names uploadMusicRecycler and
        // uploadedMusicProgressBar is never looked up.
        var missingId = R.id.no_uploaded_music
        val noUploadedMusic = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.no_uploaded_music)
        if (noUploadedMusic != null) {
            missingId = R.id.uploadMusicRecycler
            val uploadMusicRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.uploadMusicRecycler)
            if (uploadMusicRecycler != null) {
                missingId = R.id.uploadedMusicProgressBar
                val uploadedMusicProgressBar =
                    ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, R.id.uploadedMusicProgressBar)
                if (uploadedMusicProgressBar != null) {
                    // The cast is not stored; it throws unless the root is a ConstraintLayout.
                    rootView as ConstraintLayout
                    return FragmentUploadedMusicBinding(noUploadedMusic, uploadMusicRecycler, uploadedMusicProgressBar)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    companion object {
        @JvmField
        val INSTANCE = UploadedMusicBinder(
            1, FragmentUploadedMusicBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentUploadedMusicBinding;", 0
        )
    }
}
