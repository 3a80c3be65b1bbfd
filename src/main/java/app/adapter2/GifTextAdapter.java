/*
 * Fills rows from either a fixed list of GIF caption strings (variant 0) or a list of sound genres
 * (variant 1), and colors the row that matches the current selection. The constructor overload
 * decides the variant. onCreateViewHolder and onBindViewHolder both branch on that same variant
 * field, so items, selected and the holder type must all match it.
 */
package app.adapter2;

import callback.ValueCallback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.GifPreviewBinding;

import app.common.text.HashUtil;

import app.compose.TemplateUiKt;

import app.delegate.ItemAdapter;
import app.delegate.ItemViewHolder;

import app.musiclist.MusicViewHolder;

import app.ui.listeners.ClickDispatcher;

import com.lanrovo.videoeditor.data.models.SoundGenre;
import com.lanrovo.jalvomex.R;

import gifbinding.GifTextBinding;

import listutil.ArrayFactory;

import text.TextCase;

import ui.saveable.DispatchLambda;

import java.util.ArrayList;
import java.util.List;

public final class GifTextAdapter extends ItemAdapter {
    // 0: gif text list, otherwise: music genre list
    public final int variant;
    public final ValueCallback itemSelectedCallback;
    public final List items;
    /**
     * Holds a TextSelection in variant 0 and a String in variant 1. onBindViewHolder casts to the
     * variant's type, so storing the other kind makes binding throw ClassCastException.
     */
    public Object selected;

    public GifTextAdapter(DispatchLambda dispatchLambda) {
        this.variant = 0;
        this.itemSelectedCallback = dispatchLambda;
        this.items = ArrayFactory.asList("Trending", "Subscribe", "Birthday", "Hello", "Bye", "Celebrate", "Ayayay", "Coco Jumboo", "Ay-ayay");
        // Starts at position 0, so the first row, "Trending", binds white and every other row
        // binds n400_old until the selection changes.
        this.selected = new TextSelection(0, "Trending", true);
    }

    @Override // app.delegate.ItemAdapter
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                // Variant 1 starts with an empty ArrayList, so the count is 0 until genres are
                // added to it.
                return ((ArrayList) this.items).size();
        }
    }

    @Override // app.delegate.ItemAdapter
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        switch (this.variant) {
            case 0: {
                GifTextHolder gifTextHolder = (GifTextHolder) itemViewHolder;
                View itemView = gifTextHolder.itemView;
                GifTextBinding binding = gifTextHolder.binding;
                TextView textView = binding.textView;
                textView.setText((CharSequence) this.items.get(i));
                // highlight the selected entry
                if (i == ((TextSelection) this.selected).position) {
                    textView.setTextColor(itemView.getContext().getColor(R.color.white));
                } else {
                    textView.setTextColor(itemView.getContext().getColor(R.color.n400_old));
                }
                // A new listener is built on every bind, unlike variant 1, which attaches one
                // listener per holder in onCreateViewHolder.
                binding.root.setOnClickListener(new ClickDispatcher(gifTextHolder, 12, this));
                return;
            }
            default: {
                MusicViewHolder musicViewHolder = (MusicViewHolder) itemViewHolder;
                View itemView = musicViewHolder.itemView;
                TextView textView = (TextView) musicViewHolder.binding.genreView;
                ArrayList genres = (ArrayList) this.items;
                // The name is shown capitalized, but the test below compares the raw name ignoring
                // case, so a selected "rock" highlights a genre named "ROCK".
                textView.setText(TextCase.capitalize(((SoundGenre) genres.get(i)).name));
                // highlight the selected genre
                if (((SoundGenre) genres.get(i)).name.equalsIgnoreCase((String) this.selected)) {
                    textView.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlue, null));
                } else {
                    textView.setTextColor(itemView.getContext().getResources().getColor(R.color.colorGenre, null));
                }
                return;
            }
        }
    }

    @Override // app.delegate.ItemAdapter
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            case 0:
                View inflate = HashUtil.inflate(viewGroup, R.layout.list_raw_gif_text, viewGroup, false);
                TextView textView = (TextView) TemplateUiKt.findViewByIdRecursive(inflate, R.id.textView);
                // The text view is required. Without it the resource name is looked up for the
                // message and a NullPointerException is thrown instead of returning a holder.
                if (textView != null) {
                    return new GifTextHolder(new GifTextBinding((FrameLayout) inflate, textView));
                }
                String resourceName = inflate.getResources().getResourceName(R.id.textView);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                View inflate2 = HashUtil.inflate(viewGroup, R.layout.list_row_music_genre, viewGroup, false);
                TextView textView2 = (TextView) TemplateUiKt.findViewByIdRecursive(inflate2, R.id.genreTv);
                if (textView2 != null) {
                    // Variant 1 expects a LinearLayout row root and wraps it in a MusicViewHolder.
                    MusicViewHolder musicViewHolder = new MusicViewHolder(new GifPreviewBinding((LinearLayout) inflate2, textView2));
                    musicViewHolder.itemView.setOnClickListener(new app.music2.ClickDispatcher(musicViewHolder, 3, this));
                    return musicViewHolder;
                }
                String resourceName2 = inflate2.getResources().getResourceName(R.id.genreTv);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }

    /**
     * Differs from the first constructor only by parameter type. It selects variant 1 with an
     * empty list and an empty selection string, so no genre turns blue until selected is set,
     * unless a genre's name is itself empty.
     */
    public GifTextAdapter(app.compose5.DispatchLambda dispatchLambda) {
        this.variant = 1;
        this.itemSelectedCallback = dispatchLambda;
        this.items = new ArrayList();
        this.selected = "";
    }
}
