/*
 * Suspension frame for ComposeFunction.execute. Its fields keep the iterator, loader, maps and
 * frame alive across suspension. invokeSuspend stores the resumed value in result, sets the sign
 * bit of state and re-enters execute with this frame.
 */
package coroutine;

import java.util.Iterator;
import java.util.Map;

import continuations.ContinuationImpl;

import frames.Frame;

public final class SuspendStateMachine extends ContinuationImpl {
    public int state;
    public Iterator iterator;
    public Object input;
    public LoadAlbumsContinuation loader;
    public Map map;
    public Map cache;
    public Frame frame;
    public Object result;
    public final ComposeFunction owner;

    public SuspendStateMachine(ComposeFunction owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state = this.state | Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
