/*
 * Parses BLE advertisement bytes into beacon data and turns byte arrays into hex or UUID strings.
 * processScanRecord copies the 16 UUID bytes, hex-encodes them with bytesToHex and inserts dashes,
 * then reads major, minor and tx power at fixed offsets and builds a BLEBeacon from them.
 */
package com.torreria.location;

import com.torreria.location.sensors.BLEBeacon;

import java.nio.ByteBuffer;
import java.util.UUID;

public class BLEUtil {

    public static BLEBeacon processScanRecord(byte[] scanRecord, int rssi, int frequency, long timeStamp) {

        BLEBeacon beacon = null;

        if (scanRecord == null) {
            return null;
        }

        // A record shorter than 30 bytes throws inside this block; the exception is printed and
        // null is returned.
        try {
            // Fixed iBeacon layout: UUID at 9..24, major at 25..26, minor at 27..28, tx power at 29.
            byte[] uuidBuffer = new byte[16];
            System.arraycopy(scanRecord, 9, uuidBuffer, 0, 16);
            String uuidBufferString = bytesToHex(uuidBuffer);

            StringBuilder sb = new StringBuilder(32);
            // Splits the 32 uppercase hex digits into the 8-4-4-4-12 groups of the UUID text form.
            sb.append(uuidBufferString.substring(0, 8))
                    .append('-')
                    .append(uuidBufferString.substring(8, 12))
                    .append('-')
                    .append(uuidBufferString.substring(12, 16))
                    .append('-')
                    .append(uuidBufferString.substring(16, 20))
                    .append('-')
                    .append(uuidBufferString.substring(20, 32));
            String uuidString = sb.toString();
            // Builds a big-endian unsigned 16-bit value: bytes 0x01 and 0x02 give 1*256+2 = 258,
            // and masking with 0xff stops negative bytes from sign-extending.
            int major = (scanRecord[25] & 0xff) * 0x100 + (scanRecord[26] & 0xff);
            int minor = (scanRecord[27] & 0xff) * 0x100 + (scanRecord[28] & 0xff);
            byte txPower = scanRecord[29];
            beacon = new BLEBeacon(uuidString, String.valueOf(major), String.valueOf(minor), rssi, txPower, "test name", timeStamp);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return beacon;
    }

    public static String getGuidFromByteArray(byte[] bytes) {
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        // Reads the first 16 bytes as two big-endian longs; fewer than 16 bytes throws
        // BufferUnderflowException, and any extra bytes are ignored.
        long high = bb.getLong();
        long low = bb.getLong();
        UUID uuid = new UUID(high, low);
        return uuid.toString();
    }


    public static String getGuidFromByteArrayHex(byte[] bytes) {

        StringBuilder str = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {

            // Produces lowercase hex with no dashes, unlike bytesToHex, which emits uppercase.
            str.append(String.format("%02x", bytes[i]));
        }

        return str.toString();
    }

    final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {

        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            // The high nibble comes first, so byte 0xA5 becomes 'A' then '5'.
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }


}
