/*
 * Collects the intervals of a lazy list. The constructor runs the caller's content callback
 * against the new builder. Each addInterval call from that callback appends a LazyListItemKey
 * entry with its repeat count to intervals, which getIntervals hands to the lazy layout.
 */
package app.dispatch3;

import app.compose4.ComposableLambda;

import app.compose5.LambdaDispatcher;

import functions.ValueCallback;

import lazylayout.LazyListContent;

import app.media.MediaStateHolder;

public final class LazyListBuilder extends LazyListContent {

    public final MediaStateHolder intervals = new MediaStateHolder(16, (byte) 0);

    @Override
    public final MediaStateHolder getIntervals() {
        return this.intervals;
    }

    public LazyListBuilder(ValueCallback content) {
        // The field initializer has already created intervals before this body runs, so the
        // callback can append to it straight away.
        content.invoke(this);
    }

    public final void addInterval(int count, ValueCallback key, ValueCallback type, ComposableLambda span) {
        LazyListItemKey intervalList = new LazyListItemKey(key, type, span);
        MediaStateHolder intervals = this.intervals;
        intervals.appendRange(count, intervalList);
    }

    public static void addItem(LazyListBuilder builder, int count, ComposableLambda content) {
        ValueCallback dense = ColorPickerCancelListener.INSTANCE;
        // Passes a null key and a shared type callback, and count repeats the same entry.
        builder.addInterval(count, null, dense, content);
    }

    public static void addContent(LazyListBuilder builder, ComposableLambda content) {
        MediaStateHolder intervals = builder.intervals;
        LambdaDispatcher type = new LambdaDispatcher(14);
        LazyListItemComposable itemContent = new LazyListItemComposable(content, 0);
        ComposableLambda itemContentLambda = new ComposableLambda(-857469575, itemContent, true);
        // Appends exactly one entry. Its content is wrapped first in LazyListItemComposable with
        // kind 0, then in a keyed ComposableLambda.
        intervals.appendRange(1, new LazyListItemKey(null, type, itemContentLambda));
    }
}
