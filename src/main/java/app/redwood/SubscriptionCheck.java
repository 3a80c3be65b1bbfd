/*
 * Two coroutine bodies share this class, chosen by type. Type 0 receives a SocketMessage; on a
 * ConnectEvent it launches a MusicListAdapter job on the view model's scope if the timeline has an
 * audio layer that is not downloaded. Any other type receives a subscription list and sets the
 * player's isPreparing flag to whether any subscription has a video allowance. invoke builds a
 * fresh instance through create, runs its body straight away and returns unit.
 */
package app.redwood;

import app.media3.ConnectEvent;
import app.media3.SocketMessage;
import app.timeline.AudioLayer;

import com.lanrovo.core.models.subscription.SubscriptionData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import player.audio.RedwoodPlayer;

public final class SubscriptionCheck extends rh0.i_2 implements ai0.e_2 {
    /**
     * The message or list for this run; create sets it and invokeSuspend reads it once.
     */
    public Object input;
    /**
     * 0 selects the connect-event check and any other value the allowance check. create copies
     * either 0 or 1, so a copy made from any nonzero type runs as type 1.
     */
    public final int type;
    public final TimelineViewModel viewModel;

    public SubscriptionCheck(TimelineViewModel timelineViewModel, ph0.c_2 continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.type) {
            case 0:
                SubscriptionCheck subscriptionCheck = (SubscriptionCheck) create((SocketMessage) value, (ph0.c_2) completion);
                lh0.e0_2 unit = lh0.e0_2.a;
                // The body runs directly and its return value is dropped, so invoke returns unit
                // in both branches.
                subscriptionCheck.invokeSuspend(unit);
                return unit;
            default:
                SubscriptionCheck subscriptionCheck2 = (SubscriptionCheck) create((List) value, (ph0.c_2) completion);
                lh0.e0_2 unit2 = lh0.e0_2.a;
                subscriptionCheck2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int type = this.type;
        lh0.e0_2 unit = lh0.e0_2.a;
        TimelineViewModel timelineViewModel = this.viewModel;
        // Stays false unless some element of the list has hasVideoAllowance set.
        boolean hasAllowance = false;
        switch (type) {
            case 0: {
                SocketMessage socketMessage = (SocketMessage) this.input;
                qh0.a_2 suspended = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(result);
                // Any other kind of message leaves everything unchanged.
                if (socketMessage instanceof ConnectEvent) {
                    ArrayList audioLayers = timelineViewModel.getEditor().timeline.audioLayers;
                    // An empty layer list skips the search and launches nothing.
                    if (audioLayers == null || !audioLayers.isEmpty()) {
                        int size = audioLayers.size();
                        int i = 0;
                        Object layer;
                        // Linear scan for the first layer whose isDownloaded() is false; for
                        // example, with layers [downloaded, not downloaded] it stops at index 1.
                        while (true) {
                            if (i >= size) {
                                layer = null;
                                break;
                            }
                            layer = audioLayers.get(i);
                            i++;
                            if (!((AudioLayer) layer).isDownloaded()) {
                                break;
                            }
                        }
                        AudioLayer audioLayer = (AudioLayer) layer;
                        if (audioLayer != null) {
                            // At most one job is launched per ConnectEvent, however many layers
                            // are not downloaded.
                            mi0.a0_2.A(timelineViewModel.getCoroutineScope(), null, null, new MusicListAdapter(timelineViewModel, null, 0), 3);
                        }
                    }
                }
                return unit;
            }
            default: {
                List list = (List) this.input;
                qh0.a_2 suspended = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(result);
                RedwoodPlayer player = timelineViewModel.frameGenerator;
                // An empty list leaves hasAllowance false, and the scan stops at the first
                // subscription that has a video allowance.
                if (list == null || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (((SubscriptionData) it.next()).hasVideoAllowance) {
                            hasAllowance = true;
                            break;
                        }
                    }
                }
                // Written on every run, so a later list with no allowance sets the flag back to
                // false.
                player.isPreparing = hasAllowance;
                return unit;
            }
        }
    }

    /**
     * The new instance gets type 0 or 1, the same view model and the given input.
     */
    @Override
    public final ph0.c_2 create(Object input, ph0.c_2 continuation) {
        switch (this.type) {
            case 0:
                SubscriptionCheck subscriptionCheck = new SubscriptionCheck(this.viewModel, continuation, 0);
                subscriptionCheck.input = input;
                return subscriptionCheck;
            default:
                SubscriptionCheck subscriptionCheck2 = new SubscriptionCheck(this.viewModel, continuation, 1);
                subscriptionCheck2.input = input;
                return subscriptionCheck2;
        }
    }
}
