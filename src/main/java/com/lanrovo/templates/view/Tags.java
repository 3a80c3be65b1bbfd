/*
 * Shows a list of template tags in a RecyclerView laid out by a FlexboxLayoutManager, and lets
 * outside code replace the tags and the set of selected tag ids. The constructor inflates the
 * layout, finds the one required RecyclerView and attaches a TagAdapter to it. setTags and
 * setSelectedTags write straight into that adapter's lists.
 */
package com.lanrovo.templates.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanrovo.templates.models.TemplateTags;
import com.lanrovo.jalvomex.R;

import views.ViewBindingFinder;

import functions.Function2;

import java.util.List;

import binding.TagsBinding;

import adapter.TagAdapter;
import adapter.TagAdapterCallback;

import runtime.Intrinsics;

import types.Unit;

public final class Tags extends LinearLayout {

    public final TagsBinding binding;
    /**
     * Callback over a list of tags and a list of integer ids; null when unset.
     */
    public Function2<? super List<TemplateTags>, ? super List<Integer>, Unit> tagsClickListener;
    /**
     * Created in the constructor and shared by setTags and setSelectedTags, which both write into
     * its lists.
     */
    public TagAdapter tagAdapter;

    public Tags(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View root = LinearLayout.inflate(context, R.layout.filter_tags, this);
        // The RecyclerView is the only required child; without it the constructor throws with that
        // view's resource name.
        RecyclerView recyclerView = (RecyclerView) ViewBindingFinder.findChildViewById(root, R.id.tagRecycler);
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.tagRecycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new TagsBinding((LinearLayout) root, recyclerView);
        // The callback object is built around this view, so the adapter can reach back into it.
        tagAdapter = new TagAdapter(new TagAdapterCallback(this));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        recyclerView.setLayoutManager(flexboxLayoutManager);
        TagAdapter tagAdapter2 = this.tagAdapter;
        // tagAdapter was assigned just above, so this check always passes here.
        if (tagAdapter2 != null) {
            recyclerView.setAdapter(tagAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter");
            throw null;
        }
    }

    /**
     * Replaces the adapter's tag list in place; because clear runs before addAll, passing the
     * adapter's own tags list would leave it empty.
     */
    public final void setTags(List<TemplateTags> allTags) {
        TagAdapter tagAdapter2 = this.tagAdapter;
        if (tagAdapter2 != null) {
            tagAdapter2.tags.clear();
            tagAdapter2.tags.addAll(allTags);
            TagAdapter tagAdapter3 = this.tagAdapter;
            if (tagAdapter3 != null) {
                // The whole data set is refreshed, so rows past the new list's size are dropped.
                tagAdapter3.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter");
            throw null;
        }
    }

    /**
     * Replaces the selected ids in place; unlike setTags, it does not notify the adapter, so
     * nothing here asks the rows on screen to redraw.
     */
    public final void setSelectedTags(List<Integer> selectedTags) {
        TagAdapter tagAdapter2 = this.tagAdapter;
        if (tagAdapter2 != null) {
            tagAdapter2.selectedIds.clear();
            tagAdapter2.selectedIds.addAll(selectedTags);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter");
        throw null;
    }

    public final Function2<List<TemplateTags>, List<Integer>, Unit> getTagsClickListener() {
        return (Function2<List<TemplateTags>, List<Integer>, Unit>) (Function2) this.tagsClickListener;
    }

    public final void setTagsClickListener(
            Function2<? super List<TemplateTags>, ? super List<Integer>, Unit> function2) {
        this.tagsClickListener = function2;
    }
}
