/*
 * Runnable that carries out one of seven deferred actions, chosen by mode when run executes, on a
 * captured target, extra object and index. Modes 0 and 1 deliver activity results through a
 * LayerRef, mode 2 notifies listener entries, and mode 3 forwards an event to a StartupListener.
 * Mode 4 loads a media-library script into a web view, and mode 5 and every higher mode copy an
 * emoji adapter item's drawable or text into a view holder. The casts in run rely on each
 * constructor call pairing the mode with matching object types; a mismatch throws
 * ClassCastException only when run executes, not at construction.
 */
package activity;

import android.content.Intent;
import android.content.IntentSender;

import ui.activityresult.LauncherEntry;
import app.activityresult.ResultCallback;
import app.contract.ResultHolder;
import app.emoji.EmojiAdapter;
import app.emoji.SourceStateHolderA;
import app.emoji.SourceStateHolderB;
import app.export.handler.ListenerEntry;
import app.export.handler.ListenerEvent;
import app.scroll.FlingController;
import app.scroll.StartupListener;
import app.text.TextItem;
import ui.scroll.ItemHolder;

import com.lanrovo.myprofile.ui.WebViewsActivity;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DeferredAction implements Runnable {
    /**
     * Picks the branch in run; any value outside 0 to 5 takes the default branch.
     */
    public final int mode;
    /**
     * Request code for modes 0 and 1, a flag value or -1 for mode 2, the first onEvent argument
     * for mode 3, the number placed in the script for mode 4, and an item position for the emoji
     * modes.
     */
    public final int index;
    public final Object target;
    public final Object extra;

    /**
     * Always builds a mode 4 action: the string is escaped into the script and the activity
     * supplies the web view and loading indicator.
     */
    public DeferredAction(int i, String str, WebViewsActivity webViewsActivity) {
        this.mode = 4;
        this.index = i;
        this.target = str;
        this.extra = webViewsActivity;
    }

    public DeferredAction(Object obj, int i, Object obj2, int mode) {
        this.mode = mode;
        this.target = obj;
        this.index = i;
        this.extra = obj2;
    }

    /**
     * The fourth argument becomes the mode; run casts the holder to SourceStateHolderA for mode 5
     * and to SourceStateHolderB for any higher mode.
     */
    public DeferredAction(ItemHolder itemHolder, EmojiAdapter emojiAdapter, int i, int i2) {
        this.mode = i2;
        this.target = itemHolder;
        this.extra = emojiAdapter;
        this.index = i;
    }

    // Escapes a value for use inside a single-quoted string of a javascript: URL.
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes get their own backslash, otherwise the backslash
        // added for a quote would be doubled too; for example it's becomes it\'s and 50% becomes
        // 50%25.
        return value.replace("%", "%25").replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LayerRef layerRef = (LayerRef) this.target;
                Serializable obj = (Serializable) ((ResultHolder) this.extra).value;
                int i = this.index;
                // Looks up the key registered for this request code; with no key the result is
                // dropped.
                String str = (String) layerRef.keys.get(i);
                if (str != null) {
                    LauncherEntry launcherEntry = (LauncherEntry) layerRef.entries.get(str);
                    ResultCallback launcher = launcherEntry != null ? launcherEntry.launcher : null;
                    // With no launcher registered for the key, the key leaves pendingKeys and the
                    // value is stored in pendingResults under that key.
                    if (launcher == null) {
                        layerRef.pendingKeys.remove(str);
                        layerRef.pendingResults.put(str, obj);
                    } else if (layerRef.dispatchKeys.remove(str)) {
                        launcher.onResult(obj);
                    }
                }
                return;
            case 1:
                ((LayerRef) this.target).dispatchActivityResult(this.index, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", ((IntentSender.SendIntentException) this.extra)));
                return;
            case 2:
                // A CopyOnWriteArraySet iterator walks a snapshot, so listeners added or removed
                // during notification do not disturb this loop.
                Iterator it = ((CopyOnWriteArraySet) this.target).iterator();
                ListenerEvent event = (ListenerEvent) this.extra;
                while (it.hasNext()) {
                    ListenerEntry holder = (ListenerEntry) it.next();
                    // Released entries are skipped entirely and get neither a flag nor the event.
                    if (!holder.released) {
                        int i2 = this.index;
                        // -1 means no flag is recorded; any other index is added to the entry's
                        // flags before it is marked notified.
                        if (i2 != -1) {
                            holder.flags.add(i2);
                        }
                        holder.notified = true;
                        event.invoke(holder.listener);
                    }
                }
                return;
            case 3:
                ((StartupListener) ((FlingController) this.target).state).onEvent(this.index, this.extra);
                return;
            case 4:
                // With index 7 and target a'b this builds javascript:loadMediaLib('7', 'a\'b',
                // 'all', {...}), so a quote in the target cannot end the string early.
                String str2 = "javascript:loadMediaLib('" + this.index + "', '" + escapeJsString((String) this.target) + "', 'all',  {'maxFileImportCount': 0, 'stockAllowed': false})";
                int stable = WebViewsActivity.stable;
                ((WebViewsActivity) this.extra).getBinding().webView.loadUrl(str2);
                ((WebViewsActivity) this.extra).getBinding().loadingIndicator.smoothToHide();
                return;
            case 5:
                SourceStateHolderA sourceStateHolderA = (SourceStateHolderA) this.target;
                EmojiAdapter emojiAdapter = (EmojiAdapter) this.extra;
                // The index must be a valid position in the adapter's items.
                sourceStateHolderA.source.image.setImageDrawable(((TextItem) emojiAdapter.items.get(this.index)).drawable);
                return;
            default:
                SourceStateHolderB sourceStateHolderB = (SourceStateHolderB) this.target;
                EmojiAdapter emojiAdapter2 = (EmojiAdapter) this.extra;
                sourceStateHolderB.source.label.setText(((TextItem) emojiAdapter2.items.get(this.index)).text);
                return;
        }
    }
}
