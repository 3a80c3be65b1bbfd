package app.ui.compose5;

import kotlin.coroutines.CoroutineContext;

import androidx.lifecycle.LifecycleOwner;

/**
 * Returns the context it was built with, unchanged, from u(), and holds no other state.
 */
public final class CoroutineScopeWrapper implements LifecycleOwner {
  public final CoroutineContext coroutineContext;

  public CoroutineScopeWrapper(CoroutineContext coroutineContext) {
    this.coroutineContext = coroutineContext;
  }

  @Override
  public final CoroutineContext getLifecycle() {
    return coroutineContext;
  }
}
