/*
 * Loads images into ImageViews with Glide, decoded as bitmaps, with fade-in, placeholder and error
 * drawables chosen per method. Most methods first turn a relative path into a full URL by
 * prefixing the image host; loadLocalImage does not, so local paths pass through unchanged.
 * loadRoundHeadImage crops the bitmap and draws it as a circle.
 */
package cn.sellerex.angel.rider.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import cn.sellerex.angel.rider.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideImageLoadUtil {


    public static void loadImage(Context context, String url, ImageView imageView,
                                 int anim, int placeholder, int errorHolder) {
        // Blank urls skip prefixing and reach Glide as given; any url containing "http" anywhere
        // counts as absolute, while "a/b.jpg" becomes the host prefix plus "a/b.jpg".
        if (!StrUtil.isBlank(url)) {
            if (!url.contains("http")) {
                url = "https://images.example/" + url;
            }
        }
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(placeholder)
                .error(errorHolder)
                .animate(anim)
                .into(imageView);
    }

    /**
     * Same prefixing as loadImage but only returns the string; blank input comes back unchanged.
     */
    public static String toImageUrl(String url) {
        if (!StrUtil.isBlank(url)) {
            if (!url.contains("http")) {
                url = "https://images.example/" + url;
            }
        }
        return url;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Passes 0 for placeholder and error, so no drawable resource is set for either state.
        loadImage(context,
                url,
                imageView,
                R.anim.fade_in,
                0,
                0);
    }

    public static void loadLocalImage(Context context, String url, ImageView imageView) {
        // No host prefix here, so url must already be a loadable path or URI.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(0)
                .error(0)
                .animate(R.anim.fade_in)
                .into(imageView);
    }

    public static void loadRoundHeadImage(Context context, String url, ImageView imageView) {

        if (!StrUtil.isBlank(url)) {
            if (!url.contains("http")) {
                url = "https://images.example/" + url;
            }
        }
        // The ImageView's current drawable is used as placeholder, so the old picture stays
        // visible while the new one loads; failures show default_head.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .error(R.drawable.default_head)
                .dontAnimate()
                .placeholder(imageView.getDrawable())
                .centerCrop()
                .animate(R.anim.fade_in)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the center-cropped bitmap in a circular drawable instead of
                        // setting it directly, clipping the picture to a circle.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    public static void loadPhotoImage(Context context, String url, ImageView imageView) {
        if (!StrUtil.isBlank(url)) {
            if (!url.contains("http")) {
                url = "https://images.example/" + url;
            }
        }
        // Shows img_load1 while loading and goods_no_pic on failure.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.img_load1)
                .error(R.drawable.goods_no_pic)
                .animate(R.anim.fade_in)
                .into(imageView);
    }

    public static void loadInfoPhotoImage(Context context, String url, ImageView imageView) {
        // Uses add_photo_box for both placeholder and error, so a missing or failed image looks
        // like an empty slot.
        loadImage(context,
                url,
                imageView,
                R.anim.fade_in,
                R.drawable.add_photo_box,
                R.drawable.add_photo_box);
    }
}
