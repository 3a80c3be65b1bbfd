package com.quararo.lanrovo.templatesseeall.navigation

import kotlinx.serialization.Serializable

// Base of the template SeeAll screen's routes, serialized polymorphically.
@Serializable
abstract class BaseTemplatesRoute
