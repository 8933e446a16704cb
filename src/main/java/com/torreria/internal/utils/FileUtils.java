package com.torreria.internal.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers of the venue cache. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Writes the stream to the file, replacing it, and closes the stream. */
    public static void write(File file, InputStream stream) throws IOException {
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
