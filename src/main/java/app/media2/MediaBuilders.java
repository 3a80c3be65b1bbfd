/*
 * Static helpers around the platform media metrics builders and LoudnessCodecController. Callers
 * obtain a MediaItemInfo.Builder and an EditingEndedEvent.Builder here, fill item fields through
 * the apply and add methods, and attach input and output item infos to the event builder. Each
 * helper forwards exactly one platform call, so the builders keep the platform's own checks and
 * state.
 */
package app.media2;

import android.media.LoudnessCodecController;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.util.Size;

import com.google.android.gms.internal.ads.dk1;
import com.google.android.gms.internal.ads.r11;

public abstract class MediaBuilders {
    /**
     * The add methods accumulate entries on the builder, while the apply methods overwrite a
     * single value.
     */
    public static void addCodecName(MediaItemInfo.Builder mediaItemInfo, String codec) {
        mediaItemInfo.addCodecName(codec);
    }

    public static void addDataType(MediaItemInfo.Builder mediaItemInfo, long dataType) {
        mediaItemInfo.addDataType(dataType);
    }

    /**
     * Each call attaches one more input item info to the event.
     */
    public static void addInputMediaItemInfo(EditingEndedEvent.Builder editingEnded, MediaItemInfo inputMediaItemInfo) {
        editingEnded.addInputMediaItemInfo(inputMediaItemInfo);
    }

    public static void addSampleMimeType(MediaItemInfo.Builder mediaItemInfo, String mimeType) {
        mediaItemInfo.addSampleMimeType(mimeType);
    }

    public static EditingEndedEvent.Builder applyExporterName(EditingEndedEvent.Builder editingEnded) {
        // Returns the builder so the fixed exporter name can be chained with further setters.
        return editingEnded.setExporterName("androidx.media3:media3-transformer:1.8.0");
    }

    public static void applyOutputMediaItemInfo(EditingEndedEvent.Builder editingEnded, MediaItemInfo outputMediaItemInfo) {
        editingEnded.setOutputMediaItemInfo(outputMediaItemInfo);
    }

    public static void applyFinalProgressPercent(EditingEndedEvent.Builder editingEnded, float finalProgressPercent) {
        // Expects a percentage; setFinalProgressTo100 below is the shortcut for a fully completed
        // export and returns the builder for chaining.
        editingEnded.setFinalProgressPercent(finalProgressPercent);
    }

    public static void applyVideoSize(MediaItemInfo.Builder mediaItemInfo, Size videoSize) {
        mediaItemInfo.setVideoSize(videoSize);
    }

    public static void applyMuxerName(EditingEndedEvent.Builder editingEnded, String muxerName) {
        editingEnded.setMuxerName(muxerName);
    }

    public static void applyVideoSampleCount(MediaItemInfo.Builder mediaItemInfo, long videoSampleCount) {
        mediaItemInfo.setVideoSampleCount(videoSampleCount);
    }

    public static EditingEndedEvent.Builder setFinalProgressTo100(EditingEndedEvent.Builder editingEnded) {
        return editingEnded.setFinalProgressPercent(100.0f);
    }

    public static void applyVideoFrameRate(MediaItemInfo.Builder mediaItemInfo, float videoFrameRate) {
        mediaItemInfo.setVideoFrameRate(videoFrameRate);
    }

    /**
     * The int is passed to setVideoDataSpace as the data space value, despite the parameter name.
     */
    public static void applyVideoDataSpace(MediaItemInfo.Builder mediaItemInfo, int dataType) {
        mediaItemInfo.setVideoDataSpace(dataType);
    }

    public static void applyAudioSampleRateHz(MediaItemInfo.Builder mediaItemInfo, int audioSampleRateHz) {
        mediaItemInfo.setAudioSampleRateHz(audioSampleRateHz);
    }

    public static void applyDurationMillis(MediaItemInfo.Builder mediaItemInfo, long durationMillis) {
        mediaItemInfo.setDurationMillis(durationMillis);
    }

    public static void applyContainerMimeType(MediaItemInfo.Builder mediaItemInfo, String containerMimeType) {
        mediaItemInfo.setContainerMimeType(containerMimeType);
    }

    public static void applyAudioChannelCount(MediaItemInfo.Builder mediaItemInfo, int audioChannelCount) {
        mediaItemInfo.setAudioChannelCount(audioChannelCount);
    }

    public static void applyClipDurationMillis(MediaItemInfo.Builder mediaItemInfo, long clipDurationMillis) {
        mediaItemInfo.setClipDurationMillis(clipDurationMillis);
    }

    public static LoudnessCodecController createLoudnessCodecController(int trackId, dk1 loudnessCodecUpdateListener) {
        // The listener is registered on the controller that the platform creates for trackId, with
        // r11.INSTANCE supplied alongside it.
        return LoudnessCodecController.create(trackId, r11.INSTANCE, loudnessCodecUpdateListener);
    }

    public static MediaItemInfo.Builder newMediaItemInfoBuilder() {
        return new MediaItemInfo.Builder();
    }

    public static EditingEndedEvent.Builder newEditingEndedEventBuilder(int inputMediaItemInfoCount) {
        // The int goes straight to the platform constructor unchanged; no count of input items is
        // checked here.
        return new EditingEndedEvent.Builder(inputMediaItemInfoCount);
    }
}
