package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanrovo.redwood.media.view.StocksPreviewFragment;

import androidx.fragment.app.Fragment;

/**
 * Click handler for the stock preview screen, picked by kind.
 */
public final class StocksPreviewClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final StocksPreviewFragment fragment;

    public StocksPreviewClickListener(StocksPreviewFragment stocksPreviewFragment, int i) {
        this.kind = i;
        this.fragment = stocksPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment redwoodNavigator = this.fragment;
        switch (this.kind) {
            case 0: {
                // Kind 0 behaves like the system back button.
                redwoodNavigator.requireActivity().onBackPressed();
                return;
            }
            default: {
                // Any other kind opens the stock site in whatever app handles VIEW. startActivity
                // throws ActivityNotFoundException when no app does.
                redwoodNavigator.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://unsplash.com/")));
                return;
            }
        }
    }
}
