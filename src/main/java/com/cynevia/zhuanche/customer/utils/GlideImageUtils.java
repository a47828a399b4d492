/*
 * Decodes local images into small fixed-size bitmaps sized from App.screenWidth, and loads remote
 * images into ImageViews through Glide under different cache policies. loadImageSimple and
 * loadImageWithTransform fill in default arguments and delegate to loadImageWithOptions, which
 * bypasses both Glide caches. loadImageInActivity instead keeps the disk cache and skips only the
 * memory cache.
 */
package com.cynevia.zhuanche.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.R;

/**
 * Glide图片加载工具类
 */

public class GlideImageUtils {


    /**
     * The target size is screenWidth/27 wide and twice that tall, so 1080 px gives 40 by 80. The
     * image is decoded without subsampling and then rescaled, so a large file still costs a
     * full-size decode; null comes back when the file cannot be decoded.
     */
    public static Bitmap decodeScaledBitmap(String file) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight, but both are overwritten with the
        // target size straight after, so its result plays no part in sizing.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, opt);
        opt.inJustDecodeBounds = false;
        opt.inScaled = true;
        opt.outWidth = App.screenWidth/27;
        opt.outHeight = opt.outWidth * 2;
        // 解码会改写outWidth/outHeight，先保存目标尺寸
        int width = opt.outWidth;
        int height = opt.outHeight;
        Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
        if (bitmap != null)
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return bitmap;
    }

    /**
     * Uses the same target size as decodeScaledBitmap, but decodes a resource and makes no
     * bounds-only pass.
     */
    public static Bitmap decodeScaledResource(Context context, int resourceId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = true;
        opt.outWidth = App.screenWidth/27;
        opt.outHeight = opt.outWidth * 2;
        // 解码会改写outWidth/outHeight，先保存目标尺寸
        int width = opt.outWidth;
        int height = opt.outHeight;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),resourceId, opt);
        if (bitmap != null)
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return bitmap;
    }

    /**
     * 加载网络图片
     *
     * @param progress    加载时的占位图
     * @param imageHolder 加载失败时的占位图
     */
    public static void loadImageInActivity(Activity activity, String photo, ImageView holder, int progress, int imageHolder) {
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, while
        // skipMemoryCache makes each load read from disk or the network.
        Glide
                .with(activity)
                .load(photo).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .skipMemoryCache(true)
                .centerCrop()
                .dontAnimate()
                .placeholder(progress)
                .error(imageHolder)
                .into(holder);
    }

    /**
     * 简单加载图片 是否使用动画
     *
     * @param url     图片链接
     * @param view    需要加载的view
     * @param dontAnim 是否不使用动画
     */
    public static void loadImageSimple(final Context context, String url, ImageView view, boolean dontAnim) {
        // The same drawable serves as both placeholder and error image.
        int holderImg = R.drawable.ic_car_economy_normal;
        loadImageWithOptions(context, url, view, dontAnim, null, holderImg, holderImg);
    }

    /**
     * 以指定的变换加载图片
     */
    public static void loadImageWithTransform(final Context context, String url, ImageView view, BitmapTransformation transformation, int imgHolder) {
        // Passes 0 as the error resource instead of a distinct error image, and animation stays
        // on.
        loadImageWithOptions(context, url, view, false, transformation, imgHolder, 0);
    }

    /**
     * 加载的配置
     */
    public static void loadImageWithOptions(final Context context, String url, ImageView view, boolean dontAnim, BitmapTransformation transformation, int imgPlaceHolder, int errHolder) {
        // With disk caching off and the memory cache skipped, every call fetches the URL again.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE) //不使用磁盘缓存
                .skipMemoryCache(true) //跳过内存缓存
                .placeholder(imgPlaceHolder) //加载时的占位图
                .error(errHolder); //加载失败时的占位图
        if (transformation != null) {
            // The transform is added only when one is given.
            requestOptions.transform(transformation); //转换操作
        }
        if (dontAnim) {
            requestOptions.dontAnimate(); //不使用加载动画
        }
        Glide
                .with(context)
                .load(url)
                .apply(requestOptions)
                .into(view);
    }

}
