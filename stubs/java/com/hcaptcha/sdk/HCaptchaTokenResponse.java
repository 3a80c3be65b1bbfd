// Stand-in for HCaptchaTokenResponse of the hCaptcha Android SDK (com.hcaptcha:sdk), which no
// registry here serves: the token of a passed verification.
package com.hcaptcha.sdk;

public final class HCaptchaTokenResponse {
    private final String tokenResult;

    public HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
