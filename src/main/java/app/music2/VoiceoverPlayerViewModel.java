package app.music2;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.ScopedViewModel;

import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicPagesKt;
import com.lanrovo.videoeditor.ui.music.addmusic.EventAction;
import com.lanrovo.videoeditor.ui.music.addmusic.MusicItem;

import musiclibrary.MusicLibraryRepository;

public final class VoiceoverPlayerViewModel extends ScopedViewModel {

    public final MutableLiveData mutableState;
    public final MutableLiveData state;

    public VoiceoverPlayerViewModel() {
        // One instance backs both fields, so writes to mutableState reach observers of state.
        MutableLiveData liveData = new MutableLiveData();
        mutableState = liveData;
        state = liveData;
    }

    /** The music sheet's (AddMusicFragment's pages'): the library's tracks, "All" of them first. */
    public MusicLibraryRepository library;
    /** The track chosen on a page, which the sheet makes the project's music. */
    public final MutableLiveData<MusicItem> picked = new MutableLiveData<>();
    /** Where the uploaded page's player goes on from, in milliseconds. */
    public int seekToItem;

    public VoiceoverPlayerViewModel(MusicLibraryRepository library) {
        this();
        this.library = library;
        AddMusicPagesKt.showGenre(this, null);
    }

    /** A page's action: a track chosen becomes the sheet's pick. */
    public final void actionHandler(EventAction action) {
        if (action instanceof EventAction.MusicLayoutClick) {
            picked.setValue(((EventAction.MusicLayoutClick) action).getItem());
        }
    }
}
