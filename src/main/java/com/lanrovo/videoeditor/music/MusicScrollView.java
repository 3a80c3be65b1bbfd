package com.lanrovo.videoeditor.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class MusicScrollView extends HorizontalScrollView {
    public boolean scrollable = true;

    public MusicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrollable is false this never intercepts, so children keep the touch stream.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Integer action = null;
        if (ev != null) {
            action = Integer.valueOf(ev.getAction());
        }
        // Only ACTION_DOWN is gated by scrollable. Every other action, and a null
        // event, always goes to the superclass, so a gesture already under way keeps scrolling.
        return action == null || action.intValue() != MotionEvent.ACTION_DOWN ? super.onTouchEvent(ev) : scrollable && super.onTouchEvent(ev);
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
