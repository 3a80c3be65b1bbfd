/*
 * Coroutine predicate reporting whether a list has elements: Boolean false for an empty list, true
 * otherwise.
 */
package app.prompt;


import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListNotEmptyCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public ListNotEmptyCheck( int arity, Continuation continuation ) {
        super( arity, continuation );
    }

    public final Continuation create( Object items, Continuation continuation ) {
        ListNotEmptyCheck listNotEmptyCheck = new ListNotEmptyCheck( 2, continuation );
        listNotEmptyCheck.items = items;
        return listNotEmptyCheck;
    }

    public final Object invoke( Object items, Object completion ) {
        // The List cast happens before create, so a non-List argument throws ClassCastException
        // instead of being stored.
        return ( (ListNotEmptyCheck) create( (List) items, (Continuation) completion ) ).invokeSuspend( Unit.INSTANCE );
    }

    public final Object invokeSuspend( Object obj ) {
        Collection list = (List) this.items;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only when resumed with a failed Result. The Unit passed from invoke passes
        // straight through.
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: [] gives false and [a] gives true. A null list throws NullPointerException at
        // isEmpty.
        return Boolean.valueOf( !list.isEmpty() );
    }

    public Object items;
}
