/*
 * Splits a two-dimensional scroll delta between Android edge effects and the velocityTransform
 * callback of the OverscrollState it wraps. When edge effects exist and the controller can scroll
 * in either direction, the delta is first offered to any edge effect already showing on the side
 * it moves toward. The rest goes to velocityTransform, and whatever that callback leaves can pull
 * the edge effects further when the source is 1. In every other case the whole delta goes to the
 * state's dispatchScroll. Deltas are packed longs that hold the x float bits in the high 32 bits
 * and the y float bits in the low 32 bits.
 */
package app.anchor;

import ai0.ValueCallback;
import app.coroutine.EdgeEffectHolder;
import app.coroutine.EdgeEffectSet;
import app.coroutine.OverscrollConstants;
import app.coroutine.StretchEdgeEffect;
import android.widget.EdgeEffect;
import o2.FloatValueHolder;
import o2.SizeUtils;

public final class OverscrollEffectApplier {
    public final OverscrollState state;

    public OverscrollEffectApplier(OverscrollState overscrollState) {
        this.state = overscrollState;
    }

    /**
     * Returns the packed amount consumed by the edge effects plus velocityTransform, or else
     * whatever dispatchScroll returns. The source is written into the state first, so every later
     * read in this call sees it.
     */
    public final long applyOverscroll(int source, long delta) {
        OverscrollState overscrollState = this.state;
        overscrollState.scrollSource = source;
        EdgeEffectHolder holder = overscrollState.edgeEffects;
        // Edge-effect handling needs a holder and at least one scrollable direction; otherwise
        // control falls through to the dispatchScroll call at the end.
        if (holder != null
                && (overscrollState.scrollController.canScrollBackward()
                        || overscrollState.scrollController.canScrollForward())) {
            int scrollSource = overscrollState.scrollSource;
            ValueCallback velocityTransform = overscrollState.velocityTransform;
            EdgeEffectSet edgeEffectSet = holder.edges;
            long consumed;
            // With an empty size the edge effects are left untouched, and velocityTransform
            // receives the full delta and decides what it consumes.
            if (SizeUtils.isEmpty(holder.size)) {
                consumed = ((FloatValueHolder) velocityTransform.invoke(new FloatValueHolder(delta))).packedValue;
            } else {
                // One-time setup on the first call with a non-empty size: each effect that
                // isNonZero reports gets a zero pull, and then initialized stops this block from
                // running again.
                if (!holder.initialized) {
                    if (EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.leftEffect)) {
                        holder.pullLeft(0L);
                    }
                    if (EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.rightEffect)) {
                        holder.pullRight(0L);
                    }
                    if (EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.topEffect)) {
                        holder.pullTop(0L);
                    }
                    if (EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.bottomEffect)) {
                        holder.pullBottom(0L);
                    }
                    holder.initialized = true;
                }
                int flags = OverscrollConstants.DEFAULT_FLAGS;
                // fling deltas pull the edge effects harder than drags
                float multiplier;
                if (scrollSource == 2) {
                    multiplier = 4.0f;
                } else {
                    multiplier = 1.0f;
                }
                // Effects are pulled with the scaled delta, so any amount they consume is later
                // divided back by the multiplier. For example, with source 2 a dy of -10 becomes
                // -40.
                long scaledDelta = FloatValueHolder.scale(multiplier, delta);

                // The low 32 bits hold y as float bits; a zero y skips both vertical effects.
                int deltaYBits = (int) (delta & 0xffffffffL);
                float consumedY;
                if (Float.intBitsToFloat(deltaYBits) != 0.0f) {
                    // A negative dy goes to the top effect only while isNonZero reports it, and a
                    // positive dy goes to the bottom effect on the same rule; any other
                    // combination consumes nothing vertically.
                    if (EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.topEffect) && Float.intBitsToFloat(deltaYBits) < 0.0f) {
                        float pulled = holder.pullTop(scaledDelta);
                        // An effect that isNonZero no longer reports after the pull is finished at
                        // once.
                        if (!EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.topEffect)) {
                            edgeEffectSet.getTopEffect().finish();
                        }
                        // When the pull returns exactly the scaled y, the original dy is reported,
                        // so division cannot add rounding error. Otherwise the result is pulled /
                        // multiplier; for example, a pull of -12 with multiplier 4 gives a
                        // consumedY of -3.
                        consumedY = pulled == Float.intBitsToFloat((int) (scaledDelta & 0xffffffffL))
                                ? Float.intBitsToFloat(deltaYBits)
                                : pulled / multiplier;
                    } else if (EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.bottomEffect) && Float.intBitsToFloat(deltaYBits) > 0.0f) {
                        float pulled = holder.pullBottom(scaledDelta);
                        if (!EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.bottomEffect)) {
                            edgeEffectSet.getBottomEffect().finish();
                        }
                        consumedY = pulled == Float.intBitsToFloat((int) (scaledDelta & 0xffffffffL))
                                ? Float.intBitsToFloat(deltaYBits)
                                : pulled / multiplier;
                    } else {
                        consumedY = 0.0f;
                    }
                } else {
                    consumedY = 0.0f;
                }

                // The high 32 bits hold x. The left effect takes a negative dx and the right
                // effect a positive dx, by the same rules as top and bottom.
                int deltaXBits = (int) (delta >> 32);
                float consumedX;
                if (Float.intBitsToFloat(deltaXBits) != 0.0f) {
                    if (EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.leftEffect) && Float.intBitsToFloat(deltaXBits) < 0.0f) {
                        float pulled = holder.pullLeft(scaledDelta);
                        if (!EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.leftEffect)) {
                            edgeEffectSet.getLeftEffect().finish();
                        }
                        consumedX = pulled == Float.intBitsToFloat((int) (scaledDelta >> 32))
                                ? Float.intBitsToFloat(deltaXBits)
                                : pulled / multiplier;
                    } else if (EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.rightEffect) && Float.intBitsToFloat(deltaXBits) > 0.0f) {
                        float pulled = holder.pullRight(scaledDelta);
                        if (!EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.rightEffect)) {
                            edgeEffectSet.getRightEffect().finish();
                        }
                        consumedX = pulled == Float.intBitsToFloat((int) (scaledDelta >> 32))
                                ? Float.intBitsToFloat(deltaXBits)
                                : pulled / multiplier;
                    } else {
                        consumedX = 0.0f;
                    }
                } else {
                    consumedX = 0.0f;
                }

                // Repacks consumed x into the high half and consumed y into the low half; masking
                // y stops its sign-extended bits from spilling into x.
                long packedX = Float.floatToRawIntBits(consumedX);
                long consumedByEffects = Float.floatToRawIntBits(consumedY) & 0xffffffffL | packedX << 32;
                // Any consumption by the effects resets the holder.
                if (!FloatValueHolder.equalsValue(consumedByEffects, 0L)) {
                    holder.reset();
                }
                // The part the effects did not take goes to velocityTransform; for example, a dy
                // of -10 with a consumedY of -3 leaves -7.
                long leftover = FloatValueHolder.subtract(delta, consumedByEffects);
                long consumedByScroll = ((FloatValueHolder)
                                velocityTransform.invoke(new FloatValueHolder(leftover)))
                        .packedValue;
                // remaining is the part of the delta that neither the effects nor
                // velocityTransform took.
                long remaining = FloatValueHolder.subtract(leftover, consumedByScroll);

                // Releases the holder when the leftover and the velocityTransform share each have
                // a nonzero component while at least one effect isNonZero still reports.
                if ((Float.intBitsToFloat((int) (leftover >> 32)) != 0.0f
                             || Float.intBitsToFloat((int) (leftover & 0xffffffffL)) != 0.0f)
                            && (Float.intBitsToFloat((int) (consumedByScroll >> 32)) != 0.0f
                                        || Float.intBitsToFloat((int) (consumedByScroll & 0xffffffffL)) != 0.0f)
                                    && (EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.leftEffect)
                                                || EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.topEffect)
                                                || EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.rightEffect)
                                                || EdgeEffectSet.isNonZero((EdgeEffect) edgeEffectSet.bottomEffect))) {
                    holder.release();
                }

                boolean needsInvalidation;
                // Only source 1 turns the remaining delta into new pulls, and only for components
                // whose magnitude exceeds 0.5. A positive x pulls left, a negative x right, a
                // positive y top and a negative y bottom, which is the opposite pairing to the
                // consumption step above.
                if (scrollSource == 1) {
                    int remainingXBits = (int) (remaining >> 32);
                    boolean pulledX;
                    if (Float.intBitsToFloat(remainingXBits) > 0.5f) {
                        holder.pullLeft(remaining);
                        pulledX = true;
                    } else if (Float.intBitsToFloat(remainingXBits) < -0.5f) {
                        holder.pullRight(remaining);
                        pulledX = true;
                    } else {
                        pulledX = false;
                    }
                    int remainingYBits = (int) (remaining & 0xffffffffL);
                    boolean pulledY;
                    if (Float.intBitsToFloat(remainingYBits) > 0.5f) {
                        holder.pullTop(remaining);
                        pulledY = true;
                    } else if (Float.intBitsToFloat(remainingYBits) < -0.5f) {
                        holder.pullBottom(remaining);
                        pulledY = true;
                    } else {
                        pulledY = false;
                    }
                    // A new pull on either axis calls for invalidation.
                    needsInvalidation = pulledX || pulledY;
                } else {
                    needsInvalidation = false;
                }

                // With a nonzero leftover, each effect that isStillActive reports and that faces
                // the direction of the original delta gets released. A StretchEdgeEffect adds the
                // raw delta to pullDistance and releases only once the magnitude passes its
                // threshold; any other effect releases at once.
                if (!FloatValueHolder.equalsValue(leftover, 0L)) {
                    boolean stillActive;
                    if (EdgeEffectSet.isStillActive((EdgeEffect) edgeEffectSet.leftEffect) && Float.intBitsToFloat(deltaXBits) < 0.0f) {
                        EdgeEffect effect = edgeEffectSet.getLeftEffect();
                        float deltaX = Float.intBitsToFloat(deltaXBits);
                        if (effect instanceof StretchEdgeEffect) {
                            StretchEdgeEffect stretch = (StretchEdgeEffect) effect;
                            if (Math.abs(stretch.pullDistance += deltaX) > stretch.threshold) {
                                stretch.onRelease();
                            }
                        } else {
                            effect.onRelease();
                        }
                        // stillActive starts from the left effect's check, and the other three
                        // sides are ORed into it.
                        stillActive = EdgeEffectSet.isStillActive((EdgeEffect) edgeEffectSet.leftEffect);
                    } else {
                        stillActive = false;
                    }
                    if (EdgeEffectSet.isStillActive((EdgeEffect) edgeEffectSet.rightEffect) && Float.intBitsToFloat(deltaXBits) > 0.0f) {
                        EdgeEffect effect = edgeEffectSet.getRightEffect();
                        float deltaX = Float.intBitsToFloat(deltaXBits);
                        if (effect instanceof StretchEdgeEffect) {
                            StretchEdgeEffect stretch = (StretchEdgeEffect) effect;
                            if (Math.abs(stretch.pullDistance += deltaX) > stretch.threshold) {
                                stretch.onRelease();
                            }
                        } else {
                            effect.onRelease();
                        }
                        stillActive = stillActive || EdgeEffectSet.isStillActive((EdgeEffect) edgeEffectSet.rightEffect);
                    }
                    if (EdgeEffectSet.isStillActive((EdgeEffect) edgeEffectSet.topEffect) && Float.intBitsToFloat(deltaYBits) < 0.0f) {
                        EdgeEffect effect = edgeEffectSet.getTopEffect();
                        float deltaY = Float.intBitsToFloat(deltaYBits);
                        if (effect instanceof StretchEdgeEffect) {
                            StretchEdgeEffect stretch = (StretchEdgeEffect) effect;
                            if (Math.abs(stretch.pullDistance += deltaY) > stretch.threshold) {
                                stretch.onRelease();
                            }
                        } else {
                            effect.onRelease();
                        }
                        stillActive = stillActive || EdgeEffectSet.isStillActive((EdgeEffect) edgeEffectSet.topEffect);
                    }
                    if (EdgeEffectSet.isStillActive((EdgeEffect) edgeEffectSet.bottomEffect) && Float.intBitsToFloat(deltaYBits) > 0.0f) {
                        EdgeEffect effect = edgeEffectSet.getBottomEffect();
                        float deltaY = Float.intBitsToFloat(deltaYBits);
                        if (effect instanceof StretchEdgeEffect) {
                            StretchEdgeEffect stretch = (StretchEdgeEffect) effect;
                            if (Math.abs(stretch.pullDistance += deltaY) > stretch.threshold) {
                                stretch.onRelease();
                            }
                        } else {
                            effect.onRelease();
                        }
                        stillActive = stillActive || EdgeEffectSet.isStillActive((EdgeEffect) edgeEffectSet.bottomEffect);
                    }
                    // Either a new pull or an effect still active after release leads to a holder
                    // reset.
                    needsInvalidation = stillActive || needsInvalidation;
                }
                if (needsInvalidation) {
                    holder.reset();
                }
                // The result leaves out remaining, so the caller sees only what the effects and
                // velocityTransform consumed.
                consumed = FloatValueHolder.add(consumedByEffects, consumedByScroll);
            }
            return consumed;
        }
        // Without a holder or a scrollable direction, the delta goes unchanged to dispatchScroll
        // with the state's scrollKey and the given source.
        return overscrollState.dispatchScroll(overscrollState.scrollKey, delta, source);
    }
}
