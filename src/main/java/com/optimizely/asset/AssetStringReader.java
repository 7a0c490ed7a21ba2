/*
 * Opens an app asset through the Optimizely context and extracts one string from a big-endian
 * binary layout. The layout is a header whose first four bytes must match one of two accepted
 * values, then a directory of 16-byte table entries, then a table tagged "name" holding 12-byte
 * records. The stream and a running byte count live in instance fields that the read helpers
 * advance, so calls on one instance must not overlap. Any exception along the way yields null.
 */
package com.optimizely.asset;

import com.optimizely.Optimizely;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStringReader {
    private final Optimizely optimizely;
    private InputStream inputStream = null;
    /**
     * Bytes consumed so far through readByte; the skip to a table's offset is sized from it, so
     * each read resets it first.
     */
    private int bytesRead = 0;

    public AssetStringReader(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

    public final String readStringFromAsset(String asset) {
        String str = null;
        try {
            bytesRead = 0;
            this.inputStream = this.optimizely.context.getAssets().open(asset);
            int version = readUInt32();
            if (version == 1953658213 /* "true" */ || version == 65536) {
                int numTables = readUInt16();
                readUInt16();
                readUInt16();
                readUInt16();
                tables:
                for (int i = 0; i < numTables; i++) {
                    int tableTag = readUInt32();
                    readUInt32();
                    int tableOffset = readUInt32();
                    int tableLength = readUInt32();

                    if (tableTag == 1851878757 /* "name" */) {
                        byte[] name = new byte[tableLength];

                        // Skips from the end of the current directory entry to the table: if
                        // "name" is the second entry, bytesRead is 12 + 2*16 = 44, so an offset of
                        // 200 skips 156 bytes.
                        byte[] skipped = new byte[(tableOffset - this.bytesRead)];
                        this.inputStream.read(skipped);
                        this.bytesRead += name.length;
                        if (this.inputStream.read(name) != name.length) {
                            throw new IOException();
                        }

                        int format = readShortAt(name, 2);
                        int recordsStart = readShortAt(name, 4);

                        // The value held in format bounds the records scanned; each record is 12
                        // bytes starting at table offset 6, with platformID at +0, nameID at +6,
                        // length at +8 and offset at +10.
                        for (int j = 0; j < format; j++) {
                            int index = (j * 12) + 6;
                            int platformID = readShortAt(name, index);
                            int nameID = readShortAt(name, index + 6);

                            if (nameID == 4
                                    && platformID == 1) {
                                int length = readShortAt(name, index + 8);
                                int offset = readShortAt(name, index + 10);

                                int strOffset = offset + recordsStart;

                                // String offsets are relative to recordsStart; a string running
                                // past the table is passed over, e.g. recordsStart 100, offset 20,
                                // length 10 needs a table of at least 130 bytes.
                                if (strOffset < 0
                                        || strOffset + length > name.length) {
                                    continue;
                                }
                                // Decoded with the platform default charset; the labelled break
                                // leaves both loops at the first match.
                                str = new String(name, strOffset, length);
                                break tables;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Unreadable or missing assets yield null
        } finally {
            if (this.inputStream != null) {
                try {
                    this.inputStream.close();
                } catch (IOException e) {
                    // Ignored on close
                }
            }
        }
        return str;
    }

    private int readUInt16() throws IOException {
        return (readByte() << 8) | readByte();
    }

    private int readUInt32() throws IOException {
        return (((readByte() << 24) | (readByte() << 16)) | (readByte() << 8)) | readByte();
    }

    private static int readShortAt(byte[] ttfData, int offset) {
        // Big-endian unsigned 16-bit value: bytes 1 and 2 give 258.
        return ((ttfData[offset + 1] & 255) | ((ttfData[offset] & 255) << 8));
    }

    private int readByte() throws IOException {
        this.bytesRead++;
        return this.inputStream.read() & 255;
    }
}
