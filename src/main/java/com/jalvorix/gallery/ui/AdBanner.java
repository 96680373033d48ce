package com.jalvorix.gallery.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvorix.bycp.constants.ReportRecord;
import com.jalvorix.bycp.strings.DebugLog;
import com.jalvorix.bycp.strings.DisplayUtil;
import com.jalvorix.bycp.strings.SpriteCache;
import com.jalvorix.bycp.strings.StringIndex;

import java.io.File;

/**
 * 广告横幅 GUI 实现 
 *
 */
public class AdBanner extends LinearLayout {
	
	/**
	 * One shared instance. Once it exists, getInstance ignores any later context and dataConfig.
	 */
	public static AdBanner instance = null;
	
	public static AdBanner getInstance(Context context, ReportRecord dataConfig ){
		if(instance == null){
			instance = new AdBanner(context, dataConfig);
		}
		
		return instance;
	}
	
	/*** 触摸事件回调接口 */
    public static TouchEventListener touchListener = null;
    

	/**
	 * Replaced by dataConfig.packageName in the constructor. LaunchClickListener reads it.
	 */
	public String packageName = GalleryKeys.emptyText;
	
	public AdBanner(Context context, ReportRecord dataConfig) {
		super(context);
		DebugLog.logDebug(GalleryKeys.decodedKey);
				
		packageName = dataConfig.packageName;
		
		// mainLayout holds, left to right, the image frame, the description column and dropButton.
		LinearLayout mainLayout = new LinearLayout(context);
		this.addView(mainLayout);
		
		mainLayout.setGravity(Gravity.CENTER_VERTICAL);
		mainLayout.setPadding(
				DisplayUtil.dpToPx(context, 12),
				DisplayUtil.dpToPx(context, 7),
				DisplayUtil.dpToPx(context, 8), 
				DisplayUtil.dpToPx(context, 7));
		mainLayout.setBackgroundDrawable(SpriteCache.getDrawable(context, 51));
		
		FrameLayout fLayout = new FrameLayout(context);
		// 3 dp padding on all sides around the app image.
		fLayout.setPadding(DisplayUtil.dpToPx(context, 3),
							DisplayUtil.dpToPx(context, 3),
							DisplayUtil.dpToPx(context, 3),
							DisplayUtil.dpToPx(context, 3));
		
		ImageView imgApp = new ImageView(context);
      	imgApp.setPadding(0, 5, 0, 0);
      	
        File appImageFile = DisplayUtil.getFile(context, StringIndex.entry39, dataConfig.resourceDir);
    	imgApp.setImageDrawable(StorageImageLoader.loadDrawable(context, appImageFile.getAbsolutePath()));
      	
		fLayout.addView(imgApp);
		
		FrameLayout.LayoutParams boLayoutparams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // bo is added after imgApp, so it draws over it at the right edge.
        boLayoutparams.gravity = Gravity.RIGHT;
		
        ImageView bo = new ImageView(context);
        bo.setBackgroundDrawable(SpriteCache.getDrawable(context, 47));
		fLayout.addView(bo, boLayoutparams);
      	
		mainLayout.addView(fLayout);
		
		LinearLayout descLayout = new LinearLayout(context);
		descLayout.setGravity(Gravity.CENTER);
		descLayout.setOrientation(LinearLayout.VERTICAL);
		// Weight 1 lets the column take the space left between the image frame and dropButton.
		descLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		mainLayout.addView(descLayout);
		

		TextView decTitle = new TextView(context);
		decTitle.setText(
				dataConfig.title);
		decTitle.setPadding(
				DisplayUtil.dpToPx(context, 6), 
				DisplayUtil.dpToPx(context, 4), 0, 0);
		decTitle.setTextColor(Color.parseColor(EncodedStringsE.decoded));
		decTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT, 1));
		
		decTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		// Replaces the padding set above; only this one takes effect.
		decTitle.setPadding(
				DisplayUtil.dpToPx(context, 3), 
				DisplayUtil.dpToPx(context, 3), 0, 
				DisplayUtil.dpToPx(context, 3));
		descLayout.addView(decTitle);
		
		
		LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
		
        StateListDrawable iconDrawable = new StateListDrawable();
        // Pressed is added first because a StateListDrawable uses the first matching state.
        // Otherwise the enabled image would also show while pressed.
        iconDrawable.addState(new int[] { android.R.attr.state_pressed}, SpriteCache.getDrawable(context, 49));
        iconDrawable.addState(new int [] { android.R.attr.state_enabled}, SpriteCache.getDrawable(context, 50));		
		
		LinearLayout launch = new LinearLayout(context);
		launch.setGravity(Gravity.CENTER);
		launch.setBackgroundDrawable(iconDrawable);
		launch.setClickable(true);
		
        menuParams.gravity = Gravity.RIGHT;
		descLayout.addView(launch, menuParams);
		
		
		TextView launchText = new TextView(context);
		// Raw pixels, not passed through dpToPx. setTextSize(float) below is in sp.
		launchText.setPadding(7, 7, 7, 7);
		launchText.setTextColor(Color.WHITE);
		launchText.setGravity(Gravity.CENTER);
		launchText.setText(
				dataConfig.buttonText
				);
			
		launchText.setTextSize(12.0f);
		
		launch.addView(launchText);
		launch.setOnClickListener(new LaunchClickListener(this, context));
		
		
		ImageButton dropButton = new ImageButton(context);
		dropButton.setBackgroundDrawable(SpriteCache.getDrawable(context, 48));
		
        LinearLayout.LayoutParams dropParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(context, 20), DisplayUtil.dpToPx(context, 20));
        dropParams.gravity = Gravity.RIGHT;
        // dropButton only removes the banner; the launch button starts the package first.
        dropButton.setOnClickListener(new DropClickListener(this, context));
		
		mainLayout.addView(dropButton, dropParams);
		
	}
	
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if(touchListener != null){
    		// With a listener set, its result decides whether the touch is consumed. 11 is the
    		// same id the click listeners pass to removeView.
    		return touchListener.onTouch(event, 11);
    	}
    	
    	// Without a listener, every touch is consumed.
    	return true;
    }

}
