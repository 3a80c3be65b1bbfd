/*
 * Coroutine predicate that answers whether a list is non-empty, wrapping the answer as a Boolean.
 * create binds the list to a fresh instance and invoke runs its body at once.
 */
package app.prompt;


import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListNotEmptyPredicate extends SuspendLambda implements Function2<Object, Object, Object> {

    public ListNotEmptyPredicate( int arity, Continuation continuation ) {
        super( arity, continuation );
    }

    public final Continuation create( Object items, Continuation continuation ) {
        ListNotEmptyPredicate listNotEmptyPredicate = new ListNotEmptyPredicate( 2, continuation );
        listNotEmptyPredicate.items = items;
        return listNotEmptyPredicate;
    }

    public final Object invoke( Object items, Object completion ) {
        // The arguments are cast before create: items to List and completion to Continuation. A
        // wrong type fails here with ClassCastException.
        return ( (ListNotEmptyPredicate) create( (List) items, (Continuation) completion ) ).invokeSuspend( Unit.INSTANCE );
    }

    public final Object invokeSuspend( Object obj ) {
        Collection list = (List) this.items;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: a list of three items gives true and an empty list gives false. A null items
        // field throws NullPointerException.
        return Boolean.valueOf( !list.isEmpty() );
    }

    public Object items;
}
