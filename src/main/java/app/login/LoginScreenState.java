/*
 * Immutable page state holding one flag that says whether login is in progress; DEFAULT has it
 * false, and two states are equal exactly when their flags match, with hashCode based on the same
 * flag.
 */
package app.login;

import com.google.android.gms.internal.ads.hd0_2;

import app.invalidation.PageState;

public final class LoginScreenState implements PageState {
    public static final LoginScreenState DEFAULT = new LoginScreenState(false);
    public final boolean isLoading;

    public LoginScreenState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginScreenState)) return false;
        LoginScreenState that = (LoginScreenState) o;
        return isLoading == that.isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isLoading);
    }

    @Override
    public final String toString() {
        // Passes the builder, the flag and the closing ')' to hd0_2.o, which returns the text.
        return hd0_2.o(new StringBuilder("LoginScreenState(isLoading="), isLoading, ')');
    }
}
