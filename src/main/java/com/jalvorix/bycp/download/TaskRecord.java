/*
 * A plain mutable holder with public fields and no logic. Fields left unset read back as null, 0
 * or 0L.
 */
package com.jalvorix.bycp.download;

/**
 * A stored download, as DownloadTask's package constructor reads it back.
 */
public class TaskRecord {
	public String url;
	public String location;
	/** Bytes downloaded. */
	public int state;
	/** Content length. */
	public int code;
	/** The task's state. */
	public int priority;
	/** ETag. */
	public String title;
	/** Display name. */
	public String description;
	/** Mode: 1 resumes, 0 starts over. */
	public int flags;
	public String extra;
	public long lastModified;
}
