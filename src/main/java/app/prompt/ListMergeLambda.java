package app.prompt;



import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument suspend lambda that merges two lists through n_2.C0.
 */
public final class ListMergeLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public ListMergeLambda( int i, Continuation continuation ) {
        super( i, continuation );
    }

    public final Object invoke( Object obj, Object obj2, Object obj3 ) {
        Continuation continuation = (Continuation) obj3;
        // A fresh instance is made for each call, so concurrent calls never share first or second.
        ListMergeLambda listMergeLambda = new ListMergeLambda( 3, continuation );
        listMergeLambda.first = (List) obj;
        listMergeLambda.second = (List) obj2;
        return listMergeLambda.invokeSuspend( Unit.INSTANCE );
    }

    public final Object invokeSuspend( Object obj ) {
        List list = this.first;
        List list2 = this.second;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The arguments are passed in reverse order, second then first; swapping them changes the
        // call.
        return kotlin.collections.CollectionsKt.plus(list2, list);
    }

    public List first;
    public List second;
}
