/*
 * Serves four trimmer callbacks from one class, chosen by kind: stop playback, return the host,
 * build a new player from the host context, or read the "index" argument.
 */
package app.editor.trimmer;

import android.content.Context;

import checks.Checks;

import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer;

import dispatch.ExoPlayerBuilder;
import dispatch.ExoPlayerInstance;

import functions.ActionCallback;

import runtime.Unit;

// Supplies a value for the trimmer; kind selects which one.
public final class TrimmerSupplier implements ActionCallback {
    public final int kind;
    public final SoundTrimmer trimmer;

    public TrimmerSupplier(SoundTrimmer trimmer, int kind) {
        this.kind = kind;
        this.trimmer = trimmer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.trimmer.getSoundPlayer().setPlaying(false);
                // Kind 0 has no value to produce, so it returns Unit after pausing the player.
                return Unit.INSTANCE;
            case 1:
                return this.trimmer.requireHost();
            case 2:
                {
                    Context context = this.trimmer.requireHostContext();
                    // A new builder is made on every call, so each invocation of kind 2 yields a
                    // separate player instance.
                    ExoPlayerBuilder builder = new ExoPlayerBuilder(context);
                    Checks.checkState(!builder.built);
                    // The builder is marked as built before the player instance is created from
                    // it.
                    builder.built = true;
                    return new ExoPlayerInstance(builder);
                }
            default:
                // Any kind above 2, and any negative kind, lands here. The int is boxed to fit the
                // Object return.
                return this.trimmer.requireArgs().getInt("index");
        }
    }
}
