/*
 * Builds a new NetworkResponseSerializer around the given element serializer on each call.
 */
package network.serialization

import com.lanrovo.core.network.base.NetworkResponse
import kotlinx.serialization.KSerializer

class NetworkResponseSerializerProvider {
    fun <T> serializer(typeSerializer: KSerializer<T>): KSerializer<NetworkResponse<T>> {
        return NetworkResponseSerializer(typeSerializer)
    }
}
