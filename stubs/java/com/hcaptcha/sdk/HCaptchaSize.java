// Stand-in for HCaptchaSize of the hCaptcha Android SDK (com.hcaptcha:sdk), which no registry
// here serves.
package com.hcaptcha.sdk;

public enum HCaptchaSize {
    INVISIBLE, NORMAL, COMPACT
}
