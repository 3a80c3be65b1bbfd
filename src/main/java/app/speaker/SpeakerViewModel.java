/*
 * View model that starts from a SendManager state and a Reducer (14), owns a player built from the
 * context, and releases that player when cleared. The constructor sets up an IdStore event holder
 * backed by a FlowRowScope handler. It also starts collecting, in the view model scope, a flow
 * built from the player through FlowBridge with a MultiCaseSuspendLambda handler. pausePlayback
 * stops the player and, when the current state has a selected speaker, sends an AiContextType
 * event with that id and ItemKind.PAUSED.
 */
package app.speaker;

import android.content.Context;

import app.coroutine.MultiCaseSuspendLambda;
import app.dispatch.SuspendLambdaTask;
import app.editor.FlowBridge;
import app.exam.ExamRequest;
import app.player.ItemKind;
import app.projects.FlowRowScope;
import app.reducer.Reducer;
import app.store.IdStore;
import app.voice.VoiceRequest;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

public final class SpeakerViewModel extends BaseMviViewModel {
    public final ExamRequest speakersRepository;
    public final VoiceRequest playbackController;
    public final k7.z_2 player;
    public final IdStore eventsHolder;

    public SpeakerViewModel(ExamRequest speakersRepository, VoiceRequest playbackController, Context context) {
        super(new SendManager(gj0.s_2.g, gj0.s_2.g, gj0.s_2.g, null, null), new Reducer(14));
        this.speakersRepository = speakersRepository;
        this.playbackController = playbackController;
        // player must be assigned before playerState is built, because SuspendLambdaTask receives
        // the player field.
        player = new k7.m_2(context).a();

        FlowRowScope eventHandler = new FlowRowScope(this, null, 4);
        this.eventsHolder = new IdStore(jj0.i_2.g, eventHandler, 28);

        ok0.c_2 playerState = ok0.o_2.i(new SuspendLambdaTask(player, null, 2));
        MultiCaseSuspendLambda collectionHandler = new MultiCaseSuspendLambda(this, null, 1);
        ok0.o_2.C(new FlowBridge(playerState, 20, collectionHandler), getViewModelScope());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        player.release();
    }

    public final Integer getSelectedSpeakerId() {
        // The id is read from the current state value at call time, so it reflects the latest
        // reduced state.
        return ((SendManager) state.getValue()).selectedSpeakerId;
    }

    public final void pausePlayback() {
        player.stop();
        ItemKind itemKind = ItemKind.PAUSED;
        Integer speakerId = getSelectedSpeakerId();
        // With no selected speaker, the player is still stopped but no event is sent.
        if (speakerId != null) {
            sendEvent(new AiContextType(speakerId, itemKind));
        }
    }
}
