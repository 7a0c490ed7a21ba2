// Stand-in for Optimizely's EventDatabase: stored events, time-series events and logs, one SQLite
// table each, rows of (id, data).
package com.optimizely.LogAndEvent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class EventDatabase extends SQLiteOpenHelper {
    private static final String[] TABLES = {"optimizely_events", "optimizely_time_series_events", "optimizely_logs"};

    public EventDatabase(Context context) {
        super(context, "optimizely_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The new row's id, or -1. */
    public long insert(String data, String table) {
        ContentValues values = new ContentValues();
        values.put("data", data);
        return getWritableDatabase().insert(table, null, values);
    }

    public List<Pair<Long, String>> getEvents(String table) {
        List<Pair<Long, String>> events = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"id", "data"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                events.add(new Pair<>(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return events;
    }

    public void deleteEvents(String table, List<Long> ids) {
        SQLiteDatabase db = getWritableDatabase();
        for (Long id : ids) {
            db.delete(table, "id = ?", new String[]{String.valueOf(id)});
        }
    }
}
