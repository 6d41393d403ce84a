package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;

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

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Zoomable image of the Smart-Fi screens (guides, image popups). Works like
 * com.vn.syderia.view.CustomPhotoView, but displayImage tells whether a picture was shown.
 */
public class CustomPhotoView extends PhotoView {
    Context context;
    int currentRotate;
    byte[] data;
    boolean rotate;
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
     * With skipByte the picture is shown from the URL directly; otherwise its bytes are fetched and
     * decoded here, so the EXIF orientation is honoured.
     */
    public void loadUrl(String url, boolean skipByte) {
        if (skipByte) {
            Utils.displayImage(context, this, url);
            return;
        }
        Network.getRetrofitCall().getFile(url, Common.getFirebaseUserId(context), Common.getLanguage(context))
                .enqueue(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, boolean success, int errorCode, ResponseBody response, String rawResponse, String message, ErrorR errorR, boolean cachedResponse) {
                        try {
                            setData(response.bytes());
                        } catch (Exception e) {
                            DebugLog.loge(e);
                        }
                        rotate = false;
                        displayImage();
                    }
                });
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void loadDataByGlide() {
        rotate = false;
        loadByGlide = true;
        currentRotate = 0;
        Glide.with(context).load(data)
                .placeholder(R.mipmap.transparent_image)
                .error(R.mipmap.no_data)
                .transform(new ImageTransformation(currentRotate))
                .into(this);
    }

    /**
     * Turns the picture by 90 degrees, re-rendering it the way it was loaded.
     */
    public void rotateImage() {
        rotate = true;
        currentRotate = (currentRotate + 90) % 360;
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
     * Decodes the loaded bytes (sampled down to the stored screen size), turns them by the EXIF
     * orientation or the manual rotation, and shows them. Returns false when there is nothing to
     * show or the bytes cannot be decoded.
     */
    public boolean displayImage() {
        if (data == null || data.length == 0) return false;
        loadByGlide = false;
        try {
            int width = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 720);
            int height = SharedPreference.getInt(context, Common.Keys.SCREEN_HEIGHT, 1280);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int inSampleSize = 1;
            while (options.outHeight / 2 / inSampleSize > height && options.outWidth / 2 / inSampleSize > width) {
                inSampleSize *= 2;
            }
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bmp == null) return false;
            if (!rotate) {
                int orientation = getOrientation();
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) currentRotate = 90;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) currentRotate = 180;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) currentRotate = 270;
                else currentRotate = 0;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(currentRotate);
            setImageBitmap(Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true));
            return true;
        } catch (Exception e) {
            DebugLog.loge(e);
            SharedPreference.setBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false);
            return false;
        }
    }

    /**
     * EXIF orientation tag of the loaded bytes, or 0 when it cannot be read.
     */
    public int getOrientation() {
        if (data == null) return 0;
        try {
            ExifInterface ei = new ExifInterface(new ByteArrayInputStream(data));
            return UtilLibs.parseInt(ei.getAttribute(ExifInterface.TAG_ORIENTATION));
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return 0;
    }
}
