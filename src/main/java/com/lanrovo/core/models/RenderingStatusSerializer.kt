package com.lanrovo.core.models

import kotlinx.serialization.KSerializer

/**
 * [RenderingStatus] by its serial names (`ready`, `rended`, `ready_concat`, ...). The enum stands in
 * the tree as Java, whose serializer (`RenderingStatus.newSerializer`) the Kotlin classes that hold
 * one name through `@file:UseSerializers`.
 */
@Suppress("UNCHECKED_CAST")
object RenderingStatusSerializer : KSerializer<RenderingStatus> by (RenderingStatus.newSerializer() as KSerializer<RenderingStatus>)
