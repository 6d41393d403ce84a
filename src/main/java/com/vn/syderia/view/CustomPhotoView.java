/*
 * Shows a photo fetched as raw bytes in one of two modes and lets the user turn it in 90 degree
 * steps. loadUrl downloads the bytes through the Retrofit service and keeps them in data, and
 * displayImage decodes them itself: it downsamples to the stored screen size, applies the EXIF or
 * manual angle and swaps the bitmap in with a fade. loadUrlByGlide and loadDataByGlide hand the
 * same bytes to Glide with ImageTransformation instead. loadByGlide records which mode drew last,
 * so rotateImage redraws the same way. The rotate flag tells displayImage whether currentRotate
 * came from the user or must be read from EXIF.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.ApiCallback;
import com.pelsavik.utility.common.ErrorR;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.ImageTransformation;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CustomPhotoView extends PhotoView {
    Context context;
    /**
     * Angle in degrees for the next draw. rotateImage keeps it at 0, 90, 180 or 270, and in decode
     * mode displayImage overwrites it from EXIF unless rotate is set.
     */
    int currentRotate;
    /**
     * Number of rotateImage calls since the last load. It does not wrap, so four turns give 4
     * while currentRotate is back at 0.
     */
    int countRotate = 0;
    /**
     * Downloaded image bytes used by both display modes; null when a download or read failed.
     */
    byte[] data;
    /**
     * True once the user has rotated since the last load, so displayImage keeps currentRotate
     * instead of reading EXIF.
     */
    boolean rotate;
    /**
     * True after a Glide draw and false after a decode-mode draw, so rotateImage redraws through
     * the same path.
     */
    boolean loadByGlide;

    public CustomPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public CustomPhotoView(Context context) {
        this(context, null);
    }

    public CustomPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With skipByte the URL goes straight to Utils.displayImage and data is left as it was.
     * Otherwise the bytes are fetched, stored and drawn by displayImage once the callback runs,
     * after this method has returned.
     */
    public void loadUrl(String url, boolean skipByte) {
        countRotate = 0;
        if (skipByte) {
            Utils.displayImage(context, this, url);
            return;
        }
        Network.getRetrofitCall().getFile(url, Common.getFirebaseUserId(context), Common.getLanguage(context))
                .enqueue(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, boolean success, int errorCode, ResponseBody response, String rawResponse, String message, ErrorR errorR, boolean cachedResponse) {
                        try {
                            // A null response or a failed read drops the previous bytes and shows
                            // the error image.
                            setData(response.bytes());
                        } catch (Exception e) {
                            DebugLog.loge(e);
                            setData(null);
                            Utils.displayError(CustomPhotoView.this);
                        }
                        // Cleared after every response so that displayImage takes the angle from
                        // EXIF. On failure data is null, so displayImage returns at once and the
                        // error image stays.
                        rotate = false;
                        displayImage();
                    }
                });
    }

    /**
     * Fetches the bytes like loadUrl but always draws them through Glide. A failed read only
     * clears data before loadDataByGlide runs.
     */
    public void loadUrlByGlide(String url) {
        countRotate = 0;
        Network.getRetrofitCall().getFile(url, Common.getFirebaseUserId(context), Common.getLanguage(context))
                .enqueue(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, boolean success, int errorCode, ResponseBody response, String rawResponse, String message, ErrorR errorR, boolean cachedResponse) {
                        try {
                            setData(response.bytes());
                        } catch (Exception e) {
                            DebugLog.loge(e);
                            setData(null);
                        }
                        loadDataByGlide();
                    }
                });
    }

    /**
     * Starts Glide mode from angle 0. It clears the manual-rotation flag and both counters and
     * sets loadByGlide. It then passes currentRotate, which is 0 here, to ImageTransformation,
     * with transparent_image while loading and no_data on error.
     */
    public void loadDataByGlide() {
        rotate = false;
        loadByGlide = true;
        countRotate = 0;
        currentRotate = 0;
        Glide.with(context).load(data)
                .placeholder(R.mipmap.transparent_image)
                .error(R.mipmap.no_data)
                .transform(new ImageTransformation(currentRotate))
                .into(this);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Advances the angle by 90 and wraps 360 to 0, so 270 becomes 0. In Glide mode it reloads data
     * at the new angle, or does nothing more when data is null. Otherwise displayImage redraws,
     * and because rotate is now true it keeps this angle rather than EXIF. The counter and the
     * angle change even when nothing is drawn.
     */
    public void rotateImage() {
        DebugLog.loge("loadByGlide: " + loadByGlide);
        rotate = true;
        countRotate++;
        currentRotate += 90;
        if (currentRotate >= 360)
            currentRotate = 0;
        if (loadByGlide) {
            if (data == null) return;
            Glide.with(context).load(data)
                    .placeholder(R.mipmap.transparent_image)
                    .error(R.mipmap.no_data)
                    .transform(new ImageTransformation(currentRotate))
                    .into(this);
            return;
        }
        displayImage();
    }

    /**
     * Reads the EXIF orientation tag from the bytes in memory; no data or a read error gives 0.
     */
    public int getOrientation() {
        if (data == null)
            return 0;
        try {
            InputStream in = new ByteArrayInputStream(data);
            ExifInterface ei = new ExifInterface(in);
            return UtilLibs.parseInt(ei.getAttribute(ExifInterface.TAG_ORIENTATION));
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return 0;
    }

    /**
     * Maps an ExifInterface orientation constant to its name for the log. Any other value,
     * including 0 from getOrientation, stays ORIENTATION_UNDEFINED.
     */
    String checkOrientation(int orientation) {
        String value = "ORIENTATION_UNDEFINED";
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                value = "ORIENTATION_NORMAL";
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                value = "ORIENTATION_FLIP_HORIZONTAL";
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                value = "ORIENTATION_ROTATE_180";
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                value = "ORIENTATION_FLIP_VERTICAL";
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                value = "ORIENTATION_TRANSPOSE";
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                value = "ORIENTATION_ROTATE_90";
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                value = "ORIENTATION_TRANSVERSE";
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                value = "ORIENTATION_ROTATE_270";
                break;
        }
        return value;
    }

    public void displayImage() {
        // Null data returns before loadByGlide is cleared, so the mode is unchanged. Empty data
        // clears the flag and then returns without drawing.
        if (data == null) return;
        loadByGlide = false;
        if (data.length == 0) return;
        try {
            // The stored screen size bounds the decode, with 720 by 1280 when nothing is stored.
            int width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 720);
            int height = SharedPreference.getInt(context, Common.Keys.SCREEN_HEIGHT, 1280);
            Bitmap bmp = decodeSampledBitmapFromResource(data, width, height);

            // With rotate false, an EXIF ROTATE_90 sets currentRotate to 90, and a later
            // rotateImage then draws at 180. Flip, transpose and transverse values fall to 0.
            int orientation = getOrientation();
            DebugLog.loge(checkOrientation(orientation));
            Matrix matrix = new Matrix();
            // A manual rotation keeps its angle; otherwise the EXIF orientation decides it
            if (!rotate) {
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    DebugLog.loge("rotate: 90");
                    currentRotate = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    DebugLog.loge("rotate: 270");
                    currentRotate = 270;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    DebugLog.loge("rotate: 180");
                    currentRotate = 180;
                } else {
                    DebugLog.loge("rotate: 0");
                    currentRotate = 0;
                }
            }
            // createBitmap with this matrix returns a new, filtered bitmap turned by the angle. At
            // 90 or 270 its width and height swap.
            matrix.postRotate(currentRotate);
            Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            imageViewAnimatedChange(rotatedBitmap);
        } catch (Exception e) {
            DebugLog.loge(e);
            SharedPreference.setBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false);
        }
    }

    /**
     * Fades the view out and sets the new bitmap only when the fade-out ends, then fades back in.
     * The old image therefore stays visible until the swap.
     */
    void imageViewAnimatedChange(final Bitmap bitmap) {
        final Animation anim_out = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        final Animation anim_in = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        anim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setImageBitmap(bitmap);
                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });
                startAnimation(anim_in);
            }
        });
        startAnimation(anim_out);
    }


    /**
     * Returns the largest power of two that keeps both halved dimensions above the request. For a
     * 4000 by 3000 image against 720 by 1280, the halves are 2000 and 1500. At 1, 1500 > 1280 and
     * 2000 > 720, so the size doubles to 2. At 2, 750 is not above 1280, so 2 is returned. An
     * image within the request on both sides stays at 1.
     */
    int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Double the sample size while both halved dimensions stay larger than requested
            while (heightRatio / inSampleSize > reqHeight
                    && widthRatio / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }

        }
        DebugLog.loge(inSampleSize);
        return inSampleSize;
    }

    /**
     * Decodes twice. The first pass, with inJustDecodeBounds, only fills outWidth and outHeight,
     * and these choose the sample size. The second pass decodes the pixels at that size, with
     * inDensity set to the default density.
     */
    Bitmap decodeSampledBitmapFromResource(byte[] byteArray, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
    }

    /**
     * How many times the user turned the image since the last load.
     */
    public int getCountRotate() {
        return countRotate;
    }

}
