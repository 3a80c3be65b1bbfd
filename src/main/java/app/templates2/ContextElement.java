/*
 * Coroutine context element that carries a WrappedElement and is keyed by the shared static KEY.
 * minusKey, plus and get are handed to CollectionUtils helpers with this element. fold applies the
 * operation once to the initial value and this element, as a context with one element.
 */
package app.templates2;

import coroutines.CoroutineContext;
import coroutines.CoroutineElement;
import coroutines.CoroutineKey;
import coroutines.WrappedElement;

import functions.SuspendFunction2;

import helpers.CollectionUtils;

public final class ContextElement
        implements CoroutineElement
{
    /**
     * One key object shared by every ContextElement, which getKey returns for each instance.
     */
    public static final EmptyContextKey KEY = new EmptyContextKey();
    public final WrappedElement context;

    public ContextElement(WrappedElement context)
    {
        this.context = context;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineKey key)
    {
        return CollectionUtils.minusKey(this, key);
    }

    @Override
    public final Object fold(SuspendFunction2 operation, Object initial)
    {
        Object obj = operation.invoke(initial, this);
        return obj;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context)
    {
        return CollectionUtils.plus(this, context);
    }

    @Override
    public final CoroutineKey getKey()
    {
        return KEY;
    }

    @Override
    public final CoroutineElement get(CoroutineKey key)
    {
        return CollectionUtils.get(this, key);
    }
}
