/*
 * Keeps a ScrollDelegateNode and an optional effect delegate in step with the node's settings and
 * layout direction. onAttach computes the direction flag and attaches the effect node through
 * updateCachedNode. It also builds the scroll delegate the first time, and later attaches reuse
 * that delegate. updateContent stores new settings, swaps the effect node when the start flag or
 * the provider changes, and forwards everything to the delegate. The provider in use is
 * maxLinesIndex when isStart is true and minLines otherwise. In the start case, reads are observed
 * so that onReadsChanged reacts to a new EffectLocals.FACTORY value.
 */
package app.dispatch

import interaction.InteractionSource
import modifier.ModifierNode
import node.Delegatable
import node.DelegatingNodeBase
import node.DirectionAwareNode
import node.NodeUtils
import node.ReadObserverNode
import scroll.Axis
import scroll.FlingHandler
import scroll.RevealSpec
import scroll.ScrollDelegateNode
import scroll.ScrollTarget
import unit.WritingDirection

class DirectionalLayoutNode : DelegatingNodeBase(), DirectionAwareNode, ReadObserverNode {
    @JvmField var scrollTarget: ScrollTarget? = null
    @JvmField var maxLines: Axis? = null
    @JvmField var enabled: Boolean = false
    @JvmField var flingBehavior: FlingHandler? = null
    @JvmField var interactionSource: InteractionSource? = null
    @JvmField var revealSpec: RevealSpec? = null
    @JvmField var isStart: Boolean = false
    @JvmField var minLines: EffectProvider? = null
    @JvmField var delegate: ScrollDelegateNode? = null
    /**
     * Effect node currently attached as a delegate, or null. Every path that changes the provider
     * clears it before calling updateCachedNode.
     */
    @JvmField var cachedNode: Delegatable? = null
    /**
     * Last value read from EffectLocals.FACTORY; onReadsChanged does nothing while the value stays
     * equal to this.
     */
    @JvmField var lastScope: EffectFactory? = null
    @JvmField var maxLinesIndex: EffectProvider? = null
    /**
     * Holds the last result of isLeftToRight; onDirectionChanged compares the new result against
     * it.
     */
    @JvmField var isReversed: Boolean = false

    override fun shouldAutoInvalidate(): Boolean {
        return false
    }

    /**
     * Acts only when the computed flag differs from the stored one, so repeated callbacks with an
     * unchanged direction do nothing.
     */
    override fun onDirectionChanged() {
        val leftToRight = isLeftToRight()
        if (isReversed != leftToRight) {
            isReversed = leftToRight
            val target = scrollTarget
            val axis = maxLines
            val start = this.isStart
            val effect = if (start) maxLinesIndex else minLines
            val enabled = this.enabled
            val fling = flingBehavior
            val source = interactionSource
            updateContent(effect, revealSpec, fling, axis, target, source, start, enabled)
        }
    }

    /**
     * isReversed is set before the delegate is built so the new delegate starts with the current
     * direction. The delegate is created only while the field is null.
     */
    override fun onAttach() {
        this.isReversed = isLeftToRight()
        updateCachedNode()
        if (delegate == null) {
            val target = scrollTarget
            val effect = if (isStart) maxLinesIndex else minLines
            val fling = flingBehavior
            val axis = maxLines
            val enabled = this.enabled
            val reversed = this.isReversed
            val source = interactionSource
            val spec = revealSpec
            val node = ScrollDelegateNode(effect, spec, fling, axis, target, source, enabled, reversed)
            attachDelegate(node)
            delegate = node
        }
    }

    /**
     * Only the cached effect node is detached here; the scroll delegate and the delegate field are
     * left as they are.
     */
    override fun onDetach() {
        val cached = this.cachedNode
        if (cached != null) {
            detachDelegate(cached)
        }
    }

    /**
     * With no cached node, it starts read observation in the start case and attaches the chosen
     * provider's effectNode unless that node is already attached. In that case cachedNode stays
     * null. An existing cached node is only reattached when it is detached.
     */
    fun updateCachedNode() {
        val cached = this.cachedNode
        if (cached == null) {
            if (isStart) {
                NodeUtils.observeReads(this, ReadBlock(1, this))
            }
            val effect = if (isStart) {
                this.maxLinesIndex
            } else {
                minLines
            }
            if (effect != null) {
                val node = effect.effectNode
                if (!node.node.isAttached) {
                    attachDelegate(node)
                    this.cachedNode = node
                    return
                }
            }
        } else if (!(cached as ModifierNode).node.isAttached) {
            attachDelegate(cached)
        }
    }

    /**
     * Returns true for any left-to-right layout and for a vertical axis; only Rtl with a
     * non-vertical or null axis gives false. Before attach the direction defaults to Ltr, so the
     * result is true.
     */
    fun isLeftToRight(): Boolean {
        val ltr = WritingDirection.Ltr
        val direction = if (isAttached) NodeUtils.requireLayoutNode(this).layoutDirection else ltr
        val axis = maxLines
        return direction != WritingDirection.Rtl || axis == Axis.Vertical
    }

    /**
     * Target and axis are stored first because isLeftToRight, called near the end, reads maxLines.
     */
    fun updateContent(
        effect: EffectProvider?,
        spec: RevealSpec?,
        fling: FlingHandler?,
        axis: Axis?,
        target: ScrollTarget?,
        source: InteractionSource?,
        start: Boolean,
        enabled: Boolean
    ) {
        scrollTarget = target
        maxLines = axis
        val startChanged: Boolean
        if (this.isStart != start) {
            this.isStart = start
            startChanged = true
        } else {
            startChanged = false
        }
        var effectChanged = true
        if (this.minLines != effect) {
            this.minLines = effect
        } else {
            effectChanged = false
        }
        // The effect node is replaced when the start flag flips, or when the provider changed
        // while start is false. When start stays true, a new provider is only stored in minLines.
        if (startChanged || effectChanged && !start) {
            // The old node is detached and the field cleared so that updateCachedNode attaches the
            // node of the new provider instead of reattaching the old one.
            val cached = this.cachedNode
            if (cached != null) {
                detachDelegate(cached)
            }
            this.cachedNode = null
            updateCachedNode()
        }
        this.enabled = enabled
        flingBehavior = fling
        this.interactionSource = source
        this.revealSpec = spec
        val reversed = isLeftToRight()
        isReversed = reversed
        val node = this.delegate
        if (node != null) {
            // Before the first attach the delegate is null, so the settings are only stored until
            // onAttach builds it from them.
            node.update(if (this.isStart) maxLinesIndex else this.minLines, spec, fling, axis, target, source, enabled, reversed)
        }
    }

    /**
     * On a new EffectLocals.FACTORY value it drops maxLinesIndex, rebuilds the effect node through
     * updateCachedNode and pushes the current settings to the delegate.
     */
    override fun onReadsChanged() {
        val scope = NodeUtils.currentValueOf(this, EffectLocals.FACTORY) as EffectFactory?
        if (scope != lastScope) {
            lastScope = scope
            maxLinesIndex = null
            val cached = this.cachedNode
            if (cached != null) {
                detachDelegate(cached)
            }
            this.cachedNode = null
            updateCachedNode()
            val node = this.delegate
            if (node != null) {
                val target = scrollTarget
                val axis = maxLines
                val effect = if (isStart) maxLinesIndex else minLines
                val enabled = this.enabled
                val reversed = this.isReversed
                val fling = flingBehavior
                val source = interactionSource
                node.update(effect, revealSpec, fling, axis, target, source, enabled, reversed)
            }
        }
    }
}
