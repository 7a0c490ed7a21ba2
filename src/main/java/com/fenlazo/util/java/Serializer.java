package com.fenlazo.util.java;

import android.content.Context;

import com.fenlazo.util.debug.Log;
import com.fenlazo.util.debug.Test;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * General serializing utilities.
 */
public class Serializer {

    /**
     * Save a serializable object to a file. We save first to a temp file then
     * move the file to the final, specified location. By doing this, we won't
     * corrupt the file if we crash in the middle of writing the file.
     *
     * @param context  The application context.
     * @param object   The serializable object to save to a file.
     * @param filename The file name to save the object to.
     * @return true if the object was serialized, and saved to file,
     *         false otherwise.
     */
    public static boolean saveSerializable(Context context, Serializable object, String filename) {
        FileOutputStream fos;
        ObjectOutputStream oos = null;
        boolean success = false;
        // Nothing to save for a null object.
        if (object == null) {
            return success;
        }

        // The temp name is filename + ".tmp". MODE_PRIVATE replaces any leftover temp file.
        String fileTxFile = filename + ".tmp";
        try {
            fos = context.openFileOutput(fileTxFile, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            // If Test.fail returns, the method reports false.
            Test.failWithCause("Cannot open file \"" + filename + "\", should never happen", e);
            return success;
        }
        boolean written = false;
        try {
            oos = new ObjectOutputStream(fos);
            if (object != null) {
                oos.writeObject(object);
            }
            oos.flush();
            written = true;
        } catch (IOException e) {
            // Log the failure.
            Log.warnWithThrowable(e, "failed to write object %s", object);
        } finally {
            try {
                if (oos != null) {
                    // Closing the ObjectOutputStream also closes fos.
                    oos.close();
                }
            } catch (IOException e) {
                // ignored
            }
        }
        try {
            // Covers the case where the ObjectOutputStream constructor threw and oos is null. A
            // second close of fos has no effect.
            fos.close();
        } catch (IOException e) {
            return success;
        }
        if (!written) {
            context.getFileStreamPath(fileTxFile).delete();
            return success;
        }
        // Now move the temporary file to the actual file name
        File fromFile = context.getFileStreamPath(fileTxFile);
        File toFile = context.getFileStreamPath(filename);
        // On a failed rename the temp file is removed and false is returned.
        if (!fromFile.renameTo(toFile)) {
            Log.error("Rename to %s failed", toFile);
            // We already complained, but clean up anyway
            fromFile.delete();
        } else {
            success = true;
        }
        return success;
    }
}
