package com.jalvorix.gallery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.jalvorix.bycp.strings.DisplayUtil;
import com.jalvorix.bycp.strings.SpriteCache;
import com.jalvorix.bycp.util.DisplayHelper;

import java.util.List;

/**
 * 图片按钮列表
 *
 */
public class ThumbnailStrip extends LinearLayout {

	private Context context;
	
	/**
	 * Static, so one height is shared by every strip in the process. ThumbnailSizer sets it once
	 * and keeps it while it is nonzero.
	 */
	public static int itemHeight = 0;
	
	/**
	 * Holds only the most recently added button. ThumbnailSizer reads its width.
	 */
	ImageButton itemButton;
	ItemClickListener itemClickListener = null;
	
	public ThumbnailStrip(Context context) {
		super(context);
		this.context = context;
		
		this.setBackgroundColor(0xffececec);
		LayoutParams p = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(p);
	}
	
	/**
	 * 改变 第 index 个 Ad 的背景 
	 * @param bitmap
	 * @param index
	 */
	public void setItemBackground(Bitmap bitmap, int index){
		// index must name an existing child that is an ImageButton. getChildAt returns null for an
		// index outside 0..getChildCount()-1.
		ImageButton button = (ImageButton)this.getChildAt(index);
		button.setBackgroundDrawable(SpriteCache.toDrawable(context, bitmap));
	}
	
	/**
	 * 绑定 OnClick 事件
	 * @param listener
	 */
	public void setItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }
	
	/**
	 * 绑定数据 
	 * @param list
	 */
	public void addItems(List list){
        // Appends without removing existing children, so a second call starts tags at 0 again.
        for(int i=0;i<list.size();i++){
            itemButton = new ImageButton(context);
            itemButton.setBackgroundDrawable(SpriteCache.toDrawable(context, (Bitmap)list.get(i)));  
                        
            // The tag is the item's position in list. ThumbnailClickListener reads it back as an
            // Integer.
            itemButton.setTag(Integer.valueOf(i));
              
            LayoutParams params = new LayoutParams(200, 300);
            params.weight = 1;
            // 边线
            int margin =DisplayUtil.dpToPx(context, 3);
            params.bottomMargin = margin;
            params.topMargin = margin;
            params.leftMargin = margin;
            params.rightMargin = margin;
              
            // Half the screen wide minus 20 px and half the screen tall. For example, 1080x1920
            // gives 520x960, and the 10 px side margins bring the width back to 540.
            LayoutParams mainParams = new LayoutParams(DisplayHelper.getScreenWidth(context) / 2 - 20, DisplayHelper.getScreenHeight(context)/2);
            mainParams.setMargins(10, 1, 10, 1);
            this.addView(itemButton, mainParams);
            
            itemButton.setOnClickListener(new ThumbnailClickListener(this));

            if(list.size() > 0){
                  // Posted so the sizer runs after layout, when the button has a width.
                  itemButton.post(new ThumbnailSizer(this, list, mainParams));
            }
        }
	}
	
}
