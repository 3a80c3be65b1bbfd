package giphy.gifs;

import android.view.View;

import app.callbacks2.FragmentActionFunction;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Subclasses must bind a row item and release whatever it holds.
 */
public abstract class BaseGifViewHolder extends ViewHolder {
    public abstract void bind(Object obj);

    /**
     * Defaults to false, so holders without an override accept no action.
     */
    public boolean accepts(FragmentActionFunction action) {
        return false;
    }

    public abstract void release();

    public BaseGifViewHolder(View view) {
        super(view);
    }
}
