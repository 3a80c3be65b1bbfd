/*
 * Wraps a modifier and a content lambda as a two-argument callback that renders a screen when
 * invoked. It casts the first argument to UiComposer and passes the stored modifier, the content
 * and computed changed flags to one of two composable functions. Which one is called depends on
 * the mode set at construction.
 */
package app.dispatch7;

import app.auth2.AuthScreens;
import app.runtime.ComposeHelpers;
import app.runtime.UiComposer;

import app.ui.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {

        public final Modifier2 store;
        public final Function2 handler;
        public final int mode;

        public DispatchAction(Modifier2 store, Function2 handler, int flags, int mode) {
                this.mode = mode;
                this.store = store;
                this.handler = handler;
                }

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
                // Mode 0 renders HelpDialogs.HelpLinkText. Every other mode renders
                // AuthScreens.forgotPasswordScreen.
                switch (this.mode) {
                case 0: {
                        UiComposer composer = (UiComposer) composerArg;
                        // The flags passed on come from the fixed value 7 run through
                        // updateChangedFlags. The other branch uses 1. Neither value is taken from
                        // the caller's second argument.
                        int flags = ComposeHelpers.updateChangedFlags(7);
                        Modifier2 modifier = this.store;
                        Function2 content = this.handler;
                        HelpDialogs.HelpLinkText(modifier, content, composer, flags);
                        return Unit.INSTANCE;
                        }
                        default: {
                                UiComposer composer = (UiComposer) composerArg;
                                // Same as the branch above, except that the fixed value here is 1
                                // and the screen drawn is the forgot-password one.
                                int flags = ComposeHelpers.updateChangedFlags(1);
                                Modifier2 modifier = this.store;
                                Function2 content = this.handler;
                                AuthScreens.forgotPasswordScreen(modifier, content, composer, flags);
                                return Unit.INSTANCE;
                                }
                        }
                }
        }
