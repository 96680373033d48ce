/*
 * A Gallery widget that shows bitmaps from an ImageGalleryAdapter and paints a centered row of
 * page indicators over them. Every constructor passes through the two-argument one, which installs
 * the adapter that setItems and setItemBitmap later cast getAdapter() to. Each draw paints the
 * gallery first and the indicators second. The indicators appear only after setIndicatorBitmaps
 * has supplied both bitmaps. A fling becomes one D-pad key press, so a swipe moves the selection
 * by one item.
 */
package com.jalvorix.gallery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.List;

public class ImageGallery extends Gallery
{

    public ImageGallery(Context context)
    {
        this(context, null);
    }

    public ImageGallery(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        setAdapter(new ImageGalleryAdapter(this));
    }
    /**
     * The field initializer runs inside the two-argument constructor; the int constructor
     * overwrites the value only after that constructor returns.
     */
    int itemSize = -2;

    public ImageGallery(Context context, int itemSize)
    {
        this(context, null);
        this.itemSize = itemSize;
    }

    private boolean isForward(MotionEvent start, MotionEvent end)
    {
        // A larger x at the end means the finger moved right; equal x counts as not forward.
        return end.getX() > start.getX();
    }

    public void setItemBitmap(Bitmap bitmap, int position)
    {
        ImageGalleryAdapter adapter = (ImageGalleryAdapter)getAdapter();
        // position must be within the current list size. The call replaces an existing element and does
        // not add one.
        adapter.getBitmaps().set(position, bitmap);
        // Tells the gallery to rebind its views so the replaced bitmap is shown.
        adapter.notifyDataSetChanged();
    }

    public void setIndicatorBitmaps(Bitmap normal, Bitmap selected)
    {
        normalBitmap = normal;
        selectedBitmap = selected;
        // Both arguments must be non-null; with high density set, drawBitmap scales them to the
        // canvas density.
        normalBitmap.setDensity(DisplayMetrics.DENSITY_HIGH);
        selectedBitmap.setDensity(DisplayMetrics.DENSITY_HIGH);
    }

    public void setItems(List list)
    {
        ((ImageGalleryAdapter)getAdapter()).setBitmaps(list);
    }

    /**
     * Нарисовать индикаторы
     *
     * @param canvas Канва
     */
    private void drawIndicators(Canvas canvas)
    {
        int spacing = 10;
        int numberOfImages = getAdapter().getCount();
        // Nothing is drawn when the adapter is empty or before setIndicatorBitmaps has been
        // called.
        if (numberOfImages > 0 && normalBitmap != null && selectedBitmap != null) {
            // get width and height
            int width = normalBitmap.getWidth();
            // The selected bitmap is placed using the normal bitmap's size, so both should have
            // the same dimensions.
            int height = normalBitmap.getHeight();
            // get selected item index
            int index = getSelectedItemPosition();
            // starting x centered horizontally, y near the bottom edge
            int x = (getWidth() - width * numberOfImages - (numberOfImages - 1) * spacing) / 2;
            int y = getHeight() - height - spacing;
            // draw indicators
            for (int i = 0; i < numberOfImages; i++) {
                // With no selection, getSelectedItemPosition returns -1, so every indicator is
                // drawn as normal.
                if (i != index) {
                    canvas.drawBitmap(normalBitmap, x, y, null);
                } else {
                    canvas.drawBitmap(selectedBitmap, x, y, null);
                }
                x += width + spacing;
            }
        }
    }

    /**
     * Нарисовать галерею
     *
     * @param canvas Канва
     */
    @Override
    public void draw(Canvas canvas)
    {
        // Drawing after super.draw puts the indicators on top of the child views.
        super.draw(canvas);
        drawIndicators(canvas);
    }

    /**
     * Для получения свайпов. Просто перемещаем выделение на следующий или предыдущий элемент списка
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        int keyCode;
        if (isForward(e1, e2)) {
            // A swipe to the right sends DPAD_LEFT and a swipe to the left sends DPAD_RIGHT, so
            // the content follows the finger.
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(keyCode, null);
        // Returning true without calling super.onFling skips the Gallery's momentum scrolling, so
        // each fling moves by at most one item.
        return true;
    }
    /**
     * Both fields are null until setIndicatorBitmaps is called; drawIndicators checks them before
     * use.
     */
    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;
}
