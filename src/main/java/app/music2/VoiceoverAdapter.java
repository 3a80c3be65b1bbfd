/*
 * One adapter class that serves two lists, fixed by which constructor runs. With a
 * DispatchFunction1 (viewType 0) it shows sound genres from a list that starts empty, highlighting
 * the genre whose name matches the selected string. With a DispatchingLambda (viewType 1) it shows
 * nine fixed text labels, highlighting the entry whose index matches a SelectedItem. Each bind
 * casts selectedItem and items to the mode's type, so both must stay consistent with viewType.
 * Clicks go through dispatcher objects built with this adapter and the holder.
 */
package app.music2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.collect.ArrayUtils;
import app.dialog.ClickDispatcher2;
import app.dispatch.DispatchingLambda;
import app.emoji.SelectedItem;
import app.emoji.SourceStateHolderD;
import app.redwood.ui.ClickActionDispatcher;
import app.ui.layout.DispatchFunction1;
import app.util.GenreNameFormatter;
import app.util5.AppUtils;

import com.lanrovo.videoeditor.data.models.SoundGenre;
import com.lanrovo.jalvomex.R;

import functions.Callback;

import gifs.ComponentRegistry;

import rows.RowBinding;

import ui.scroll.ItemAdapter;
import ui.scroll.ItemHolder;

import v4.HashUtils;

import java.util.ArrayList;
import java.util.List;

public final class VoiceoverAdapter extends ItemAdapter {

    /**
     * Holds a String in mode 0 and a SelectedItem in mode 1; the wrong type makes binding throw
     * ClassCastException.
     */
    public Object selectedItem;
    /**
     * An ArrayList of SoundGenre in mode 0, the fixed label list in mode 1.
     */
    public final List items;
    public final Callback onItemClick;
    /**
     * Not the type argument passed to onCreateViewHolder, which is ignored; this per-instance
     * value chooses holders and binding for every row.
     */
    public final int viewType;


    public VoiceoverAdapter(DispatchingLambda onItemClick) {
        super();
        this.viewType = 1;
        this.onItemClick = onItemClick;
        // Nine labels; the selection starts at index 0 with that entry's text.
        this.items = ArrayUtils.listOf(new String[]{
                "Trending", "Subscribe", "Birthday", "Hello", "Bye", "Celebrate",
                "Ayayay", "Coco Jumboo", "Ay-ayay"});
        this.selectedItem = new SelectedItem(0, (String) this.items.get(0), true);
    }


    public VoiceoverAdapter(DispatchFunction1 onItemClick) {
        super();
        this.viewType = 0;
        this.onItemClick = onItemClick;
        this.items = new ArrayList();
        this.selectedItem = "";
    }


    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // Both branches return the list size; the mode-0 cast relies on the mode-0
                // constructor having created an ArrayList.
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }


    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                GenreViewHolder genreHolder = (GenreViewHolder) holder;
                View itemView = genreHolder.itemView;
                TextView genreText = (TextView) genreHolder.binding.content;
                ArrayList genres = (ArrayList) this.items;
                // The formatted name is shown, but the highlight test compares the raw name
                // ignoring case; e.g. selected "rock" highlights a genre named "Rock".
                genreText.setText(GenreNameFormatter.format(((SoundGenre) genres.get(position)).name));
                if (((SoundGenre) genres.get(position)).name.equalsIgnoreCase((String) this.selectedItem)) {
                    genreText.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlue, null));
                } else {
                    genreText.setTextColor(itemView.getContext().getResources().getColor(R.color.colorGenre, null));
                }
                return;
            }
            default: {
                SourceStateHolderD textHolder = (SourceStateHolderD) holder;
                View itemView = textHolder.itemView;
                ComponentRegistry binding = textHolder.binding;
                TextView text = binding.text;
                text.setText((CharSequence) this.items.get(position));
                // Only the row at the selected index is white; every other row uses n400_old.
                if (position == ((SelectedItem) this.selectedItem).index) {
                    text.setTextColor(itemView.getContext().getColor(R.color.white));
                } else {
                    text.setTextColor(itemView.getContext().getColor(R.color.n400_old));
                }
                // A new ClickActionDispatcher with this holder, code 16 and this adapter is set on
                // every bind, replacing the listener from the row's earlier use.
                binding.root.setOnClickListener(new ClickActionDispatcher(textHolder, 16, this));
                return;
            }
        }
    }


    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup group, int type) {
        switch (this.viewType) {
            case 0: {
                View view = HashUtils.inflate(group, R.layout.list_row_music_genre, group, false);
                TextView genreText = (TextView) AppUtils.findChildViewById(view, R.id.genreTv);
                // The layout must contain genreTv; otherwise no holder is built and a
                // NullPointerException names the missing id.
                if (genreText == null) {
                    String resourceName = view.getResources().getResourceName(R.id.genreTv);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                RowBinding rowBinding = new RowBinding((LinearLayout) view, genreText);
                ItemHolder holder = new GenreViewHolder(rowBinding);
                // Genre rows get their listener once, at creation, with code 24, the holder and
                // this adapter, rather than on each bind.
                ClickDispatcher2 listener = new ClickDispatcher2(holder, 24, this);
                holder.itemView.setOnClickListener(listener);
                return holder;
            }
            default: {
                // Text rows are created without a listener; onBindViewHolder attaches it.
                View view = HashUtils.inflate(group, R.layout.list_raw_gif_text, group, false);
                TextView text = (TextView) AppUtils.findChildViewById(view, R.id.textView);
                if (text == null) {
                    String resourceName = view.getResources().getResourceName(R.id.textView);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ComponentRegistry binding = new ComponentRegistry((FrameLayout) view, text);
                return new SourceStateHolderD(binding);
            }
        }
    }
}
