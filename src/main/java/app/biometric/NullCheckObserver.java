/*
 * Accepts only null values; any non-null value makes onChanged throw ClassCastException.
 */
package app.biometric;

import androidx.lifecycle.Observer;

public final class NullCheckObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
