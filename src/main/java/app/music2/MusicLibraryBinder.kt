/*
 * Checks that the music library layout contains its five required child views and builds
 * FragmentMusicLibraryBinding from four of them. sortByArrow must exist but is not passed on.
 * Extending FunctionReferenceImpl lets the shared INSTANCE stand in as a (View) -> binding
 * function reference named bind.
 */
package app.music2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import databinding.FragmentMusicLibraryBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class MusicLibraryBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> FragmentMusicLibraryBinding {

    override fun invoke(rootView: View): FragmentMusicLibraryBinding {
        // missingId always holds the ID being checked at that moment. When a lookup returns null,
        // the code falls through to the throw, whose message names that ID.
        var missingId = R.id.genreText
        val genreText = ViewBindings.findChildViewById<TextView>(rootView, R.id.genreText)
        if (genreText != null) {
            missingId = R.id.musicGenre
            val musicGenre = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.musicGenre)
            if (musicGenre != null) {
                missingId = R.id.musicLibProgressBar
                val musicLibProgressBar =
                    ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, R.id.musicLibProgressBar)
                if (musicLibProgressBar != null) {
                    missingId = R.id.musicLibRecycler
                    val musicLibRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.musicLibRecycler)
                    if (musicLibRecycler != null) {
                        missingId = R.id.sortByArrow
                        if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.sortByArrow) != null) {
                            // The cast result is unused, but it still throws if the root view is
                            // not a ConstraintLayout.
                            rootView as ConstraintLayout
                            return FragmentMusicLibraryBinding(genreText, musicGenre, musicLibProgressBar, musicLibRecycler)
                        }
                    }
                }
            }
        }
        // Example: if genreText and musicGenre are found but musicLibProgressBar is not, the
        // message gives the resource name of musicLibProgressBar.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    companion object {
        @JvmField
        val INSTANCE = MusicLibraryBinder(
            1, FragmentMusicLibraryBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/design/databinding/FragmentMusicLibraryBinding;", 0
        )
    }
}
