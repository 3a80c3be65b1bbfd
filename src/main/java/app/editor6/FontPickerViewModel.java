package app.editor6;

import androidx.lifecycle.d1_2;

import app.task.TrimFlowCollector;
import app.timeline.TimelineManager;
import app.di10.FlowFactory;
import app.di10.MutableStateFlow;
import app.di10.SessionFlow;
import launcher.CoroutineLauncher;
import app.launcher.FontRepository;
import app.network2.UserSessionManager;
import toolbox.FontType;
import app.quaverio.FlowTransform;
import app.viewmodel.BaseViewModel;

import com.lanrovo.redwood.toolbox.model.FontResponse;

/**
 * Font picker for clip clipId. It joins repository fonts, the search query, the picked font and
 * the current user into one state.
 */
public final class FontPickerViewModel extends BaseViewModel {
    public final int clipId;
    public final TimelineManager timeline;
    public final FontRepository fontRepository;
    public final FontResponse defaultFont;
    public final MutableStateFlow fontQuery;
    public final MutableStateFlow fontsState;
    public final androidx.lifecycle.g_2 stateJob;
    public Boolean fontLoaded;
    
    public FontPickerViewModel(final int clipId, final UserSessionManager userSessionManager, final TimelineManager timeline, final FontRepository fontRepository) {
        this.clipId = clipId;
        this.timeline = timeline;
        this.fontRepository = fontRepository;
        // Placeholder entry with id 0 named "Default Font", kept apart from the repository list.
        this.defaultFont = new FontResponse(0, "Default Font", "", "", false, "", FontType.FontLibrary, 16, null);
        final MutableStateFlow fontQuery = FlowFactory.mutableStateFlowOf(null);
        this.fontQuery = fontQuery;
        final MutableStateFlow fontsState = FlowFactory.mutableStateFlowOf(null);
        this.fontsState = fontsState;
        // Font data loading is launched once, at construction.
        CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new FontDataLoader(this, null, 0), 3);
        // fontsState changes are debounced by 125 ms, so a burst of updates reaches
        // FontUpdateLambda only as its last value.
        FlowFactory.launchIn(new TrimFlowCollector(FlowFactory.debounce(new FlowTransform(fontsState, 15), 125L), 20, new FontUpdateLambda(this, null, 0)), this.getCoroutineScope());
        // Any emission from the five sources (status, fonts, query, picked font, user) recomputes
        // the combined state.
        final SessionFlow n = FlowFactory.combine5(fontRepository.status, fontRepository.fonts, fontQuery, fontsState, userSessionManager.userFlow, new FontStateCombiner(this, null));
        FlowFactory.launchIn(new TrimFlowCollector(n, 20, new FontUpdateLambda(this, null, 1)), this.getCoroutineScope());
        // The same combined flow is collected by the launch above and also backs stateJob.
        this.stateJob = d1_2.a(n, null, 3);
    }
}
