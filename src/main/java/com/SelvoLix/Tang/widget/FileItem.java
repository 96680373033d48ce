/*
 * A list row that holds a File and shows part of its name, with a fixed-length prefix and the
 * extension cut off.
 */
package com.SelvoLix.Tang.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvavik.babajiaotangshi.R;

import java.io.File;

public class FileItem extends LinearLayout {
	
	private File file;
	TextView fileData;

	public FileItem(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.widget_file, this);
		fileData = (TextView) findViewById(R.id.fileData);
	}
	public File getFile() {
		return file;
	}
	public void setFile(File file){
		this.file=file;
		fileData.setText(getFileNeedName(file));
	}
	private String getFileNeedName(File file){
		// Keeps the characters from index 12 up to the last dot, so the name needs a dot at index
		// 12 or later or substring throws.
		String number=file.getName().substring(12, file.getName().lastIndexOf("."));
		return number;
	}
}
