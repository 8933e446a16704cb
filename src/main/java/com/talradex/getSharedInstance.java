/*
 * Registers itself with a guard as a Callable and caches a key prefix taken from the guard's
 * Config. valueOf asks the guard whether a target is accepted. If it is, valueOf notifies the
 * listener, adds one prefixed entry to the map, and passes the map and payload to the handler
 * between two readResolve records. Every collaborator is reached by reflection on a class returned
 * by AGState.values, with the inner exception unwrapped and rethrown unchecked. Strings are stored
 * as int arrays and decoded under a lock by the static values helper, and all instances share the
 * two static counters.
 */
package com.talradex;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.talradex.domain.Config;
import com.talradex.internal.ConfigInstance$ConfigSerializationProxy;
import com.talradex.internal.UriFilter$UrlMatcherSpec;
import com.talradex.internal.readResolve;
import com.talradex.internal.setBackgroundTintBlendMode;
import com.talradex.internal.writeReplace;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Callable registered with the guard; each call re-reads the {@link com.talradex.domain.Config}
 * and caches the prefix of the keys it adds to the map.
 * The counter updates and traps spread through the methods belong to the obfuscated control flow.
 */
public final class getSharedInstance implements Callable {

    /**
     * Stepped together with initialize by each instance method, each storing a sum modulo 128 into
     * the other; the parity of these sums decides whether some methods throw.
     */
    private static int getRequestHeaders;

    private static int initialize = 1;

    // Subkeys used to decode the scrambled strings (placeholder values)
    private static int[] values_2 = new int[18];

    /**
     * Optional listener: values(map, target, payload) skips the callback when this is null.
     */
    private Object AGState$4ad913bb;

    /**
     * Guard used to register this callable, read the Config and decide whether a target is
     * accepted.
     */
    private final Object APIGuard$1a4bb38;

    /**
     * Receives the map and payload through its values(Map, byte[]) method.
     */
    private final Object valueOf$384309d8;

    /**
     * Key prefix from Config.onInitializationFailure(), set here and refreshed by call(), then
     * prepended to the key that valueOf(Map) writes.
     */
    private String getSharedInstance_2;

    public getSharedInstance(Object listener, Object guard, Object handler) {
        try {
            AGState$4ad913bb = listener;
            APIGuard$1a4bb38 = guard;
            valueOf$384309d8 = handler;
            // Register this callable with the guard
            try {
                // Registration comes before the Config read, so the guard already holds this
                // callable when the prefix is first taken. A thread priority from -20 to 19 plus
                // 20, shifted by 6, is 0, and indexOf on an empty string is -1, so the class
                // arguments are 2441, 32 and 46225.
                Object[] args = {this};
                ((Class) com.talradex.internal.AGState.values(2441
                        - (android.os.Process.getThreadPriority(0) + 20 >> 6), 31 - TextUtils.indexOf("", '0'),
                        (char) (46225 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                        .getMethod("valueOf", Callable.class).invoke(guard, args);
            } catch (Throwable e) {
                // Unwraps so that the exception thrown inside the invoked method propagates rather
                // than its reflection wrapper; without a cause the throwable itself is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Config config;
            try {
                float length = PointF.length(0.0F, 0.0F);
                config = (Config) ((Class) com.talradex.internal.AGState.values((length > 0.0F ? 1
                        : length == 0.0F ? 0 : -1) + 2441, 32 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (View.resolveSize(0, 0) + 46225))).getMethod("AGState", null).invoke(guard, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A null Config from the guard makes this throw NullPointerException, which the outer
            // catch passes on unchecked.
            getSharedInstance_2 = config.onInitializationFailure();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void getSharedInstance(@NonNull Map<String, String> map, byte[] payload) {
        // With initialize at its starting value 1, step is 82, so getRequestHeaders becomes 82.
        int step = initialize + 81;
        getRequestHeaders = step % 128;
        int parity = step % 2;
        try {
            // A start record goes through readResolve.valueOf before the handler runs and an end
            // record after it, both under the same decoded tag.
            int beforeCode = UriFilter$UrlMatcherSpec.valueOf.valueOf;
            int[] encodedTag = {960403082, 1354036038, -707040420, -1148910175, -120786506, 1587440882, -882959027, 693297585,
                    255185517, 1109901704};
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term is 0 and 17 of the 20 decoded characters
            // are kept.
            int tagLength = 17 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] decodedTag = new Object[1];
            values(encodedTag, tagLength, decodedTag);
            String tag = ((String) decodedTag[0]).intern();
            ConfigInstance$ConfigSerializationProxy.values proxyValue = ConfigInstance$ConfigSerializationProxy.values.getSharedInstance;
            int[] encodedBefore = {960403082, 1354036038, -707040420, -1148910175, -120786506, 1587440882, -900494594, -76375006,
                    -1568057524, -1680270333, -727405814, 967760062, 1221293161, -447469467};
            // A fling velocity below 65536 shifts to 0, so 26 of the 28 decoded characters are
            // kept.
            int beforeLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26;
            Object[] decodedBefore = new Object[1];
            values(encodedBefore, beforeLength, decodedBefore);
            readResolve.valueOf(beforeCode, tag, ((String) decodedBefore[0]).intern());
            Object handler = valueOf$384309d8;
            try {
                Object[] args = new Object[2];
                // The order of the array must match the looked-up signature values(Map, byte[]).
                args[1] = payload;
                args[0] = map;
                // getMinVolume is 0, so the first class argument is 4715, and a positive
                // elapsedRealtime makes the second 39.
                float minVolume = AudioTrack.getMinVolume();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) com.talradex.internal.AGState.values(4715
                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38,
                        (char) (25417 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                        .getMethod("values", Map.class, byte[].class).invoke(handler, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int afterCode = UriFilter$UrlMatcherSpec.valueOf.AGState;
            int[] encodedTagAgain = {960403082, 1354036038, -707040420, -1148910175, -120786506, 1587440882, -882959027, 693297585,
                    255185517, 1109901704};
            float maxVolume = AudioTrack.getMaxVolume();
            // getMaxVolume returns 1.0, so this length is also 17, and the same ten words give the
            // same tag as the start record.
            int tagAgainLength = 18 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] decodedTagAgain = new Object[1];
            values(encodedTagAgain, tagAgainLength, decodedTagAgain);
            String tagAgain = ((String) decodedTagAgain[0]).intern();
            int[] encodedAfter = {960403082, 1354036038, -707040420, -1148910175, -120786506, 1587440882, -900494594, -76375006,
                    -1568057524, -1680270333, -727405814, 967760062, -2135380262, -667625658, 1147433846, 241910925,
                    1330400069, 2004971517, 1837802193, 1235254445};
            // An empty needle makes indexOf return its start of 0, so 37 of the 40 decoded
            // characters are kept.
            int afterLength = TextUtils.indexOf("", "", 0) + 37;
            Object[] decodedAfter = new Object[1];
            values(encodedAfter, afterLength, decodedAfter);
            readResolve.valueOf(afterCode, tagAgain, ((String) decodedAfter[0]).intern());
        } catch (Throwable e) {
            // A failure in either record or in the handler call is recorded here and swallowed,
            // and the method returns before the trailing counter check.
            readResolve.valueOf(ConfigInstance$ConfigSerializationProxy.values.getSharedInstance,
                    writeReplace.getSharedInstance.BuildConfig);
            return;
        }
        int stepAfter = initialize + 117;
        getRequestHeaders = stepAfter % 128;
        // An odd sum throws NullPointerException straight to the caller, because this check sits
        // outside the try.
        if (stepAfter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Forwards map, target and payload to the listener's getSharedInstance(Map, String, byte[])
     * and does nothing else when the listener is null.
     */
    private void values(@NonNull Map<String, String> map, @NonNull String target, byte[] payload) {
        try {
            int step = getRequestHeaders + 35;
            initialize = step % 128;
            // An even step throws here before the listener is reached, and the outer catch
            // rethrows it unchecked.
            if (step % 2 == 0) {
                throw null;
            }
            Object listener = AGState$4ad913bb;
            if (listener != null) {
                try {
                    // The indices follow the parameter order Map, String, byte[]. The shifted
                    // timeouts are 0, so the class arguments are 2575, 38 and 59159.
                    Object[] args = new Object[3];
                    args[2] = payload;
                    args[1] = target;
                    args[0] = map;
                    ((Class) com.talradex.internal.AGState.values((ViewConfiguration.getTapTimeout() >> 16) + 2575,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 38,
                            (char) (59159 - View.resolveSizeAndState(0, 0, 0))))
                            .getMethod("getSharedInstance", Map.class, String.class, byte[].class).invoke(listener, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            int stepAfter = getRequestHeaders + 107;
            initialize = stepAfter % 128;
            if (stepAfter % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Re-reads the Config and refreshes the cached prefix, so entries added afterwards use the
     * current value; the result is always null.
     */
    @Override
    public final Object call() throws Exception {
        try {
            int step = getRequestHeaders + 99;
            initialize = step % 128;
            int parity = step % 2;
            Object guard = APIGuard$1a4bb38;
            Config config;
            try {
                // A touch slop under 256 shifts to 0, alpha of 0 is 0, and indexOf gives -1, so
                // this resolves the same 2441, 32 and 46225 as the constructor.
                config = (Config) ((Class) com.talradex.internal.AGState.values((ViewConfiguration.getWindowTouchSlop()
                        >> 8) + 2441, 32 - Color.alpha(0), (char) (TextUtils.indexOf("", '0', 0) + 46226)))
                        .getMethod("AGState", null).invoke(guard, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            getSharedInstance_2 = config.onInitializationFailure();
            int stepAfter = getRequestHeaders + 25;
            initialize = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            return null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the guard's verdict for target; only a true verdict runs the listener, the prefixed
     * map entry and the handler, in that order.
     */
    public final boolean valueOf(@NonNull Map<String, String> map, @NonNull String target, byte[] payload) {
        try {
            int step = getRequestHeaders + 73;
            initialize = step % 128;
            int parity = step % 2;
            Object guard = APIGuard$1a4bb38;
            boolean accepted;
            try {
                Object[] args = {target};
                // A null Boolean from the guard fails on unboxing with NullPointerException. The
                // drawing cache size shifted by 24 is 0 and an empty key name gives code 0, so the
                // arguments are again 2441, 32 and 46225.
                accepted = (Boolean) ((Class) com.talradex.internal.AGState.values((ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24) + 2441, KeyEvent.keyCodeFromString("") + 32,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 46226))).getMethod("AGState", String.class)
                        .invoke(guard, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (accepted) {
                // The order matters: the listener sees the map before the prefixed entry is added,
                // and the handler sees it afterwards.
                values(map, target, payload);
                valueOf(map);
                getSharedInstance(map, payload);
                int stepAccepted = initialize + 43;
                getRequestHeaders = stepAccepted % 128;
                int parityAccepted = stepAccepted % 2;
            } else {
                // A rejected target is only recorded, and the map stays as it was.
                readResolve.valueOf(ConfigInstance$ConfigSerializationProxy.values.valueOf,
                        writeReplace.AGState.APIGuard);
            }
            int stepAfter = getRequestHeaders + 109;
            initialize = stepAfter % 128;
            // An even sum divides by zero, and the ArithmeticException is rethrown unchanged by
            // the catch.
            if (stepAfter % 2 == 0) {
                int trap = 24 / 0;
            }
            return accepted;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Decodes a scrambled string of the given length and stores it in {@code out[0]}.
     */
    private static void values(int[] encoded, int length, Object[] out) {
        String result;
        // The halves and the block index live in static fields of setBackgroundTintBlendMode, so
        // this lock keeps concurrent decodes from overwriting each other's state.
        synchronized (setBackgroundTintBlendMode.getSharedInstance) {
            char[] block = new char[4];
            // Each int yields two chars, so ten words give 20 chars; length must not exceed twice
            // encoded.length.
            char[] decoded = new char[encoded.length << 1];
            // Each decode passes its own copy of the 18 subkeys to
            // setBackgroundTintBlendMode.values, leaving values_2 unchanged.
            int[] subkeys = (int[]) values_2.clone();
            setBackgroundTintBlendMode.valueOf = 0;
            while (true) {
                int index = setBackgroundTintBlendMode.valueOf;
                // Words are read in pairs, so encoded needs an even length, because an odd count
                // reads past its end.
                if (index >= encoded.length) {
                    break;
                }
                int word = encoded[index];
                char highFirst = block[0] = (char) (word >> 16);
                char lowFirst = block[1] = (char) word;
                char highSecond = block[2] = (char) (encoded[index + 1] >> 16);
                index++;
                char lowSecond = block[3] = (char) encoded[index];
                // Rebuilds the two 32-bit halves from the high and low chars of the pair.
                setBackgroundTintBlendMode.values = (highFirst << 16) + lowFirst;
                setBackgroundTintBlendMode.AGState = (highSecond << 16) + lowSecond;
                setBackgroundTintBlendMode.values(subkeys);
                // 16 Feistel rounds over the two halves
                for (int round = 0; round < 16; round++) {
                    setBackgroundTintBlendMode.AGState = setBackgroundTintBlendMode.valueOf(setBackgroundTintBlendMode.values ^= subkeys[round])
                            ^ setBackgroundTintBlendMode.AGState;
                    int swap = setBackgroundTintBlendMode.values;
                    setBackgroundTintBlendMode.values = setBackgroundTintBlendMode.AGState;
                    setBackgroundTintBlendMode.AGState = swap;
                }
                // Undoes the swap made by the last round, then mixes in subkeys 16 and 17.
                int swap = setBackgroundTintBlendMode.values;
                setBackgroundTintBlendMode.values = setBackgroundTintBlendMode.AGState;
                setBackgroundTintBlendMode.AGState = swap;
                setBackgroundTintBlendMode.AGState = swap ^ subkeys[16];
                setBackgroundTintBlendMode.values ^= subkeys[17];
                int position = setBackgroundTintBlendMode.valueOf;
                int left = setBackgroundTintBlendMode.values;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = setBackgroundTintBlendMode.AGState;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                setBackgroundTintBlendMode.values(subkeys);
                int offset = setBackgroundTintBlendMode.valueOf;
                // Each pair fills four chars starting at twice its index, so the pair at index 2
                // fills positions 4 to 7.
                decoded[offset << 1] = block[0];
                decoded[(offset << 1) + 1] = block[1];
                decoded[(offset << 1) + 2] = block[2];
                decoded[(offset << 1) + 3] = block[3];
                setBackgroundTintBlendMode.valueOf = offset + 2;
            }
            // Only the first length chars are kept, for example 17 of 20.
            result = new String(decoded, 0, length);
        }
        out[0] = result;
    }

    /**
     * Adds one entry when the source yields a non-empty string, keyed by the cached prefix plus a
     * one-char decoded suffix; a null or empty string adds nothing.
     */
    private void valueOf(Map<String, String> map) {
        try {
            int step = initialize + 93;
            getRequestHeaders = step % 128;
            int parity = step % 2;
            Object source;
            try {
                // Zero converted degrees, the trimmed length of an empty string and the group of
                // position 0 are all 0, so the class arguments are 1892, 25 and 0; the static
                // method is invoked with a null receiver.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                source = ((Class) com.talradex.internal.AGState.values(1892
                        - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                        TextUtils.getTrimmedLength("") + 25, (char) ExpandableListView.getPackedPositionGroup(0L)))
                        .getMethod("getSharedInstance", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String value;
            try {
                // complexToFloat(0) is 0 and scroll friction is positive, which gives 1892, 25 and
                // 0 again, now invoked on the source.
                float complexToFloat = TypedValue.complexToFloat(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                value = (String) ((Class) com.talradex.internal.AGState.values((complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1) + 1892,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24,
                        (char) View.resolveSize(0, 0))).getMethod("valueOf", null).invoke(source, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (value != null && !value.isEmpty()) {
                StringBuilder builder = new StringBuilder().append(getSharedInstance_2);
                int[] encodedSuffix = {1475274833, 1251158003};
                // An edge slop below 65536 shifts to 0, so one of the four decoded chars is kept.
                int suffixLength = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
                Object[] decodedSuffix = new Object[1];
                values(encodedSuffix, suffixLength, decodedSuffix);
                map.put(builder.append(((String) decodedSuffix[0]).intern()).toString(), value);
            }
            int stepAfter = getRequestHeaders + 107;
            initialize = stepAfter % 128;
            if (stepAfter % 2 == 0) {
                int trap = 64 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Erasure drops the cast to T, so any Throwable, checked or not, is thrown unchanged, and the
     * RuntimeException return type lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
