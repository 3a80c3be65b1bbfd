/*
 * Receives activity results for a video area page, chosen by id. With id 0 the result is a Uri,
 * and a non-null one is passed with the area id and context to the view model's downloadFromUri.
 * With any other id the result object is not used, and the fragment's stored videoUri is
 * downloaded instead, but only if videoFile has content.
 */
package app.binding2;

import android.graphics.Bitmap;
import android.net.Uri;

import app.dispatch8.ProjectParser;
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment;
import ui.activityresult.ResultCallback;

import java.io.File;

public final class VideoAreaResultCallback implements ResultCallback {
    public final int id;
    public final VideoAreaFragment fragment;

    public VideoAreaResultCallback(VideoAreaFragment videoAreaFragment, int i) {
        this.id = i;
        this.fragment = videoAreaFragment;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.id) {
            case 0:
                Uri uri = (Uri) obj;
                ProjectParser companion = VideoAreaFragment.companion;
                if (uri != null) {
                    this.fragment.getViewModel().downloadFromUri(this.fragment.getAreaId(), this.fragment.requireContext(), uri);
                    return;
                }
                return;
            default:
                Bitmap bitmap = (Bitmap) obj;
                Uri uri2 = this.fragment.videoUri;
                if (uri2 != null) {
                    File file = this.fragment.videoFile;
                    // File.length() returns 0 for an empty or missing file. So a null, empty or
                    // absent file clears both fields and skips the download.
                    if ((file != null ? file.length() : 0) == 0) {
                        this.fragment.videoUri = null;
                        this.fragment.videoFile = null;
                        return;
                    }
                    this.fragment.getViewModel().downloadFromUri(this.fragment.getAreaId(), this.fragment.requireContext(), uri2);
                    return;
                }
                return;
        }
    }
}
