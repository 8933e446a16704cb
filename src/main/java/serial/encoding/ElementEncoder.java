package serial.encoding;

import kotlinx.serialization.descriptors.f_2;
import kotlinx.serialization.h_2;

/**
 * Per-element writer; elementIndex and index are positions within the descriptor passed alongside
 * them.
 */
public interface ElementEncoder {
    void encodeSerializableElement(f_2 descriptor, int elementIndex,
                                   h_2 strategy, Object value);

    void encodeStringElement(f_2 descriptor, int elementIndex, String value);

    boolean shouldEncodeElementDefault(f_2 descriptor, int index);
}
