/*
 * Keeps the resumed result and a label for a suspending AnalyticsTracker.run call. On resume it
 * passes itself back into run with the same tracker.
 */
package app.analytics;

import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ProjectContinuation( AnalyticsTracker tracker, ContinuationImpl continuation ) {
        super( continuation );
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, which is how the standard Kotlin
        // suspend pattern tells a re-entry from a first call.
        this.label |= 0x80000000;
        try {
            return AnalyticsTracker.run( this.tracker, this );
        } catch ( NoSuchAlgorithmException e ) {
            throw ProjectContinuation.<RuntimeException>rethrow( e );
        }
    }

    /**
     * The cast to T is erased, so the checked exception propagates unwrapped. The RuntimeException
     * return type only lets callers write throw.
     */
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException rethrow( Throwable t ) throws T {
        throw (T) t;
    }

    public final AnalyticsTracker tracker;
}
