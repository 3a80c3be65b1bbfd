/*
 * Groups six services, each stored as whatever g_2.j returns for the synchronized mode and a
 * factory; getSettings casts the settings entry to h_2 and takes its value.
 */
package app.sdk.config;

import app.factory.ProviderFactory;

import fj0.h_2;
import fj0.i_2;

import app.services.ServiceContext;

import app.settings.Settings;

import app.util5.g_2;

public final class ServiceHolder {
    public final Object primaryClient;
    public final Object settings;
    public final Object secondaryClient;
    public final Object storage;
    public final Object analytics;
    public final Object logger;

    public ServiceHolder(ServiceContext serviceContext) {
        i_2 mode = i_2.SYNCHRONIZED;
        primaryClient = g_2.j(mode, new ServiceProviderFactory(serviceContext, 1));
        // ServiceInitializer and ProviderFactory receive this holder while it is still being
        // constructed, whereas ServiceProviderFactory gets only the service context.
        settings = g_2.j(mode, new ServiceInitializer(this, serviceContext, 0));
        secondaryClient = g_2.j(mode, new ServiceProviderFactory(serviceContext, 2));
        storage = g_2.j(mode, new ServiceInitializer(this, serviceContext, 1));
        analytics = g_2.j(mode, new ProviderFactory(serviceContext, this));
        logger = g_2.j(mode, new ServiceInitializer(this, serviceContext, 2));
    }

    public final Settings getSettings() {
        h_2 lazy = (h_2) settings;
        return (Settings) lazy.getValue();
    }
}
