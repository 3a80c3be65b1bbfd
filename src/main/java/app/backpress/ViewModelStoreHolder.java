/*
 * Mutable holder with a single public viewModelStore field, initially null.
 */
package app.backpress;

import androidx.lifecycle.p1_2;

public final class ViewModelStoreHolder {

    public p1_2 viewModelStore;
}
