/*
 * Produces a service object on demand, chosen by kind: 0 builds a new ServiceHolder, 1 asks the
 * context's resolver for the service of its primary descriptor, and any other kind uses the
 * secondary descriptor.
 */
package app.sdk.config;

import app.dispatch8.FontResolver;

import app.services.ServiceContext;

import uj0.a_2;

import app.descriptors.ServiceDescriptor;

public final class ServiceProviderFactory implements a_2 {

    public final int kind;
    public final ServiceContext owner;

    public ServiceProviderFactory(ServiceContext serviceContext, int kind1) {
        kind = kind1;
        owner = serviceContext;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return new ServiceHolder(owner);
            }
            case 1: {
                FontResolver resolver = (FontResolver) owner.resolver;
                return resolver.createService((ServiceDescriptor) owner.primaryDescriptor);
            }
            // ServiceHolder passes kind 2 for its secondary client, which lands here.
            default: {
                FontResolver resolver = (FontResolver) owner.resolver;
                return resolver.createService((ServiceDescriptor) owner.secondaryDescriptor);
            }
        }
    }
}
