/*
 * Emits and configures a layout node that hosts an Android view in the composer's tree.
 * InteropView forwards to InteropViewWithOptions with no reset block and a default release block.
 * That method folds each argument's change state into a dirty mask and skips when nothing changed.
 * Otherwise it materializes the modifier, reads the density, direction, lifecycle and saved-state
 * locals, remembers a view factory, creates or reuses the node, and pushes locals and callbacks
 * into it. The remaining helpers fetch, require or position the view held by a layout node.
 */
package androidview;

import android.content.Context;
import android.view.View;

import app.fragment.Keys;
import app.fragment.LayoutCoordinator;
import app.fragment.NodeLookup;
import app.fragment.NodeSetters;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerScopeUpdate;
import app.runtime.CompositionContext;
import app.runtime.ParentComposition;
import app.ui.compose5.LifecycleOwnerLocals;
import app.ui.density.Density;
import app.ui.density.LayoutDirection;
import app.ui.modifier.ComposedModifierHelper;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierNode;
import app.ui.templates.ReflectionUtils;
import app.ui3.RestartLambda;
import app.viewmodel5.ViewModelHolder;

import functions.ActionCallback;
import functions.ValueCallback;

import locals.LocalContextKey;
import locals.TextMetricsLocal;

import modifiers.InteropModifierElement;

import savedstate.SavedStateOwnerLocals;

import ui.saveable.LocalSaveableStateRegistry;
import ui.saveable.SaveableStateRegistry;

public abstract class InteropViewHelper {
    public static final NoOpInteropHandler noOpInstance = new NoOpInteropHandler();

    /**
     * Each parameter owns a three-bit slot in changed and dirty: factory bits 1-3, modifier 4-6,
     * onReset 7-9, onRelease 10-12, update 13-15. Within a slot, 2 means unchanged and 4 means
     * changed. Bit 4 of defaults marks onReset as defaulted and bit 8 marks onRelease.
     */
    public static final void InteropViewWithOptions(ValueCallback factory, Modifier2 modifier, ValueCallback onReset, ValueCallback onRelease, ValueCallback update, Composer composer, int changed, int defaults) {
        ValueCallback releaseCallback = ViewActionLambda.releaseBlockSetter;
        composer.startRestartGroup(-180024211);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(factory) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int resetDefault = defaults & 4;
        ValueCallback resetBlock;
        if (resetDefault != 0) {
            // A defaulted slot gets both 128 and 256. Masked with 9363 below, it leaves only 128,
            // the same as unchanged, so a defaulted argument never forces execution on its own.
            dirty |= 384;
            resetBlock = onReset;
        } else if ((changed & 384) == 0) {
            resetBlock = onReset;
            dirty |= composer.changedInstance(onReset) ? 256 : 128;
        } else {
            resetBlock = onReset;
        }
        int releaseDefault = defaults & 8;
        ValueCallback releaseBlock;
        if (releaseDefault != 0) {
            dirty |= 3072;
            releaseBlock = onRelease;
        } else if ((changed & 3072) == 0) {
            releaseBlock = onRelease;
            dirty |= composer.changedInstance(onRelease) ? 2048 : 1024;
        } else {
            releaseBlock = onRelease;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(update) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the unchanged bit of all five slots, and 9363 adds bit 0.
        // The body runs when bit 0 is set or any slot differs from unchanged. For example, a
        // changed update sets 16384 instead of 8192, so the masked value is 1170 and the body
        // runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            // The defaulted onReset resolves to null, which selects the non-reusable node path
            // below.
            if (resetDefault != 0) {
                resetBlock = null;
            }
            if (releaseDefault == 0) {
                releaseCallback = releaseBlock;
            }
            // Folds the composer's long compound key into an int that becomes the node's key hash
            // and also keys the remembered factory.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            // The four fixed elements are appended after the caller's modifier, and the chain is
            // materialized against the composer before it is set on the node.
            Modifier2 materialized = ComposedModifierHelper.materialize(modifier.then(EmptyInteropElement.INSTANCE).then(InteropModifierElement.INSTANCE).then(BoxScope.INSTANCE).then(SlideDirection.INSTANCE), composer);
            Density density = (Density) composer.consume(TextMetricsLocal.densityLocal);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(TextMetricsLocal.layoutDirectionLocal);
            CompositionContext localMap = composer.currentLocalMap();
            androidx.lifecycle.c0_2 lifecycleOwner = (androidx.lifecycle.c0_2) composer.consume(LifecycleOwnerLocals.LocalLifecycleOwner);
            ViewModelHolder viewModelHolder = (ViewModelHolder) composer.consume(SavedStateOwnerLocals.localOwner);
            if (resetBlock != null) {
                // Reusable node: it also receives the reset block.
                composer.startReplaceGroup(1313917368);
                ActionCallback viewFactory = rememberInteropViewFactory(factory, composer, dirty & 14);
                composer.startReusableNode();
                // While inserting, a new node comes from the remembered factory; on later passes
                // the existing node is reused and only updated.
                if (composer.inserting) {
                    composer.createNode(viewFactory);
                } else {
                    composer.useNode();
                }
                provideInteropLocals(composer, materialized, hashCode, density, lifecycleOwner, viewModelHolder, layoutDirection, localMap);
                ComposeHelpers.updateNode(NodeUpdater.resetBlockSetter, resetBlock, composer);
                ComposeHelpers.updateNode(NodeUpdater.updateBlockSetter, update, composer);
                ComposeHelpers.updateNode(NodeUpdater.releaseBlockSetter, releaseCallback, composer);
                composer.end(true);
                composer.end(false);
            } else {
                // Without a reset block, a plain node group is started and the alternate setters
                // are used, so no reset block is ever applied on this path.
                composer.startReplaceGroup(1314774735);
                ActionCallback viewFactory = rememberInteropViewFactory(factory, composer, dirty & 14);
                composer.start(125, null, null, 1);
                composer.nodeExpected = true;
                if (composer.inserting) {
                    composer.createNode(viewFactory);
                } else {
                    composer.useNode();
                }
                provideInteropLocals(composer, materialized, hashCode, density, lifecycleOwner, viewModelHolder, layoutDirection, localMap);
                ComposeHelpers.updateNode(NodeUpdater.updateBlockSetterAlt, update, composer);
                ComposeHelpers.updateNode(NodeUpdater.releaseBlockSetterAlt, releaseCallback, composer);
                composer.end(true);
                composer.end(false);
            }
        } else {
            // When skipped, the release block passed in is the one the restart lambda captures.
            composer.skipToGroupEnd();
            releaseCallback = releaseBlock;
        }
        ComposerScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LayoutContentFunction(factory, modifier, resetBlock, releaseCallback, update, changed, defaults);
        }
    }

    public static final void InteropView(ValueCallback factory, Modifier2 modifier, ValueCallback update, Composer composer, int changed) {
        ViewActionLambda viewActionLambda = ViewActionLambda.releaseBlockSetter;
        composer.startRestartGroup(-1783766393);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(factory) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // The update slot asks the composer unless the caller gave its flag.
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(update) ? 256 : 128;
        }
        ValueCallback updateCallback;
        // 146 is 2+16+128, the unchanged bit of the three slots; the body runs when any slot
        // differs or bit 0 is set.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // The flags passed on keep the factory and modifier slots as they are. They mark
            // onRelease with 3072 so its value is taken without a check, and shift update left by
            // 6 from bits 7-9 to 13-15. Defaults 4 marks onReset as defaulted, so the node is
            // built without a reset block.
            InteropViewWithOptions(factory, modifier, null, viewActionLambda, update, composer, (dirty & 126) | 3072 | ((dirty << 6) & 57344), 4);
            updateCallback = update;
        } else {
            composer.skipToGroupEnd();
            updateCallback = update;
        }
        ComposerScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(changed, 1, factory, modifier, updateCallback);
        }
    }

    /**
     * Resolves the layout node behind a modifier node and returns its holder's view, throwing
     * IllegalStateException when either the holder or its view is null.
     */
    public static final View getInteropView(ModifierNode modifierNode) {
        MediaClip mediaClip = NodeLookup.requireLayoutNode(modifierNode.node).interopViewHolder;
        View interopView = mediaClip != null ? mediaClip.getInteropView() : null;
        if (interopView != null) {
            return interopView;
        }
        throw new IllegalStateException("Could not fetch interop view");
    }

    /**
     * toRootPosition(0L) gives the coordinator's origin in root space, with x in the high 32 bits
     * and y in the low 32 as float bits. For example, (10.6, 3.2) lays the view out from 11,3 to
     * 11+width,3+height using its measured size.
     */
    public static final void layoutInteropView(FrameAdjustments frameAdjustments, Keys keys) {
        long position = ((LayoutCoordinator) keys.nodes.innerCoordinator).toRootPosition(0L);
        int round = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        int round2 = Math.round(Float.intBitsToFloat((int) (position & 4294967295L)));
        frameAdjustments.layout(round, round2, frameAdjustments.getMeasuredWidth() + round, frameAdjustments.getMeasuredHeight() + round2);
    }

    public static final FrameAdjustments requireInteropView(Keys keys) {
        FrameAdjustments frameAdjustments = keys.interopViewHolder;
        if (frameAdjustments != null) {
            return frameAdjustments;
        }
        throw ReflectionUtils.throwNullValue("Required value was null.");
    }

    /**
     * Returns the remembered factory, building a new one whenever the context, factory, parent
     * composition, saveable registry, key hash or host view changes, or when nothing is remembered
     * yet.
     */
    public static final ActionCallback rememberInteropViewFactory(ValueCallback factory, Composer composer, int changed) {
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        Context context = (Context) composer.consume(LocalContextKey.contextLocal);
        ParentComposition parent = ComposeHelpers.rememberParent(composer);
        SaveableStateRegistry registry = (SaveableStateRegistry) composer.consume(LocalSaveableStateRegistry.key);
        View view = (View) composer.consume(LocalContextKey.viewLocal);
        boolean h = composer.changedInstance(context);
        // For the factory slot, 4 means known changed and 2 means known unchanged. An unknown slot
        // such as 0 gives 0^6=6, which is above 4, so the composer is asked; 2^6=4 is not above 4.
        // The other checks are joined with a non-short-circuit |, so each one runs on every pass.
        boolean z = (((changed & 14) ^ 6) > 4 && composer.changed(factory) || (changed & 6) == 4) | h | composer.changedInstance(parent) | composer.changedInstance(registry) | composer.changedInt(hashCode) | composer.changedInstance(view);
        Object remembered = composer.rememberedValue();
        if (z || remembered == ComposerEmpty.EMPTY) {
            InteropViewFactory viewFactory = new InteropViewFactory(context, factory, parent, registry, hashCode, view);
            composer.updateRememberedValue(viewFactory);
            remembered = viewFactory;
        }
        return (ActionCallback) remembered;
    }

    /**
     * Applies the composition locals, modifier, density, lifecycle owner, saved-state owner,
     * layout direction and key hash to the current node through the composer's node updates.
     */
    public static final void provideInteropLocals(Composer composer, Modifier2 modifier, int keyHash, Density density, androidx.lifecycle.c0_2 lifecycleOwner, ViewModelHolder viewModelHolder, LayoutDirection layoutDirection, CompositionContext compositionContext) {
        ComposeHelpers.updateNode(NodeSetters.setCompositionLocals, compositionContext, composer);
        ComposeHelpers.updateNode(NodeUpdater.modifierSetter, modifier, composer);
        ComposeHelpers.updateNode(NodeUpdater.densitySetter, density, composer);
        ComposeHelpers.updateNode(NodeUpdater.lifecycleOwnerSetter, lifecycleOwner, composer);
        ComposeHelpers.updateNode(NodeUpdater.savedStateOwnerSetter, viewModelHolder, composer);
        ComposeHelpers.updateNode(NodeUpdater.layoutDirectionSetter, layoutDirection, composer);
        ComposeHelpers.setKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash);
    }
}
