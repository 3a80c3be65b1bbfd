/*
 * Renders every ControlsState in the ItemHolder read from $items, in buffer order, as one of three
 * item kinds chosen by $id. An $id of 0 shows each as a BarItem, 1 as a RailItem, and any other
 * value as a DrawerItem. Each item gets a SlotLambda with the matching id, remembered through
 * Lambdas.rememberLambda under a fixed key. It also takes its colors, shape or model from its
 * artwork styles. Every branch asks shouldExecute before rendering and skips to the group end when
 * told not to run.
 */
package app.text;

import collection.ObjectBuffer;

import core.VoidResult;

import functions.ContextMenuCallback;

import lambdas.Lambdas;

import layout.LoginInteractor;
import app.compose5.WeightModifier;

import material.BarItem;
import material.DialogColors;
import material.DialogShape;
import material.DrawerItem;
import material.RailItem;
import material.TrimViewModel;

import runtime.ComposeContext;
import app.runtime.ComposeStateHolder;

import styles.ControlStyles;

public final class ItemsLambda implements ContextMenuCallback {
    public final int $id;
    public final ComposeStateHolder $items;

    public ItemsLambda(ComposeStateHolder composeStateHolder, ControlStyles controlStyles, int i) {
        this.$id = i;
        this.$items = composeStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$id) {
            case 0:
                LoginInteractor loginInteractor = (LoginInteractor) obj;
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = ((Number) obj3).intValue();
                // When the bits under mask 6 are both clear, the composer is asked whether
                // loginInteractor changed, and 4 or 2 is ORed in. For example, flags 1 with a
                // changed interactor become 5.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(loginInteractor) ? 4 : 2;
                }
                // shouldExecute gets the low bit, and whether the bits under mask 19 (1, 2 and 16)
                // differ from 18.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    ItemHolder itemHolder = (ItemHolder) this.$items.getValue();
                    ObjectBuffer list = itemHolder.items;
                    // Size and the element array are read once before the loop, so only the first
                    // size slots are visited.
                    int i = list.size;
                    Object[] objArr = list.elements;
                    for (int i2 = 0; i2 < i; i2++) {
                        ControlsState controlsState = (ControlsState) objArr[i2];
                        // The interactor flag bits (mask 14) are forwarded to BarItem with 3072
                        // ORed in.
                        BarItem.show(loginInteractor, controlsState.autoHide, controlsState.autoHideDuration, Lambdas.rememberLambda(2036857247, new SlotLambda(controlsState, 0), composer), controlsState.hint, controlsState.charLabel, (DialogColors) controlsState.artwork.colors, composer, (intValue & 14) | 3072);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            case 1:
                WeightModifier weightModifier = (WeightModifier) obj;
                ComposeContext composer2 = (ComposeContext) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Here the mask is 17 (bits 1 and 16), compared against 16.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ItemHolder itemHolder2 = (ItemHolder) this.$items.getValue();
                    ObjectBuffer list2 = itemHolder2.items;
                    int i3 = list2.size;
                    Object[] objArr2 = list2.elements;
                    for (int i4 = 0; i4 < i3; i4++) {
                        ControlsState controlsState2 = (ControlsState) objArr2[i4];
                        // Rail items are always passed true and the fixed flags 384 and 0.
                        RailItem.show(controlsState2.autoHide, controlsState2.autoHideDuration, Lambdas.rememberLambda(715622380, new SlotLambda(controlsState2, 1), composer2), controlsState2.hint, controlsState2.charLabel, true, (DialogShape) controlsState2.artwork.shape, composer2, 384, 0);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            default:
                WeightModifier weightModifier2 = (WeightModifier) obj;
                ComposeContext composer3 = (ComposeContext) obj2;
                int intValue3 = ((Number) obj3).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    ItemHolder itemHolder3 = (ItemHolder) this.$items.getValue();
                    ObjectBuffer list3 = itemHolder3.items;
                    int i5 = list3.size;
                    Object[] objArr3 = list3.elements;
                    for (int i6 = 0; i6 < i5; i6++) {
                        ControlsState controlsState3 = (ControlsState) objArr3[i6];
                        // The drawer's first content is the SlotLambda with variant 2, while
                        // checkbox goes in as a separate argument. null and the fixed flags 6 fill
                        // the rest.
                        DrawerItem.show(Lambdas.rememberLambda(-1790578429, new SlotLambda(controlsState3, 2), composer3), controlsState3.autoHide, controlsState3.autoHideDuration, controlsState3.hint, controlsState3.checkbox, null, (TrimViewModel) controlsState3.artwork.model, composer3, 6);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
        }
    }
}
