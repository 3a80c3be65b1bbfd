/*
 * One coroutine body serves four RecorderViewModel tasks, chosen by variant. Variant 0 sends an
 * UpdateElapsed built from the elapsed time and one second, 1 stops the recorder and deletes its
 * file, 2 only stops the recorder, and 3 reports the player position as a preview fraction. invoke
 * builds a fresh instance through create and runs invokeSuspend once, and no branch suspends.
 */
package app.dispatch6;

import java.io.File;

import app.voicerecorder2.UpdateElapsed;
import app.voicerecorder2.UpdatePreview;
import app.voicerecorder2.VoiceRecorderState;

import ek0.Duration;
import ek0.DurationKt;
import ek0.DurationUnit;

import fj0.Unit;

import jj0.Continuation;

import kj0.CoroutineSingletons;

import lj0.SuspendLambda;

import lk0.CoroutineScope;

import uj0.Function2;

import app.util5.ResultKt;

public final class RecorderCoroutine extends SuspendLambda implements Function2 {
  /**
   * Selects the branch in create, invoke and invokeSuspend; any value other than 0, 1 or 2 behaves
   * as 3.
   */
  public final int variant;
  public final RecorderViewModel viewModel;

  public RecorderCoroutine(RecorderViewModel viewModel, Continuation continuation, int variant) {
    super(2, continuation);
    this.variant = variant;
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    int i = this.variant;
    return switch (i) {
      case 0 -> new RecorderCoroutine(this.viewModel, continuation, 0);
      case 1 -> new RecorderCoroutine(this.viewModel, continuation, 1);
      case 2 -> new RecorderCoroutine(this.viewModel, continuation, 2);
      default -> new RecorderCoroutine(this.viewModel, continuation, 3);
    };
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    int i = this.variant;
    return switch (i) {
      case 0 -> ((RecorderCoroutine)create((Unit)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 1 -> ((RecorderCoroutine)create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 2 -> ((RecorderCoroutine)create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      default -> ((RecorderCoroutine)create((Unit)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    };
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    int i = this.variant;
    Long boxLong = null;
    Object noResult = null;
    Unit unit = Unit.INSTANCE;
    RecorderViewModel viewModel = this.viewModel;
    switch (i) {
      case 0: {
        ResultKt.throwOnFailure(result);
        long elapsed = ((VoiceRecorderState) viewModel.state.getValue()).elapsed;
        ek0.a_2 companion = Duration.r;
        // The elapsed value and a one-second Duration go through Duration.u, and the outcome is
        // sent as an UpdateElapsed event rather than written to state here.
        long newElapsed = Duration.u(elapsed, DurationKt.toDuration(1, DurationUnit.SECONDS));
        viewModel.sendEvent(new UpdateElapsed(newElapsed));
        return unit;
      }
      case 1: {
        ResultKt.throwOnFailure(result);
        int initialCount = RecorderViewModel.INITIAL_COUNT;
        viewModel.stopRecorder();
        File file = viewModel.outputFile;
        // Returns the Boolean from File.delete, or null when no output file was set.
        return file != null ? Boolean.valueOf(file.delete()) : noResult;
      }
      case 2: {
        ResultKt.throwOnFailure(result);
        int initialCount = RecorderViewModel.INITIAL_COUNT;
        viewModel.stopRecorder();
        return unit;
      }
      default: {
        ResultKt.throwOnFailure(result);
        int initialCount = RecorderViewModel.INITIAL_COUNT;
        boxLong = new Long(this.viewModel.getPlayer().getDuration());
        // ExoPlayer reports an unknown duration as a negative value, so non-positive durations are
        // dropped before dividing.
        if (boxLong.longValue() <= 0) {
          boxLong = null;
        }
        if (boxLong != null) {
          long longValue = boxLong.longValue();
          // For example, position 2500 over a duration of 10000 gives 0.25, which is sent as
          // UpdatePreview(0.25, true).
          float currentPosition = ((float) viewModel.getPlayer().getCurrentPosition()) / ((float) longValue);
          viewModel.sendEvent(new UpdatePreview(currentPosition, true));
        }
        return unit;
      }
    }
  }
}
