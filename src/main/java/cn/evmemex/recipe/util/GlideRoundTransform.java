/*
 * Glide bitmap transformation that center-crops an image to the requested size and then repaints
 * it through a BitmapShader onto a same-sized ARGB_8888 bitmap. Depending on type it paints either
 * a rounded rectangle or a rectangle starting at a fixed top offset. The corner radius is
 * converted from dp to pixels once, at construction, using the system display density.
 */
package cn.evmemex.recipe.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;
    private int type = 0; //0:圆角 1：从顶部偏移处截取矩形

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        type = 0;
        // Example: 4 dp on a screen with density 3.0 gives a radius of 12 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public GlideRoundTransform(int dp,int t) {
        type = t;
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded corners fall on the edges of the final output size
        // rather than on the edges of the original image.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A pooled bitmap of the cropped size is reused when one is available, and a new one is
        // allocated otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        if (type == 0) {
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }

        if (type == 1) {
            // Only the area from y = 100 px down is painted, so the top 100 px are left unpainted,
            // and a source 100 px tall or less gets an empty rectangle. A type other than 0 or 1
            // paints nothing at all.
            RectF rectF = new RectF(0f, 100f, source.getWidth(), source.getHeight());
            canvas.drawRect(rectF, paint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull  MessageDigest messageDigest) {

    }
}
