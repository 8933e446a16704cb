/*
 * Holds a lazily created singleton whose two byte-array methods return their input unchanged, plus
 * a static routine that runs a setPressed operation and reports the outcome through a
 * PendingResult<Boolean>. valueOf first calls a reflectively loaded static method to choose
 * between a callback path and a direct call. On the callback path the result is completed later by
 * the callback. On the direct path it is set true as soon as setPressed.valueOf returns. Failures
 * are logged through readResolve with a reflectively fetched, context-dependent suffix, and the
 * result is set false.
 */
package com.talradex.internal;

import android.content.Context;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class MatchConfig$Match implements unregisterForContextMenu {
    private static int seedB = 1;
    private static int seedA = 0;
    private static MatchConfig$Match INSTANCE = null;

    private MatchConfig$Match() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; every later call
     * returns the cached one.
     */
    public static synchronized MatchConfig$Match values() {
        int i = seedA + 69;
        seedB = i % 128;
        int i2 = i % 2;
        if (INSTANCE == null) {
            INSTANCE = new MatchConfig$Match();
            int i3 = seedA + 65;
            seedB = i3 % 128;
            int i4 = i3 % 2;
        }
        return INSTANCE;
    }

    /**
     * Returns the very array it was given, not a copy, so changes to the result also change the
     * caller's input.
     */
    @Override // com.talradex.internal.unregisterForContextMenu
    public final byte[] values(byte[] bytes) {
        int i = seedB + 13;
        seedA = i % 128;
        if (i % 2 != 0) {
            int i2 = 17 / 0;
        }
        int i3 = seedA + 5;
        seedB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 2 / 0;
        }
        return bytes;
    }

    /**
     * Like the other override, this returns the argument array itself unchanged.
     */
    @Override // com.talradex.internal.unregisterForContextMenu
    public final byte[] APIGuard(byte[] bytes) {
        int i = seedB + 57;
        seedA = i % 128;
        int i2 = i % 2;
        int i3 = seedA + 115;
        seedB = i3 % 128;
        int i4 = i3 % 2;
        return bytes;
    }

    /**
     * On the callback path the returned result may still be pending when this method returns. It
     * becomes true from the callback's no-argument method or false from its Throwable method.
     */
    public static PendingResult<Boolean> valueOf(Context context, String str) {
        PendingResult<Boolean> result = new PendingResult<>();
        try {
            boolean useCallback;
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The flag comes from invoking a static no-argument method named AGState on the
                // class returned by AGState.values. Unboxing throws NullPointerException if that
                // call returns null, and the outer catch then completes the result false.
                useCallback = (Boolean) ((Class) AGState.values(6608 - View.getDefaultSize(0, 0), 41 - Color.blue(0), (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26075))).getMethod("AGState", null).invoke(null, null);
            } catch (Throwable reflectionError) {
                // Report the invoked method's own exception instead of the reflection wrapper
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectionError;
            }
            if (useCallback) {
                // The anonymous callback captures context and result; its Throwable overload logs
                // and completes false, its no-argument overload completes true.
                setPressed.getSharedInstance(context, str, new setPressed.valueOf() {
                    private static int seedA = 0;
                    private static int seedB = 1;

                    @Override // com.talradex.internal.setPressed$valueOf
                    public final void APIGuard(Throwable error) {
                        String suffix;
                        try {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // Invokes a static getSharedInstance(Context) reflectively to get a
                            // string that is appended to the logged error text.
                            suffix = (String) ((Class) AGState.values(6573 - Color.argb(0, 0, 0, 0), 35 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (char) (TextUtils.getOffsetAfter("", 0) + 1941))).getMethod("getSharedInstance", Context.class).invoke(null, context);
                        } catch (Throwable reflectionError) {
                            Throwable cause = reflectionError.getCause();
                            // If the suffix lookup fails, the exception leaves the callback before
                            // result.valueOf is reached, so the result is never completed.
                            throw rethrow(cause != null ? cause : reflectionError);
                        }
                        // Logs the error text plus suffix, then makes a second readResolve call
                        // with the same tag before setting the result false.
                        readResolve.getSharedInstance(ConfigInstance$ConfigSerializationProxy.values.values, writeReplace.getSharedInstance.log, error.toString() + suffix);
                        readResolve.valueOf(ConfigInstance$ConfigSerializationProxy.values.getSharedInstance, writeReplace.getSharedInstance.log);
                        result.valueOf(false);
                        int i = seedA + 19;
                        seedB = i % 128;
                        if (i % 2 == 0) {
                            throw null;
                        }
                    }

                    @Override // com.talradex.internal.setPressed$valueOf
                    public final void APIGuard() {
                        int i = seedA + 85;
                        seedB = i % 128;
                        int i2 = i % 2;
                        result.valueOf(true);
                        int i3 = seedB + 29;
                        seedA = i3 % 128;
                        if (i3 % 2 != 0) {
                            throw null;
                        }
                    }
                });
                int i = seedB + 57;
                seedA = i % 128;
                int i2 = i % 2;
            } else {
                // The result is set true only if this call returns normally; an exception here
                // goes to the catch below and sets it false.
                setPressed.valueOf(context, str);
                result.valueOf(true);
                int i = seedA + 93;
                seedB = i % 128;
                int i2 = i % 2;
            }
        } catch (Throwable error) {
            // The catch covers the flag lookup and both setPressed calls. A failure while fetching
            // the suffix propagates out of valueOf, and no result is returned.
            String suffix;
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                suffix = (String) ((Class) AGState.values(6573 - TextUtils.getCapsMode("", 0, 0), 36 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (char) (1941 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))).getMethod("getSharedInstance", Context.class).invoke(null, context);
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                throw rethrow(cause != null ? cause : reflectionError);
            }
            readResolve.getSharedInstance(ConfigInstance$ConfigSerializationProxy.values.values, writeReplace.getSharedInstance.log, error.toString() + suffix);
            // Unlike the callback error path, this path makes only one readResolve call before
            // completing false.
            result.valueOf(false);
        }
        return result;
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
