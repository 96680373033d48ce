/*
 * Downloads one URL into a local file by writing a sibling partial file (the target path plus a
 * suffix) and renaming it to the target once the response body has been read to its end. start()
 * moves an idle task (state 0) to state 1 and hands it to the shared DownloadManager. The HttpTask
 * reports back through onStatusChanged: a 200 status sets state 2 and writeStream copies the body
 * on that same callback. Failures go through retryOnError, which rebuilds the request with
 * restart() until maxRetries is used up and then sets state 5; a finished copy sets state 4. Every
 * state change passes through setState, which updates the manager's record or resets the task,
 * then notifies the listener.
 */
package com.jalvorix.bycp.download;

import android.content.Context;

import com.jalvorix.bycp.net.HttpTask;
import com.jalvorix.bycp.net.RequestListener;
import com.jalvorix.bycp.net.RequestSpec;
import com.jalvorix.bycp.net.RequestTask;
import com.jalvorix.bycp.strings.DebugLog;
import com.jalvorix.bycp.strings.StringIndex;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;

public class DownloadTask implements RequestListener {

	/**
	 * The request of the current attempt; restart() replaces it, so callers holding an old
	 * reference see a request the task no longer follows.
	 */
	private RequestTask request;
	/**
	 * 保存从网络下载的文件。
	 */
	private File file;
	/**
	 * Bytes counted as downloaded, including a resumed prefix; it is an int, so it only holds
	 * totals below 2 GiB.
	 */
	private int downloadedBytes;

	/**
	 * -1 means not yet read; getContentLength fills it from a response header of a 200 reply.
	 */
	private int contentLength;
	public String url;
	/**
	 * Values used here: 0 idle, 1 requested, 2 receiving, 4 finished, 5 failed after retries;
	 * retry() also accepts 3.
	 */
	private int state;
	/**
	 * 1 resumes from the partial file's length with a range header and checks the reply; any other
	 * value downloads from the start.
	 */
	private int mode;
	/**
	 * Once set, getETag keeps returning it without reading headers again.
	 */
	private String eTag;
	
	private String displayName;
	
	private Object tag;
	
	private TaskListener listener;
	
	/**
	 * 拓展的关键字。
	 */
	private String key;
	
	/**
	 * 任务创建的时间
	 */
	private long createdTime;
	
	/**
	 * Wraps the response body with a 400 KB buffer, the same size as the write chunk in
	 * writeStream.
	 */
	private BufferedInputStream bufferedStream;
	
	private DownloadManager manager;
	
	/**
	 * 重连次数
	 */
	private int retryCount;
	
	/**
	 * 最大重连次数
	 */
	private int maxRetries = 30;
	
	/**
	 * Rebuilds a stored task; the record's fields carry other meanings here: record.state holds
	 * the byte count, record.code the length, record.priority the state, record.title the eTag.
	 * Unlike the public constructor it does not call prepare(), so this request gets no listener
	 * or headers; a restart() builds a fresh one that does.
	 */
	DownloadTask(Context context, TaskRecord record) {
		super();
		RequestSpec spec = new RequestSpec(record.url);
		this.request = new HttpTask(context, spec);
		
		this.manager = DownloadManager.getInstance();
		this.url = record.url;
		this.file = new File(record.location);
		this.downloadedBytes = record.state;
		this.contentLength = record.code;
		this.state = record.priority;
		this.eTag = record.title;
		this.displayName = record.description;		
		this.mode = record.flags;
		this.key = record.extra;	
		this.createdTime = record.lastModified;
	}
	
	/**
	 * 构造一个任务实例。
	 */
	public DownloadTask(String url, File file, int mode) {
		super();
		this.file = file;
		this.url = url;		
		this.request = new HttpTask(DownloadManager.getInstance().context, new RequestSpec(url));
		this.contentLength = -1;
		this.state = 0;
		this.mode = mode;

		this.createdTime = System.currentTimeMillis();
		
		// Registers this task as the request's listener and adds the start-or-resume headers, so
		// the request must not be sent before this call.
		prepare();
	}
	
	private void writeStream(InputStream stream){		
		RandomAccessFile aFile = null;
		// A retry below replaces this.request, so the finally block cancels this attempt's own.
		RequestTask attempt = this.request;
		
		try {
			// The partial file is written under the target's path plus a suffix, so an unfinished
			// download never occupies the target name.
			File tempFile = new File(this.file.getAbsolutePath() + StringTableAc.partialFileSuffix);
		    File dir = tempFile.getParentFile();
		    // Creates missing parent directories first, because RandomAccessFile cannot create
		    // them.
		    if(!dir.exists()){
		    	dir.mkdirs();
		    }
			
			aFile = new RandomAccessFile(tempFile, StringTableAc.fileMode);	
			
			// On a mismatch, switches to a full download and throws so this attempt writes
			// nothing; the catch below restarts.
			if (mode == 1) { //断点续传，校验响应头
				String encoding = (String) this.request.getResponseHeaders().get(EncodedKeysV.keyV2);
				
				if(!EncodedKeysV.keyV1.equalsIgnoreCase(encoding)) {
					if (DebugLog.debugEnabled) {
						DebugLog.logDebug(EncodedKeysV.keyV7);
					}

					mode = 0;
					throw new RuntimeException(StringIndex.entry70);
				} else {			
					// The offset is the text after the header's first 6 characters, up to the
					// first match of keyV5 (split treats it as a regex). For example, if that text
					// is 1000 and the partial file is 1000 bytes long, writing continues at offset
					// 1000. If the header is absent, no seek happens and writing starts at offset
					// 0.
					String range = (String) this.request.getResponseHeaders().get(EncodedKeysV.keyV4);
					if (range != null) {
						/*
						 * 检查下载长度对不对 
						 */
						String sRangeLen = range.substring(6).split(EncodedKeysV.keyV5)[0];
						int rangeLen = Integer.valueOf(sRangeLen);
						if (rangeLen == aFile.length()) {
							aFile.seek(aFile.length());
						} else {
							//断点值错误
							throw new RuntimeException(StringIndex.entry69);
						}
					} 
				}
			}
			
			byte buffer[] = new byte[400 * 1024];
			int byteSize = 0;
			// Any state other than 2 set elsewhere ends the loop with byteSize not -1, so the
			// partial file is kept and not renamed.
			while(this.state==2) {
				byteSize = stream.read(buffer);
				if (byteSize == -1) {
					break;
				}
				aFile.write(buffer, 0, byteSize);
				// The listener gets the size of this chunk, not the running total.
				this.downloadedBytes += byteSize;
				if(this.listener!=null) {
					this.listener.notifyLongChanged(this, byteSize);
				}
			}
			
			// Only a stream read to its end replaces the target; a stopped one stays partial.
			if (byteSize == -1) {
				tempFile.renameTo(this.file);
				setState(4);
				
				DebugLog.logDebug(EncodedKeysU.keyU2+System.currentTimeMillis());
				
			}

		} catch (Exception e) {
            // Both deliberate throws above and I/O failures arrive here, so each of them counts
            // toward the retry limit.
            e.printStackTrace();
			retryOnError(e);
		} finally {
			// The file is only closed inside this block, after stream.close() returns without an
			// exception.
			if (stream != null) {
    			try {
    				stream.close();
    				if (aFile != null) {
    					aFile.close();
    				}
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
    		attempt.cancel();
  	
		}
	}

	private void retryOnError(Exception e) {
		
		// Post-increment compares the old count: counts 0 through 29 restart, which gives 30
		// restarts; the next failure sets state 5 and clears the count for a later retry().
		if (this.retryCount++ < this.maxRetries ) { //首次也算一次
			restart();
		} else {
			this.retryCount = 0; //清零
			setState(5);
		}
	}
	
	private void prepare() {
		
		// Without this listener registration onStatusChanged is never called for the new request.
		this.request.setListener(this);

		if (this.mode == 1) {
			long fileLen = getFileLength();
			// In mode 1 the count starts at the partial file's length, for example 1000 bytes, and
			// the range value becomes thirdText + 1000 + firstText.
			this.downloadedBytes = (int)fileLen;
			String range = StringTableAe.thirdText + fileLen + StringTableA.firstText;
			this.request.getRequest().addHeader(StringTableA.secondText, range);
			DebugLog.logDebug(StringTableAf.firstText+System.currentTimeMillis());
			DebugLog.logDebug(EncodedKeysZ.keyZ1+this.getDisplayName());
			
		} else {
			this.downloadedBytes = 0;
			this.request.getRequest().addHeader(EncodedKeysX.keyX1, StringTableAc.firstText);
		}
		this.manager = DownloadManager.getInstance();
		
	}
	
	private void restart() {		
		// A new HttpTask is needed for each attempt; the finished one is cancelled in
		// writeStream's finally block.
		RequestSpec spec = new RequestSpec(this.url);
		this.request = new HttpTask(DownloadManager.getInstance().context, spec);
		// applyHeaders runs before prepare, so both add their headers to the new request, and
		// prepare registers the listener last.
		applyHeaders();
		prepare();
		
		// When the state is already 1 this call returns early, with no record update or listener
		// call, before refreshTask re-queues the task.
		setState(1);
		
		this.manager.refreshTask(this);
	}
	
	private void applyHeaders(){
		
		if (this.request != null) {
			// Adds fixed header pairs, then either a range value built from the partial length
			// (mode 1) or a full-download header, then two more fixed pairs.
			this.request.getRequest().addHeader(EncodedKeysM.keyM4, EncodedKeysM.keyM5);
			this.request.getRequest().addHeader(EncodedKeysM.keyM6, EncodedKeysM.keyM7);
			this.request.getRequest().addHeader("Charset", "UTF-8");
			
			if (this.mode == 1) {
				long fileLen = getFileLength();
				this.downloadedBytes = (int)fileLen;
				String range = EncodedKeysM.keyM8 + fileLen + EncodedKeysM.keyM9;
				this.request.getRequest().addHeader(EncodedKeysR.keyR1, range);
				
			} else {
				this.request.getRequest().addHeader(EncodedKeysR.keyR2, StringTableAi.firstText);
				
				this.downloadedBytes = 0;
			}
			this.request.getRequest().addHeader(StringTableD.firstText, StringTableD.secondText);
			this.request.getRequest().addHeader(StringTableD.thirdText, StringTableD.fourthText);
		}
	}
	
	public String getKey() {
		return key;
	}
	
	/**
	 * 设置任务的状态。
	 */
	void setState(int state) {
		if (DebugLog.debugEnabled) {
			DebugLog.logDebug(EncodedKeysU.keyU6+state);
		}
		// Repeating the current state does nothing: no record update and no listener call.
		if(state == this.state) return;
		this.state = state;		
		// && binds tighter than ||: reset happens when state 4 meets manager.isReady() or state 5
		// meets manager.isLoaded(). reset() calls setState(0) itself, so this.state is 0
		// afterwards.
		if (this.state == 4 && this.manager.isReady() || 
			this.state == 5 && this.manager.isLoaded()) {
			reset();
		} else {
			manager.updateTaskRecord(this);
		}
		
		// After a reset this reports 0, the second such report, instead of 4 or 5.
		if(this.listener!=null) this.listener.notifyIntChanged(this, this.state);
	}
	
	public void setListener(TaskListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onStatusChanged(RequestTask requestTask, int status) {
		// Only states 1 and 2 react; status reports in other states are ignored.
		switch (this.state) {
		
			case 1:
			case 2:
				switch (status) {
					// Statuses -4 and -3 retry using the request's stored error; -2 is ignored.
					case -4:
					case -3:
						this.retryOnError(requestTask.getError());  //重连
						break;
					case -2:
						break;
					case 200:
						setState(2);						
						InputStream stream = requestTask.getResponseBody();
						
						this.bufferedStream = new BufferedInputStream(stream, 400 * 1024);
						// Cleared first so getContentLength reads the length from this response
						// rather than keeping a value from an earlier attempt.
						this.contentLength = -1;
						this.contentLength = getContentLength();
						// The whole body is copied on this callback's thread, so this call returns
						// only after the copy ends or fails.
						writeStream(this.bufferedStream);
						break;
						
					default:
						// Any other status ends the request without a retry or a state change.
						requestTask.cancel();
						break;
				}
				break;
		}
	}
	
	public void setTag(Object tag) {
		this.tag = tag;
	}
	
	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}
	
	public RequestTask getRequest(){
		return this.request;
	}
	
	public File getFile(){
		return this.file;
	}
	
	public long getCreatedTime(){
		return this.createdTime;
	}
	
	/**
	 * 此方法在空闲状态时调用，开始任务。
	 */
	public void start() {
		// An existing target counts as finished, without a request.
		if(fileExists()){
			setState(4);
			return;
		}
		switch (this.state) {
		
			// Only an idle task starts; calls in any other state do nothing.
			case 0:				
				DownloadTask anotherTask = this.manager.findTask(this);
				if(anotherTask!=null){
					// If an equal task (same URL and file) is tracked and not yet finished or
					// failed, this one is not started; a null file also stops it.
					if(this.manager.isTracked(this) && anotherTask.state!=4 && anotherTask.state!=5){
						break;
					}
					if(this.file == null) break;					
				} else {
					// Without an equal task the count restarts at 0; with one, the count from
					// prepare() is kept.
					this.downloadedBytes = 0;
				}
				
				setState(1);
				
				this.manager.addTask(this);
				
				break;
		}
	}
	
	@Override
	public boolean equals(Object another){
		boolean bEquals = false;
		if(another instanceof DownloadTask){
			DownloadTask anotherTask = (DownloadTask)another;
			String url = this.getUrl();
			// Equality needs a non-null URL and file on this side; a task with either null equals
			// nothing, not even itself.
			if(url!=null && this.file!=null && url.equals(anotherTask.getUrl()) && this.file.equals(anotherTask.getFile())){
				bEquals = true;
			}
		}
		
		return bEquals;
	}
	
	/**
	 * 重连下载任务。
	 */
	public void retry(){
		// Only states 3 and 5 can be retried; a running or idle task is left as it is.
		switch(this.state){
			case 3:
			case 5:
				restart();
				break;
		}
	}
	
	/**
	 * 重置任务。
	 */
	public void reset(){
		// Sets state 0 before the manager removes the task, so the listener sees 0 first.
		this.setState(0);
		this.manager.removeAndDelete(this);
	}
	
	public int getState(){
		return this.state;
	}
	
	public int getContentLength() {
		if (this.request == null) {
			return contentLength;
		}
		
		// Reads the header only once per response: while contentLength is -1 and the status is
		// 200.
		if (this.contentLength == -1 && this.request.getStatus() == 200) {
			Map<String, String> headers = this.request.getResponseHeaders();
			if (headers != null) {
				String sLength = (String) headers.get(EncodedKeysU.keyU8);
				if (sLength != null) {
					// The number starts after the last keyU9; if keyU9 is absent, lastIndexOf
					// gives -1 and the whole trimmed value is parsed, and a non-numeric value
					// throws NumberFormatException.
					int index = sLength.lastIndexOf(EncodedKeysU.keyU9) + 1;
					this.contentLength = Integer.valueOf(sLength.substring(index).trim());
				}
			}
		}
		
		return this.contentLength;
	}
	
	public int getDownloadedBytes(){
		return this.downloadedBytes;
	}

	public String getETag() {
		// Reads the header only after a 200 reply and caches it; a null header leaves eTag null,
		// so it is read again on the next call.
		if (this.eTag == null && this.request.getStatus() == 200) {
			Map<String, String> headers = this.request.getResponseHeaders();
			if(headers!=null){
				this.eTag = (String) headers.get(StringTableAb.firstText);
			}			
		}
		
		return this.eTag;
	}
	
	/**
	 * 获取任务的名称。
	 */
	public String getDisplayName() {
		return this.displayName;
	}
	
	public int getMode() {
		return this.mode;
	}
	
	public String getUrl() {
		return this.url;
	}
	
	/**
	 * 获取下载文件的临时大小
	 */
	public long getFileLength() {
		File tempFile = new File(this.file.getAbsoluteFile()+ EncodedKeysM.keyM2);
		// A missing partial file, or a directory at that path, counts as 0 bytes, which makes a
		// resume start from the beginning.
		if(tempFile.exists() && tempFile.isFile()){
			return tempFile.length();
		} else {
			return 0;
		}
		
	}
	
	public Object getTag(){
		return this.tag;
	}
	
	public boolean fileExists(){
		// A null file is treated as not existing, so start() goes on to its state checks.
		return (this.file!=null) ? this.file.exists() : false;
	}
	
	@Override
	public String toString(){
		return EncodedKeysL.keyL1+this.getUrl()+EncodedKeysL.keyL2+this.file+EncodedKeysL.keyL2+this.state+EncodedKeysL.keyL2+this.downloadedBytes+EncodedKeysN.keyN2+this.contentLength+EncodedKeysM.keyM1;
	}
}
