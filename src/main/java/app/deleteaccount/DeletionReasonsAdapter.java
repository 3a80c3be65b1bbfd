/*
 * Lists deletion reasons as rows that show a radio-button image next to a title, on top of the
 * l0_2 adapter base with an ItemDiffCallback. l inflates and checks each row layout and wraps it
 * in a ReasonViewHolder, which wires the row's click handling. j fills a row from the
 * DeletionReasons item at its position. It picks the selected or plain radio drawable by comparing
 * that position with selectedPosition.
 */
package app.deleteaccount;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.ItemDiffCallback;
import app.binding.ConstraintImageTextBinding;
import app.ui.callbacks.ReceiverCallback;

import com.lanrovo.core.viewbinding.DeletionReasons;
import com.lanrovo.jalvomex.R;

import app.delegate.l0_2;
import app.delegate.t1_2;

import kotlin.NoWhenBranchMatchedException;

import app.common.text.HashUtil;

public final class DeletionReasonsAdapter extends l0_2 {
    public final ReceiverCallback listener;
    public int pendingPosition;
    /**
     * Starts at -1, which no adapter position equals, so every row draws the plain radio button
     * until this is set to a row index.
     */
    public int selectedPosition;

    public DeletionReasonsAdapter(ReceiverCallback receiverCallback) {
        super(new ItemDiffCallback(16));
        this.listener = receiverCallback;
        this.selectedPosition = -1;
        this.pendingPosition = -1;
    }

    @Override
    public final void j(t1_2 holder, int i) {
        ReasonViewHolder reasonViewHolder = (ReasonViewHolder) holder;
        DeletionReasons deletionReasons = (DeletionReasons) t(i);
        ConstraintImageTextBinding constraintImageTextBinding = reasonViewHolder.binding;
        constraintImageTextBinding.textView.setText(deletionReasons.title);
        ImageView imageView = constraintImageTextBinding.imageView;
        int selectedState;
        // Only the row at selectedPosition gets the selected drawable; with selectedPosition 2,
        // row 2 shows it and rows 0, 1 and 3 show the plain one. Assigning the field redraws
        // nothing by itself; a row changes only when it is bound again.
        if (i == this.selectedPosition) {
            selectedState = 1;
        } else {
            selectedState = 0;
        }
        if (selectedState == 1) {
            imageView.setImageResource(R.drawable.delete_account_radio_button_selected);
            return;
        }
        if (selectedState != 0) {
            throw new NoWhenBranchMatchedException();
        }
        imageView.setImageResource(R.drawable.delete_account_radio_button);
    }

    @Override
    public final t1_2 l(ViewGroup viewGroup, int i) {
        // Every row uses the same layout; the view-type argument is not consulted.
        View inflate = HashUtil.inflate(viewGroup, R.layout.list_row_deletion_reasons, viewGroup, false);
        // i2 tracks the id being looked up, so when a lookup returns null the exception below
        // names that exact view, for example the reason_text resource name if that view is absent.
        int i2 = R.id.radio_button;
        ImageView imageView = (ImageView) a.a_2.p(inflate, R.id.radio_button);
        if (imageView != null) {
            i2 = R.id.reason;
            // The reason LinearLayout must exist for the row to be built, but it is not passed
            // into the binding.
            LinearLayout linearLayout = (LinearLayout) a.a_2.p(inflate, R.id.reason);
            if (linearLayout != null) {
                i2 = R.id.reason_text;
                TextView textView = (TextView) a.a_2.p(inflate, R.id.reason_text);
                if (textView != null) {
                    return new ReasonViewHolder(this, new ConstraintImageTextBinding((ConstraintLayout) inflate, imageView, textView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
