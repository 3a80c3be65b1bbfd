/*
 * Drives the font picker for one timeline item. On creation it launches a LayerRef job and runs
 * searchQuery through ok0.o_2.q with 125L into a case-0 GenAiPriceCoefficientsSerializer. It also
 * combines the repository's load state and fonts, selectedFont, searchQuery and the user's session
 * state through BillingViewModel. That combined flow feeds a case-1
 * GenAiPriceCoefficientsSerializer and also backs viewState.
 */
package app.audioeffects;

import androidx.lifecycle.e1_2;

import com.lanrovo.redwood.toolbox.model.FontResponse;

import app.stock.q1_2;
import app.stock.v0_2;

import app.account2.UserSessionManager;
import app.editor.FlowBridge;
import app.mapping.CollectorFlow;
import app.timeline.TimelineManager;
import app.toolbox.FontStyle;
import app.viewmodel.ScopedViewModel;
import app.voice.FontRepository;

public final class FontViewModel extends ScopedViewModel {
    public final TimelineManager timelineManager;
    public final FontRepository fontRepository;
    public final int itemId;
    /**
     * Built once per view model with id 0, the name Default Font and FontStyle.FontLibrary, not
     * taken from fontRepository.
     */
    public final FontResponse defaultFont = new FontResponse(0, "Default Font", "", "", false, "", FontStyle.FontLibrary, 16, null);
    public final q1_2 selectedFont = ok0.o_2.c(null);
    public final q1_2 searchQuery = ok0.o_2.c(null);
    public final androidx.lifecycle.g_2 viewState;
    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    public Boolean isPremium;

    public FontViewModel(int i, UserSessionManager userSessionManager, TimelineManager timelineManager, FontRepository fontRepository) {
        this.itemId = i;
        this.timelineManager = timelineManager;
        this.fontRepository = fontRepository;
        lk0.a0_2.A(getScope(), null, null, new LayerRef(this, null, 0), 3);
        ok0.o_2.C(new FlowBridge(ok0.o_2.q(new CollectorFlow(this.searchQuery, 19), 125L), 20, new GenAiPriceCoefficientsSerializer(this, null, 0)), getScope());
        // The same combine instance is both collected on the scope and turned into viewState, so
        // it has two consumers.
        v0_2 combine = ok0.o_2.m(fontRepository.loadStateFlow, fontRepository.fontsFlow, this.selectedFont, this.searchQuery, userSessionManager.userState, new BillingViewModel(this, null));
        ok0.o_2.C(new FlowBridge(combine, 20, new GenAiPriceCoefficientsSerializer(this, null, 1)), getScope());
        this.viewState = e1_2.a(combine, null, 3);
    }
}
