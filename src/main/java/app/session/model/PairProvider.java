/*
 * Provider that builds a two-part value from two lazies on each get call. Kind 0 combines a
 * FirstValue and a SecondValue into a StateResult, and any other kind pairs two SessionSource
 * values into a SessionPair. In both cases the first lazy is read before the second.
 */
package app.session.model;

import app.pagination.SessionPair;
import app.pagination.SessionSource;

public final class PairProvider
implements di.Provider {

    public final int kind;
    public final di.Lazy first;
    public final di.Lazy second;

    public PairProvider(di.Lazy first, di.Lazy second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final Object get() {
        switch (kind) {
            case 0:
                FirstValue firstValue = (FirstValue) first.get();
                SecondValue secondValue = (SecondValue) second.get();
                return new StateResult(firstValue, secondValue);
            default:
                SessionSource newItems = (SessionSource) first.get();
                SessionSource lastItem = (SessionSource) second.get();
                return new SessionPair(newItems, lastItem);
        }

    }

}
