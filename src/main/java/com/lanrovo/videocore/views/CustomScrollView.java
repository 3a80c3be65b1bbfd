/*
 * ScrollView whose touch handling can be switched off at runtime. While scrollingEnabled is false
 * it neither intercepts nor consumes touches, so the view cannot be dragged. Scrolling is on by
 * default.
 */
package com.lanrovo.videocore.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomScrollView extends ScrollView {

    public boolean scrollingEnabled = true;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Returning false lets touches reach the children instead of being taken for a scroll.
        return this.scrollingEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        return this.scrollingEnabled ? super.onTouchEvent(ev) : false;
    }

    public final void setEnableScrolling(boolean enable) {
        this.scrollingEnabled = enable;
    }
}
