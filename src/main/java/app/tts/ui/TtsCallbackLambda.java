/*
 * Packs eight no-argument actions into one class: kind picks the action, target is the receiver
 * and argument the value handed over, and invoke returns Unit after running it. Most kinds pass
 * argument, or a value read from it, to a ValueCallback.
 */
package app.tts.ui;

import app.editor.player.OpenSubscriptionDialog;
import app.editor.player.UiEffect;

import com.lanrovo.videoeditor.data.models.scenemodel.SceneData;

import lang.Unit;

import concurrency.CoroutineLauncher;
import concurrency.CoroutineScope;

import channels.EventSink;

import app.settings.items.PrivacyOption;

import app.runtime.ParcelableFloatState;

import app.player4.ForwardingExoPlayer;

import quaverio.SuspendTask;

import filters.ScreenFilterType;

import choices.ChoiceOption;

import callbacks.ValueCallback;
import callbacks.ActionCallback;

public final class TtsCallbackLambda implements ActionCallback {
    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * The caller must pair kind with matching types; for example kind 2 needs an EventSink target,
     * and a mismatch surfaces as ClassCastException only when invoke runs.
     */
    public TtsCallbackLambda(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ValueCallback) this.target).invoke(((OpenSubscriptionDialog) (UiEffect) this.argument).analyticsData);
                break;
            case 1:
                ((ValueCallback) this.target).invoke(((ChoiceOption) this.argument).value());
                break;
            case 2:
                ((EventSink) this.target).offer(this.argument);
                break;
            case 3:
                // Kind 3 starts a SuspendTask over the ForwardingExoPlayer argument through
                // CoroutineLauncher in the target scope.
                CoroutineLauncher.launch((CoroutineScope) this.target, null, null, new SuspendTask((ForwardingExoPlayer) this.argument, null, 5), 3);
                break;
            case 4:
                ((ValueCallback) this.target).invoke((PrivacyOption) this.argument);
                break;
            case 5:
                ((ValueCallback) this.target).invoke((double) ((ParcelableFloatState) this.argument).getFloatValue());
                break;
            case 6:
                ((ValueCallback) this.target).invoke((SceneData) this.argument);
                break;
            // Kind 7 and any other unmatched kind land here, expecting a ScreenFilterType
            // argument.
            default:
                ((ValueCallback) this.target).invoke((ScreenFilterType) this.argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
