/*
 * Binds a list of File objects to FileItem views for an ItemListAdapter: creatView builds a new
 * FileItem, update refills a view it is handed, and updateView does nothing.
 */
package com.SelvoLix.Tang.adapter;

import android.content.Context;
import android.view.View;

import com.SelvoLix.Tang.widget.FileItem;
import com.baoyi.adapter.ItemListAdapter;

import java.io.File;

public class FileAdapter extends ItemListAdapter<File> {

    public FileAdapter(Context context) {
        super(context);
    }

    @Override
    protected void updateView(int position, View v) {

    }

    @Override
    protected View update(int position, View view, File data) {
        // The cast assumes the view came from creatView; any other view type here throws
        // ClassCastException.
        FileItem fileItem = (FileItem) view;
        fileItem.setFile(data);
        return fileItem;
    }

    @Override
    protected View creatView(int position, File data) {
        FileItem fileItem = new FileItem(context);
        fileItem.setFile(data);
        return fileItem;
    }

}
