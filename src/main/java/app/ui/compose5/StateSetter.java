/*
 * A FlowCollector that writes each emitted value into a RecomposerScope through setValue and
 * returns Unit.INSTANCE straight away.
 */
package app.ui.compose5;

import app.coroutines.Continuation;

import app.di10.FlowCollector;

import app.runtime.RecomposerScope;

import app.lang.Unit;

public final class StateSetter implements FlowCollector {
  public final RecomposerScope state;
  public final int index;

  public StateSetter(RecomposerScope state, int index) {
    this.index = index;
    this.state = state;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    // index selects a case, but all four cases do the same thing, including default for negative
    // values or values above 2: they store the value and return Unit.
    switch (index) {
      case 0:
        state.setValue(value);
        return Unit.INSTANCE;
      case 1:
        state.setValue(value);
        return Unit.INSTANCE;
      case 2:
        state.setValue(value);
        return Unit.INSTANCE;
      default:
        state.setValue(value);
        return Unit.INSTANCE;
    }
  }
}
