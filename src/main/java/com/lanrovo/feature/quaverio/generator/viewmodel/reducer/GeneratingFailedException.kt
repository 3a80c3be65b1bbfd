/*
 * An IllegalStateException subclass holding an optional message and an ErrorCode; being a data
 * class, instances with equal fields compare equal.
 */
package com.lanrovo.feature.quaverio.generator.viewmodel.reducer

import ai.generation.ErrorCode

internal data class GeneratingFailedException(
    override val message: String? = null,
    val errorStatus: ErrorCode? = null
) : IllegalStateException("Generating failed with status: $errorStatus; message: $message")
