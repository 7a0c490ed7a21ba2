package com.fenlazo.util.android;

import android.content.Context;

import com.fenlazo.util.java.Serializer;

import java.io.Serializable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * This class provides thread safe serialization of some information into a designated file.
 * Internal class BackupWorker runs in a standalone thread, and updates the file indicated in class BackupData.
 * BackupWorker continually retrieves BackupData from the queue, and writes the data back into the file.
 */
public class SerializerBackupUtil {
    /**
     * One item of pending work: the value to serialize and the key passed to Serializer.save.
     */
    private static class BackupData {
        public String key;
        public Serializable value;
        
        BackupData(String key, Serializable value) {
            this.key = key;
            this.value = value;
        }
    }
    
    /**
     * Saves items one at a time in queue order; interrupts are ignored, so the thread runs as long
     * as the process does.
     */
    private class BackupWorker implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    BackupData bdata = backupQueue.take();
                    
                    Serializer.saveSerializable(context, bdata.value, bdata.key);
                } catch (InterruptedException e) {
                    // Keep waiting for backup data.
                }
            }
        }
    }

    /**
     * Unbounded, so offers never block and a slow worker lets the queue grow without limit.
     */
    private final BlockingQueue<BackupData> backupQueue = new LinkedBlockingQueue<BackupData>();
    private Context context;
    
    /**
     * Constructor
     * @param context: the context used to get the backup files.
     */
    public SerializerBackupUtil(Context context) {
        this.context = context;
        // The worker starts in the constructor, so each instance owns one thread that never stops.
        new Thread(new BackupWorker()).start();
    }
}
