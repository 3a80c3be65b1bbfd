/*
 * Request body with no fields: the Companion holds its serializers, and writing an instance adds
 * no elements to the encoder.
 */
package com.lanrovo.core.network.genai.request;

import genai.request.serializers.EmptyRequestBodySerializers;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class EmptyRequestBody {

    public static final EmptyRequestBodySerializers Companion = new EmptyRequestBodySerializers();

    public EmptyRequestBody() {
    }

    /**
     * Ignores both arguments, since the class has no state to fill in when it is decoded.
     */
    public EmptyRequestBody(int i, SerializationConstructorMarker marker) {
    }

    // No properties to write
    public static final void write$Self$network_release(EmptyRequestBody body, CompositeEncoder encoder,
            SerialDescriptor descriptor) {
    }
}
