/*
 * Sets up and connects a billing client when constructed. The constructor first creates an event
 * channel and two state flows, one starting as an empty list and one as a false loading flag. It
 * then builds the client with a callback wrapping this object as its listener, and starts the
 * connection with a holder that also wraps this object. It keeps the given HTTP client and is also
 * a lifecycle observer.
 */
package app.billing2;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;

import billingapi.BillingClient;
import billingapi.BillingClientBuilder;
import app.di10.FlowFactory;
import app.di10.MutableStateFlow;
import app.screens.ScreensKt;
import dispatch.DispatchingCallback;
import collections.EmptyLists;
import network.ThemeDefaults;
import channels.EffectChannel;
import ui.layout.FragmentHolder;

public final class BillingManager implements ListenerType, DefaultLifecycleObserver {
    public final BillingClient billingClient;

    public final ThemeDefaults  httpClient;

    public final EffectChannel  events;

    public final MutableStateFlow state;

    public final MutableStateFlow isLoading;

    public BillingManager(Context context, ThemeDefaults httpClient) {
        this.httpClient = httpClient;
        this.events = ScreensKt.createChannel(0, 7, null);
        this.state = FlowFactory.createStateFlow(EmptyLists.EMPTY);
        this.isLoading = FlowFactory.createStateFlow(Boolean.FALSE);
        DispatchingCallback callback = new DispatchingCallback(21, this);
        BillingClientBuilder builder = new BillingClientBuilder(context);
        builder.listener = callback;
        builder.pendingPurchases = new com.google.android.gms.internal.play_billing.PendingPurchasesConfig(false, 2);
        builder.enabled = true;
        this.billingClient = builder.build();
        // Connecting from the constructor means each instance starts connecting as soon as it is
        // created.
        this.billingClient.startConnection(new FragmentHolder(19, this));
    }

}
