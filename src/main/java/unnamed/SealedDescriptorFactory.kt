/*
 * Builds the serial descriptor for a sealed class on demand, using serialName and the SEALED
 * polymorphic kind. The empty array means there are no type parameter descriptors, and element
 * building is handed to SealedDescriptorBuilder along with the serializer.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
class SealedDescriptorFactory(
    private val serialName: String,
    private val serializer: SealedClassSerializer<*>
) : Function0<SerialDescriptor> {
    override fun invoke(): SerialDescriptor {
        // Each invoke builds a new descriptor rather than reusing an earlier one.
        return buildSerialDescriptor(
            serialName, PolymorphicKind.SEALED,
            *arrayOf<SerialDescriptor>(),
            builderAction = SealedDescriptorBuilder(serializer)
        )
    }
}
