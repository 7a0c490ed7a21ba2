/*
 * Copies warnings and caught throwables as CSV lines to a file on external storage, in addition to
 * the Android log. The constructor registers a receiver for media eject, unmount and mount
 * broadcasts and opens the first file. The receiver drops the writer when the card goes away and
 * opens a fresh file when it returns. recordWriter is the shared state: while it is null only
 * Android logging happens, and writeLine silently skips the line.
 */
package com.fenlazo.util.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.java.TimeUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public class SDLog {
    /**
     * Kept in a field so the same receiver object stays registered for the object's lifetime.
     */
    protected SdcardReceiver sdcardReceiver = null;
    protected BufferedWriter recordWriter = null;

    /**
     * Every Throwable is caught and recorded, so a bad broadcast never propagates out of
     * onReceive.
     */
    protected class SdcardReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long timestamp = TimeUtil.currentTimeMillis();

            try {
                if(Intent.ACTION_MEDIA_EJECT.equals(intent.getAction()) ||
                        Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())) {
                    SDLog.this.logWarning(timestamp, "SD card unmounted, will stop recording to a file", (Exception) null);
                    // flush false only forgets the writer, without flushing or closing a file on a
                    // card that is going away.
                    SDLog.this.disableFileRecording(false);
                } else if(Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction())) {
                    if(isFileRecordingEnabled()) {
                        logWarning(timestamp, "SD card mounted but we are already recording to a file.  Will disable and re-enable.", (Exception) null);
                        // Flushes and closes the old file before a new one is opened, so its
                        // buffered lines are kept.
                        disableFileRecording(true);
                    } else {
                        Log.debug("SD card mounted, will start recording to a file");
                    }

                    // The new file is named from this broadcast's timestamp, so each mount starts
                    // its own file.
                    enableFileRecording(context, timestamp);
                } else {
                    SDLog.this.logWarning(timestamp, "Received unexpected (allegedy) SD card related broadcast intent: " + intent.getAction(), (Exception) null);
                }
            } catch (Throwable t) {
                logThrowable(timestamp, t);
            }

        }
    }//end class SdcardReceiver

    /**
     * timestamp names the first record file; the "file" data scheme is needed because media
     * broadcasts carry a file URI, and without it the filter would match none of them.
     */
    public SDLog(long timestamp) {
        sdcardReceiver = new SdcardReceiver();
        Context context = FenlaZoApplication.getAppContext();

        Log.debug("Enabling receiving of SD card related intents");
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addDataScheme("file");
        context.registerReceiver(sdcardReceiver, filter);

        enableFileRecording(FenlaZoApplication.getAppContext(), timestamp);
    }

    /**
     * Synchronized so lines from several threads don't interleave; a newline is added only when
     * the line lacks one.
     */
    private synchronized void writeLine(String line) {
        if(recordWriter != null) {
            try {
                recordWriter.write(line);
                if(!line.endsWith("\n")) recordWriter.write("\n");
            } catch (IOException e) {
                Log.debug(e, "Exception caught trying to record output line");
            }
        }
    }

    /**
     * flush true flushes and closes the file; flush false just drops the reference.
     */
    public final void disableFileRecording(boolean flush) {
        Log.debug("Disabling file recording");

        if(recordWriter != null) {
            if(flush) {
                try {
                    recordWriter.flush();
                } catch (IOException e) {
                    Log.debug(e, "Exception caught flushing record writer");
                }

                try {
                    recordWriter.close();
                } catch (IOException e) {
                    Log.debug(e, "Exception caught closing record writer");
                }
            }

            recordWriter = null;
        }
    }

    boolean isFileRecordingEnabled() {
        return recordWriter != null;
    }

    /**
     * Checks in turn the write permission, the mounted state and the storage directory; the first
     * failing check logs a warning and leaves recording off.
     */
    protected final void enableFileRecording(Context context, long timestamp) {
        Log.debug("Attempting to enable file recording");

        try {
            String permStr = "android.permission.WRITE_EXTERNAL_STORAGE";
            if(context.checkCallingOrSelfPermission(permStr) == PackageManager.PERMISSION_GRANTED) {
                String extStorState = Environment.getExternalStorageState();

                if(Environment.MEDIA_MOUNTED.equals(extStorState)) {
                    File extStorDir = Environment.getExternalStorageDirectory();
                    if(extStorDir.exists()) {
                        File recordDir = new File(extStorDir.getPath() + "/wm/Logger");
                        // The result of mkdirs is not checked; if the directory is missing,
                        // createNewFile throws and the IOException branch below handles it.
                        recordDir.mkdirs();
                        String dateTimeStr = TimeUtil.formatTimestampStyle(timestamp, 0);
                        File recordFile = new File(recordDir, dateTimeStr + "-detector.csv");

                        // An existing file is truncated, because the FileWriter below opens it
                        // with append false.
                        if (recordFile.exists()) {
                            logWarning(timestamp, "Record file already exists, will overwrite: " + recordFile.getPath(), (Exception) null);
                        } else if (!recordFile.createNewFile()) {
                            logWarning(timestamp, "Unable to create record file, will only use android logging: " + recordFile.getPath(), (Exception) null);
                            return;
                        }

                        recordWriter = new BufferedWriter(new FileWriter(recordFile, false));

                        if(recordWriter == null) {
                            logWarning(timestamp, "Unable to open writer to record file, will only use android logging: " + recordFile.getPath(), (Exception) null);
                        } else {
                            Log.debug("Location collector records will be written to file: %s", recordFile.getPath());
                            // The file's first line is "# " followed by its own path.
                            writeLine("# " + recordFile.getPath());
                        }
                    } else {
                        logWarning(timestamp, "Directory for SD card does not exist, will only use android logging: " + extStorDir.getPath(), (Exception) null);
                    }
                } else {
                    logWarning(timestamp, "SD card must be present and mounted with read/write access, will only use android logging: " + extStorState, (Exception) null);
                }
            } else {
                logWarning(timestamp, "This service does not have permission to write to the SD card, will only use android logging", (Exception) null);
            }
        } catch (IOException e) {
            logWarning(timestamp, "Unable to initialize record file, will only use android logging", e);
        }
    }

    /**
     * Timestamp 42 with "SD card unmounted" and no exception gives "42,WARNING,SD card
     * unmounted,"; with an exception, its toString is appended and the line goes to the debug log
     * rather than the info log.
     */
    final void logWarning(long timestamp, String descr, Exception e) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(timestamp);
        strBuilder.append(",");
        strBuilder.append("WARNING");
        strBuilder.append(",");
        strBuilder.append(descr);
        strBuilder.append(",");

        if(e != null) {
            strBuilder.append(e.toString());
            Log.debug(e, "%s", strBuilder.toString());
        } else {
            Log.info(strBuilder.toString());
        }

        writeLine(strBuilder.toString());
    }

    /**
     * Produces "timestamp,THROWABLE,throwable,frame|frame|..." with a '|' between frames and none
     * after the last; any failure while building it is logged and swallowed, since this is called
     * from catch blocks.
     */
    final protected void logThrowable(long timestamp, Throwable t) {

        try {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(timestamp);
            strBuilder.append(",");
            strBuilder.append("THROWABLE");
            strBuilder.append(",");
            strBuilder.append(t.toString());
            strBuilder.append(",");

            StackTraceElement[] stack = t.getStackTrace();
            for(int i=0; i<stack.length; ++i) {
                strBuilder.append(stack[i].toString());
                if(i < stack.length-1) strBuilder.append("|");
            }

            Log.error(strBuilder.toString());
            writeLine(strBuilder.toString());
        } catch (Throwable tt) {
            Log.warn(tt, "Caught Throwable while trying to record throwable: t");
            // swallow
        }
    }


}
