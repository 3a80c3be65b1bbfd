/*
 * Suspension frame for TemplateFavoritesStore.loadFavorites. collector and listSource keep locals
 * alive across a suspension point.
 */
package app.templates3;

import continuations.ContinuationImpl;

import app.database.CollectOperator;

import templates.ListSource;

public final class SinkContinuation extends ContinuationImpl {
    public Object input;
    public CollectOperator collector;
    public int state;
    public ListSource listSource;
    public final TemplateFavoritesStore sink;

    public SinkContinuation(TemplateFavoritesStore templateFavoritesStore, ContinuationImpl continuation) {
        super(continuation);
        this.sink = templateFavoritesStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.state = this.state | Integer.MIN_VALUE;
        // State 2 becomes 0x80000002, with the low bits intact, before loadFavorites is re-entered
        // with this frame.
        return this.sink.loadFavorites(this);
    }
}
