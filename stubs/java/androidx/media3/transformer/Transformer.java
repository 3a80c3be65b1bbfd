package androidx.media3.transformer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.Effect;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Size;
import androidx.media3.effect.Presentation;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Media3's Transformer (media3-transformer), the Redwood editor's local render. The
 * real one decodes, draws the effects with OpenGL and encodes with the device's codecs, none of
 * which Robolectric has. This one takes the same calls (the builder, listeners, start, progress,
 * cancel) and writes a placeholder video in the composition's place: an H.264 MP4 of the size the
 * composition's Presentation asks for and of the composition's length (its first sequence's items
 * after trimming and speed), one grey frame held for the whole length (the backend stand-in's
 * placeholder MP4, backend.Placeholders).
 * Its listeners are told on the looper the builder was given, as the real one tells them.
 */
public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_WAITING_FOR_AVAILABILITY = 1;
    public static final int PROGRESS_STATE_AVAILABLE = 2;
    public static final int PROGRESS_STATE_UNAVAILABLE = 3;

    /** Told when an export ends. */
    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {
        }

        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        }

        default void onFallbackApplied(Composition composition, TransformationRequest originalTransformationRequest, TransformationRequest fallbackTransformationRequest) {
        }
    }

    public static final class Builder {
        private final List<Listener> listeners = new ArrayList<>();
        private Looper looper;

        public Builder(Context context) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }

        public Builder setVideoMimeType(String videoMimeType) {
            return this;
        }

        public Builder setAudioMimeType(String audioMimeType) {
            return this;
        }

        public Builder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        public Transformer build() {
            return new Transformer(new ArrayList<>(listeners), looper);
        }
    }

    private final List<Listener> listeners;
    private final Handler handler;
    private int progress = -1;
    private boolean cancelled;

    private Transformer(List<Listener> listeners, Looper looper) {
        this.listeners = listeners;
        this.handler = new Handler(looper);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Writes the placeholder at [path] and tells the listeners on the looper. */
    public void start(Composition composition, String path) {
        progress = 0;
        cancelled = false;
        Size size = sizeOf(composition);
        long durationUs = durationOf(composition);
        ExportResult result;
        ExportException failure = null;
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(backend.Placeholders.INSTANCE.mp4(size.getWidth(), size.getHeight(), durationUs / 1_000_000.0, "#808080"));
            }
            result = new ExportResult.Builder()
                    .setDurationMs(durationUs / 1000)
                    .setFileSizeBytes(file.length())
                    .setWidth(size.getWidth())
                    .setHeight(size.getHeight())
                    .setVideoMimeType(MimeTypes.VIDEO_H264)
                    .build();
        } catch (Exception e) {
            failure = ExportException.createForUnexpected(e);
            result = new ExportResult.Builder().setExportException(failure).build();
        }
        final ExportResult done = result;
        final ExportException error = failure;
        handler.post(() -> {
            if (cancelled) {
                return;
            }
            progress = 100;
            for (Listener listener : new ArrayList<>(listeners)) {
                if (error == null) {
                    listener.onCompleted(composition, done);
                } else {
                    listener.onError(composition, done, error);
                }
            }
            progress = -1;
        });
    }

    public int getProgress(ProgressHolder progressHolder) {
        if (progress < 0) {
            return PROGRESS_STATE_NOT_STARTED;
        }
        progressHolder.progress = progress;
        return PROGRESS_STATE_AVAILABLE;
    }

    public void cancel() {
        cancelled = true;
        progress = -1;
    }

    /** The size the composition's Presentation asks for (1280x720 when it names none). */
    private static Size sizeOf(Composition composition) {
        for (Effect effect : composition.effects.videoEffects) {
            if (effect instanceof Presentation) {
                return ((Presentation) effect).configure(1920, 1080);
            }
        }
        return new Size(1280, 720);
    }

    private static long durationOf(Composition composition) {
        long total = 0;
        if (!composition.sequences.isEmpty()) {
            for (EditedMediaItem item : composition.sequences.get(0).editedMediaItems) {
                long duration = item.getPresentationDurationUs();
                if (duration > 0) {
                    total += duration;
                }
            }
        }
        return total;
    }

}
