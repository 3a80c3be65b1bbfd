package featureflags

/**
 * The app's feature flags as the AI video generator's view model takes them (missing from the tree;
 * `JalroBexViewModel` keeps it but reads none of its members, so it holds none).
 */
class FeatureFlags
