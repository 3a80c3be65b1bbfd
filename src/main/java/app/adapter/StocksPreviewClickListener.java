/*
 * Handles two clicks for StocksPreviewFragment. Kind 0 acts as a back button through the host
 * activity, and any other kind opens an external website with a VIEW intent.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrovo.redwood.media.view.StocksPreviewFragment;

public final class StocksPreviewClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final StocksPreviewFragment fragment;

    public StocksPreviewClickListener(StocksPreviewFragment stocksPreviewFragment, int kind) {
        this.kind = kind;
        this.fragment = stocksPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // requireActivity throws IllegalStateException if the fragment is detached when
                // clicked.
                this.fragment.requireActivity().onBackPressed();
                return;
            }
            default: {
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // a VIEW intent for a web address.
                this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://unsplash.com/")));
                return;
            }
        }
    }
}
