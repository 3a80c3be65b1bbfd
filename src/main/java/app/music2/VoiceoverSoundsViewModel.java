/*
 * Keeps the voiceover sounds list and its loading status as state flows and publishes them
 * together as stateLiveData. A shared duration stream from the sounds repository becomes
 * combinedState. A collector bound to this view model is launched on combinedState in the
 * view-model scope. musicItems and loadingStatus pass through FilterSuccessList variant 0, which
 * wraps them in a MusicViewState. refreshSelection rewrites every item through MusicItem.copy and
 * publishes the new list.
 */
package app.music2;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.g_2;

import app.account2.LoadState;
import app.collect.ClipMode;
import app.collect.CollectionsKt;
import app.coroutine.MultiCaseSuspendLambda;
import app.editor.FlowBridge;
import app.editor.project.ProjectEditorViewModel;
import app.editor.project.SoundsRepository;
import app.editor.project.UndoRedoViewModel;
import app.util5.AppUtils2;

import audio.AudioType;

import errors.ApiErrorParser;

import flow.FilterEffect;
import app.stock.FlowKt;
import app.stock.MutableFlowWrapper;
import app.stock.MutableStateFlow;
import app.stock.ReadOnlyFlow;
import app.stock.SharingStarted;
import flow.SharingStrategy;

import viewmodel.FileStorage;

import java.util.ArrayList;
import java.util.List;

public final class VoiceoverSoundsViewModel extends UndoRedoViewModel {


    public final b1_2 savedStateHandle;
    public final MutableFlowWrapper combinedState;
    public final MutableStateFlow musicItems;
    public final MutableStateFlow loadingStatus;
    public final g_2 stateLiveData;


    public VoiceoverSoundsViewModel(b1_2 savedState, AudioType arg2, SoundsRepository soundsManager) {
        // Derives the project view model from the saved state and the AudioType, then hands it to
        // the private constructor and so to the base class.
        this(savedState, soundsManager, AppUtils2.provideProjectArgs(savedState, arg2));
    }

    private VoiceoverSoundsViewModel(b1_2 savedState, SoundsRepository soundsManager, ProjectEditorViewModel projectArgs) {
        super(projectArgs);
        this.savedStateHandle = savedState;

        // Built from the project's saveRequestsReadOnly; stateIn in the view-model scope with
        // SharingStarted.DEFAULT gives combinedState the initial value ClipMode.EMPTY.
        ReadOnlyFlow durationStream = soundsManager.shareDurations(projectArgs.saveRequestsReadOnly);
        FileStorage structureScopes = getViewModelScope();
        SharingStrategy startingStrategy = SharingStarted.DEFAULT;

        ClipMode i = ClipMode.EMPTY;
        this.combinedState = FlowKt.stateIn(durationStream, structureScopes, startingStrategy, i);
        // musicItems starts from the same empty value, so the list is empty until something
        // replaces it.
        this.musicItems = FlowKt.mutableStateFlow(i);

        this.loadingStatus = FlowKt.mutableStateFlow(LoadState.Unknown);
        // FilterSuccessList variant 0 wraps the current items and status in a MusicViewState
        // before e1_2.a receives the result.
        this.stateLiveData = e1_2.a(new FilterEffect(musicItems, loadingStatus, new FilterSuccessList(3, 0, null)), null, 3);

        // Moves the status from Unknown to Loading at construction, before the collector is
        // launched.
        loadingStatus.updateState(null, LoadState.Loading);
        MultiCaseSuspendLambda collector = new MultiCaseSuspendLambda(VoiceoverSoundsViewModel.this, null, 2);
        // Launched last, after musicItems and loadingStatus are assigned, so any access from the
        // collector through this view model finds them set.
        FlowKt.launchIn(new FlowBridge(combinedState, 20, collector), getViewModelScope());

    }


    /**
     * Copies the list, replaces each position with MusicItem.copy(item, false, false, 25) and
     * publishes the copy, leaving the old list unchanged; e.g. two items give a new two-element
     * list.
     */
    public final void refreshSelection() {
        MutableStateFlow musicItemsWrapper = this.musicItems;

        List oldList = (List) musicItemsWrapper.getValue();
        Iterable currentList = oldList;

        ArrayList newList = CollectionsKt.toMutableList(currentList);
        int i = 0;

        for (Object obj : oldList) {
            int index = i++;
            // index goes negative only after the int counter wraps past Integer.MAX_VALUE, which
            // is routed to ApiErrorParser.throwIndexOverflow.
            if (index < 0) {
                ApiErrorParser.throwIndexOverflow();
                throw null;
            }

            MusicItem musicItem = (MusicItem) obj;
            // Read again by index, so oldItem is the same element as musicItem.
            MusicItem oldItem = (MusicItem) oldList.get(index);
            MusicItem musicItem1 = MusicItem.copy(oldItem, false, false, 25);

            newList.set(index, musicItem1);
        }

        musicItemsWrapper.getClass();

        // Publishes the rebuilt list as a single new value through updateState.
        musicItemsWrapper.updateState(null, newList);
    }
}
