/*
 * View holder for an ErrorStateBinding that makes the whole root layout clickable, routing clicks
 * through a ClickDispatcher tied to the adapter and this holder.
 */
package app.ui.holder;

import app.adapter.MultiViewAdapter;
import app.binding.ErrorStateBinding;
import app.recycler.Base;
import app.ui.listeners.ClickDispatcher;

public final class SectionViewHolder extends Base {

    public final ErrorStateBinding binding;

    public SectionViewHolder(MultiViewAdapter adapter, ErrorStateBinding binding) {
        super(binding.rootLayout);

        this.binding = binding;

        binding.rootLayout.setOnClickListener(new ClickDispatcher(adapter, 26, this));
    }
}
