/*
 * Click listener for a preview row that forwards the click to one of its holder's two handlers,
 * passing the holder itself as the argument.
 */
package app.editor.state;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final int actionId;

    public final PreviewItemViewHolder holder;

    public ItemClickListener(PreviewItemViewHolder holder, int actionId) {
        super();
        this.actionId = actionId;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 picks onPlayClick, and any other id picks onDeleteClick.
        switch (this.actionId){
            case 0 : {
                this.holder.onPlayClick.invoke(holder);
                return;
            }
            default : {
                this.holder.onDeleteClick.invoke(holder);
                return;
            }
        }
    }

}
