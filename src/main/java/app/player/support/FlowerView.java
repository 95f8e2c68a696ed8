/*
 * Lays out eight copies of one bitmap on the first draw, when the view's size is known, then moves
 * each down a density-scaled step per draw and asks for another frame while any copy's top is
 * still above the bottom.
 */
package app.player.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.pellania.aarticollection.R;

/**
 * Flowers that fall from the top of the view across its width, moving down each frame until
 * they have all passed the bottom; then the view stops redrawing.
 */
public class FlowerView extends View {

    private static final int COUNT = 8;

    private final Bitmap flower;
    private float[] x, y;
    private final float step;

    public FlowerView(Context context) {
        super(context);
        flower = BitmapFactory.decodeResource(getResources(), R.drawable.flower);
        step = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (x == null) {
            // Spread the flowers across the width, each starting a little higher than the last.
            x = new float[COUNT];
            y = new float[COUNT];
            for (int i = 0; i < COUNT; i++) {
                // The first copy sits at the left edge and the last ends flush with the right
                // edge; for example, width 700 and bitmap 70 give 0, 90, ..., 630.
                x[i] = (getWidth() - flower.getWidth()) * i / (float) (COUNT - 1);
                // Rows repeat every three: i = 0, 3, 6 start one bitmap height above the top, i =
                // 1, 4, 7 start two, and i = 2, 5 start three.
                y[i] = -flower.getHeight() * (1 + (i % 3));
            }
        }
        boolean falling = false;
        for (int i = 0; i < COUNT; i++) {
            canvas.drawBitmap(flower, x[i], y[i], null);
            y[i] += step;
            falling |= y[i] < getHeight();
        }
        if (falling) {
            postInvalidateOnAnimation();
        }
    }
}
