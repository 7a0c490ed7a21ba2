/*
 * Turns note data into 16-bit mono PCM at 22050 Hz and plays it once through a static AudioTrack
 * on its own thread, so the caller does not wait for rendering. ToneThread skips as many leading
 * bytes as the preamble array holds, then reads pairs of note code and beat count. Each note code
 * indexes noteFrequencies, and each beat lasts 320 samples. Every sample blends the sine and
 * square tables filled once in the static block, weighted by pitch, and is then faded out near the
 * end of the note.
 */
package com.fenlazo.util.debug;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Generates debugging tones from note data and plays them through an AudioTrack.
 * The note data is a preamble followed by pairs of note code and beat count.
 */
public class DebugTone {

    /** Whether debugging tones are enabled. */
    public static boolean enabled = false;

    /**
     * Indexed by note code; the first twelve entries are zero, so those codes render as silence,
     * as do codes past the end of the table, which run() maps to 0.
     */
    public static float[] noteFrequencies = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16.35f, 17.32f, 18.35f, 19.45f, 20.6f, 21.83f, 23.12f, 24.5f, 25.96f,
            27.5f, 29.14f, 30.87f, 32.7f, 34.65f, 36.71f, 38.89f, 41.2f, 43.65f, 46.25f, 49.0f, 51.91f, 55.0f, 58.27f,
            61.74f, 65.41f, 69.3f, 73.42f, 77.78f, 82.41f, 87.31f, 92.5f, 98.0f, 103.83f, 110.0f, 116.54f, 123.47f,
            130.81f, 138.59f, 146.83f, 155.56f, 164.81f, 174.61f, 185.0f, 196.0f, 207.65f, 220.0f, 233.08f, 246.94f,
            261.63f, 277.18f, 293.66f, 311.13f, 329.63f, 349.23f, 369.99f, 392.0f, 415.3f, 440.0f, 466.16f, 493.88f,
            523.25f, 554.37f, 587.33f, 622.25f, 659.26f, 698.46f, 739.99f, 783.99f, 830.61f, 880.0f, 932.33f, 987.77f,
            1046.5f, 1108.73f, 1174.66f, 1244.51f, 1318.51f, 1396.91f, 1479.98f, 1567.98f, 1661.22f, 1760.0f, 1864.66f,
            1975.53f, 2093.0f, 2217.46f, 2349.32f, 2489.02f, 2637.02f, 2793.83f, 2959.96f, 3135.96f, 3322.44f, 3520.0f,
            3729.31f, 3951.07f, 4186.01f, 4434.92f, 4698.64f, 4978.03f
    };

    /**
     * Wave table with 1024 entries: a sine wave plus its second and third harmonics
     */
    private static final short sineTable[] = new short[1024];

    /**
     * Square wave table, with some transitions to other values to improve
     * character with 1024 entries
     */
    private static final short squareTable[] = new short[1024];

    /** Index into the wave tables */
    private static int position = 0;

    static {
        // The three partials have amplitudes of 25000, 12500 and 6250, so their sum can go beyond
        // the 16-bit range; it is clamped to ±32767 before rounding to short.
        for (int i = 0; i < 1024; ++i) {
            sineTable[i] = (short) (int) Math.rint(Math.max(Math.min(
                    25000 * Math.sin(2 * Math.PI * i / 1024) + 12500
                            * Math.sin(2 * Math.PI * 2 * i / 1024) + 6250
                            * Math.sin(2 * Math.PI * 3 * i / 1024), 32767), -32767));
        }

        // Each half of the period is at full level for its first 410 entries and then drops to 0
        // for entries 410 to 511 and 922 to 1023, which leaves a short gap before each change of
        // sign.
        for (int i = 0; i < 410; ++i) {
            squareTable[i] = 32767;
            squareTable[i + 512] = -32767;
        }
        for (int i = 410; i < 512; ++i) {
            squareTable[i] = 0;
            squareTable[i + 512] = 0;
        }
    }

    // Returns the length of the symbol sequence for a single digit
    private static int getDigitLength(int x) {
        // A digit of 5 or more counts 2 plus whatever is left above 5; for example 7 gives 2 + 2 =
        // 4, 3 gives 3 and 0 gives 0.
        int result = 0;
        if (x >= 5) {
            result += 2;
            x -= 5;
        }
        result += x;
        return result;
    }

    // Returns the length of the symbol sequence for a number, built from its digits
    private static int getLengthOfNumberSequence(int original) {
        // A negative number adds 3, and a value above 1000 adds 2 and keeps only x % 1000. Each
        // digit adds its length, and one more is added between non-zero digit groups. For example,
        // 507 gives 2 (for 5) + 0 + 1 (separator before 7) + 4 = 7, and -12 gives 3 + 0 + 1 + 1 +
        // 2 = 7.
        int length = 0;

        int x = original;
        if (x < 0) {
            length += 3;
            x = -x;
        }
        if (x > 1000) {
            length += 2;
            x = (x % 1000);
        }
        final int A = x / 100;
        final int B = (x % 100) / 10;
        final int C = x % 10;

        length += getDigitLength(A);
        if (B != 0 && A != 0) ++length;
        length += getDigitLength(((x % 100) / 10));
        if (C != 0 && (A != 0 || B != 0)) ++length;
        length += getDigitLength((x % 10));
        return length;
    }

    /**
     * Thread class to perform the tone generation asynchronously to avoid
     * holding up the UI thread.
     */
    private static class ToneThread extends Thread {
        /**
         * Raw note data; it is read only inside run(), after the thread starts.
         */
        byte[] toneData;

        /**
         * Constructs a tone thread.
         * 
         * @param toneData
         *            a preamble followed by note and beat pairs
         */
        public ToneThread(byte[] toneData) {
            super("ToneThread");
            this.toneData = toneData;
        }

        /**
         * Renders the note data into samples and plays them.
         */
        @Override
        public void run() {
            // The sample rate sets both the buffer size and the playback rate, and the frequency
            // multiplier below is derived from it.
            int sampleRate = 22050;
            int duration = 0;

            // Dropping a trailing odd byte lets both loops read whole pairs; the preamble length
            // is 6, which is even, so pairs stay aligned.
            int end = toneData.length;
            /** Must end on an even number ... */
            if ((end & 1) == 1)
                --end;

            int beatsTotal = 0;
            // The first pass only adds up the beat counts so the sample buffer can be sized before
            // rendering.
            for (int i = preamble.length; i < end; /* NOTHING */) {
                i++; // skip the note
                duration = toneData[i++];
                beatsTotal += duration;
            }

            final int SAMPLES_PER_BEAT = 320;
            // Adds 22050 * 0.125 = 2756 samples after the last note, which stay zero as trailing
            // silence; for example 16 beats give 5120 + 2756 = 7876 samples.
            int sampleCount = SAMPLES_PER_BEAT * beatsTotal + (int) (sampleRate * 0.125);
            short tone[] = new short[sampleCount];

            int k = 0;

            // Holds the code of the next pair's note, read ahead, so the current note can pick a
            // longer fade when the same note follows.
            byte lastNote = -1;
            for (int i = preamble.length; i < end; /* NOTHING */) {
                int note = toneData[i++];
                int beats = toneData[i++];
                if (i < end)
                    lastNote = toneData[i];
                else
                    lastNote = -1;

                int elementDurationSamples = SAMPLES_PER_BEAT * beats;

                // Codes past the table fall back to code 0, which is a silent entry.
                if (note >= noteFrequencies.length) note = 0;
                float note_freq = noteFrequencies[note];
                // A silent note only moves k forward, leaving those samples at zero.
                if (note_freq == 0.0) {
                    k += elementDurationSamples;
                    continue;
                }
                // Table entries to step per output sample; for 440 Hz this is 440 / (22050 / 1024)
                // ≈ 20.43, so the 1024-entry table wraps 440 times a second.
                float multiplier = note_freq / (sampleRate / 1024.0f);

                int loudStart;
                int loudEnd;
                // Notes of one or two beats set both bounds to the note length, so every sample
                // plays at full volume. A repeated note fades over 500 samples and ends 80 samples
                // early, so the two notes stay apart; any other note fades over 280 samples and
                // ends 20 early. For example, 3 beats give 960 samples, and a repeat fades from
                // 380 to 880.
                if (beats == 1 || beats == 2) {
                    // very short notes are not faded
                    loudStart = loudEnd = elementDurationSamples;
                } else if (note == lastNote) { // same notes
                    loudEnd = elementDurationSamples - 80;
                    loudStart = loudEnd - 500;
                } else { // two other notes
                    loudEnd = elementDurationSamples - 20;
                    loudStart = loudEnd - 280;
                }
                // The clamps keep both bounds inside [0, note length] for short notes.
                if (loudStart > elementDurationSamples) loudStart = elementDurationSamples;
                if (loudEnd > elementDurationSamples) loudEnd = elementDurationSamples;
                if (loudStart < 0) loudStart = 0;
                if (loudEnd < 0) loudEnd = 0;
                float loudFade = (float) (loudEnd - loudStart);
                // A fade width of at least 1 avoids dividing by zero when the bounds meet.
                if (loudFade < 1) loudFade = 1;
                for (int j = 0; j < elementDurationSamples; ++j) {
                    /** determine aliased sine wave frequency of note. */
                    int index = ((int) (j * multiplier)) % 1024;

                    float fadeVolume = 1.0f;
                    short sine = sineTable[index];
                    short square = squareTable[index];

                    // alpha is note - 35, limited to 0..44: code 35 or lower uses only the square
                    // table, code 79 or higher uses only the sine table, and codes in between
                    // blend linearly; code 57 gives an even mix.
                    int alpha = note - 44 + 9;
                    if (alpha < 0) alpha = 0;
                    if (alpha > 44) alpha = 44;
                    final short value = (short) ((sine * alpha + square * (44 - alpha)) / 44);

                    //fade out at the end of the note, silence after it
                    if (j > loudEnd) {
                        // Samples after loudEnd are skipped and left at zero, which is what makes
                        // the gap between notes.
                        k++;
                    } else if (j > loudStart) {
                        // Volume falls linearly from 1 at loudStart to 0 at loudEnd.
                        float n = (loudEnd - j);
                        fadeVolume = n / loudFade;
                        tone[k++] = (short) (value * fadeVolume);
                    } else {
                        tone[k++] = value; // full volume
                    }
                }
            }

            try {
                // The buffer size is given in bytes, so it is sampleCount * 2 for 16-bit samples.
                // In MODE_STATIC the whole tone is written before play() starts it.
                AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, sampleCount * 2,
                        AudioTrack.MODE_STATIC);

                audioTrack.write(tone, 0, sampleCount);
                audioTrack.play();
            } catch (IllegalStateException e) {
                // Only IllegalStateException is caught here; any other failure ends the thread.
                Log.error(e, "Can't play sound");
            }
        }
    }

    private final static class ToneControl {
    }

    /**
     * Each row is a series of note code and beat count pairs in the format ToneThread reads, with
     * code 0 used as a rest.
     */
    private static final byte[][] melodies = {
            {69, 1, 70, 1, 69, 1, 70, 1, 69, 1, 70, 1, 69, 1, 70, 1, 69, 1, 70, 1,
                    69, 1, 70, 1, 69, 1, 70, 1, 69, 1, 70, 1},
            {69, 1, 76, 1, 69, 1, 76, 1, 69, 1, 76, 1, 69, 1, 76, 1, 69, 1,
                    76, 1, 69, 1, 76, 1, 69, 1, 76, 1, 69, 1, 76, 1},
            {69, 1, 81, 1, 69, 1, 81, 1, 69, 1, 81, 1, 69, 1, 81, 1, 69, 1,
                    81, 1, 69, 1, 81, 1, 69, 1, 81, 1, 69, 1, 81, 1},
            {65, 2, 65, 2, 65, 2, 65, 2, 65, 2, 65, 2, 65, 2, 65, 2},
            {69, 1, 81, 1, 93, 1, 105, 1, 69, 1, 81, 1, 93, 1, 105, 1, 69, 1,
                    81, 1, 93, 1, 105, 1, 69, 1, 81, 1, 93, 1, 105, 1},
            {69, 1, 70, 1, 71, 1, 72, 1, 73, 1, 74, 1, 75, 1, 76, 1, 77, 1, 78, 1, 79, 1,
                    80, 1, 81, 1, 82, 1, 83, 1, 84, 1},
            {69, 1, 71, 1, 73, 1, 75, 1, 79, 1, 81, 1, 83, 1, 85, 1, 83, 1,
                    81, 1, 79, 1, 77, 1, 75, 1, 73, 1, 71, 1, 69, 1},
            {84, 1, 83, 1, 82, 1, 81, 1, 80, 1, 79, 1, 78, 1, 77, 1, 76, 1,
                    75, 1, 74, 1, 73, 1, 72, 1, 71, 1, 69, 1},
            {84, 1, 90, 1, 32, 1, 127, 1, 67, 1, 79, 1, 102, 1, 91, 1, 21, 1,
                    29, 1, 71, 1, 71, 1, 43, 1, 2, 1, 44, 1},
            {68, 16},
            {68, 8, 68, 8},
            {68, 6, 70, 6, 72, 6},
            {68, 8, 75, 8},
            {69, 1, 71, 1, 73, 1, 75, 1, 79, 1, 81, 1, 83, 1, 85, 1, 85, 1,
                    69, 1, 71, 1, 73, 1, 75, 1, 79, 1, 81, 1, 83, 1, 85, 1},
            {83, 1, 81, 1, 79, 1, 77, 1, 75, 1, 73, 1, 71, 1, 69, 1, 69, 1,
                    83, 1, 81, 1, 79, 1, 77, 1, 75, 1, 73, 1, 71, 1, 69, 1},
            {75, 9, 69, 3, 69, 3, 71, 6, 69, 6, 73, 9, 75, 9},
            {71, 8, 73, 4, 75, 4, 71, 8, 78, 16},
            {60, 16, 60, 8, 62, 16, 60, 16, 65, 16, 64, 16},
            {60, 8, 62, 8, 64, 8, 65, 8, 67, 8, 69, 8, 71, 8, 72, 8}, /* scale */
            {72, 8, 71, 8, 69, 8, 67, 8, 65, 8, 64, 8, 62, 8, 60, 8}, /* backwards scale */
            {60, 16, 63, 8, 65, 8, 0, 8, 66, 24, 67, 8, 70, 16, 72, 8},
            {72, 16, 70, 8, 67, 8, 0, 8, 66, 24, 65, 8, 63, 16, 60, 8},

            {40, 24, 44, 15, 47, 9, 0, 3, 45, 24, 49, 15, 52, 9, 0, 3},

            {40, 16, 40, 8, 43, 16, 0, 8, 40, 16, 40, 8, 43, 16, 0, 8, 40, 16, 40, 8, 43,
                    40, 0, 8, 40, 24},

            {63, 24, 75, 24, 74, 12, 70, 6, 72, 6, 74, 12, 75, 12},
            {76, 6, 75, 6, 76, 6, 75, 6, 76, 6, 71, 6, 74, 6, 72, 6, 69, 2, 45, 6, 52, 8, 57, 8},
            {62, 6, 67, 6, 71, 6, 74, 12, 71, 6, 74, 18},
            {41, 18, 45, 18, 48, 18, 50, 18, 51, 18, 50, 18, 48, 18, 45, 18},
            {41, 12, 45, 6, 48, 12, 50, 6, 51, 12, 50, 6, 48, 12, 45, 6},
            {54, 6, 0, 6, 57, 9, 54, 6, 54, 3, 59, 6, 54, 6, 52, 6, 54, 6, 0, 6, 61, 9, 54, 6, 54, 3,
                    62, 6, 61, 6, 57, 6, 54, 6, 61, 6, 66, 6, 54, 3, 52, 6, 52, 3, 49, 6,
                    56, 6, 54, 18},
            {54, 6, 0, 6, 57, 9, 54, 6, 54, 3, 59, 6, 54, 6, 52, 6},
            {62, 3, 63, 3, 64, 6, 72, 12, 64, 6, 72, 12, 64, 6, 72, 18, 72, 6, 74, 6, 75, 6, 76, 6,
                    72, 6, 74, 6, 76, 12, 71, 6, 74, 6, 72, 18},
            {62, 3, 63, 3, 64, 6, 72, 12, 64, 6, 72, 12, 64, 6, 72, 18},
            {67, 36, 76, 18, 67, 12, 72, 12, 76, 12, 68, 36},
            {71, 18, 71, 3, 71, 3, 71, 6, 73, 6, 74, 6, 76, 6, 73, 12, 69, 18, 74, 12,
                    76, 3, 74, 3, 73, 3, 71, 3, 72, 4, 71, 4, 69, 4, 67, 6, 62, 6, 64, 24},
            {71, 18, 71, 3, 71, 3, 71, 6, 73, 6, 74, 6, 76, 6, 73, 12, 69, 18},
            {62, 6, 0, 6, 62, 6, 67, 6, 71, 6, 67, 6, 62, 6, 0, 6, 62, 6, 67, 6, 71,
                    6, 67, 6, 62, 6, 0, 6, 62, 6, 67, 6, 71, 6, 67, 6, 62, 6, 0, 6,
                    67, 6, 71, 6, 0, 6, 67, 6},
            {62, 12, 62, 6, 67, 18, 62, 12, 67, 6, 71, 18},
            {65, 24, 69, 12, 72, 12, 79, 6, 77, 6, 79, 6, 77, 24, 0, 6, 79, 6, 77, 6, 79, 6,
                    77, 24, 0, 6, 74, 12, 72, 24},
            {67, 6, 65, 6, 65, 18, 0, 12, 69, 6, 71, 6, 73, 6, 74, 6, 76, 6, 77, 6, 76, 6, 74, 6, 74, 18},
            {76, 12, 76, 12, 77, 18, 76, 6, 76, 12, 74, 18, 0, 6, 76, 6, 74, 6, 74, 12, 72, 24},
            {73, 12, 73, 12, 73, 12, 73, 12, 71, 12, 69, 12, 73, 12, 71, 12, 69, 12,
                    73, 12, 71, 18, 69, 6, 73, 12, 71, 12, 69, 12, 73, 24, 73, 12, 76, 12,
                    74, 12, 73, 12, 69, 24},
            {73, 12, 73, 12, 73, 12, 73, 12, 71, 12, 69, 12, 73, 12, 71, 12, 69, 12,
                    73, 12, 71, 18},
            {65, 36, 70, 24, 66, 12, 69, 24, 67, 12, 67, 36},
            {72, 6, 74, 6, 76, 12, 74, 6, 72, 6, 71, 12, 69, 6, 67, 6, 67, 6, 69, 6, 69, 24},
            {46, 18, 48, 6, 49, 12, 46, 12, 52, 24},
            {46, 18, 48, 6, 49, 12, 46, 12, 52, 3, 51, 3, 52, 3, 51, 3, 52, 3, 51, 3, 52, 3, 51, 3, 52, 6},

            {60, 18, 64, 12, 66, 12, 69, 6, 67, 18, 64, 12, 60, 12, 57, 6, 54, 6, 54, 6, 54, 6,
                    55, 6},
            {35, 12, 0, 6, 38, 6, 39, 6, 47, 12, 45, 18, 0, 6, 42, 6, 45, 6, 49, 12, 47, 18,
                    0, 6, 45, 6, 47, 6, 52, 12, 51, 12, 47, 12, 44, 12, 44, 6, 45, 12}
            , {35, 12, 0, 6, 38, 6, 39, 6, 47, 12, 45, 18}
            , {35, 12, 0, 6, 38, 6, 39, 18, 0, 6, 42, 12, 42, 6, 44, 12, 45, 18}
            , {72, 21, 0, 3, 67, 6, 69, 6, 70, 6, 69, 6, 70, 9, 0, 3, 69, 9, 0, 3,
                    64, 6, 65, 6, 67, 6, 67, 6, 64, 9, 0, 3, 63, 9, 0, 3, 64, 6,
                    65, 6, 63, 9, 0, 3, 64, 9, 0, 3, 60, 9, 0, 3, 58, 18}

            , {72, 21, 0, 3, 67, 6, 69, 6, 70, 6, 69, 6, 70, 9, 0, 3, 69, 9, 0, 3, 67, 18}

            , {81, 12, 83, 12, 79, 12, 67, 12, 74, 24}

            , {79, 24, 82, 21, 82, 3, 75, 12, 77, 12, 79, 12, 75, 12, 77, 12, 77, 9,
                    77, 3, 77, 12, 79, 6, 77, 6, 75, 6, 75, 3, 77, 3, 79, 6, 75, 6, 77, 24}

            , {79, 24, 82, 21, 82, 3, 75, 12, 77, 12, 79, 12, 75, 12}
    };

    /**
     * ToneThread uses only the length of this array, which tells it how many leading bytes of note
     * data to skip.
     */
    private static byte[] preamble = {
            0, 1, 0, 60, 0, 64
    };

    private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

}
