// Stand-in for HCaptchaException of the hCaptcha Android SDK (com.hcaptcha:sdk), which no
// registry here serves: a failed verification with its error code.
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    public static final int NETWORK_ERROR = 7;

    public HCaptchaException(int errorCode) {
        super("hCaptcha error " + errorCode);
    }
}
