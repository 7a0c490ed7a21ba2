/*
 * Stores and flushes events, time-series events and logs on the IntentService worker thread, one
 * intent at a time. Static factories build intents whose action string selects the work and whose
 * extra carries the payload. Each factory returns null when the context is null, and the store
 * factories also return null when the data is null. onCreate builds the EventIoManager that every
 * handler goes through, onHandleIntent dispatches on the action, and onDestroy closes the event
 * database handles.
 */
package com.optimizely;

import android.app.AlarmManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.optimizely.LogAndEvent.EventDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class OptlyIoService extends IntentService {
    /**
     * When set, it is counted down once at the end of every onHandleIntent call.
     */
    private static CountDownLatch handledLatch;
    private EventIoManager ioManager;

    /**
     * IntentService names its worker thread with the string passed here, which is the simple class
     * name.
     */
    public OptlyIoService() {
        super(OptlyIoService.class.getSimpleName());
    }

    public static Intent getFlushEventsIntent(final Context context) {
        if (context == null) {
            return null;
        }
        Intent serviceIntent = new Intent(context, OptlyIoService.class);
        serviceIntent.setAction("com.optimizely.io.action.FLUSH_EVENTS");
        return serviceIntent;
    }

    public static Intent getFlushTsEventsIntent(final Context context) {
        if (context == null) {
            return null;
        }
        Intent serviceIntent = new Intent(context, OptlyIoService.class);
        serviceIntent.setAction("com.optimizely.io.action.FLUSH_TS_EVENTS");
        return serviceIntent;
    }

    public static Intent getFlushLogsIntent(final Context context) {
        if (context == null) {
            return null;
        }
        Intent serviceIntent = new Intent(context, OptlyIoService.class);
        serviceIntent.setAction("com.optimizely.io.action.FLUSH_LOGS");
        return serviceIntent;
    }

    /**
     * The three store factories differ only in action and extra key. The payload travels as a
     * string extra that the matching case in onHandleIntent reads back under the same key.
     */
    public static Intent getStoreEventIntent(final Context context, final String data) {
        if (context == null || data == null) {
            return null;
        }
        Intent serviceIntent = new Intent(context, OptlyIoService.class);
        serviceIntent.setAction("com.optimizely.io.action.STORE_EVENT");
        serviceIntent.putExtra("com.optimizely.io.extra.EVENT", data);
        return serviceIntent;
    }

    public static Intent getStoreTsEventIntent(final Context context, final String data) {
        if (context == null || data == null) {
            return null;
        }
        Intent serviceIntent = new Intent(context, OptlyIoService.class);
        serviceIntent.setAction("com.optimizely.io.action.STORE_TS_EVENT");
        serviceIntent.putExtra("com.optimizely.io.extra.TS_EVENT", data);
        return serviceIntent;
    }

    public static Intent getStoreLogIntent(final Context context, final String data) {
        if (context == null || data == null) {
            return null;
        }
        Intent serviceIntent = new Intent(context, OptlyIoService.class);
        serviceIntent.setAction("com.optimizely.io.action.STORE_LOG");
        serviceIntent.putExtra("com.optimizely.io.extra.LOG", data);
        return serviceIntent;
    }

    public static Intent getSaveStateIntent(final Context context) {
        if (context == null) {
            return null;
        }

        Intent serviceIntent = new Intent(context, OptlyIoService.class);
        serviceIntent.setAction("com.optimizely.io.action.SAVE_STATE");
        return serviceIntent;
    }

    public static Intent getSyncIntent(final Context context) {
        if (context == null) {
            return null;
        }

        Intent serviceIntent = new Intent(context, OptlyIoService.class);
        serviceIntent.setAction("com.optimizely.io.action.SYNC");
        return serviceIntent;
    }

    /**
     * This action makes the service register alarms for the three flush intents.
     */
    public static Intent getScheduleIntent(final Context context) {
        if (context == null) {
            return null;
        }

        Intent serviceIntent = new Intent(context, OptlyIoService.class);
        serviceIntent.setAction("com.optimizely.io.action.SCHEDULE");
        return serviceIntent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Built once per service instance. onHandleIntent skips all work when it is missing.
        EventLoggerProvider loggerProvider = EventLoggerProvider.from(this);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        ioManager = new EventIoManager(this, loggerProvider, alarmManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes both the readable and the writable handle of the event database when the service
        // is torn down.
        if (ioManager != null) {
            EventDatabase database = ioManager.optimizely.eventDatabase;
            database.getReadableDatabase().close();
            database.getWritableDatabase().close();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents from the factories always carry an action. An action that matches no case falls
        // through to default and does nothing.
        if (intent != null && this.ioManager != null) {
            EventIoManager ioManager = this.ioManager;
            String action = intent.getAction();
            ioManager.optimizely.log(false, "Optimizely Logging", "Handling intent with action: %s", new Object[]{action});
            switch (action) {
                case "com.optimizely.io.action.FLUSH_EVENTS": {
                    ioManager.optimizely.eventManager.flushEvents();
                    break;
                }
                case "com.optimizely.io.action.FLUSH_TS_EVENTS": {
                    ioManager.optimizely.timeSeriesEventManager.flushEvents();
                    break;
                }
                case "com.optimizely.io.action.FLUSH_LOGS": {
                    ioManager.optimizely.logManager.flushLogs();
                    break;
                }
                case "com.optimizely.io.action.STORE_EVENT": {
                    String event = intent.getStringExtra("com.optimizely.io.extra.EVENT");
                    // insert returns the new row id, and only a positive id is logged, so an
                    // insert that yields no positive id leaves no log entry. The two store cases
                    // below follow the same rule with their own tables.
                    long id = ioManager.optimizely.eventDatabase.insert(event, "optimizely_events");
                    if (id > 0L) {
                        ioManager.optimizely.logVerbose(OptlyIoService.class.getSimpleName(), "Stored event with id %d", id);
                    }
                    break;
                }
                case "com.optimizely.io.action.STORE_TS_EVENT": {
                    String tsEvent = intent.getStringExtra("com.optimizely.io.extra.TS_EVENT");
                    long id = ioManager.optimizely.eventDatabase.insert(tsEvent, "optimizely_time_series_events");
                    if (id > 0L) {
                        ioManager.optimizely.logVerbose(OptlyIoService.class.getSimpleName(), "Stored ts event with id %d", id);
                    }
                    break;
                }
                case "com.optimizely.io.action.STORE_LOG": {
                    String log = intent.getStringExtra("com.optimizely.io.extra.LOG");
                    long id = ioManager.optimizely.eventDatabase.insert(log, "optimizely_logs");
                    if (id > 0L) {
                        ioManager.optimizely.logVerbose(OptlyIoService.class.getSimpleName(), "Stored log with id %d", id);
                    }
                    break;
                }
                case "com.optimizely.io.action.SCHEDULE": {
                    List<Pair<Integer, Intent>> intents = new ArrayList<>();
                    // Each flush intent is paired with its own number, 1 for events, 2 for
                    // time-series events and 3 for logs, and scheduleAlarms receives each pair
                    // together with the alarm manager and context.
                    intents.add(new Pair<>(1, getFlushEventsIntent(ioManager.context)));
                    intents.add(new Pair<>(2, getFlushTsEventsIntent(ioManager.context)));
                    intents.add(new Pair<>(3, getFlushLogsIntent(ioManager.context)));
                    EventIoManager.scheduleAlarms(intents, ioManager.alarmManager, ioManager.context);
                    break;
                }
                default:
                    break;
            }
        }

        // Runs even when the intent was null or no manager existed, so every delivered intent
        // counts down once.
        if (handledLatch != null) {
            handledLatch.countDown();
        }
    }
}
