// Stand-in for Rangers AppLog event aggregation (not served by Maven Central): keeps aggregates in memory, sends nothing.
package com.bytedance.applog.aggregation;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The aggregation database: one table of aggregates by key. */
public class MetricsDatabaseHelper extends SQLiteOpenHelper {
    public MetricsDatabaseHelper(Context context) {
        super(context, "applog_metrics.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS metrics (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
