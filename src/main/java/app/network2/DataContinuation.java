/*
 * Continuation for TokenAuthenticator.refreshTokens. On resume it saves the incoming value in
 * value, sets the sign bit of label and calls the static refreshTokens with its owner and itself,
 * returning that result.
 */
package app.network2;

import api.AccountApi;

public final class DataContinuation extends rh0.c_2 {

    public AccountApi data;

    public int label;

    public Object value;

    public final TokenAuthenticator owner;

    public DataContinuation(
            TokenAuthenticator owner,
            rh0.c_2 completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        return TokenAuthenticator.refreshTokens(this.owner, this);
    }
}
