package app.navigation2;

import androidx.lifecycle.LifecycleOwner;

import app.nativeload.BillingListener;

/**
 * Exposes the BillingListener that serves as this owner's navigator.
 */
public interface NavigationOwner extends LifecycleOwner {
    BillingListener getNavigator();
}
