package app.viewmodel5;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds a getter for the holder to what c0_2 declares.
 */
public interface ViewModelHolder extends LifecycleOwner {
    hj.c_2 getHolder();
}
