package app.editor6;


import app.task.TrimFlowCollector;
import app.timeline.TimelineManager;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import launcher.CoroutineLauncher;
import app.launcher.FontRepository;
import app.network2.UserSessionManager;
import fonts.FontType;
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
    public final androidx.lifecycle.LiveData stateJob;
    public Boolean fontLoaded;
    
    public FontPickerViewModel(final int clipId, final UserSessionManager userSessionManager, final TimelineManager timeline, final FontRepository fontRepository) {
        this.clipId = clipId;
        this.timeline = timeline;
        this.fontRepository = fontRepository;
        // Placeholder entry with id 0 named "Default Font", kept apart from the repository list.
        this.defaultFont = new FontResponse(0, "Default Font", "", "", false, "", FontType.FontLibrary, 16, null);
        final MutableStateFlow fontQuery = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.fontQuery = fontQuery;
        final MutableStateFlow fontsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.fontsState = fontsState;
        // Font data loading is launched once, at construction.
        CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new FontDataLoader(this, null, 0), 3);
        // fontsState changes are debounced by 125 ms, so a burst of updates reaches
        // FontUpdateLambda only as its last value.
        kotlinx.coroutines.flow.FlowKt.launchIn(new TrimFlowCollector(kotlinx.coroutines.flow.FlowKt.debounce(new FlowTransform(fontsState, 15), 125L), 20, new FontUpdateLambda(this, null, 0)), this.getCoroutineScope());
        // Any emission from the five sources (status, fonts, query, picked font, user) recomputes
        // the combined state.
        final Flow n = kotlinx.coroutines.flow.FlowKt.combine(fontRepository.status, fontRepository.fonts, fontQuery, fontsState, userSessionManager.userFlow, new FontStateCombiner(this, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(new TrimFlowCollector(n, 20, new FontUpdateLambda(this, null, 1)), this.getCoroutineScope());
        // The same combined flow is collected by the launch above and also backs stateJob.
        this.stateJob = androidx.lifecycle.FlowLiveDataConversions.asLiveData(n);
    }
}
