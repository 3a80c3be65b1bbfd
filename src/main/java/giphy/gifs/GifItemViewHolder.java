/*
 * View holder whose viewType picks the binding. Type 0 shows a String in the errorMessage view,
 * and any other type fills a channel header from a giphy User. Both paths set L when the layout
 * params are a2_2 and stretch the width to the screen when they are f1_2. release acts only for
 * non-zero types, clearing the two header GifViews.
 */
package giphy.gifs;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.giphy.sdk.core.models.User;
import com.giphy.sdk.ui.views.GifView;
import com.lanrovo.jalvomex.R;

import app.ui.binding.ChannelHeaderBinding;
import ui.scroll.a2_2;
import ui.scroll.f1_2;

import java.util.List;

public final class GifItemViewHolder extends BaseGifViewHolder {
    public static final int VIEW_TYPE_GIF = 0;
    public static final int VIEW_TYPE_TEXT;
    /**
     * 0 binds error text, and any other value binds a user header. This value also decides whether
     * release does anything.
     */
    public final int viewType;

    static {
        VIEW_TYPE_TEXT = 0;
    }

    public GifItemViewHolder(View view, int i) {
        super(view);
        this.viewType = i;
    }

    @Override
    public final void bind(Object obj) {
        switch (this.viewType) {
            case 0:
                // Non-String items, including null, leave the text unchanged but still get the
                // layout changes below.
                String str = obj instanceof String ? (String) obj : null;
                View itemView = this.a_3;
                if (str != null) {
                    ((TextView) itemView.findViewById(R.id_2.errorMessage)).setText(str);
                }
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // Params of another type skip this step without error.
                a2_2 fullSpanLayoutParams = layoutParams instanceof a2_2 ? (a2_2) layoutParams : null;
                if (fullSpanLayoutParams != null) {
                    fullSpanLayoutParams.L = true;
                }
                ViewGroup.LayoutParams layoutParams2 = itemView.getLayoutParams();
                f1_2 extendedLayoutParams = layoutParams2 instanceof f1_2 ? (f1_2) layoutParams2 : null;
                if (extendedLayoutParams != null) {
                    // System resources give the whole display's metrics, so the width is the full
                    // screen width in pixels, not the parent's width.
                    Resources system = Resources.getSystem();
                    extendedLayoutParams.width = system.getDisplayMetrics().widthPixels;
                    return;
                }
                return;
            default:
                View itemView2 = this.a_3;
                ViewGroup.LayoutParams layoutParams3 = itemView2.getLayoutParams();
                a2_2 fullSpanLayoutParams2 = layoutParams3 instanceof a2_2 ? (a2_2) layoutParams3 : null;
                if (fullSpanLayoutParams2 != null) {
                    fullSpanLayoutParams2.L = true;
                }
                ViewGroup.LayoutParams layoutParams4 = itemView2.getLayoutParams();
                f1_2 extendedLayoutParams2 = layoutParams4 instanceof f1_2 ? (f1_2) layoutParams4 : null;
                if (extendedLayoutParams2 != null) {
                    Resources system2 = Resources.getSystem();
                    extendedLayoutParams2.width = system2.getDisplayMetrics().widthPixels;
                }
                // Non-User items keep only the layout changes and skip the header binding.
                User user = obj instanceof User ? (User) obj : null;
                if (user != null) {
                    // The binding is looked up from the item view on every bind, not cached.
                    ChannelHeaderBinding bind = ChannelHeaderBinding.bind(itemView2);
                    ((TextView) bind.userNameView).setText(user.getDisplayName());
                    // The handle gets an @ prefix, so a username of sky shows as @sky.
                    bind.nameView.setText("@" + user.getUsername());
                    ((ImageView) bind.overlayView).setVisibility(user.getVerified() ? 0 : 8);
                    ((GifView) bind.channelNameView).g(user.getBannerUrl());
                    ((GifView) bind.avatarView).g(user.getAvatarUrl());
                    return;
                }
                return;
        }
    }

    private final void reset() {
    }

    @Override
    public final void release() {
        int i = this.viewType;
        // Type 0 rows hold no header GifViews, so only header rows need releasing.
        if (i != 0) {
            GifView[] gifViewArr = new GifView[2];
            ChannelHeaderBinding bind = ChannelHeaderBinding.bind(this.a_3);
            gifViewArr[0] = (GifView) bind.channelNameView;
            gifViewArr[1] = (GifView) bind.avatarView;
            // a.a_2.w wraps the two-element array as a List. Each GifView has its callback cleared
            // before l() is called on it.
            for (GifView gifView : (List<GifView>) a.a_2.w(gifViewArr)) {
                gifView.setGifCallback(null);
                gifView.l();
            }
        }
    }
}
