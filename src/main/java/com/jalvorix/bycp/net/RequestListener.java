package com.jalvorix.bycp.net;

/**
 * TaskListener under the name DownloadTask uses.
 */
public interface RequestListener extends TaskListener {
}
