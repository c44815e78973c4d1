/*
 * Copies one span of a file's bytes from its stream to another stream, for uploads resumed in
 * chunks.
 */
package com.selnotro.atwork.infrastructure.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileRangeUtil {

    /**
     * Writes length bytes starting at start (clipped to the file's size) from the input, read
     * from its beginning, to the output.
     */
    public static void copy(InputStream input, OutputStream output, long fileSize, long start, long length) throws IOException {
        long end = Math.min(start + length, fileSize);
        long skipped = 0;
        while (skipped < start) {
            long count = input.skip(start - skipped);
            if (count <= 0) {
                throw new IOException("file shorter than " + start + " bytes");
            }
            skipped += count;
        }
        byte[] buffer = new byte[8192];
        long left = end - start;
        while (left > 0) {
            int count = input.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (count == -1) {
                break;
            }
            output.write(buffer, 0, count);
            left -= count;
        }
    }
}
