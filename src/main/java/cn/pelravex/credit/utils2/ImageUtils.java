/*
 * Loads an image given as a string into an ImageView through Glide, centre-cropped, showing the
 * same drawable resource while loading and when loading fails.
 */
package cn.pelravex.credit.utils2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {
    /**
     * 加载图片
     */
    public static void loadImage(Context context, ImageView iv, String url, int errorRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(errorRes)
                .error(errorRes)
                .centerCrop();

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(iv);
    }
}
