/*
 * Runnable whose action is chosen by kind, each kind casting the stored payload and target to its
 * own types. Kinds 0 and 1 deliver activity results: a result goes to the listener registered for
 * its request key or is parked as pending, and an IntentSender failure becomes a cancelled result.
 * Kind 2 fans an event out to subscribers, 3 forwards a fling dispatch, 4 and 5 bind an emoji or a
 * title into a list holder, and every other kind runs a media-library script in a web view.
 */
package app.backpress;

import android.content.Intent;
import android.content.IntentSender;

import com.lanrovo.myprofile.ui.WebViewsActivity;

import activity.ActivityResultEntry;
import activity.ResultListener;

import app.adapter2.EmojiData;
import app.adapter2.HeaderHolder;
import app.adapter2.TextHolder;
import app.delegate.Dispatcher;
import app.delegate.ItemViewHolder;
import app.emoji.EmojiAndTitle;
import app.events.EventConsumer;
import app.events.EventSubscriber;
import app.scroll.FlingDispatcher;
import app.scroll.ScrollableHost;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PendingTask implements Runnable {
    public final int kind;
    public final int index;
    public final Object payload;
    public final Object target;

    /**
     * This constructor always builds the web-view task (kind 6, handled by the default branch),
     * with index as the first script argument.
     */
    public PendingTask(int index, String payload, WebViewsActivity activity) {
        kind = 6;
        this.index = index;
        this.payload = payload;
        target = activity;
    }

    /**
     * Payload takes the holder and target takes the emoji data, matching the casts used by kinds 4
     * and 5.
     */
    public PendingTask(ItemViewHolder holder, app.adapter2.EmojiData data, int index, int kind) {
        this.kind = kind;
        payload = holder;
        target = data;
        this.index = index;
    }

    public PendingTask(Object payload, int index, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        int index = this.index;
        switch (kind) {
            case 0:
                IdHolder idHolder = (IdHolder) payload;
                Serializable result = (Serializable) ((Dispatcher) target).target;
                // The request index maps to a key; an index with no key is ignored.
                String key = (String)idHolder.keysByIndex.get(index);
                if (key != null) {
                    ActivityResultEntry entry = (ActivityResultEntry)idHolder.entries.get(key);
                    // No entry, or an entry without a launcher, means nobody is listening yet, so
                    // the result is stored under its key for later.
                    if ((entry != null ? entry.launcher : null) == null) {
                        idHolder.pendingKeys.remove(key);
                        idHolder.pendingResults.put(key, result);
                    } else {
                        ResultListener listener = entry.launcher;
                        // The key is removed from the registered set, so the listener sees the
                        // result only if the key was still registered, and a second run for the
                        // same key delivers nothing.
                        if (idHolder.registeredKeys.remove(key)) {
                            listener.onResult(result);
                        }
                    }
                }
                return;
            case 1:
                idHolder = (IdHolder) payload;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) target;
                // Result code 0 is Activity.RESULT_CANCELED; the intent carries the
                // SendIntentException under the contract's extra key.
                idHolder.onActivityResult(index, 0,
                        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            case 2:
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) payload;
                EventConsumer consumer = (EventConsumer) target;

                // Copy-on-write iteration walks a snapshot, so subscribers added or removed during
                // delivery do not disturb the loop.
                for (EventSubscriber subscriber : (CopyOnWriteArraySet<EventSubscriber>) listeners) {
                    if (!subscriber.cancelled) {
                        // An index of -1 skips the interceptor; the subscriber is still marked
                        // delivered and receives the event.
                        if (index != -1) {
                            subscriber.interceptor.intercept(index);
                        }
                        subscriber.delivered = true;
                        consumer.invoke(subscriber.event);
                    }
                }
                return;
            case 3:
                ((FlingDispatcher) ((ScrollableHost) payload).flingConfig).dispatch(index, target);
                return;
            case 4:
                HeaderHolder headerHolder = (HeaderHolder) payload;
                EmojiData data = (EmojiData) target;
                headerHolder.binding.icon.setImageDrawable(((EmojiAndTitle) data.items.get(index)).emoji);
                return;
            case 5:
                TextHolder textHolder = (TextHolder) payload;
                data = (EmojiData) target;
                textHolder.binding.textView.setText(((EmojiAndTitle) data.items.get(index)).title);
                return;
            default:
                // Opens the media library inside the web view, then hides the loading indicator
                String libraryName = (String) payload;
                WebViewsActivity activity = (WebViewsActivity) target;
                String script = "javascript:loadMediaLib('" + index + "', '" + jsStringContent(libraryName) + "', 'all',  {'maxFileImportCount': 0, 'stockAllowed': false})";
                int initialValue = WebViewsActivity.initialValue;
                activity.getBinding().webView.loadUrl(script);
                activity.getBinding().loadingView.smoothToHide();
                return;
        }
    }

    private static String jsStringContent(String value) {
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '-' || c == '_' || c == '.') {
                builder.append(c);
            } else {
                builder.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }

}
