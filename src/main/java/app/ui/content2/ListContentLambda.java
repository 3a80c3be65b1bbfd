/*
 * Composes a list of items from one SelectionState in one of three layouts, chosen by kind. Kind 0
 * uses a row scope and FloatHolder.item, kind 1 uses a column scope and DimenHolder.item, and any
 * other kind uses LabelItem.item. Each kind reads the state's current ContextualConfig, walks its
 * item array, and for every item wraps a matching ItemLambda as a composable lambda. That lambda
 * renders the item's content inside the chosen item composable.
 */
package app.ui.content2;

import app.combinators.Modifier2;
import app.coroutine2.Composer;
import app.coroutine2.SelectionState;
import app.layout2.ColumnItemColors;
import app.layout2.DimenHolder;
import app.layout2.FloatHolder;
import app.layout2.LabelItem;
import app.layout2.MusicUiState;
import app.layout2.RowItemColors;
import app.ui.actions.ComposableLambda;
import app.ui.actions.ComposableLambdaFactory;
import app.ui.layout.ItemRowScope;
import app.ui.layout.WeightScope;

import colors.ItemColorSet;

import lang.Unit;

import functions.ComposeFunction;

import vectors.ItemCard;

public final class ListContentLambda implements ComposeFunction {
   public final int kind;
   /**
    * Every kind casts this state's value to ContextualConfig, so the state must hold that type.
    */
   public final SelectionState itemsState;

   public ListContentLambda(SelectionState itemsState, ItemColorSet colors, int kind) {
      this.kind = kind;
      this.itemsState = itemsState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         ItemRowScope rowScope = (ItemRowScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         // If the caller has marked neither the bit worth 2 nor the bit worth 4, the composer is
         // asked whether rowScope changed, and 4 or 2 is set. For example, changed 0 with a
         // changed scope becomes 4.
         if ((changed & 6) == 0) {
            changed |= composer.changed(rowScope) ? 4 : 2;
         }

         // The mask differs from the column kinds; for example, changed 18 passes false as the
         // second argument and changed 4 passes true.
         if (composer.shouldRun(changed & 1, (changed & 19) != 18)) {
            ItemCard items = ((ContextualConfig)this.itemsState.getValue()).items;
            Object[] content = items.content;
            // Only the first size entries of content are read, so any spare array capacity is
            // ignored, and size 0 draws nothing.
            int size = items.size;

            for(int i = 0; i < size; ++i) {
               ItemState item = (ItemState)content[i];
               Modifier2 modifier = item.icon;
               // Each item gets a new ItemLambda of kind 0, and each layout uses its own factory
               // key for its wrapper.
               ComposableLambda icon = ComposableLambdaFactory.create(2036857247, new ItemLambda(item, 0), composer);
               ComposableLambda label = item.inactiveContent;
               RowItemColors colors = (RowItemColors)item.config.rowColors;
               // Only the bits of changed under mask 14 are forwarded, combined with the fixed
               // bits 3072.
               FloatHolder.item(rowScope, item.enabled, item.colors, icon, modifier, label, colors, composer, changed & 14 | 3072);
            }
         } else {
            composer.skipGroup();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         WeightScope columnScope = (WeightScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         if (composer.shouldRun(changed & 1, (changed & 17) != 16)) {
            ItemCard items = ((ContextualConfig)this.itemsState.getValue()).items;
            Object[] content = items.content;
            int size = items.size;

            for(int i = 0; i < size; ++i) {
               ItemState item = (ItemState)content[i];
               Modifier2 modifier = item.icon;
               ComposableLambda icon = ComposableLambdaFactory.create(715622380, new ItemLambda(item, 1), composer);
               ComposableLambda label = item.inactiveContent;
               ColumnItemColors colors = (ColumnItemColors)item.config.columnColors;
               // The column variant passes true as an extra argument and fixed flags 384 and 0,
               // with no bits taken from changed.
               DimenHolder.item(item.enabled, item.colors, icon, modifier, label, true, colors, composer, 384, 0);
            }
         } else {
            composer.skipGroup();
         }

         return Unit.INSTANCE;
      }
      default: {
         WeightScope columnScope = (WeightScope)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         if (composer.shouldRun(changed & 1, (changed & 17) != 16)) {
            ItemCard items = ((ContextualConfig)this.itemsState.getValue()).items;
            Object[] content = items.content;
            int size = items.size;

            for(int i = 0; i < size; ++i) {
               ItemState item = (ItemState)content[i];
               Modifier2 modifier = item.icon;
               // The roles swap here. The kind 2 ItemLambda, which renders inactiveContent, goes
               // in the first position and activeContent goes in a later slot, followed by null
               // and fixed flags 6.
               ComposableLambda label = ComposableLambdaFactory.create(-1790578429, new ItemLambda(item, 2), composer);
               ComposableLambda icon = item.activeContent;
               LabelItem.item(label, item.enabled, item.colors, modifier, icon, null, (MusicUiState)item.config.labelColors, composer, 6);
            }
         } else {
            composer.skipGroup();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
