// Stand-in for HCaptchaConfig of the hCaptcha Android SDK (com.hcaptcha:sdk), which no registry
// here serves: the settings a verification is set up with.
package com.hcaptcha.sdk;

public final class HCaptchaConfig {
    public final String siteKey;
    public final HCaptchaTheme theme;
    public final HCaptchaSize size;

    private HCaptchaConfig(Builder builder) {
        siteKey = builder.siteKey;
        theme = builder.theme;
        size = builder.size;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String siteKey;
        private HCaptchaTheme theme = HCaptchaTheme.LIGHT;
        private HCaptchaSize size = HCaptchaSize.INVISIBLE;

        public Builder siteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public Builder theme(HCaptchaTheme theme) {
            this.theme = theme;
            return this;
        }

        public Builder size(HCaptchaSize size) {
            this.size = size;
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig(this);
        }
    }
}
