package com.optimizely.support;

/**
 * MurmurHash3 (x86, 32-bit) over the UTF-8 bytes of bucketId + input,
 * with the output mapped to a slot in [0, 10000).
 */
final class MurmurHashBucketer {
    /** Returns a slot in [0, 10000) */
    public static int hashToBucket(String input, int seed, String bucketId) {
        // bucketId + input, encoded to UTF-8 on the fly
        String data = String.format("%1$s%2$s", bucketId, input);

        // Counts UTF-16 chars, not bytes; the loop encodes each char to UTF-8 as it goes.
        final int end = data.length();

        int h1 = seed;
        int pos = 0;
        int byteCount = 0;
        int shift = 0;
        int buffer = 0;

        while (pos < end) {
            int next = pos + 1;
            char ch = data.charAt(pos);
            int code;
            int bits;
            if (ch < 0x80) {
                code = ch;
                pos = next;
                bits = 8;
            } else if (ch < 0x800) {
                code = (ch & 0x3f | 0x80) << 8 | (ch >> 6 | 0xc0);
                pos = next;
                bits = 16;
            } else if (ch >= 0xd800 && ch <= 0xdfff && next < end) {
                // surrogate pair: four bytes
                int codePoint = (data.charAt(next) & 0x3ff) + (ch - 0xd7c0 << 10);
                bits = 32;
                pos = next + 1;
                code = (codePoint >> 18 | 0xf0) & 0xff | (codePoint >> 12 & 0x3f | 0x80) << 8
                        | (codePoint >> 6 & 0x3f | 0x80) << 16 | (codePoint & 0x3f | 0x80) << 24;
            } else {
                code = (ch & 0x3f | 0x80) << 16 | (ch >> 12 | 0xe0 | (ch >> 6 & 0x3f | 0x80) << 8);
                pos = next;
                bits = 24;
            }

            // Bytes are packed little-endian; one character may span two blocks.
            buffer |= code << shift;
            shift += bits;
            if (shift >= 32) {
                // a full 4-byte block is ready
                int k1 = buffer * 0xcc9e2d51;
                int mixed = (k1 >>> 17 | k1 << 15) * 0x1b873593 ^ h1;
                h1 = 0xe6546b64 + (mixed >>> 19 | mixed << 13) * 5;
                shift -= 32;
                byteCount += 4;
                // Carries the bytes that overflowed the block, e.g. with shift 16 before a 4-byte
                // char, 16 bits spill into the next block.
                buffer = shift != 0 ? code >>> bits - shift : 0;
            }
        }

        // tail
        if (shift > 0) {
            // shift is a bit count, so shift >> 3 adds the 1 to 3 tail bytes to the length used in
            // finalization.
            byteCount += shift >> 3;
            int k1 = 0xcc9e2d51 * buffer;
            h1 ^= (k1 >>> 17 | k1 << 15) * 0x1b873593;
        }

        // finalization
        h1 ^= byteCount;
        h1 = (h1 ^ h1 >>> 16) * 0x85ebca6b;
        h1 = (h1 ^ h1 >>> 13) * 0xc2b2ae35;
        h1 ^= h1 >>> 16;

        // transform to an unsigned value in [0, 2^32)
        long normalized = 0xFFFFFFFFL & h1;
        // divide by 2^32, the output is in [0, 1)
        double hashOutput = ((double) normalized) / (double) 0x100000000L;
        // determine markers based on output hash
        int hashedValue = (int) Math.floor(hashOutput * 10000);

        // return bucket between [0, 10000)
        return hashedValue;
    }
}
