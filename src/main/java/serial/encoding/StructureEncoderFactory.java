/*
 * Opens a structure for a descriptor and returns the ElementEncoder that writes its elements.
 */
package serial.encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface StructureEncoderFactory {
    ElementEncoder beginStructure(SerialDescriptor structureDescriptor);
}
