/*
 * On each resume it stores the result in lastValue, sets the top bit of stateBits and returns
 * owner.resolveAll(this); the iterator, index, size, map and stage fields are not written in this
 * class.
 */
package form.validation;

import java.util.Iterator;
import java.util.Map;

public final class MapValidationContinuation extends rh0.c_2 {

    public int stateBits;
    public Object lastValue;
    public final FormElementsState owner;
    public Iterator iterator;
    public int index;
    public int size;
    public Map sourceMap;
    public Object current;
    public int offset;
    public Map entries;
    public FormElementsState stage;

    public MapValidationContinuation(
            FormElementsState owner,
            rh0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.lastValue = result;
        // Using |= keeps the lower bits; 0x80000000 is the sign bit, so stateBits reads as
        // negative afterwards.
        this.stateBits |= 0x80000000;
        return this.owner.resolveAll(this);
    }
}
