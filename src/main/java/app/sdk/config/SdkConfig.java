/*
 * Default SDK configuration built from a Context: automatic mode, enabled, debug on, sample rate
 * -1, session settings holding a false flag and a default resolver, and a retry policy created
 * with 4.
 */
package app.sdk.config;

import android.content.Context;

import app.codec.TaggedHolder;

import app.resolvers.DefaultResolver;
import app.dispatch8.MigrationHandler;

import app.values.BooleanWrapper;

import app.options.ServiceOptions;

import app.descriptors.ServiceDescriptor;

public final class SdkConfig {

    public final Context context;
    public final boolean enabled;
    public final int sampleRate;
    public final TaggedHolder sessionSettings;
    public final boolean debugEnabled;
    public final SdkMode mode;
    public final MigrationHandler retryPolicy;
    /**
     * Unlike the fields above, the three option fields are not final and the constructor leaves
     * them null, so they stay unset until assigned from outside.
     */
    public ServiceDescriptor primaryOptions;
    public ServiceOptions secondaryOptions;
    public ServiceDescriptor tertiaryOptions;

    public SdkConfig(Context context1) {
        mode = SdkMode.AUTO;
        enabled = true;
        sampleRate = -1;
        TaggedHolder settings = new TaggedHolder(7, false);
        Boolean disabled = Boolean.FALSE;
        settings.primary = new BooleanWrapper(disabled);
        settings.secondary = new DefaultResolver();
        sessionSettings = settings;
        debugEnabled = true;
        retryPolicy = new MigrationHandler(4);
        context = context1;
    }
}
