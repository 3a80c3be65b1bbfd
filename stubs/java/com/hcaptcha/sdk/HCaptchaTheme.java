// Stand-in for HCaptchaTheme of the hCaptcha Android SDK (com.hcaptcha:sdk), which no registry
// here serves.
package com.hcaptcha.sdk;

public enum HCaptchaTheme {
    DARK, LIGHT, CONTRAST
}
