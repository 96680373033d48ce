package com.jalvorix.gallery.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.jalvorix.bycp.strings.SpriteCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 映象界面的 Bitmap 适配 
 *
 */
class ImageGalleryAdapter extends BaseAdapter {
	
	final ImageGallery gallery;
	List bitmaps = new ArrayList();
	
	ImageGalleryAdapter( ImageGallery imageGallery ) {
		gallery = imageGallery;
	}
	
	public List getBitmaps() {
		return bitmaps;
	}
	
	/**
	 * Keeps the given list reference rather than a copy, then refreshes the attached view.
	 */
	public void setBitmaps( List list ) {
		bitmaps = list;
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return bitmaps.size();
	}
	
	public Object getItem( int index ) {
		return bitmaps.get(index);
	}
	
	/**
	 * Ids are positions, so they change meaning after setBitmaps.
	 */
	public long getItemId( int index ) {
		return index;
	}		
	
	public View getView( int index, View convertView, ViewGroup viewgroup ) {
		ImageView imageView;
		// New views get gallery.itemSize as both width and height. Recycled views keep their
		// size and only change image.
		if( convertView == null ){
			imageView = new ImageView(gallery.getContext());
			imageView.setAdjustViewBounds( true );
			imageView.setScaleType( ImageView.ScaleType.FIT_CENTER );	
			imageView.setLayoutParams(new Gallery.LayoutParams(gallery.itemSize, gallery.itemSize));
		}
		else{
			imageView = (ImageView)convertView;
		}
		
		Bitmap bitmap = (Bitmap)bitmaps.get(index);
		Drawable drawableItem = SpriteCache.toDrawable(gallery.getContext(), bitmap);
		imageView.setImageDrawable(drawableItem);
		return imageView;
	}

}
