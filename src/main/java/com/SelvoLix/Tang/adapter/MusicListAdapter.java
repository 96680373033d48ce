/*
 * Like MusicAdapter, this shows Music rows and opens MusicPlayActivity on a click, but it is built
 * for paged lists. The owner sets a page number, and onItemClick turns the row position within
 * that page into an overall index. Only the tapped song and that index go into the intent, not the
 * list.
 */
package com.SelvoLix.Tang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.SelvoLix.Tang.MusicPlayActivity;
import com.SelvoLix.Tang.widget.MusicItem;
import com.baoyi.adapter.ItemListAdapter;
import com.iring.entity.Music;

public class MusicListAdapter extends ItemListAdapter<Music> implements
        AdapterView.OnItemClickListener {

    /**
     * Zero-based page index. It is 0 until setPage is called and is read only in onItemClick.
     */
    private int page;

    public MusicListAdapter(Context context) {
        super(context);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected void updateView(int position, View v) {

    }

    @Override
    protected View update(int position, View v, Music data) {
        MusicItem item = (MusicItem) v;
        item.setMusic(data);
        return item;
    }

    @Override
    protected View creatView(int position, Music data) {
        MusicItem item = new MusicItem(context);
        item.setMusic(data);
        return item;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (view instanceof MusicItem) {
            MusicItem item = (MusicItem) view;
            Intent intent = new Intent(context, MusicPlayActivity.class);
            intent.putExtra("music", item.getMusic());
            // Counts nine rows per page: page 2, row 4 gives 2 * 9 + 4 = 22.
            intent.putExtra("position", page * 9 + position);
            context.startActivity(intent);
        }

    }

}
