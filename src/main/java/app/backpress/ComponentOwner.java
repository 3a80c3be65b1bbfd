/*
 * Lifecycle owner that also hands out its back-press dispatcher component.
 */
package app.backpress;

import androidx.lifecycle.LifecycleOwner;

public interface ComponentOwner extends LifecycleOwner {

    BackPressedDispatcher getComponent();
}
