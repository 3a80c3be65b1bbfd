package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

public final class LinearListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    public LinearListBinding(@NonNull LinearLayout container,
                @NonNull RecyclerView recyclerView,
                @NonNull AVLoadingIndicatorView loadingIndicator) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.loadingIndicator = loadingIndicator;
    }
}
