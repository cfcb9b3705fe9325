/*
 * Computes on demand one of three values from a plugin-generated serial descriptor, with kind
 * choosing which. Kind 0 gives a hash code over the descriptor and its type parameter descriptors.
 * Kind 1 gives the generated serializer's child serializers, and any other kind gives the
 * descriptors of its type parameter serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.compactArray
import kotlinx.serialization.internal.hashCodeImpl

class DescriptorLazyValue(
    val descriptor: PluginGeneratedSerialDescriptor,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val descriptor: PluginGeneratedSerialDescriptor = this.descriptor

                return descriptor.hashCodeImpl(descriptor.typeParameterDescriptors)
            }

            1 -> {
                val serializer: GeneratedSerializer<*>? = descriptor.generatedSerializer

                if (serializer != null) {
                    val serializers: Array<KSerializer<*>>? = serializer.childSerializers()
                    if (serializers != null) {
                        return serializers
                    }
                }

                // Used when there is no generated serializer or it returns null, so callers always
                // get an array.
                return EMPTY_SERIALIZER_ARRAY
            }

            else -> {
                val serializer: GeneratedSerializer<*>? = descriptor.generatedSerializer
                val array: Array<KSerializer<*>>? = if (serializer != null)
                    serializer.typeParametersSerializers()
                else
                    null

                val descriptors: ArrayList<SerialDescriptor>? = if (array != null)
                    // Maps each type parameter serializer to its descriptor and keeps their order;
                    // for two type parameters the list holds two descriptors.
                    ArrayList<SerialDescriptor>(array.size).apply {
                        for (element in array) {
                            this += element.descriptor
                        }
                    }
                else
                    null

                // descriptors is null when there is no generated serializer or it returns no
                // array.
                return descriptors.compactArray()
            }
        }
    }
}
