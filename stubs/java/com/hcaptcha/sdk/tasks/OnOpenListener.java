// Stand-in for OnOpenListener of the hCaptcha Android SDK (com.hcaptcha:sdk), which no registry
// here serves.
package com.hcaptcha.sdk.tasks;

public interface OnOpenListener {
    void onOpen();
}
