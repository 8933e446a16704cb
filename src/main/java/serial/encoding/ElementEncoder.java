/*
 * Encodes single elements of a serial structure, each addressed by its descriptor and element
 * index, and reports whether default values should be written.
 */
package serial.encoding;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface ElementEncoder {
    void encodeSerializableElement(SerialDescriptor descriptor, int elementIndex,
                                   SerializationStrategy strategy, Object value);

    void encodeStringElement(SerialDescriptor descriptor, int elementIndex, String value);

    boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index);
}
