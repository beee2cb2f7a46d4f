/*
 * Stand-in for the photo picker library's request builder. The settings the picker's own work
 * needs are kept (crop to the aspect ratio, compress above the minimum size); the others describe
 * the picker's screens and are accepted as given. forResult takes the host's image (see
 * PictureSelector.setHostImage), crops and compresses it into the picker's cache folder as asked,
 * and, as Android returns an activity result, calls the activity's onActivityResult on the main
 * thread after the current work: RESULT_OK with the LocalMedia list, or RESULT_CANCELED without
 * an image.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean compress;
    private int minimumCompressSize;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * This setter, like every other setter here that only returns this, ignores its argument,
     * whereas the library applies such settings to its picker screens.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean isZoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    /**
     * Unlike the library, which opens its picking screen for a result, this stub opens no screen;
     * it builds the answer at once from the host image, with no user choice.
     */
    public void forResult(final int requestCode) {
        File image = PictureSelector.getHostImage();
        final int resultCode;
        final Intent data;
        if (image != null && image.isFile()) {
            LocalMedia media = new LocalMedia(image.getAbsolutePath());
            if (compress) {
                media.setCompressed(true);
                media.setCompressPath(process(image));
            }
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(media);
            resultCode = Activity.RESULT_OK;
            data = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
        } else {
            resultCode = Activity.RESULT_CANCELED;
            data = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /**
     * Crops the image to the aspect ratio (centred) when cropping is on, and re-encodes it as JPEG
     * unless it is already below the minimum size and uncropped. Returns the path of the result; an
     * image that cannot be decoded is returned as it is.
     */
    private String process(File image) {
        boolean small = image.length() < minimumCompressSize * 1024L;
        boolean crop = enableCrop && aspectRatioX > 0 && aspectRatioY > 0;
        if (small && !crop) {
            return image.getAbsolutePath();
        }
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(image)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            return image.getAbsolutePath();
        }
        // The library lets the user set the crop on its crop screen; this stub cuts the largest
        // centred region of the ratio by itself, e.g. 4000x3000 at 1:1 gives width 3000 and left
        // offset 500.
        if (crop) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width * aspectRatioY > height * aspectRatioX) {
                width = height * aspectRatioX / aspectRatioY;
            } else {
                height = width * aspectRatioY / aspectRatioX;
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        File dir = PictureFileUtils.getCacheDir(activity);
        dir.mkdirs();
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, small ? 100 : 80, stream);
        } catch (IOException e) {
            return image.getAbsolutePath();
        }
        return out.getAbsolutePath();
    }
}
