/*
 * Serializable error holder whose optional name defaults to null when absent.
 */
package com.lanrovo.core.models

import kotlinx.serialization.Serializable

@Serializable
data class Error(val name: String? = null)
