package app.sybeza;

import app.adapter2.ItemAdapter;
import app.layout.GridSpanLookup;

import com.lanrovo.redwood.sticker.fragment.EmojiFragment;

public final class EmojiSpanLookup extends GridSpanLookup {
    public final ItemAdapter model;
    public final EmojiFragment fragment;

    public EmojiSpanLookup(ItemAdapter model, EmojiFragment fragment) {
        super(7, false);
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        // Header rows take the whole row (the fragment's span count); an emoji takes a single span.
        if (this.model.getItemViewType(position) == this.model.headerViewType) {
            return this.fragment.spanCount;
        }
        // The span count is read from the fragment on every call, so a changed spanCount takes
        // effect at the next layout pass.
        return 1;
    }
}
