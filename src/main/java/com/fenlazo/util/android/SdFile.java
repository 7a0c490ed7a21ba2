package com.fenlazo.util.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.fenlazo.util.debug.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * A utility class to write to a file on the SD card, with protections to ensure the file is correctly initialized/open/closed
 * during certain events, such as SD card eject and unmount. Path and file name are defined during the instantiation of the
 * class, but after that point modifications of the object are only performed internally to ensure file consistency.
 *
 */
public class SdFile {
	/** the directory under the wm directory on the SD card where this file should reside, or null for the application's directory **/
	private String subDir = null;

	/** the name of the file, once the SD card is mounted */
	private String fileName = null;

	/** our File object */
	public File file = null;

	/** whether an existing file is appended to instead of overwritten */
	private boolean append;
	/** whether the file is opened for writing (and created if it does not exist) */
	private boolean writable;
	/** the writer used to write lines to the file */
	private BufferedWriter writer = null;
	/**
	 * Lines written between flushes; the count is reset when the writer is flushed or reopened.
	 */
	public int flushInterval = 128;
	private int writeCount = 0;

	/**
	 * Registered when the application context is available, to listen for SD card related intents that will start/stop
	 * writing to this file.
	 */
	private SdcardReceiver sdcardReceiver = null;

	/**
	 * Instantiates a writable SdFile with {@code fileName} (the name of the file (or relative path) in the application's
	 * directory on the SD card); an existing file is appended to, otherwise it is created.
	 */
	public SdFile(String fileName) {
		this(fileName, null, true);
	}

	/**
	 * Instantiates SdFile with fileName (the name of the file (or relative path) in the application's directory on the SD
	 * card), a flag to determine whether an existing file is appended to or overwritten, and a flag to determine whether
	 * the file is opened for writing.
	 */
	public SdFile(String fileName, boolean append, boolean writable) {
		this(fileName, null, append, writable);
	}

	/**
	 * Instantiates a read-only SdFile; {@code flags} is not used.
	 */
	public SdFile(String fileName, int flags) {
		this(fileName, false, false);
	}

	/**
	 * Instantiates a writable SdFile in the given directory under the wm directory on the SD card; an existing file is
	 * appended to.
	 */
	public SdFile(String fileName, String subDir) {
		this(fileName, subDir, true);
	}

	/**
	 * Instantiates a writable SdFile in the application's directory on the SD card.
	 */
	public SdFile(String fileName, boolean append) {
		this(fileName, null, append, true);
	}

	/**
	 * Instantiates a writable SdFile with fileName (the name of the file (or relative path) on the SD card), and a flag to
	 * determine whether an existing file is appended to or overwritten.
	 */
	public SdFile(String fileName, String subDir, boolean append) {
		this(fileName, subDir, append, true);
	}

	/**
	 * Registers the receiver before init(), so a card mounted later still triggers init(); the
	 * receiver is never unregistered.
	 */
	public SdFile(String fileName, String subDir, boolean append, boolean writable) {
		this.subDir = subDir;
		this.fileName = fileName;
		this.append = append;
		this.writable = writable;


		// Without an application context nothing reacts to eject or remount, and the file stays as
		// init() left it.
		if (FenlaZoApplication.getAppContext() != null) {
			Log.info("Enabling receiving of SD card related intents");
			sdcardReceiver = new SdcardReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_MEDIA_EJECT);
			filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
			// Media broadcasts carry a file: data URI, and the filter matches nothing without this
			// scheme.
			filter.addDataScheme("file");
			FenlaZoApplication.getAppContext().registerReceiver(sdcardReceiver, filter);
		} else {
			Log.error("Application context not properly initialized, will not enable receiving of SD card related intents");
		}

		init();
	}

	/**
	 * Returns the base application path on the SD card.
	 *
	 * @return the base application path on the SD card, or null if the application context is not initialized, the
	 *         application does not have permission to write to external storage, or the SD card is not mounted or does
	 *         not exist
	 */
	private static File getSdAppPathFile() {
		return resolveAppFile(null);
	}

	/**
	 * Resolves a directory within the wm directory on the SD card. Nothing is created.
	 *
	 * @param newFilePath a directory path relative to the wm directory on the SD card. May be null or empty to mean the
	 * application base path on the SD card (just like {@link #getSdAppPath()}).
	 * @return the directory, or null if the application context is not initialized, the application does not have
	 *         permission to write to external storage, or the SD card is not mounted or does not exist
	 */
	private static File resolveAppFile(String newFilePath) {
		File result = null;

		if (FenlaZoApplication.getAppContext() != null) {
    		if (FenlaZoApplication.getAppContext()
    				.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
    			String externalStorageState = android.os.Environment.getExternalStorageState();
    			if (android.os.Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
    				File sdPath = android.os.Environment.getExternalStorageDirectory();
    				if (sdPath.exists()) {
                        // A null or empty path gives wm/<application name>, the same path
                        // getSdAppPath returns.
                        if ((newFilePath == null) || "".equals(newFilePath)) {
                            result = new File(sdPath.getPath() + "/wm/" + FenlaZoApplication.getName());
                        } else {
                            result = new File(sdPath.getPath() + "/wm/" + newFilePath);
                        }
    				} else {
						Log.error("Directory for SD card does not exist, can not get file path for application on SD card: %s", sdPath
								.getPath());
    				}
    			} else {
					Log.error("SD card must be present and mounted with read/write access, can not get file path for application "
							+ "on SD card: %s", externalStorageState);
    			}
    		} else {
				Log.error("Do not have permission to write to the SD card, can not get file path for application on SD card");
    		}
        } else {
			Log.error("Application context not properly initialized, can not get file path for application on SD card");
        }
		return result;
	}

	/**
	 * Returns {@link File#getAbsolutePath()} for this file, if it was initialized.
	 *
	 * @return the absolute path for this file, or null
	 */
	public String getAbsolutePath() {
		return file != null ? file.getAbsolutePath() : null;
	}

	private void init() {
		try {
			File path = resolveAppFile(subDir);

			if (path != null) {
				// mkdirs result is ignored; a missing directory shows up later as an IOException
				// from createNewFile or FileWriter.
				path.mkdirs();

				BufferedWriter tempWriter;

				file = new File(path, fileName);
				// Stays false unless the file exists and append was requested, so a newly created
				// file is opened from the start.
				boolean actuallyAppend = false;
				if (writable) {
					if (file.exists()) {
						if (append) {
							actuallyAppend = true;
							Log.info("File already exists, will append: %s", file.getPath());
						} else {
							Log.info("File already exists, will overwrite: %s", file.getPath());
						}
					} else {
						// file.createNewFile() can throw IOException, and we just don't hit this line if that happens.
						if (!file.createNewFile()) {
							Log.error("Unable to create file: %s", file.getPath());
							file = null;
						}
					}

					if (file != null) {
						close();
						tempWriter = new BufferedWriter(new FileWriter(file, actuallyAppend));

						if (tempWriter == null) {
							Log.error("Unable to open writer to file: %s", file.getPath());
							file = null;
						} else {
							writer = tempWriter;
							writeCount = 0;
						}
					}
				} else {
					// Read-only mode only checks that the file exists; no writer is opened, so
					// writeLine throws.
					if (!file.exists()) {
						Log.error("cannot open file %s for reading: it does not exist.", file.getPath());
						file = null;
					}
				}
			} else {
				Log.error("Unable to initialize file %s", fileName);
			}
		} catch (IOException e) {
			// file may already point at the path when this is thrown, so getFullPath can return a
			// path with no open writer.
			Log.warnWithCause(e, "Unable to initialize file %s", fileName);
		}
	}

	/**
	 * Gets the full path of the file or null if the file was not initialized.
	 */
	public String getFullPath() {
		return file != null ? file.getPath() : null;
	}

	/**
	 * writes a line to the file. Throws an exception if the file cannot be written to, e.g. because it was not
	 * initialized correctly.
	 */
	public final void writeLine(String text) throws IOException {
		if (writer == null) {
			throw new IOException("Attempt to write to uninitialized SdFile");
		}
		writer.write(text);
		// Adds a newline only when text lacks one, so each call ends in exactly one line break.
		if (!text.endsWith("\n")) {
			writer.write("\n");
		}
		writeCount++;
		// Example: with flushInterval 128, lines are buffered and flushed on every 128th write.
		if (writeCount >= flushInterval) {
			flush();
		}
	}

	/**
	 * forces data to be written out.
	 */
	private void flush() {
		try {
			if (writer != null) {
				writer.flush();
				writeCount = 0;
			}
		} catch (IOException e) {
			Log.warnWithCause(e, "Exception caught flushing file writer");
		}
	}

	/** closes the file writer. */
	public final void close() {
		// Sets writer to null, so calling close twice is harmless and later writes throw until
		// init() runs again.
		if (writer != null) {
			flush();
			try {
				writer.close();
			} catch (IOException e) {
				Log.warnWithCause(e, "Exception caught closing file writer");
			}
			writer = null;
		}
	}

	/**
	 * Returns the full application path on the SD card (the wm directory followed by
	 * {@code FenlaZoApplication.getName()}).
	 *
	 * @return the full application path on the SD card, or null if it is not available
	 */
	public static String getSdAppPath() {
		File tempFile = resolveAppFile(null);
		return tempFile != null ? tempFile.getPath() : null;
	}

	/**
	 * Receives messages about SD card eject or unmount, and stops writing to the SD card on eject, allowing the SD card to
	 * be unmounted; on the SD card remount, the file is initialized again in the same directory.
	 */
	private class SdcardReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// Eject closes the writer at once so open handles do not keep the card from
				// unmounting.
				if (Intent.ACTION_MEDIA_EJECT.equals(intent.getAction()) || Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())) {
					Log.info("SD card ejected or unmounted, will stop logging");
					close();
				} else if (Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction())) {
					Log.info("SD card mounted, will start logging");
					// Reopens with the original append flag; when append is false a remount
					// overwrites what was written before.
					init();
				} else {
					Log.error("Received unexpected (allegedy) SD card related broadcast intent: %s", intent.getAction());
				}
			} catch (Throwable t) {
				Log.errorWithCause(t, "Caught exception in SD card receiver");
			}
		}
	}
}
