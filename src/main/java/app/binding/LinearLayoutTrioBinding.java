/*
 * Same shape as the four-row holder but with three LinearLayout rows, each stored unchanged from
 * the constructor in the order given.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import bb.a_2;

public final class LinearLayoutTrioBinding implements a_2 {
    public final @NonNull LinearLayout firstRow;

    public final @NonNull LinearLayout secondRow;

    public final @NonNull LinearLayout thirdRow;

    public LinearLayoutTrioBinding(@NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull LinearLayout thirdRow) {
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }
}
