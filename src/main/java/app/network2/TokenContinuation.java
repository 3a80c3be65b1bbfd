/*
 * Continuation for the static TokenAuthenticator.fetchTokens. A resume stores the value, sets the
 * sign bit of label and calls fetchTokens(owner, this), returning its result.
 */
package app.network2;

public final class TokenContinuation extends rh0.c_2 {

    public int label;

    public Object value;

    public String token;

    public final TokenAuthenticator owner;

    public TokenContinuation(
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
        return TokenAuthenticator.fetchTokens(this.owner, this);
    }
}
