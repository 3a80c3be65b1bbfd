/*
 * Logs each MediaRecorder info event through the shared Logger2 instance, with the what code
 * joined to a fixed message by CollectionUtils.concat; extra is not used.
 */
package app.recorder;

import android.media.MediaRecorder;

import app.logging.Logger2;
import app.util.CollectionUtils;

public final class VoiceRecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        Logger2 logger2 = Logger2.instance;
        logger2.log(CollectionUtils.concat(what, "VoiceRecorderFragment *** switchButton "));
    }
}
