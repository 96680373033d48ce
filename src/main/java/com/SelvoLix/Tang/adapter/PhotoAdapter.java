/*
 * Displays Files entries as PhotoItem views: creatView creates a PhotoItem and update refills the
 * one it is given. getAllData hands out the adapter's own data list.
 */
package com.SelvoLix.Tang.adapter;

import android.content.Context;
import android.view.View;

import com.SelvoLix.Tang.widget.PhotoItem;
import com.baoyi.adapter.ItemListAdapter;
import com.iring.entity.Files;

import java.util.List;

public class PhotoAdapter extends ItemListAdapter<Files> {

    public PhotoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void updateView(int position, View v) {

    }

    @Override
    protected View update(int position, View v, Files data) {
        PhotoItem item = (PhotoItem) v;
        item.setPhoto(data);
        return item;
    }

    @Override
    protected View creatView(int position, Files data) {
        PhotoItem item = new PhotoItem(context);
        item.setPhoto(data);
        return item;
    }

    /**
     * Returns the datas field itself, so edits made by the caller change the adapter's list.
     */
    public List<Files> getAllData() {
        return datas;
    }

}
