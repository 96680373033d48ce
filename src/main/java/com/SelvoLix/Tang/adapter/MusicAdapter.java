/*
 * Shows Music entries as MusicItem rows and, as the list's click listener, opens MusicPlayActivity
 * for the tapped row. creatView builds a MusicItem and update refills an existing one, as in the
 * other adapters. The intent carries the tapped song, its row index and the adapter's whole data
 * list, so the index points into that same list.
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

public class MusicAdapter extends ItemListAdapter<Music> implements
        AdapterView.OnItemClickListener {

    public MusicAdapter(Context context) {
        super(context);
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
        // Clicks on views that are not MusicItem rows are ignored.
        if (view instanceof MusicItem) {
            MusicItem item = (MusicItem) view;
            Intent intent = new Intent(context, MusicPlayActivity.class);
            intent.putExtra("music", item.getMusic());
            intent.putExtra("position", position);
            // datas goes into the intent alongside position, so the player receives both the list
            // and the index into it.
            intent.putExtra("musicList", datas);
            context.startActivity(intent);
        }

    }

}
