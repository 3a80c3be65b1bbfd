package app.lambdas2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.dialog.errors.LocalProjectUiItem;

import kotlin.Unit;

public final class CallbackInvoker implements Function0 {
  public final Function1 callback;
  public final LocalProjectUiItem argument;
  public final int kind;

  public CallbackInvoker(Function1 callback, LocalProjectUiItem argument, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    // Kind 0 passes the whole item to the callback. Every other kind passes only argument.id, and
    // both return Unit.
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
