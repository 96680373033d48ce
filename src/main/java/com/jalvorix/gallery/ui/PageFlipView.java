package com.jalvorix.gallery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.jalvorix.bycp.constants.ReportRecord;
import com.jalvorix.bycp.strings.DisplayUtil;
import com.jalvorix.bycp.strings.StringIndex;

import java.io.File;

/**
 * 自动翻页动画视图
 */
public class PageFlipView extends View {

	
    //缓冲页
    private Bitmap buffer;
    /* 缓冲画布 */
    private Canvas bufferCanvas;
    //缓冲画笔
    private Paint bufferPaint;
    /* 背面画笔 */
    Paint shadowPaint;
    /* 正背向绘画笔 */
    Paint fillPaint;
    /* 下一页颜色滤波 */
    ColorMatrixColorFilter colorFilter;
    /* 图片位移变换 */
    Matrix matrix;
    
    
    /* 翻起点是否位于页角 */
    boolean cornerActive;
     
    /* 上下页图片 */
    Bitmap currentPage = null;
    Bitmap nextPage = null;
    
    /* 绘制页面线的路径 */
    private Path frontPath;
    private Path backPath;
    
	
    PointF touchPoint = new PointF();
    PointF dragPoint = new PointF();    
    PointF startPoint = new PointF();
    /* 翻起页的角点 */
    private int cornerX=0;
    private int cornerY=0;
    PointF cornerPoint = new PointF();
    /* 贝塞尔辅助点 */
    PointF bottomPoint = new PointF();
    PointF topPoint = new PointF();
    PointF leftPoint = new PointF();
    PointF rightPoint = new PointF();
    /* 贝塞尔结束点 */
    PointF diagonalPoint = new PointF();
    /* 屏幕大小 */
    private int screenWidth=0;
    private int screenHeight=0;
    int[] frontColors;
    
    int[] backColors;
    
    /**
     * Evaluated at field initialization, while screenWidth and screenHeight are still 0, so it is
     * 0.
     */
    float diagonal = (float) Math.hypot(screenWidth, screenHeight);
    /**
     * Row-major 3x3 values with the last entry 1, the form a Matrix uses for an affine transform.
     */
    float [] matrixValues = {0, 0, 0, 0, 0, 0, 0, 0, 1.0f};
    /* 正面、折边、背面的阴影 */
    GradientDrawable frontLeftShadow;
    GradientDrawable frontRightShadow;
    GradientDrawable foldLeftShadow;
    GradientDrawable foldRightShadow;
    GradientDrawable backLeftShadow;
    GradientDrawable backRightShadow;
    GradientDrawable backTopShadow;
    GradientDrawable backBottomShadow;
    
    /* 页面尺寸 */
    private int pageWidth = 0;
    private int pageHeight = 0;
    
	/**Context */
	private Context context;
	
    /* 自动翻页的重绘线程 */
    private FlipAnimationThread animationThread = null;
    
    /**
     * Alternates between 0 and 1 each time a flip completes.
     */
    private int direction = 0;
    
    /* 页面区域 */
    Rect pageRect = null;
    
    /* 帧延迟 */
    int frameDelay = 20;
    
	public PageFlipView(Context context, ReportRecord dataConfig) {
		super(context);
		this.context = context;
		
        // currentPage sets the view size below, so it must decode to a bitmap.
        File inputFront = DisplayUtil.getFile(context, StringIndex.entry40, dataConfig.resourceDir);
		currentPage = StorageImageLoader.loadBitmap(
				context,
				inputFront.getAbsolutePath());
		
		File inputBack = DisplayUtil.getFile(context, StringIndex.entry41, dataConfig.resourceDir);
		nextPage = StorageImageLoader.decodeBitmap(context, inputBack
				.getAbsolutePath()); 
		
		// Bitmap pixels divided by 1.5 before dpToPx. For example, 300 px wide becomes 200.
		pageWidth  = DisplayUtil.dpToPx(this.context, (int)(currentPage.getWidth() / 1.5f));
		pageHeight = DisplayUtil.dpToPx(this.context, (int)(currentPage.getHeight()  / 1.5f));

		
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;	
		
		// A page that fits keeps its size. If either side exceeds the screen, both sides take the
		// screen size, so the aspect ratio can change.
		if (pageWidth <= screenWidth && pageHeight <= screenHeight){
			pageRect = new Rect(0, 0, pageWidth, pageHeight);
			// The flip starts at the top-right corner with the drag point on it.
			cornerX = pageWidth;
			cornerY = 0;	
			dragPoint.x = pageWidth;
			dragPoint.y = 0;			
		}
		else if (pageWidth > screenWidth || pageHeight > screenHeight){
			/* 页面超出屏幕时使用屏幕大小 */
			pageWidth = screenWidth;
			pageHeight = screenHeight;
			
			pageRect = new Rect(0, 0, screenWidth, screenHeight);
			// pageWidth now equals screenWidth, so updateCornerState sees an active corner.
			cornerX = pageWidth;
			cornerY = 0;	
			dragPoint.x = pageWidth;
			dragPoint.y = 0;				
		}
		
		/* 初始化位图绘制的路径 */
		frontPath = new Path();
		backPath = new Path();
		/* 初始化阴影 */
		initShadows();
		
		//结果页
		buffer = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
		//创建缓冲画布
		bufferCanvas = new Canvas(buffer);
		//创建缓冲画笔
		bufferPaint = new Paint(Paint.DITHER_FLAG);

		//初始化其它
		/* 背面画笔 */
		shadowPaint = new Paint();
		/* 正背向绘画笔 */
		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		/* 颜色矩阵滤镜 */
		ColorMatrix cm = new ColorMatrix();
        // Scales RGB by 0.55 and adds 80, and alpha by 0.2. For example, a channel of 200 becomes
        // 190 and alpha 255 becomes 51.
        float[] a={0.55f,0,0,0,80.0f
        ,0,0.55f,0,0,80.0f
        ,0,0,0.55f,0,80.0f
        ,0,0,0,0.2f,0};
        cm.set(a);
		colorFilter = new ColorMatrixColorFilter(cm);
		/* 正背向绘变换 */
		matrix = new Matrix();
		/* 重绘 */
        animationThread = new FlipAnimationThread(this);
        // running must be set before start, or run exits at once.
        animationThread.setRunning(true);         
        animationThread.start();
	}
	
	/**
	 * Uses only cornerX and cornerY; x and y do not affect the result.
	 */
	private void updateCornerState(float x, float y) {
		if((cornerX == 0 && cornerY == screenHeight) || (cornerX == screenWidth && cornerY == 0)){
			cornerActive = true;
		}
		else{
			cornerActive = false;
		}
	}
	
	
	   /**
     * 初始化阴影渐变数据
     */
    private void initShadows() {
        int[] gradientColors = new int[2];
        // Alpha 0 here, so the fold shadow fades from transparent to about 69% opaque (0xb0).
        gradientColors[0] = 0x333333;
        gradientColors[1] = 0xb0333333;
        foldRightShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
        foldRightShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        foldLeftShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        foldLeftShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        frontColors = new int[2];
        // Opaque grey fading to the same grey at alpha 0.
        frontColors[0] = 0xff111111;
        frontColors[1] = 0x111111;
        frontRightShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, frontColors);
        frontRightShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        frontLeftShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, frontColors);
        frontLeftShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backColors = new int[2];
        // Back shadows start at half alpha (0x80).
        backColors[0] = 0x80111111;
        backColors[1] = 0x111111;
        backLeftShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backColors);
        backLeftShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backRightShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, backColors);
        backRightShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, backColors);
        backTopShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, backColors);
        backBottomShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }
    
    
    /**
     * 推进一帧
     */
    public void advanceFrame( ) {
	 	// Moves 10 px left and 2 px down per frame. For example, width 600 takes 90 frames of 20
	 	// ms to reach -300, and the next call resets.
	 	if( dragPoint.x > -pageWidth / 2 ) {
	 		frameDelay = 20;
	 		dragPoint.x -= 10;
	 		dragPoint.y += 2;
	 	} 
	 	else { 	 //重置翻动区域坐标
	 		dragPoint.x = pageWidth;
	 		dragPoint.y = 0f;	 
	 		
	 		// Both branches pause 3000 ms; only direction alternates.
	 		if(direction == 0){
		 		frameDelay = 3000;
		 		direction = 1;
	 		}
	 		else{
	 			frameDelay = 3000;
	 			direction = 0;
	 		}
	 	}
	 	updateCornerState(dragPoint.x,dragPoint.y);
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
    	// The redraw thread ends with the view.
    	animationThread.setRunning(false);
    	super.onDetachedFromWindow();
    }
    
    @Override
    protected void onMeasure(int w, int h)
    {
    	// Always the page size, whatever the parent's measure specs ask.
    	setMeasuredDimension(pageWidth, pageHeight);
    }
	
}
