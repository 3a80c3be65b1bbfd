/*
 * Bridges Android view focus and FocusDirection. getRelativeFocusBounds expresses a view's focused
 * rectangle in another view's coordinates. requestFocusInView moves focus into a view along an
 * Android direction, searching a ViewGroup's children when needed. The two converters map between
 * the direction codes in both directions: 5, 6, 3 and 4 map to FOCUS_UP 33, FOCUS_DOWN 130,
 * FOCUS_LEFT 17 and FOCUS_RIGHT 66, while 1 maps to FOCUS_FORWARD 2 and 2 to FOCUS_BACKWARD 1.
 * Codes that are not listed give null.
 */
package focus;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import k3.u_2;

import o2.c_2;

public abstract class FocusTraversalUtils {
    // Shared buffers reused by every call to avoid allocations.
    public static final int[] locationBuffer = new int[2];
    public static final Rect rectBuffer = new Rect();

    /**
     * Subtracts the two window positions and adds the result to the focused rect, giving left,
     * top, right and bottom. For example, view at (100, 200), otherView at (40, 50) and a focused
     * rect at 0, 0 of size 30 by 20 give (60, 150, 90, 170).
     */
    public static final c_2 getRelativeFocusBounds(View view, View otherView) {
        int[] location = locationBuffer;
        view.getLocationInWindow(location);
        int viewX = location[0];
        int viewY = location[1];
        otherView.getLocationInWindow(location);
        int otherX = location[0];
        int otherY = location[1];
        float offsetX = viewX - otherX;
        float offsetY = viewY - otherY;
        Rect rect = rectBuffer;
        view.getFocusedRect(rect);
        return new c_2(offsetX + ((float) rect.left), offsetY + ((float) rect.top), offsetX + ((float) rect.left) + ((float) rect.width()), offsetY + ((float) rect.top) + ((float) rect.height()));
    }

    public static final boolean requestFocusInView(View view, Integer num, Rect rect) {
        // With no direction, a plain requestFocus is used and the rect is ignored.
        if (num == null) {
            return view.requestFocus();
        }
        // A view that is not a group takes the direction and rect directly.
        if (!(view instanceof ViewGroup)) {
            return view.requestFocus(num.intValue(), rect);
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // A group that is already focused returns true without moving focus.
        if (viewGroup.isFocused()) {
            return true;
        }
        // A focusable group that does not yet contain focus takes the focus itself.
        if (viewGroup.isFocusable() && !viewGroup.hasFocus()) {
            return viewGroup.requestFocus(num.intValue(), rect);
        }
        // A u_2 view gets the direction and rect directly instead of having its children searched
        // here.
        if (view instanceof u_2) {
            u_2 delegateView = (u_2) view;
            return delegateView.requestFocus(num.intValue(), rect);
        }
        // With a rect, FocusFinder looks inside the group for the nearest view in that direction.
        // When none is found, the group is asked instead.
        if (rect != null) {
            View nextFocusedView = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, rect, num);
            if (nextFocusedView != null) {
                return nextFocusedView.requestFocus(num.intValue(), rect);
            }
            return viewGroup.requestFocus(num.intValue(), rect);
        }
        // With no rect, the search starts from the focused descendant if the group holds focus,
        // and otherwise from null.
        View focusedView = null;
        if (viewGroup.hasFocus()) {
            focusedView = viewGroup.findFocus();
        }
        View nextFocusedView2 = FocusFinder.getInstance().findNextFocus(viewGroup, focusedView, num);
        if (nextFocusedView2 != null) {
            return nextFocusedView2.requestFocus(num.intValue());
        }
        return view.requestFocus(num.intValue());
    }

    public static final Integer toAndroidFocusDirection(int direction) {
        if (direction == 5) {
            return 33;
        }
        if (direction == 6) {
            return 130;
        }
        if (direction == 3) {
            return 17;
        }
        if (direction == 4) {
            return 66;
        }
        if (direction == 1) {
            return 2;
        }
        if (direction == 2) {
            return 1;
        }
        return null;
    }

    /**
     * Inverse of toAndroidFocusDirection. For example, 130 gives FocusDirection(6) and 1 gives
     * FocusDirection(2). Any other value gives null.
     */
    public static final FocusDirection toComposeFocusDirection(int direction) {
        if (direction != 1) {
            if (direction != 2) {
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                return null;
                            }
                            return new FocusDirection(6);
                        }
                        return new FocusDirection(4);
                    }
                    return new FocusDirection(5);
                }
                return new FocusDirection(3);
            }
            return new FocusDirection(1);
        }
        return new FocusDirection(2);
    }
}
