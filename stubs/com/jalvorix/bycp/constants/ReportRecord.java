/*
 * Stand-in for the ad service's record of one ad, which is not rebuilt here: the fields the ad
 * views read.
 */
package com.jalvorix.bycp.constants;

public class ReportRecord {
	public String id;
	public String packageName;
	public String title;
	public String buttonText;
	/** The folder under the app's files that holds the ad's pictures. */
	public String resourceDir;
	public int countdownSeconds;
}
