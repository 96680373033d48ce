/*
 * Holds the base URLs that other classes prefix to server paths, and the external-storage folders
 * used for downloads and recordings. Every value is computed once when the class loads, so
 * changing the system property later has no effect.
 */
package com.SelvoLix.Tang.utils;

import android.os.Environment;

/**
 * Server addresses and the folders on external storage. The server (host:port) comes from the
 * system property "tang.server"; its default is the app's own server.
 */
public class Constant {
	/**
	 * Read once at class load, so the property must be set before anything first touches Constant.
	 */
	public static final String SERVER = System.getProperty("tang.server", "upload.example:8999");

	/** Picture paths start with "/". */
	public static final String picurl = "http://" + SERVER;

	/** Audio paths start with "/". */
	public static final String mp3server = "http://" + SERVER;

	/** Followed by a path without a leading "/". */
	public static final String aliserver = "http://" + SERVER + "/";

	/** Where saved poems and files go. */
	public static final String SAVEDIR = Environment.getExternalStorageDirectory() + "/Tangshi/";

	/** Where the child's recordings go. */
	public static final String SAVERECOREDDIR = SAVEDIR + "recored/";
}
