package app.billing;

import android.content.Context;

import androidx.lifecycle.h_2;

import app.core.ProxyAdapter;
import app.theme.DefaultTokens;

import com.google.android.gms.internal.play_billing.n1_2;

import kotlin.collections.EmptyList;

import jd.a_2;
import jd.b_2;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.flow.MutableStateFlow;

import toolbox.tabs.ToolContainerCallbacks;

public final class BillingViewModel implements WelraTroRepository, h_2 {
    public final DefaultTokens api;
    public final b_2 billingClient;
    public final Channel events;
    public final MutableStateFlow uiState;
    public final MutableStateFlow isLoading;

    /**
     * Builds the billing client with callbacks bound to this view model, then passes it a
     * ProxyAdapter that also holds this instance.
     */
    public BillingViewModel(Context context, DefaultTokens defaultTokens) {
        this.api = defaultTokens;
        this.events = n1_2.d(0, 7, null);
        this.uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.isLoading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
        ToolContainerCallbacks callbacks = new ToolContainerCallbacks(this);
        a_2 builder = new a_2(context);
        // Callbacks and options must be set on the builder before a() builds the client, or the
        // client would not get them.
        builder.c = callbacks;
        builder.a = new com.google.android.gms.internal.play_billing.a_2(false, 3);
        builder.d = true;
        this.billingClient = builder.a();
        // Runs last, after every field is assigned, so the adapter never sees a partly built view
        // model.
        this.billingClient.e(new ProxyAdapter(16, this));
    }
}
