package serial.encoding;

import kotlinx.serialization.descriptors.f_2;

public interface StructureEncoderFactory {
    /**
     * Each call opens a structure and returns the encoder used for its elements.
     */
    ElementEncoder beginStructure(f_2 structureDescriptor);
}
