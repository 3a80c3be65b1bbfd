/*
 * A zero-argument callback that forwards a stored LocalProjectUiItem to a ValueCallback, using
 * kind to choose between passing the whole item or only its id.
 */
package app.lambdas2;

import app.functions.ActionCallback;
import app.functions.ValueCallback;

import app.dialog.errors.LocalProjectUiItem;

import app.lang.Unit;

public final class CallbackInvoker implements ActionCallback {
  public final ValueCallback callback;
  public final LocalProjectUiItem argument;
  public final int kind;

  public CallbackInvoker(ValueCallback callback, LocalProjectUiItem argument, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    // kind 0 passes the item itself, and every other value passes argument.id as a Long; in both
    // cases the result is Unit.INSTANCE.
    switch (kind) {
      case 0:
        callback.invoke(argument);
        break;
      default:
        Long id = argument.id;
        callback.invoke(id);
        break;
    }
    return Unit.INSTANCE;
  }
}
