/*
 * Receives activity results for the video area fragment: mode 0 takes a picked media Uri, and any
 * other mode a capture result whose media is held in the fragment's own Uri and file. In either
 * case a usable result goes to the tab state's onMediaPicked together with the area id and the
 * context.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.Uri;

import activity.ResultListener;
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment;

import java.io.File;

public final class VideoAreaResultHandler implements ResultListener {
    public final int mode;
    public final VideoAreaFragment fragment;

    public VideoAreaResultHandler(VideoAreaFragment fragment,
                                  int i) {
        super();
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        VideoAreaFragment fragment = this.fragment;
        switch(this.mode) {
            case 0:
                Uri uri = (Uri) result;
                // A null Uri is ignored.
                if (uri != null) {
                    fragment.getTabState().onMediaPicked(fragment.getAreaId(), fragment.requireContext(), uri);
                }
                break;
            default:
                // The Bitmap is not read; success is judged by the fragment's mediaUri and
                // mediaFile.
                Bitmap bitmap = (Bitmap) result;
                Uri mediaUri = fragment.mediaUri;
                if (mediaUri != null) {
                    File mediaFile = fragment.mediaFile;
                    long fileLength = 0L;
                    if (mediaFile != null) {
                        // File.length returns 0 for a file that does not exist, so a missing file
                        // takes the same path as an empty one and both fields are cleared.
                        fileLength = mediaFile.length();
                    }

                    // an empty capture file means nothing was recorded
                    if (fileLength == 0L) {
                        fragment.mediaUri = null;
                        fragment.mediaFile = null;
                    } else {
                        fragment.getTabState().onMediaPicked(fragment.getAreaId(), fragment.requireContext(), mediaUri);
                    }
                }
                break;
        }
    }
}
