/*
 * Mutable holder for one store reference, null until assigned.
 */
package activity;

import androidx.lifecycle.q1_2;

public final class StoreHolder {
    public q1_2 store;
}
