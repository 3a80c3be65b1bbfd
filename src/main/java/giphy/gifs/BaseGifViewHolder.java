/*
 * Abstract base for gif list view holders: subclasses must bind an item object and release their
 * resources, and accepts returns false unless a subclass overrides it.
 */
package giphy.gifs;

import android.view.View;

import app.callbacks2.FragmentActionFunction;
import ui.scroll.v1_2;

public abstract class BaseGifViewHolder extends v1_2 {
    public abstract void bind(Object obj);

    public boolean accepts(FragmentActionFunction action) {
        return false;
    }

    public abstract void release();

    public BaseGifViewHolder(View view) {
        super(view);
    }
}
