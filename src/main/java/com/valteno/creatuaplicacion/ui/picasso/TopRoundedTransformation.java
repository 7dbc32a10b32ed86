/*
 * A Picasso Transformation that paints the loaded bitmap into a new ARGB_8888 bitmap through a
 * BitmapShader, using a rounded rectangle with a second square rectangle over the lower half, so
 * only the top two corners come out rounded. The radius scales with the image width, and the
 * source is recycled once the copy is drawn.
 */
package com.valteno.creatuaplicacion.ui.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Rounds the two top corners of a loaded image, for card rows whose image sits on top.
 */
public class TopRoundedTransformation implements Transformation {

    /**
     * Corner radius as a fraction of the image width.
     */
    private static final float RADIUS_RATIO = 0.04f;

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // For example, a 500 px wide image gets a 20 px radius.
        float radius = width * RADIUS_RATIO;

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Canvas canvas = new Canvas(output);
        // A rounded rect for the top corners, and a plain rect over the lower half squares the
        // bottom ones again.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // For a 300 px tall image this redraws rows 150 to 300 square; the bottom corners are only
        // fully squared while the radius is at most half the height, so a 500 px wide image needs
        // at least 40 px of height.
        canvas.drawRect(new RectF(0, height / 2f, width, height), paint);

        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // A constant key is enough because the radius depends only on the image itself; Picasso
        // uses this key to tell transformed images apart in its cache.
        return "top_rounded";
    }
}
