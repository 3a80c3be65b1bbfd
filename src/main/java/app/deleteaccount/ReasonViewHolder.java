/*
 * Holds the binding for one deletion-reason row. When constructed, it makes the whole row
 * clickable through an ItemClickHandler that receives the adapter, the integer 7 and this holder.
 */
package app.deleteaccount;

import app.binding.ConstraintImageTextBinding;
import app.click.ItemClickHandler;

import app.delegate.t1_2;

public final class ReasonViewHolder extends t1_2 {
    public final ConstraintImageTextBinding binding;

    public ReasonViewHolder(DeletionReasonsAdapter deletionReasonsAdapter, ConstraintImageTextBinding constraintImageTextBinding) {
        super(constraintImageTextBinding.constraintLayout);
        this.binding = constraintImageTextBinding;
        constraintImageTextBinding.constraintLayout.setOnClickListener(new ItemClickHandler(deletionReasonsAdapter, 7, this));
    }
}
