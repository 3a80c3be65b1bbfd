/*
 * Implements c0_2 by holding the CoroutineContext given at construction and returning that same
 * object from u() on every call.
 */
package app.ui.compose5;

import app.context.CoroutineContext;

import androidx.lifecycle.c0_2;

public final class CoroutineScopeWrapper implements c0_2 {
  public final CoroutineContext coroutineContext;

  public CoroutineScopeWrapper(CoroutineContext coroutineContext) {
    this.coroutineContext = coroutineContext;
  }

  @Override
  public final CoroutineContext u() {
    return coroutineContext;
  }
}
