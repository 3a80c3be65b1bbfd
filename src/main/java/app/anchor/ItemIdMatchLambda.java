/*
 * Defines a two-argument suspend lambda with a fixed itemId whose mode chooses one of three
 * behaviours. Mode 0 sends a scroll through an OverscrollEffectApplier's state. Mode 1 tests
 * whether a Timeline's selectionId equals itemId. Any other mode tests whether a SocketMessageData
 * carries a QuaveRioItemDto with that id. invoke first calls create, which builds a fresh instance
 * with the same itemId and stores the first argument in item, and then runs invokeSuspend on that
 * instance at once. No branch calls a suspending function, so each result comes back directly.
 */
package app.anchor;

import ai0.SuspendFunction2;
import app.media3.SocketMessageData;
import app.timeline.Timeline;
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto;
import ph0.Continuation;
import qh0.CoroutineSingletons;
import lh0.Unit;
import rh0.SuspendLambda;

public final class ItemIdMatchLambda extends SuspendLambda implements SuspendFunction2 {
    /**
     * Chooses the branch in invokeSuspend, create and invoke; every value other than 0 and 1 takes
     * the SocketMessageData path.
     */
    public final int mode;

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        long j = this.itemId;
        switch (i) {
            // Mode 0 passes itemId in the delta position of dispatchScroll, with the state's own
            // scrollKey and source 1. The return value of dispatchScroll is discarded.
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                OverscrollState outerIt = ((OverscrollEffectApplier) this.item).state;
                outerIt.dispatchScroll(outerIt.scrollKey, j, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                Timeline timeline = (Timeline) this.item;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // A null timeline gives false instead of throwing.
                return timeline != null && timeline.selectionId == j;
            }
            default: {
                SocketMessageData message = (SocketMessageData) this.item;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // Other modes: message.data must be an QuaveRioItemDto, or the cast throws.
                return (Boolean)(((QuaveRioItemDto) message.data).getId() == j);
            }
        }
    }

    /**
     * Arity 2 matches SuspendFunction2. The item field stays null until create assigns it.
     */
    public ItemIdMatchLambda(long j, int i, Continuation continuation) {
        super(2, continuation);
        this.mode = i;
        this.itemId = j;
    }

    /**
     * Each call returns a new instance, so the receiver is never changed. Mode 0 stays 0, mode 1
     * stays 1, and any other mode becomes 2; for example, mode 7 becomes 2, which behaves the
     * same.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                ItemIdMatchLambda itemIdMatchLambda = new ItemIdMatchLambda(this.itemId, 0, continuation);
                itemIdMatchLambda.item = obj;
                return itemIdMatchLambda;
            }
            case 1: {
                ItemIdMatchLambda itemIdMatchLambda = new ItemIdMatchLambda(this.itemId, 1, continuation);
                itemIdMatchLambda.item = obj;
                return itemIdMatchLambda;
            }
            default: {
                ItemIdMatchLambda itemIdMatchLambda = new ItemIdMatchLambda(this.itemId, 2, continuation);
                itemIdMatchLambda.item = obj;
                return itemIdMatchLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The casts check the argument type before any work, so a wrong type fails with
                // ClassCastException.
                ItemIdMatchLambda function2VarCreate = (ItemIdMatchLambda) create((OverscrollEffectApplier)obj, (Continuation) obj2);
                Unit defaultUnit = Unit.INSTANCE;
                // Mode 0 ignores the value of invokeSuspend and always returns Unit; modes 1 and 2
                // return the Boolean match.
                function2VarCreate.invokeSuspend(defaultUnit);
                return defaultUnit;
            case 1:
                return ((ItemIdMatchLambda) create((Timeline) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ItemIdMatchLambda) create((SocketMessageData)obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Set by create from the first invoke argument, and read only inside invokeSuspend.
     */
    public Object item;

    public final long itemId;
}
