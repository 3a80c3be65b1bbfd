/*
 * A coroutine body that logs one project event through AnalyticsTracker.track, with a Bundle
 * holding the project id under "project_id". The variant fixed at construction picks the event: 0
 * for creation, 1 for opening, and any other value for the export click. create clones the
 * instance onto a new continuation, and invoke runs that clone's body at once. The body returns
 * Unit without suspending.
 */
package app.analytics;

import android.os.Bundle;

import app.util5.AppUtils2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RalteTroAnalyticsLambda extends SuspendLambda implements Function2 {

    /**
     * j is the project id and i is the variant. Arity 2 matches the scope and continuation that
     * invoke receives.
     */
    public RalteTroAnalyticsLambda( long j, AnalyticsTracker analyticsTracker, Continuation continuation, int i ) {
        super( 2, continuation );
        this.variant = i;
        this.projectId = j;
        this.tracker = analyticsTracker;
    }

    /**
     * The scope argument obj is ignored. Any variant other than 0 or 1 becomes 2 in the clone,
     * which still selects the export event; for example, variant 5 yields a clone with variant 2.
     */
    public final Continuation create( Object obj, Continuation continuation ) {
        int i = this.variant;
        AnalyticsTracker analyticsTracker = this.tracker;
        long j = this.projectId;
        switch( i ) {
            case 0:
                return new RalteTroAnalyticsLambda( j, analyticsTracker, continuation, 0 );
            case 1:
                return new RalteTroAnalyticsLambda( j, analyticsTracker, continuation, 1 );
            default:
                return new RalteTroAnalyticsLambda( j, analyticsTracker, continuation, 2 );
        }
    }

    /**
     * All three branches do the same thing: build a fresh instance for this call, run its body
     * immediately, drop whatever it returns and return Unit.
     */
    public final Object invoke( Object obj, Object obj2 ) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        switch( i ) {
            case 0:
                ( (RalteTroAnalyticsLambda) create( coroutineScope, continuation ) ).invokeSuspend( unit );
                return unit;
            case 1:
                ( (RalteTroAnalyticsLambda) create( coroutineScope, continuation ) ).invokeSuspend( unit );
                return unit;
            default:
                ( (RalteTroAnalyticsLambda) create( coroutineScope, continuation ) ).invokeSuspend( unit );
                return unit;
        }
    }

    public final Object invokeSuspend( Object obj ) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        AnalyticsTracker analyticsTracker = this.tracker;
        long j = this.projectId;
        // Example: variant 1 with projectId 42 tracks "video_project_open" with project_id set to
        // 42L.
        switch( i ) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure( obj );
                Bundle bundle = new Bundle();
                bundle.putLong( "project_id", j );
                analyticsTracker.track( "video_project_create", bundle );
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure( obj );
                Bundle bundle2 = new Bundle();
                bundle2.putLong( "project_id", j );
                analyticsTracker.track( "video_project_open", bundle2 );
                break;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure( obj );
                Bundle bundle3 = new Bundle();
                bundle3.putLong( "project_id", j );
                analyticsTracker.track( "video_project_export_click", bundle3 );
                break;
        }
        return unit;
    }

    /**
     * 0 means create, 1 means open, and anything else means export click. The value is fixed for
     * the instance's lifetime.
     */
    public final int variant;

    /**
     * Written with putLong, so readers of the Bundle must read it back as a long.
     */
    public final long projectId;

    public final AnalyticsTracker tracker;
}
