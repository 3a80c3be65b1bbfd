/*
 * Event carrying one loading flag, with equals and hashCode based on that flag alone.
 */
package app.ixlevel;

import com.google.android.gms.internal.ads.i90;

public final class ChangeLoadingState extends UiEvent {

    public final boolean isLoading;

    public ChangeLoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        return (obj instanceof ChangeLoadingState) && this.isLoading == ((ChangeLoadingState) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return i90.p(new StringBuilder("ChangeLoadingState(isLoading="), this.isLoading, ')');
    }
}
