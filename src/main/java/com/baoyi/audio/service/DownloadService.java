package com.baoyi.audio.service;

/**
 * The same download service under the name the poem player uses.
 */
public class DownloadService extends Mp3DownloaderService {
}
