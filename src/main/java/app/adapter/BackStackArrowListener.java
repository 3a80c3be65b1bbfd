/*
 * Keeps a folder-toggle arrow in step with the child back stack of a MediaParentFragment. On every
 * back stack change it checks which fragment sits in the folders container, stores the result on
 * the parent through setMediaFoldersShown, and turns the arrow to match.
 */
package app.adapter;

import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.lanrovo.redwood.media.view.MediaFoldersFragment;
import com.lanrovo.redwood.media.view.MediaParentFragment;
import com.lanrovo.jalvomex.R;

import androidx.fragment.app.FragmentManager;

/**
 * Register this on the parent's child FragmentManager, because onBackStackChanged inspects only
 * that manager's folders container.
 */
public final class BackStackArrowListener implements FragmentManager.OnBackStackChangedListener {
    public final MediaParentFragment parent;
    public final ImageView arrow;

    public BackStackArrowListener(MediaParentFragment mediaParentFragment, ImageView imageView) {
        this.parent = mediaParentFragment;
        this.arrow = imageView;
    }

    @Override // navigation.BackStackChangedListener
    public final void onBackStackChanged() {
        MediaParentFragment mediaParentFragment = this.parent;
        // This looks at the fragment now in the container, not at the entry count. Any transaction
        // that leaves a MediaFoldersFragment there reports folders as shown.
        boolean foldersShown = mediaParentFragment.getChildFragmentManager().findFragmentById(R.id.fragmentContainerMediaFolders) instanceof MediaFoldersFragment;
        ImageView imageView = this.arrow;
        if (foldersShown) {
            // The flag is updated before the animation and even when the arrow is null, so parent
            // state never depends on the view existing.
            mediaParentFragment.setMediaFoldersShown(true);
            if (imageView != null) {
                ViewPropertyAnimator animate = imageView.animate();
                if (animate != null) {
                    // Rotation is absolute, not additive. Repeated changes while folders stay
                    // shown leave the arrow at 180 degrees instead of spinning further.
                    ViewPropertyAnimator rotation = animate.rotation(180.0f);
                    if (rotation != null) {
                        ViewPropertyAnimator duration = rotation.setDuration(225L);
                        if (duration != null) {
                            duration.start();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Any other fragment, or none, counts as folders hidden, and the arrow animates back to 0
        // over the same 225 ms.
        mediaParentFragment.setMediaFoldersShown(false);
        if (imageView != null) {
            ViewPropertyAnimator animate = imageView.animate();
            if (animate != null) {
                ViewPropertyAnimator rotation = animate.rotation(0.0f);
                if (rotation != null) {
                    ViewPropertyAnimator duration = rotation.setDuration(225L);
                    if (duration != null) {
                        duration.start();
                    }
                }
            }
        }
    }
}
