/*
 * An immutable record of one list entry, read by ListContentLambda and ItemLambda. It holds two
 * content lambdas, an enabled flag, a modifier, an ItemAction and an ItemColorSet.
 */
package app.ui.content2;

import app.combinators.Modifier2;
import app.editor.style.ItemAction;
import app.ui.actions.ComposableLambda;

import colors.ItemColorSet;

public final class ItemState {
   public final ComposableLambda activeContent;
   public final boolean enabled;
   /**
    * Although it is named icon, this field is a Modifier2, and ListContentLambda passes it as each
    * item's modifier.
    */
   public final Modifier2 icon;
   public final ComposableLambda inactiveContent;
   public final ItemColorSet config;
   public final ItemAction colors;

   public ItemState(boolean enabled, ItemAction colors, ComposableLambda activeContent, Modifier2 icon, ComposableLambda inactiveContent, ItemColorSet config) {
      this.enabled = enabled;
      this.colors = colors;
      this.activeContent = activeContent;
      this.icon = icon;
      this.inactiveContent = inactiveContent;
      this.config = config;
   }
}
