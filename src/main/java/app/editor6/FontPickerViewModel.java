/*
 * Backs the font picker for one text clip. The constructor creates a query flow and a selected
 * font flow, both starting null, and asks FontPickerState to load fonts. It then combines the
 * repository's status and font list, the query, the selected font and the user flow through
 * FontDataLoader. The result goes to FontPickerState.applyFonts and is also exposed as LiveData in
 * stateJob. updateFontSelection writes into fontsState, which reruns that combination.
 */
package app.editor6;


import redwood.RedwoodTimelineManager;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import app.launcher.FontRepository;
import app.network2.UserSessionManager;
import fonts.FontType;
import app.viewmodel.BaseViewModel;

import com.lanrovo.redwood.toolbox.model.FontResponse;

public final class FontPickerViewModel extends BaseViewModel {
    public final int clipId;
    public final RedwoodTimelineManager timeline;
    public final FontRepository fontRepository;
    public final FontResponse defaultFont;
    public final MutableStateFlow fontQuery;
    public final MutableStateFlow fontsState;
    public final androidx.lifecycle.LiveData<LoadedData> stateJob;
    /**
     * Nullable Boolean, so it can hold a third, unset state besides true and false; no code in
     * this class assigns it.
     */
    public Boolean fontLoaded;
    
    public FontPickerViewModel(final int clipId, final UserSessionManager userSessionManager, final RedwoodTimelineManager timeline, final FontRepository fontRepository) {
        this.clipId = clipId;
        this.timeline = timeline;
        this.fontRepository = fontRepository;
        // Built anew for each instance with id 0 and the FontLibrary type; no flow in this class
        // carries it.
        this.defaultFont = new FontResponse(0, "Default Font", "", "", false, "", FontType.FontLibrary);
        final MutableStateFlow fontQuery = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.fontQuery = fontQuery;
        final MutableStateFlow fontsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.fontsState = fontsState;
        FontPickerState.loadFonts(this);
        final Flow n = kotlinx.coroutines.flow.FlowKt.combine(fontRepository.getStatus(), fontRepository.getFonts(), fontQuery, fontsState, userSessionManager.getUserFlow(), new FontDataLoader(this, null));
        FontPickerState.applyFonts(this, n);
        this.stateJob = androidx.lifecycle.FlowLiveDataConversions.asLiveData(n);
    }

    /** The page's model for the text [clipId] (FontFragment's lazy). */
    public static FontPickerViewModel create(androidx.fragment.app.Fragment fragment, int clipId) {
        return FontPickerState.create(fragment, clipId);
    }

    /** The font snapped at the list's centre becomes the picked one. */
    public final void updateFontSelection(FontResponse font) {
        // StateFlow ignores a value equal to the current one, so reselecting the same font
        // triggers no new combined state.
        fontsState.setValue(font);
    }
}
