/*
 * A three-argument coroutine body that joins two lists into a new list, putting the second list's
 * elements before the first's.
 */
package app.prompt;



import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ListMergeLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public ListMergeLambda( int arity, Continuation continuation ) {
        super( arity, continuation );
    }

    public final Object invoke( Object firstList, Object secondList, Object completion ) {
        Continuation continuation = (Continuation) completion;
        // A new instance per call keeps the stored lists from carrying over between invocations.
        ListMergeLambda listMergeLambda = new ListMergeLambda( 3, continuation );
        listMergeLambda.first = (List) firstList;
        listMergeLambda.second = (List) secondList;
        return listMergeLambda.invokeSuspend( Unit.INSTANCE );
    }

    public final Object invokeSuspend( Object obj ) {
        List firstList = this.first;
        List secondList = this.second;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the body is resumed with a failed Result, its exception is rethrown here. The Unit
        // passed by invoke never fails.
        kotlin.ResultKt.throwOnFailure(obj);
        // Argument order is reversed: first [1, 2] and second [3] give [3, 1, 2].
        return kotlin.collections.CollectionsKt.plus(secondList, firstList);
    }

    public List first;
    public List second;
}
