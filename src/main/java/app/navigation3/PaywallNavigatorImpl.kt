package app.navigation3

import app.navigation.api.PaywallNavigator

/** The app's paywall navigator: opens PremiumActivity as PaywallNavigator's own method does. */
class PaywallNavigatorImpl : PaywallNavigator
