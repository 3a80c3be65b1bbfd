// Stand-in for OnSuccessListener of the hCaptcha Android SDK (com.hcaptcha:sdk), which no
// registry here serves.
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
