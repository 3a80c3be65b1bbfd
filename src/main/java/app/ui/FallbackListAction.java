/*
 * Runs a wrapped zero-argument function and turns its result into a value chosen by id. Ids 0 to
 * 11 and 16 to 23 discard the result and return kotlin.Unit.INSTANCE, and ids 12 and 13 return
 * true. Ids 14 and 15 clamp a numeric result into [0, 1]. Any other id returns the result as a
 * List, or an empty list when SSLPeerUnverifiedException is thrown.
 */
package app.ui;

import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;

public final class FallbackListAction implements kotlin.jvm.functions.Function0 {
	public final int id;
	/**
	 * Every branch calls this function exactly once per invoke.
	 */
	public final kotlin.jvm.functions.Function0 action;

	public FallbackListAction(final kotlin.jvm.functions.Function0 action, final int id) {
		this.id = id;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		switch (this.id) {
			case 19: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 20: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 21: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 22: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 23: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 18: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			// Ids 12 and 13 still run the action but always report true, whatever it returned.
			case 12: {
				this.action.invoke();
				return Boolean.valueOf(true);
			}
			case 13: {
				this.action.invoke();
				return Boolean.valueOf(true);
			}
			case 17: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 16: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 15: {
				// Clamp the value into [0, 1]
				final float floatValue = ((Number)this.action.invoke()).floatValue();
				// For example, 1.7 returns 1.0, -0.2 returns 0.0 and 0.4 passes through. NaN fails
				// both comparisons and is returned unchanged. A result that is not a Number throws
				// ClassCastException.
				if (floatValue < 0.0f) {
					return 0.0f;
				}
				if (floatValue > 1.0f) {
					return 1.0f;
				}
				return floatValue;
			}
			case 14: {
				// Clamp the value into [0, 1]
				final float floatValue2 = ((Number)this.action.invoke()).floatValue();
				if (floatValue2 < 0.0f) {
					return 0.0f;
				}
				if (floatValue2 > 1.0f) {
					return 1.0f;
				}
				return floatValue2;
			}
			case 11: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 10: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 9: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 8: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 7: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 6: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 5: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 4: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 3: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 2: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 1: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			case 0: {
				this.action.invoke();
				return kotlin.Unit.INSTANCE;
			}
			default: {
				// Reached for ids above 23 or below 0. Only SSLPeerUnverifiedException is turned
				// into kotlin.collections.EmptyList.INSTANCE; any other exception propagates. A
				// non-List result throws ClassCastException, and a null result is returned as
				// null.
				final kotlin.jvm.functions.Function0 action = this.action;
				try {
					// invoke() may throw this checked exception without declaring it; this lets the catch compile
					if (false) {
						throw (SSLPeerUnverifiedException) null;
					}
					return (List)action.invoke();
				}
				catch (final SSLPeerUnverifiedException ex) {
					return kotlin.collections.EmptyList.INSTANCE;
				}
			}
		}
	}
}
