/*
 * Wraps one SQLite table in "tangshi.db", schema version 1. addAll writes a batch in a
 * transaction, all reads every row ordered by the autoincrement key, and update rewrites only
 * isread for rows matching the catalogue id. Each method opens the database and closes it before
 * returning, so no connection is held between calls. The local _id is separate from the catalogue
 * id column, so importing the same poem twice stores two rows.
 */
package com.SelvoLix.Tang.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.iring.entity.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * The poems kept on the phone, in the order they were imported, with the "learned" mark.
 */
public class MusicLocalDao extends SQLiteOpenHelper {
	private static final String TABLE = "music";

	public MusicLocalDao(Context context) {
		super(context, "tangshi.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// isread defaults to 0 when an insert omits it; addAll always supplies a value.
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER,"
				+ " name TEXT, artist TEXT, pic TEXT, url TEXT, lyric TEXT, simeplelyric TEXT,"
				+ " isread INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addAll(List<Music> musics) {
		SQLiteDatabase db = getWritableDatabase();
		// One transaction covers the whole list, so if any insert throws, nothing is committed.
		db.beginTransaction();
		try {
			for (Music music : musics) {
				ContentValues values = new ContentValues();
				values.put("id", music.getId());
				values.put("name", music.getName());
				values.put("artist", music.getArtist());
				values.put("pic", music.getPic());
				values.put("url", music.getUrl());
				values.put("lyric", music.getLyric());
				values.put("simeplelyric", music.getSimeplelyric());
				values.put("isread", music.getIsread());
				db.insert(TABLE, null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	public List<Music> all() {
		List<Music> list = new ArrayList<Music>();
		SQLiteDatabase db = getReadableDatabase();
		// Rows come back in import order because they are sorted by _id, which grows with each
		// insert.
		Cursor c = db.query(TABLE, null, null, null, null, null, "_id");
		try {
			while (c.moveToNext()) {
				Music music = new Music();
				music.setId(c.getInt(c.getColumnIndex("id")));
				music.setName(c.getString(c.getColumnIndex("name")));
				music.setArtist(c.getString(c.getColumnIndex("artist")));
				music.setPic(c.getString(c.getColumnIndex("pic")));
				music.setUrl(c.getString(c.getColumnIndex("url")));
				music.setLyric(c.getString(c.getColumnIndex("lyric")));
				music.setSimeplelyric(c.getString(c.getColumnIndex("simeplelyric")));
				music.setIsread(c.getInt(c.getColumnIndex("isread")));
				list.add(music);
			}
		} finally {
			c.close();
			db.close();
		}
		return list;
	}

	/** Saves the learned mark; true when a row changed. */
	public boolean update(Music music) {
		ContentValues values = new ContentValues();
		values.put("isread", music.getIsread());
		SQLiteDatabase db = getWritableDatabase();
		try {
			// Matches on the catalogue id, not _id. For a poem stored twice, both rows change and
			// the result is true.
			return db.update(TABLE, values, "id = ?", new String[] { String.valueOf(music.getId()) }) > 0;
		} finally {
			db.close();
		}
	}
}
