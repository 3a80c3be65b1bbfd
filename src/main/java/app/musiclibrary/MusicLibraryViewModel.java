/*
 * View model for the music library screen. It reads the music type from the music_type_key
 * saved-state entry, picks a track source for that type, and runs every emitted list through the
 * variant-0 MusicLibraryItemsCollector into its track and load-status state. RenderState combines
 * uploaded tracks, load status, selected tracks and the user session state into the state field.
 * addSelectedTrack updates the selection as a copied list under the object's lock. Both the action
 * coroutine and the track collection are started in the view model scope.
 */
package app.musiclibrary;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.e1_2;

import welratro.viewmodel.FlowCollectorAdapter;

import app.account2.ExamSource;
import app.account2.LoadState;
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

public final class MusicLibraryViewModel extends ScopedViewModel {

    public final Analytics dependency;
    public final SoundsRepository playlistRepository;
    public final ExamSource uploadRepository;
    public final MusicType musicType;

    public final ok0.q1_2 libraryTracks;
    public final ok0.q1_2 uploadedTracks;
    public final ok0.q1_2 voiceoverTracks;

    public final ok0.q1_2 selectedTracks;
    public final ok0.q1_2 loadStatus;

    public final nk0.j_2 eventChannel;
    public final ok0.d_2 events;
    public final androidx.lifecycle.g_2 state;
    /**
     * Wrapped with Collections.synchronizedSet, so single calls are thread-safe, but iterating
     * over it still needs a lock on the set itself.
     */
    public final Set activeKeys;

    public MusicLibraryViewModel(Analytics analytics, SoundsRepository soundsRepository, ExamSource examSource, UserSessionManager userSessionManager, b1_2 handle) {

        this.dependency = analytics;
        this.playlistRepository = soundsRepository;
        this.uploadRepository = examSource;

        this.libraryTracks = ok0.o_2.c(EmptyList.INSTANCE);
        this.uploadedTracks = ok0.o_2.c(EmptyList.INSTANCE);
        this.voiceoverTracks = ok0.o_2.c(EmptyList.INSTANCE);

        this.selectedTracks = ok0.o_2.c(EmptyList.INSTANCE);
        // Starts as Unknown. The variant-0 collector sets it to Success once a list reaches it.
        this.loadStatus = ok0.o_2.c(LoadState.Unknown);
        this.activeKeys = Collections.synchronizedSet(new LinkedHashSet());
        this.eventChannel = n1_2.d(-2, 6, null);
        this.events = ok0.o_2.E(eventChannel);
        // This is null when the handle has no entry for the key, and the source selection below
        // handles that case.
        this.musicType = (MusicType) handle.a("music_type_key");
        ok0.b1_2 userState = userSessionManager.userState;

        // userState is read from the session manager first because it is one of the four combined
        // inputs. The other three flows are already initialized above.
        this.state = e1_2.a(ok0.o_2.l(
                uploadedTracks,
                loadStatus,
                selectedTracks,
                userState,
                new RenderState(this, null)), null, 3);
        lk0.a0_2.A(getViewModelScope(), null, null, new ActionCoroutine(this, null, 10), 3);

        // Pick the source of items for the current music type
        Flow itemsFlow;
        // Null is checked first because a Java switch on a null enum throws NullPointerException.
        if (musicType == null) {
            itemsFlow = soundsRepository.stateFlow;
        } else {
            switch (musicType) {
                case Library:
                    // Library audios are requested with a FlowAdapter around a Duration of -1.0.
                    // The results also pass through the variant-1 collector, which writes
                    // voiceoverTracks, before reaching the shared collector below.
                    Duration duration = new Duration(-1.0);
                    ok0.a1_2 getAudiosWithFilterStateFlow = soundsRepository.getAudios(new FlowAdapter(5, duration));
                    itemsFlow = new FlowCollectorAdapter(new FlowBridge(getAudiosWithFilterStateFlow, 20, new MusicLibraryItemsCollector(this, null, 1)), 1);
                    break;
                case Voiceover:
                    // Voiceover and VoiceSample both derive items from userState and differ only
                    // in the StreamProcessor variant used.
                    itemsFlow = new MusicTypeFlowCollector(userState, this, 0);
                    break;
                case VoiceSample:
                    itemsFlow = new MusicTypeFlowCollector(userState, this, 1);
                    break;
                default:
                    itemsFlow = soundsRepository.stateFlow;
                    break;
            }
        }
        // Whichever source was chosen, its emissions pass through CollectorFlow and then the
        // variant-0 collector. Lists that reach that collector are stored as library and uploaded
        // tracks and set loadStatus to Success.
        FlowBridge filterTypeAdapterStateFlow = new FlowBridge(new CollectorFlow(itemsFlow, 27), 20, new MusicLibraryItemsCollector(this, null, 0));
        ok0.o_2.C(filterTypeAdapterStateFlow, getViewModelScope());
    }

    /**
     * The key prefix depends on the type. For an item with id 42, Library gives library_music_42,
     * while any other type or null gives uploaded_music_42.
     */
    public static final String cacheKeyFor(MusicLibraryViewModel musicLibraryViewModel, MusicItem musicItem) {
        return musicLibraryViewModel.musicType == MusicType.Library ? "library_music_" + musicItem.soundsData.id : "uploaded_music_" + musicItem.soundsData.id;
    }

    /**
     * Removes every entry that the CallbackRouter predicate matches for the new item, then appends
     * the item. If the predicate matches an existing A, the selection [A, B] becomes [B, A'] with
     * A' at the end. synchronized stops two concurrent adds from copying the same old list and
     * losing one update.
     */
    public final synchronized void addSelectedTrack(IdWithProgress idWithProgress) {
        // The current value is copied, so the list already published is never changed in place.
        List mutableList = CollectionsKt.toMutableList((Collection) selectedTracks.getValue());
        CallbackRouter sameTrack = new CallbackRouter(22, idWithProgress);
        mutableList.removeIf(new ToolboxPredicate(sameTrack, 10));
        mutableList.add(idWithProgress);
        ok0.q1_2 flowWrapper = selectedTracks;
        flowWrapper.m(null, mutableList);
    }
}
