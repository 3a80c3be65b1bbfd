/*
 * Stateless context element that is its own key: getKey returns the single INSTANCE. minusKey,
 * plus and get are delegated to CollectionUtils, and fold applies the operation once with this
 * element.
 */
package app.templates2;

import coroutines.CoroutineContext;
import coroutines.CoroutineElement;
import coroutines.CoroutineKey;

import functions.SuspendFunction2;

import helpers.CollectionUtils;

public final class EmptyContextElement
        implements CoroutineElement, CoroutineKey
{
    public static final EmptyContextElement INSTANCE = new EmptyContextElement();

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

    /**
     * Returning the element itself makes the element and its key the same object, so no separate
     * key type is needed.
     */
    @Override
    public final CoroutineKey getKey()
    {
        return INSTANCE;
    }

    @Override
    public final CoroutineElement get(CoroutineKey key)
    {
        return CollectionUtils.get(this, key);
    }
}
