package app.musiclibrary;

import androidx.lifecycle.SavedStateHandle;

import welratro.viewmodel.FlowCollectorAdapter;

import app.account2.ExamSource;
import app.stock2.LoadState;
import app.account2.UserSessionManager;
import app.analytics.Analytics;
import app.cache.store.FlowAdapter;
import app.editor.FlowBridge;
import app.editor.project.SoundsRepository;
import app.mapping.CollectorFlow;
import app.textimage.state.CallbackRouter;
import app.toolbox2.ToolboxPredicate;
import app.ui2.ActionCoroutine;
import app.viewmodel.ScopedViewModel;

import com.google.android.gms.internal.play_billing.n1_2;
import com.lanrovo.musiclibrary.library.MusicType;
import com.lanrovo.videoeditor.data.Duration;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.Flow;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Voiceover;

/**
 * Holds the track lists, selection and load status for one music library screen. The music type
 * comes from the saved state handle.
 */
public final class MusicLibraryViewModel extends ScopedViewModel {

    public final Analytics dependency;
    public final SoundsRepository playlistRepository;
    public final ExamSource uploadRepository;
    public final MusicType musicType;

    public final kotlinx.coroutines.flow.MutableStateFlow libraryTracks;
    public final kotlinx.coroutines.flow.MutableStateFlow uploadedTracks;
    public final kotlinx.coroutines.flow.MutableStateFlow voiceoverTracks;

    public final kotlinx.coroutines.flow.MutableStateFlow selectedTracks;
    public final kotlinx.coroutines.flow.MutableStateFlow loadStatus;

    public final kotlinx.coroutines.channels.Channel eventChannel;
    public final kotlinx.coroutines.flow.Flow events;
    public final androidx.lifecycle.LiveData state;
    public final Set activeKeys;

    public MusicLibraryViewModel(Analytics analytics, SoundsRepository soundsRepository, ExamSource examSource, UserSessionManager userSessionManager, SavedStateHandle handle) {

        this.dependency = analytics;
        this.playlistRepository = soundsRepository;
        this.uploadRepository = examSource;

        this.libraryTracks = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.uploadedTracks = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.voiceoverTracks = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

        this.selectedTracks = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        // Starts as Unknown. Variant 0 of the items collector sets it to Success after a list
        // arrives.
        this.loadStatus = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(LoadState.Unknown);
        // Wrapped for synchronized access. Iterating over it still requires manually locking on
        // the set.
        this.activeKeys = Collections.synchronizedSet(new LinkedHashSet());
        this.eventChannel = n1_2.d(-2, 6, null);
        this.events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(eventChannel);
        // Null when the key is absent. A null type falls back to the repository state flow below.
        this.musicType = (MusicType) handle.get("music_type_key");
        kotlinx.coroutines.flow.StateFlow userState = userSessionManager.userState;

        // UI state is recomputed whenever uploaded tracks, load status, selection or user state
        // change.
        this.state = androidx.lifecycle.FlowLiveDataConversions.asLiveData(kotlinx.coroutines.flow.FlowKt.combine(uploadedTracks, loadStatus, selectedTracks, userState, new RenderState(this, null)));
        kotlinx.coroutines.BuildersKt.launch$default(getViewModelScope(), null, null, new ActionCoroutine(this, null, 10), 3, null);

        // Pick the source of items for the current music type
        Flow itemsFlow;
        if (musicType == null) {
            itemsFlow = soundsRepository.stateFlow;
        } else {
            switch (musicType) {
                case Library:
                    Duration duration = new Duration(-1.0);
                    kotlinx.coroutines.flow.SharedFlow getAudiosWithFilterStateFlow = soundsRepository.getAudios(new FlowAdapter(5, duration));
                    itemsFlow = new FlowCollectorAdapter(new FlowBridge(getAudiosWithFilterStateFlow, 20, new MusicLibraryItemsCollector(this, null, 1)), 1);
                    break;
                case Voiceover:
                    itemsFlow = new MusicTypeFlowCollector(userState, this, 0);
                    break;
                case VoiceSample:
                    itemsFlow = new MusicTypeFlowCollector(userState, this, 1);
                    break;
                // Types not listed above read the repository state flow directly, the same as a
                // null type.
                default:
                    itemsFlow = soundsRepository.stateFlow;
                    break;
            }
        }
        // Every source ends in variant 0 of the collector, which updates the library and uploaded
        // tracks and marks loading successful.
        FlowBridge filterTypeAdapterStateFlow = new FlowBridge(new CollectorFlow(itemsFlow, 27), 20, new MusicLibraryItemsCollector(this, null, 0));
        kotlinx.coroutines.flow.FlowKt.launchIn(filterTypeAdapterStateFlow, getViewModelScope());
    }

    /**
     * Library and other types use distinct key prefixes so equal ids do not collide. For example,
     * id 7 gives library_music_7 or uploaded_music_7.
     */
    public static final String cacheKeyFor(MusicLibraryViewModel musicLibraryViewModel, MusicItem musicItem) {
        return musicLibraryViewModel.musicType == MusicType.Library ? "library_music_" + musicItem.copy.id : "uploaded_music_" + musicItem.copy.id;
    }

    /**
     * Synchronized so that reading, editing and writing the selection happen as one step.
     * Otherwise concurrent adds could lose a track.
     */
    public final synchronized void addSelectedTrack(IdWithProgress idWithProgress) {
        List mutableList = CollectionsKt.toMutableList((Collection) selectedTracks.getValue());
        CallbackRouter sameTrack = new CallbackRouter(22, idWithProgress);
        // Drops entries that match the predicate built from the new item before appending it, so
        // re-adding a matched entry moves it to the end.
        mutableList.removeIf(new ToolboxPredicate(sameTrack, 10));
        mutableList.add(idWithProgress);
        kotlinx.coroutines.flow.MutableStateFlow flowWrapper = selectedTracks;
        flowWrapper.m(null, mutableList);
    }
}
