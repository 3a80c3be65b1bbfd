/*
 * Adjusts window insets and inset-animation bounds for a host view group, choosing its behavior by
 * the variant fixed at construction. Variant 0 treats the host as a FrameAdjustments and works
 * from its layout node's position in the root. Any other variant treats it as an InsetAwareLayout
 * and works from its first child's offsets. In both cases, the amounts are the gaps between the
 * view and its container's edges, clamped at zero.
 */
package androidview;

import android.view.View;
import android.view.ViewGroup;

import app.fragment.LayoutCoordinator;
import app.genai.ui.KoinAccess;
import app.ui3.FloatRef;

import graphics.InsetValues;
import holders.TaggedPair;
import insets.InsetsAnimation;
import insets.WindowInsetsState;
import widget.InsetAwareLayout;

import java.util.List;

public final class ViewInsetsAdapter extends androidx.datastore.preferences.protobuf.j_2 {
    public final int switching_field;
    public final ViewGroup host;

    public ViewInsetsAdapter(ViewGroup viewGroup, int variant) {
        super(1);
        this.switching_field = variant;
        this.host = viewGroup;
    }

    @Override
    public final WindowInsetsState f(WindowInsetsState insets, List list) {
        switch (this.switching_field) {
            case 0:
                return ((FrameAdjustments) this.host).applyWindowInsets(insets);
            default:
                // The gaps are the first child's distance from each side of the layout, floored at
                // zero; for example, width 100 and child right 90 give a right gap of 10. With no
                // gap, or with ignoreChildOffsets set, the insets come back unchanged.
                InsetAwareLayout layout = (InsetAwareLayout) this.host;
                if (!layout.ignoreChildOffsets) {
                    View childAt = layout.getChildAt(0);
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, layout.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, layout.getHeight() - childAt.getBottom());
                    if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                        return insets.impl.inset(max, max2, max3, max4);
                    }
                }
                return insets;
        }
    }

    @Override
    public final TaggedPair g(InsetsAnimation animation, TaggedPair bounds) {
        switch (this.switching_field) {
            case 0: {
                LayoutCoordinator node = (LayoutCoordinator) ((FrameAdjustments) this.host).layoutNode.nodes.innerCoordinator;
                // While the node is not attached, the bounds pass through unchanged.
                if (node.tailNode.isAttached) {
                    // Distance of the view's edges from the root's edges, clamped at zero.
                    long position = KoinAccess.roundPosition(node.toRootPosition(0L));
                    int left = (int) (position >> 32);
                    int bottom = 0;
                    if (left < 0) {
                        left = 0;
                    }
                    int top = (int) (position & 4294967295L);
                    if (top < 0) {
                        top = 0;
                    }
                    long rootSize = FloatRef.findRoot(node).size();
                    int rootHeight = (int) (rootSize & 4294967295L);
                    long size = node.measuredSize;
                    // Builds an offset at the node's bottom-right corner from its integer measured
                    // size converted to float bits, then maps it to root space.
                    long farCorner = KoinAccess.roundPosition(node.toRootPosition(((long) Float.floatToRawIntBits((int) (size >> 32)) << 32)
                            | (Float.floatToRawIntBits((int) (size & 4294967295L)) & 4294967295L)));
                    // For example, a root 1080 wide with the far corner at x 1000 leaves a right
                    // gap of 80; negative gaps clamp to 0.
                    int right = (int) (rootSize >> 32) - (int) (farCorner >> 32);
                    if (right < 0) {
                        right = 0;
                    }
                    int bottomGap = rootHeight - (int) (4294967295L & farCorner);
                    if (bottomGap >= 0) {
                        bottom = bottomGap;
                    }
                    // Both bounds of the pair shrink by the same four gaps; with no gap, the
                    // incoming pair is returned as is.
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        bounds = new TaggedPair(MediaClip.insetBy((InsetValues) bounds.first, left, top, right, bottom), 29,
                                MediaClip.insetBy((InsetValues) bounds.second, left, top, right, bottom));
                    }
                }
                return bounds;
            }
            default:
                InsetAwareLayout layout = (InsetAwareLayout) this.host;
                // Uses the same child-offset gaps as f, applied to both bounds of the pair.
                if (!layout.ignoreChildOffsets) {
                    View childAt = layout.getChildAt(0);
                    int max5 = Math.max(0, childAt.getLeft());
                    int max6 = Math.max(0, childAt.getTop());
                    int max7 = Math.max(0, layout.getWidth() - childAt.getRight());
                    int max8 = Math.max(0, layout.getHeight() - childAt.getBottom());
                    if (max5 != 0 || max6 != 0 || max7 != 0 || max8 != 0) {
                        InsetValues values = InsetValues.of(max5, max6, max7, max8);
                        return new TaggedPair(WindowInsetsState.insetBounds((InsetValues) bounds.first, values.left, values.top, values.right, values.bottom), 29, WindowInsetsState.insetBounds((InsetValues) bounds.second, values.left, values.top, values.right, values.bottom));
                    }
                }
                return bounds;
        }
    }
}
