/*
 * Stores one row per downloaded lesson file in a single SQLite table, keyed by vid and file type,
 * through a process-wide instance from getInstance. Download screens add rows with insert and
 * advance them with update, which also writes the new progress into the caller's
 * PolyvDownloadInfo. Offline plays record watch progress per vid with an upload flag; getVidData
 * selects rows by that flag and upVideoOne moves them to another. query rebuilds PolyvDownloadInfo
 * objects in insertion order.
 */
package com.velvanex.cloudclassroom.ui.activity.dowload.polyv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velvanex.cloudclassroom.mvp.modle.event.UploadingEvent;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.bean.PolyvDownloadInfo;

import java.util.LinkedList;

/**
 * The local list of downloaded lesson videos, one row per vid and file type, with the download
 * progress and the watch progress of offline plays that waits for upload (is_update 1).
 */
public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "downloadlist.db";
    /**
     * Raising this runs onUpgrade, which drops the table, so every row is lost, including progress
     * not yet uploaded and the record of files already downloaded.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "downloadlist";

    private static PolyvDownloadSQLiteHelper sInstance;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept, so the single instance never holds an activity;
            // synchronized makes sure only one instance is created.
            sInstance = new PolyvDownloadSQLiteHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT NOT NULL, duration TEXT, filesize INTEGER, bitrate INTEGER,"
                + " title TEXT, percent INTEGER DEFAULT 0, total INTEGER DEFAULT 0, course_id INTEGER, video_id INTEGER,"
                + " chapter_id INTEGER, all_time TEXT, play_times TEXT, play_duration TEXT, is_update INTEGER DEFAULT 0,"
                + " category_id TEXT, file_type INTEGER, PRIMARY KEY (vid, file_type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Whether this video file is already in the list.
     */
    public boolean isAdd(PolyvDownloadInfo info) {
        // The file type is compared as text, matching how update and delete pass it.
        return exists("vid = ? AND file_type = ?", info.getVid(), String.valueOf(info.getFileType()));
    }

    /**
     * Whether any file of this vid is in the list.
     */
    public boolean isAddNew(String vid) {
        return exists("vid = ?", vid);
    }

    private boolean exists(String selection, String... args) {
        // Only the vid column is read; the check is true as soon as one row matches.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"vid"}, selection, args, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public void insert(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("title", info.getTitle());
        values.put("percent", info.getPercent());
        values.put("total", info.getTotal());
        values.put("course_id", info.getCourse_id());
        values.put("video_id", info.getVideo_id());
        values.put("chapter_id", info.getChapter_id());
        values.put("all_time", info.getAllTime());
        values.put("play_times", info.getPlay_times());
        values.put("play_duration", info.getPlay_duration());
        values.put("is_update", info.getIsUpdate());
        values.put("category_id", info.getCategory_id());
        values.put("file_type", info.getFileType());
        // A duplicate (vid, file_type) is ignored and the existing row with its progress stays.
        // Inserting again therefore never resets a download.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Stores the download progress (bytes done of total) and the bitrate that was downloaded.
     */
    public void update(PolyvDownloadInfo info, long percent, long total) {
        // Copied into info first, so screens drawing that same object show the new values without
        // re-reading the database.
        info.setPercent(percent);
        info.setTotal(total);
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        values.put("total", total);
        // Writes the bitrate held by info; DatabaseListener sets it just before a successful
        // finish.
        values.put("bitrate", info.getBitrate());
        // Returns without change when no row matches, for example after the row was deleted while
        // a download was still reporting.
        getWritableDatabase().update(TABLE, values, "vid = ? AND file_type = ?",
                new String[]{info.getVid(), String.valueOf(info.getFileType())});
    }

    public void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, "vid = ? AND file_type = ?",
                new String[]{info.getVid(), String.valueOf(info.getFileType())});
    }

    /**
     * Keeps the watch progress of an offline play of this vid and marks it with the upload flag.
     */
    public void videoUpdateData(UploadingEvent event, int isUpdate) {
        ContentValues values = new ContentValues();
        values.put("play_duration", event.getNewtime());
        values.put("play_times", event.getWatchTime());
        values.put("all_time", event.getAllTime());
        values.put("is_update", isUpdate);
        // Matches on vid alone, so every file type stored for that vid gets the same watch
        // progress and flag.
        getWritableDatabase().update(TABLE, values, "vid = ?", new String[]{event.getPolyvVid()});
    }

    /**
     * Moves every row from the upload flag isUpdate to noUpLoad, once their progress was sent.
     */
    public void upVideoOne(int noUpLoad, int isUpdate) {
        ContentValues values = new ContentValues();
        values.put("is_update", noUpLoad);
        // Changes all rows holding flag isUpdate. For example, calling it with (0, 1) clears every
        // pending mark at once.
        getWritableDatabase().update(TABLE, values, "is_update = ?", new String[]{String.valueOf(isUpdate)});
    }

    /**
     * The rows with this upload flag.
     */
    public LinkedList<PolyvDownloadInfo> getVidData(int isUpdate) {
        return query("is_update = ?", new String[]{String.valueOf(isUpdate)});
    }

    public LinkedList<PolyvDownloadInfo> getAll() {
        return query(null, null);
    }

    private LinkedList<PolyvDownloadInfo> query(String selection, String[] args) {
        LinkedList<PolyvDownloadInfo> list = new LinkedList<>();
        // Ordered by rowid, so the rows come back in the order they were inserted;
        // getColumnIndexOrThrow throws if a column is missing.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                PolyvDownloadInfo info = new PolyvDownloadInfo(
                        cursor.getString(cursor.getColumnIndexOrThrow("vid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("duration")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("filesize")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("bitrate")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("course_id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("video_id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("all_time")),
                        cursor.getString(cursor.getColumnIndexOrThrow("play_times")),
                        cursor.getString(cursor.getColumnIndexOrThrow("play_duration")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("is_update")),
                        cursor.getString(cursor.getColumnIndexOrThrow("category_id")));
                // The constructor does not take the file type or progress, so they are set
                // afterwards. Without this, the file type would stay FILE_VIDEO and the progress
                // 0.
                info.setFileType(cursor.getInt(cursor.getColumnIndexOrThrow("file_type")));
                info.setPercent(cursor.getLong(cursor.getColumnIndexOrThrow("percent")));
                info.setTotal(cursor.getLong(cursor.getColumnIndexOrThrow("total")));
                list.add(info);
            }
        }
        return list;
    }
}
