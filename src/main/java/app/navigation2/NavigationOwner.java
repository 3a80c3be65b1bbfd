/*
 * Interface extending d0_2 that exposes a BillingListener through getNavigator.
 */
package app.navigation2;

import androidx.lifecycle.d0_2;

import app.nativeload.BillingListener;

public interface NavigationOwner extends d0_2 {
    BillingListener getNavigator();
}
