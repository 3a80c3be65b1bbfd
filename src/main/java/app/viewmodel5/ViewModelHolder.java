/*
 * Extends c0_2 and adds one accessor that returns an hj.c_2 holder.
 */
package app.viewmodel5;

import androidx.lifecycle.c0_2;

public interface ViewModelHolder extends c0_2 {
    hj.c_2 getHolder();
}
