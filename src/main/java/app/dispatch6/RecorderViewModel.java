/*
 * View model for the voice recorder. It owns a MediaRecorder and its output file, a lazily built
 * ExoPlayer for previews, and two job handles, and it pushes state changes through sendEvent.
 * stopRecorder and stopPlayback each tear down one side; onCleared tears down both and releases
 * the player.
 */
package app.dispatch6;

import android.content.Context;
import android.media.MediaRecorder;

import androidx.media3.exoplayer.ExoPlayer;

import app.account2.ExamSource;
import editor.EditorEffect;
import app.voicerecorder2.UpdatePreview;
import app.voicerecorder2.VoiceRecorderState;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import ek0.Duration;
import ek0.DurationKt;
import ek0.DurationUnit;

import fj0.Lazy;
import fj0.Result;
import fj0.Unit;

import java.io.File;

import lk0.Job;
import lk0.p1_2;

import app.util5.LazyKt;
import app.util5.ResultKt;

public final class RecorderViewModel extends BaseMviViewModel {

  public static final int INITIAL_COUNT;
  public static final long POLL_INTERVAL;
  public final Context context;

  public final Lazy playerLazy;
  public MediaRecorder recorder;
  public File outputFile;
  public p1_2 recordingJob;
  public p1_2 playbackJob;
  public final ExamSource store;

  static {
    INITIAL_COUNT = 0;
    ek0.a_2 companion = Duration.r;
    // A 200-millisecond Duration held as a long.
    POLL_INTERVAL = DurationKt.toDuration(200, DurationUnit.MILLISECONDS);
  }

  public RecorderViewModel(Context context, ExamSource store) {
    super(VoiceRecorderState.INITIAL, new EditorEffect());
    this.context = context;
    this.store = store;
    // RecorderLambda builds the player only when getPlayer first reads playerLazy.
    this.playerLazy = LazyKt.lazy(new RecorderLambda(0, this));
  }

  @Override
  public final void onCleared() {
    Job recordJob = this.recordingJob;
    if (recordJob != null) {
      recordJob.d(null);
    }
    Job playback = this.playbackJob;
    if (playback != null) {
      playback.d(null);
    }
    stopRecorder();
    ExoPlayer player = getPlayer();
    player.release();
    super.onCleared();
  }

  public final ExoPlayer getPlayer() {
    return (ExoPlayer) this.playerLazy.getValue();
  }

  public final void stopRecorder() {
    Object failureOf;
    // MediaRecorder.stop throws a RuntimeException in the wrong state or when no valid data was
    // recorded. Catching Throwable turns that into a failure value, so the release below still
    // runs.
    try {
      MediaRecorder recorder = this.recorder;
      if (recorder != null) {
        recorder.stop();
        failureOf = Unit.INSTANCE;
      } else {
        failureOf = null;
      }
    } catch (Throwable th) {
      failureOf = ResultKt.createFailure(th);
    }
    Throwable error = Result.a(failureOf);
    if (error != null) {
      gn0.d_2.a.e(error);
    }
    // Release and nulling happen whether or not stop failed, so a later call finds no recorder to
    // stop or release.
    MediaRecorder recorder2 = this.recorder;
    if (recorder2 != null) {
      recorder2.release();
    }
    this.recorder = null;
  }

  public final void stopPlayback() {
    Job playback = this.playbackJob;
    if (playback != null) {
      playback.d(null);
    }
    // The player is stopped only when state says a preview is playing, but the preview is reset to
    // position 0 and not playing in every case.
    if (((VoiceRecorderState) this.state.getValue()).isPlayingPreview) {
      ExoPlayer player = getPlayer();
      player.stop();
    }
    sendEvent(new UpdatePreview(0.0f, false));
  }
}
