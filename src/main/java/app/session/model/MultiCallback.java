/*
 * One class serves as several small callbacks, and the constructor's kind chooses the behavior
 * inside each method. apply always wraps a GlProgram in a ProgramWrapper, and onError logs the
 * exception under one of two shader-program tags. resolve delegates to one of two
 * FirebaseSessionsRegistrar functions, and invoke acts on a PlayerListener only for kinds 6 to 8.
 */
package app.session.model;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import analytics.ProgramWrapper;
import analytics.ShaderProgram;
import app.ads2.ConfigHolder;
import app.media.tasks.ErrorListener;
import app.player.EventTime;
import app.player.PlayerListener;
import components.Resolver;
import mapping.Mapper;
import mediautil.Action;
import mediautil.Callback;
import mediautil.GlProgram;
import mediautil.Logger;

public final class MultiCallback
implements
Mapper,
ErrorListener,
Resolver,
Callback,
Action
{
  public final int kind;

  public MultiCallback(int i) {
    this.kind = i;
  }

  public Object apply(Object obj) {
    GlProgram model = (GlProgram) obj;
    return new ProgramWrapper(model);
  }

  public void onError(VideoFrameProcessingException exception) {
    switch (this.kind) {
      // Only kind 3 uses the BaseGlShaderProgram tag; every other kind logs as
      // DebugViewShaderProgram.
      case 3:
        Logger.logError("BaseGlShaderProgram", "Exception caught by default BaseGlShaderProgram errorListener.", exception);
        return;
    default:
        Logger.logError("DebugViewShaderProgram", "Exception caught by errorListener.", exception);
        return;
    }
  }

  public Object resolve(ConfigHolder instance) {
    switch (this.kind) {
      // Kind 1 calls b; all other kinds call a.
      case 1:
        return FirebaseSessionsRegistrar.b(instance);
      default:
        return FirebaseSessionsRegistrar.a(instance);
    }
  }

  @Override
  public void onEvent(Object obj, EventTime time) {
    ShaderProgram shaderProgram = (ShaderProgram) obj;
  }

  public void invoke(Object obj) {
    switch (this.kind) {
      // Kind 6 calls setPlayWhenReady(false), kind 7 reports a new ExoPlaybackException wrapping
      // an ExoTimeoutException, and kind 8 releases the listener.
      case 6:
        ((PlayerListener) obj).setPlayWhenReady(false);
        return;
      case 7:
        ((PlayerListener) obj).handleError(new ExoPlaybackException(2, new ExoTimeoutException(1), 1003));
        return;
      case 8:
        ((PlayerListener) obj).release();
        return;
      // All other kinds return without acting, including 23, which reaches the default branch.
      case 9:
        return;
      case 10:
        return;
      case 11:
        return;
      case 12:
        return;
      case 13:
        return;
      case 14:
        return;
      case 15:
        return;
      case 16:
        return;
      case 17:
        return;
      case 18:
        return;
      case 19:
        return;
      case 20:
        return;
      case 21:
        return;
      case 22:
        return;
      case 24:
        return;
      case 25:
        return;
      case 26:
        return;
      case 27:
        return;
      case 28:
        return;
      default:
    }
  }
}
