package app.audioeffects;


import com.lanrovo.redwood.toolbox.model.FontResponse;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

import app.account2.UserSessionManager;
import app.editor.FlowBridge;
import app.mapping.CollectorFlow;
import app.timeline.TimelineManager;
import app.toolbox.FontStyle;
import app.viewmodel.ScopedViewModel;
import app.voice.FontRepository;
import app.billing.BillingViewModel;

public final class FontViewModel extends ScopedViewModel {
    public final TimelineManager timelineManager;
    public final FontRepository fontRepository;
    public final int itemId;
    public final FontResponse defaultFont = new FontResponse(0, "Default Font", "", "", false, "", FontStyle.FontLibrary, 16, null);
    public final MutableStateFlow selectedFont = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow searchQuery = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final androidx.lifecycle.LiveData viewState;
    public Boolean isPremium;

    public FontViewModel(int i, UserSessionManager userSessionManager, TimelineManager timelineManager, FontRepository fontRepository) {
        this.itemId = i;
        this.timelineManager = timelineManager;
        this.fontRepository = fontRepository;
        // Started once, when the view model is constructed.
        kotlinx.coroutines.BuildersKt.launch$default(getScope(), null, null, new LayerRef(this, null, 0), 3, null);
        // The search query is debounced by 125 ms, so fast typing reaches the handler only after a
        // pause.
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowBridge(kotlinx.coroutines.flow.FlowKt.debounce(new CollectorFlow(this.searchQuery, 19), 125L), 20, new GenAiPriceCoefficientsSerializer(this, null, 0)), getScope());
        // A single combined flow feeds both the collector below and viewState, so both see the
        // same emissions.
        Flow combine = kotlinx.coroutines.flow.FlowKt.combine(fontRepository.loadStateFlow, fontRepository.fontsFlow, this.selectedFont, this.searchQuery, userSessionManager.userState, new BillingViewModel(this, null));
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowBridge(combine, 20, new GenAiPriceCoefficientsSerializer(this, null, 1)), getScope());
        this.viewState = androidx.lifecycle.FlowLiveDataConversions.asLiveData(combine);
    }
}
