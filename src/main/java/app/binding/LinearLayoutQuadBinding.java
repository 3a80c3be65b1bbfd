/*
 * Holds four LinearLayout rows as final references, stored in constructor argument order, so
 * callers address each row by its position name. No root view is kept beyond these rows.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import bb.a_2;

public final class LinearLayoutQuadBinding implements a_2 {
    public final @NonNull LinearLayout firstRow;

    public final @NonNull LinearLayout secondRow;

    public final @NonNull LinearLayout thirdRow;

    public final @NonNull LinearLayout fourthRow;

    public LinearLayoutQuadBinding(@NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow) {
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
    }
}
