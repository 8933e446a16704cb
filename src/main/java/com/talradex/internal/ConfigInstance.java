/*
 * Holds one configuration record made of a type, an id, an optional name and a timestamp, and
 * renders it as text. Both constructors only store fields, and one of them reads the id from an
 * identity object. toString walks the fields in order, puts a label built by decode before each
 * one, and ends the text with a brace.
 */
package com.talradex.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConfigInstance {

    /**
     * Shared XOR key for every decode call; only its low 16 bits survive the char cast.
     */
    private static long key = -3080455611964624070L;

    private static int counter;
    private static int index = 1;

    // Decodes an obfuscated string with the given seed and the shared key; the result is stored in out[0].
    private static void decode(String encoded, int seed, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // DecoderState's seed and position are static, so the lock keeps concurrent decodes from
        // overwriting each other's progress.
        synchronized (DecoderState.lock) {
            DecoderState.seed = seed;
            char[] decoded = new char[chars.length];
            DecoderState.position = 0;
            while (DecoderState.position < chars.length) {
                int pos = DecoderState.position;
                long j = chars[pos];
                // Multiplication binds tighter than XOR, so each char is XORed with seed*pos and
                // then with the key; at pos 0 the seed term is 0 and only the key applies.
                decoded[pos] = (char) (j ^ DecoderState.seed * pos ^ key);
                DecoderState.position++;
            }
            // The result goes back through the first slot of out, which callers pass as a
            // one-element array.
            out[0] = new String(decoded);
        }
    }

    String name;
    ConfigInstance$ConfigSerializationProxy.Type type;
    String                                       id;
    long                                         timestamp;

    /**
     * Only the identity's id is kept; the identity object itself is not stored.
     */
    ConfigInstance(@NonNull ConfigInstance$ConfigSerializationProxy.Type type,
                   @NonNull ConfigInstance$ConfigSerializationProxy.Identity identity,
                   @Nullable String name, long timestamp) {
        this.type = type;
        this.id = identity.getId();
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Any drawing cache size below 2^24 shifts to 0, which gives seed 50261.
        int maximumDrawingCacheSize = 50261 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] typeLabel = new Object[1];
        decode("", maximumDrawingCacheSize, typeLabel);
        StringBuilder withType = builder.append(((String) typeLabel[0]).intern()).append(this.type);
        int indexOf = 31847 - TextUtils.indexOf("", "", 0, 0);
        Object[] idLabel = new Object[1];
        decode("", indexOf, idLabel);
        StringBuilder withId = withType.append(((String) idLabel[0]).intern()).append(this.id);
        // Scroll bar sizes under 256 shift to 0, which gives seed 29917.
        int scrollBarSize = 29917 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] nameLabel = new Object[1];
        decode("", scrollBarSize, nameLabel);
        // A quote follows the name, and a null name is appended as the text null.
        StringBuilder withName = withId.append(((String) nameLabel[0]).intern()).append(this.name).append('\'');
        int offsetAfter = TextUtils.getOffsetAfter("", 0) + 63059;
        Object[] timestampLabel = new Object[1];
        decode("", offsetAfter, timestampLabel);
        String result = withName.append(((String) timestampLabel[0]).intern()).append(this.timestamp).append('}').toString();
        int i4 = counter + 13;
        index = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    /**
     * Variant for callers that already hold the id string.
     */
    ConfigInstance(@NonNull ConfigInstance$ConfigSerializationProxy.Type type, @NonNull String id,
                   @Nullable String name, long timestamp) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
    }
}
