package com.fenlazo.util.java;

/**
 * The SHA1PRNG key generating algorithm.
 */
class InsecureSHA1PRNGKeyDerivator {
  /**
   * Message words (indices 0..79), the byte position within the current
   * 64-byte block (index 81) and the five-word hash state (indices 82..86).
   */
  private transient int[] words;

  /**
   * Total number of bytes fed in.
   */
  private transient long byteCount;

  /**
   * Lookup tables for byte shifts and masks.
   */
  private static final int[] shiftsDescending = new int[] { 0, 24, 16, 8 };
  private static final int[] shiftsAscending = new int[] { 0, 8, 16, 24 };
  private static final int[] highBitMasks = new int[] { 0x80000000, 0x00800000, 0x00008000, 0x00000080 };
  private static final int[] lowBitMasks = new int[] { 0xFFFFFFFF, 0x00FFFFFF, 0x0000FFFF, 0x000000FF };
  private static final int[] shiftsHigh = new int[] { 0, 40, 48, 56 };

  /**
   * Saved hash state, restored on reseeding.
   */
  private transient int[] savedState;

  /**
   * Output digest buffer.
   */
  private transient byte[] digestBuffer;

  /**
   * The digest length in bytes.
   */
  private transient int digestLength;

  /**
   * Bit counter.
   */
  private transient long bitCounter;

  /**
   * Indicates whether the object requires initialization.
   */
  private transient int state;

  private InsecureSHA1PRNGKeyDerivator() {
    /**
     * Initial values for the 5-word hashBuffer. Those are constants
     * specified by SHA-1 Specification FIPS PUB 180-1, defined by NIST.
     */
    int[] initHashBufferSHA1 = { 0x67452301, 0xEFCDAB89, 0x98BADCFE, 0x10325476, 0xC3D2E1F0 };
    // 87 slots: 0..79 hold the expanded message words, 81 the byte position within the current
    // 64-byte block, 82..86 the five-word hash state.
    words = new int[16 + 71];
    // The SHA-1 initial values go into slots 82..86, the same slots transform() reads and adds
    // into.
    System.arraycopy(initHashBufferSHA1, 0, words, 82, 5);
    byteCount = 0;
    // setSeed reads back only the first five entries of this array.
    savedState = new int[37];
    digestBuffer = new byte[20];
    digestLength = 20;
    bitCounter = 0;
    state = 0;
  }

  /**
   * Updates the buffer for hashValue computing with the input bytes.
   *
   * @param input
   *          input data for updating the message buffer
   */
  private void update(byte[] input) {
    int i;
    int k;
    int n;
    int j;
    int[] buffer = words;
    // Index of the last input byte. Empty input gives -1, so no loop runs and only byteCount is
    // touched.
    int e = input.length-1;
    // Message buffer index.
    k = (buffer[81] >> 2) & 0xF;
    // Number of bytes ready in message buffer.
    n = buffer[81] & 0x3;
    // Current input index.
    i = 0;
    // Advance the byte position within the 64-byte block.
    buffer[81] = buffer[81]+((e-i)+1) & 0x3F;
    j = i;

    if (n != 0) {
      // Message buffer is not empty.
      while (i <= e && n < 4) {
        // Bytes are packed big-endian and ORed into the partly filled word. With n = 1, the byte
        // lands at shift 16.
        buffer[k] |= ((input[i] & 0xFF) << ((3 - n++) << 3));
        i++;
      }
      if (n == 4) {
        n = 0;
        k++;
        // Sixteen full words make one 64-byte block, which is compressed before the index wraps to
        // 0.
        if (k == 16) {
          k = 0;
          transform(buffer);
        }
      }
      // The input ended inside the partial word, so the rest of the method must be skipped.
      if (i > e) {
        // Processed all input.
        byteCount += input.length;
        return;
      }
    }

    // Deal with multiple words at once.
    int last = (e - i + 1) >> 2;
    // Each pass packs four input bytes into one big-endian word and compresses every completed
    // block.
    for (j = 0; j < last; j++) {
      buffer[k] =
        ((input[i] & 0xFF) << 24)
          | ((input[i + 1] & 0xFF) << 16)
          | ((input[i + 2] & 0xFF) << 8)
          | (input[i + 3] & 0xFF);
      i += 4;
      k++;
      if (k >= 16) {
        transform(buffer);
        k = 0;
      }
    }

    // From 0 to 3 bytes remain. The first store assigns rather than ORs, which clears old contents
    // of the word. The next call continues the word because the byte position already counts these
    // bytes.
    int r = e - i + 1;
    // Number of bytes left in input.
    if (r != 0) {
      buffer[k] = ((input[i] & 0xFF) << 24);

      if (r != 1) {
        buffer[k] |= ((input[i + 1] & 0xFF) << 16);

        if (r != 2) {
          buffer[k] |= ((input[i + 2] & 0xFF) << 8);
        }
      }
    }

    byteCount += input.length;
  }

  /**
   * Sets the seedBuffer.
   *
   * @param s
   * A byte array to be set as seedBuffer.
   */
  private void setSeed(byte[] s) {
    // A null seed is rejected before any state changes.
    if (s == null) {
      throw new NullPointerException("seed == null");
    }

    // In state 2 the saved hash state replaces the current one before the seed is mixed in.
    if (state == 2) {
      // Restore the saved hash state.
      System.arraycopy(savedState, 0, words, 82, 5);
    }

    state = 1;

    // An empty seed only sets state to 1.
    if (s.length != 0) {
      update(s);
    }
  }

  /**
   * SHA-1 compression of the 16 message words in buf into the hash state
   * held at buf[82..86].
   */
  private static void transform(int[] buf) {
    //Message expansion operation
    int firstState = buf[82], secondState = buf[83],
      thirdState = buf[84], fourthState = buf[85], fifthState = buf[86];
    // SHA-1 message schedule: each word is the XOR of four earlier words, rotated left by 1.
    for (int i = 16; i < 80; i++) {
      int tmp = buf[i - 3] ^ buf[i - 8] ^ buf[i - 14] ^ buf[i - 16];
      buf[i] = (tmp >>> 31) | (tmp << 1);
    }

    // Rounds 0..19 use the choose function: bits of the third word where the second is set,
    // otherwise bits of the fourth.
    for (int i = 0; i < 20; i++) {
      int tmp =
        ((firstState << 5) | (firstState >>> 27))
          + fifthState
          + ((secondState & thirdState)
          | ((~secondState) & fourthState))
          + buf[i] + 0x5A827999;
      fifthState = fourthState;
      fourthState = thirdState;
      // Rotating right by 2 equals the SHA-1 rotate left by 30.
      thirdState = (secondState >>> 2) | (secondState << 30);
      secondState = firstState;
      firstState = tmp;
    }

    for (int i = 20; i < 40; i++) {
      int tmp =
        ((firstState << 5) | (firstState >>> 27))
          + (secondState ^ thirdState ^ fourthState)
          + fifthState + buf[i] + 0x6ED9EBA1;
      fifthState = fourthState;
      fourthState = thirdState;
      thirdState = (secondState >>> 2) | (secondState << 30);
      secondState = firstState;
      firstState = tmp;
    }

    // Subtracting 0x70E44324 equals adding the SHA-1 constant 0x8F1BBCDC mod 2^32. Rounds 40..59
    // use the majority function.
    for (int i = 40; i < 60; i++) {
      int tmp =
        ((firstState << 5) | (firstState >>> 27))
          + ((secondState & thirdState)
          | (secondState & fourthState)
          | (thirdState & fourthState))
          + fifthState
          + buf[i] - 0x70E44324;
      fifthState = fourthState;
      fourthState = thirdState;
      thirdState = (secondState >>> 2) | (secondState << 30);
      secondState = firstState;
      firstState = tmp;
    }

    for (int i = 60; i < 80; i++) {
      // Subtracting 0x359D3E2A equals adding 0xCA62C1D6 mod 2^32.
      int tmp =
        ((firstState << 5) | (firstState >>> 27))
          + (secondState ^ thirdState ^ fourthState)
          + fifthState + buf[i] - 0x359D3E2A;
      fifthState = fourthState;
      fourthState = thirdState;
      thirdState = (secondState << 30) | (secondState >>> 2);
      secondState = firstState;
      firstState = tmp;
    }

    // Add transformValues to hashBuffer
    buf[82] += firstState;
    // int overflow wraps, giving the mod 2^32 addition SHA-1 requires.
    buf[83] = secondState + buf[83];
    buf[84] = thirdState + buf[84];
    buf[85] = fourthState + buf[85];
    buf[86] = fifthState + buf[86];
  }


}
