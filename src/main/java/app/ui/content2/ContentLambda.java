/*
 * Stores the arguments of one NoEffect.PaneContent call so it can run later as a two-argument
 * composable. The constructor captures scope, modifier, label, listener, size, state, content and
 * the caller's changedFlags. invoke casts its first argument to a Composer and makes the call with
 * those values.
 */
package app.ui.content2;

import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.ui.actions.ComposableLambda;

import lang.Unit;

import functions.Callback;
import functions.Function2;

public final class ContentLambda implements Function2 {
   public final Modifier2 modifier;
   public final String label;
   public final AiContextType listener;
   public final ComposableLambda content;
   public final long width;
   public final long height;
   public final PendingFrame state;
   public final Callback scope;
   public final int changedFlags;

   public ContentLambda(Callback scope, Modifier2 modifier, String label, AiContextType listener, long width, long height, PendingFrame state, ComposableLambda content, int changedFlags) {
      this.scope = scope;
      this.modifier = modifier;
      this.label = label;
      this.listener = listener;
      this.width = width;
      this.height = height;
      this.state = state;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags come from the captured changedFlags with the lowest bit set, not from
      // changedArg; for example 4 becomes 5 before adjustFlags, and 5 stays 5.
      int flags = ComposeUpdater.adjustFlags(this.changedFlags | 1);
      NoEffect.PaneContent(this.scope, this.modifier, this.label, this.listener, this.width, this.height, this.state, this.content, composer, flags);
      return Unit.INSTANCE;
   }
}
