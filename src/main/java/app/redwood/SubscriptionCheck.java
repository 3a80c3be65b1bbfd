package app.redwood;

import app.media3.ConnectEvent;
import app.media3.SocketMessage;
import app.timeline.AudioLayer;

import com.lanrovo.core.models.subscription.SubscriptionData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import player.audio.RedwoodPlayer;
import app.music2.MusicListAdapter;

/**
 * Two-mode coroutine body. Type 0 reacts to socket messages, and any other type reacts to
 * subscription lists.
 */
public final class SubscriptionCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object input;
    public final int type;
    public final TimelineViewModel viewModel;

    public SubscriptionCheck(TimelineViewModel timelineViewModel, kotlin.coroutines.Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.type) {
            case 0:
                SubscriptionCheck subscriptionCheck = (SubscriptionCheck) create((SocketMessage) value, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                subscriptionCheck.invokeSuspend(unit);
                return unit;
            default:
                SubscriptionCheck subscriptionCheck2 = (SubscriptionCheck) create((List) value, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                subscriptionCheck2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        TimelineViewModel timelineViewModel = this.viewModel;
        boolean hasAllowance = false;
        switch (type) {
            case 0: {
                SocketMessage socketMessage = (SocketMessage) this.input;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Only a ConnectEvent triggers work. All other socket messages are ignored.
                if (socketMessage instanceof ConnectEvent) {
                    ArrayList audioLayers = timelineViewModel.getEditor().timeline.audioLayers;
                    // An empty layer list skips the scan entirely.
                    if (audioLayers == null || !audioLayers.isEmpty()) {
                        int size = audioLayers.size();
                        int i = 0;
                        Object layer;
                        // Stops at the first layer that is not downloaded yet.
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
                        // Launches one MusicListAdapter job in the view model scope if any layer
                        // is missing, not one job per layer.
                        if (audioLayer != null) {
                            kotlinx.coroutines.BuildersKt.launch$default(timelineViewModel.getCoroutineScope(), null, null, new MusicListAdapter(timelineViewModel, null, 0), 3, null);
                        }
                    }
                }
                return unit;
            }
            default: {
                List list = (List) this.input;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                RedwoodPlayer player = timelineViewModel.frameGenerator;
                // An empty list skips the scan, leaving hasAllowance false.
                if (list == null || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        // Stops at the first subscription with a video allowance.
                        if (((SubscriptionData) it.next()).hasVideoAllowance) {
                            hasAllowance = true;
                            break;
                        }
                    }
                }
                // Always overwritten, so an empty list or a list with no allowance resets
                // isPreparing to false.
                player.isPreparing = hasAllowance;
                return unit;
            }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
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
