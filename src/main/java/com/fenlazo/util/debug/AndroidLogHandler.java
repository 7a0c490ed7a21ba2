package com.fenlazo.util.debug;

/**
 * Implementation of LogHandler that uses the Android Log facility.
 */
class AndroidLogHandler implements LogHandler {
    /**
     * Eagerly created, so getInstance needs no locking.
     */
    private static final AndroidLogHandler instance = new AndroidLogHandler();

    public static AndroidLogHandler getInstance() {
	    return instance;
    }
	 
    /**
     * Constructs the singleton instance.
     */
    private AndroidLogHandler() {
    }

    /**
     * Sends a log item to Android's list.
     * 
     * @param type
     *            what type of log item this is
     * @param tag
     *            the item tag
     * @param message
     *            the item message
     */
    @Override
    public final void publish(int type, String tag, String message) {
        // The type is passed straight through as the Android priority level.
        android.util.Log.println(type, tag, message);
    }
}
