/*
 * Static helpers for an Android app: user messages (toast, snackbar, dialog), text styling,
 * localized lookup of JSON fields, money and number formatting, image loading through Picasso and
 * Glide, PDF display with link routing, file writing, view animations, language switching with
 * push-topic changes, and device and package queries. Several methods share static state:
 * preMessage suppresses repeated messages, toastDialog and toastSnackBar choose the message
 * channel, current_language_code gates language side effects, and pendingSearch with postHandler
 * debounce delayed work. Many helpers read JSON or numbers saved in SharedPreference under
 * Common.Keys, such as screen size, PDF data links, bluetooth errors and remap config. Most
 * failures are logged through DebugLog and turned into a default such as an empty string, an empty
 * list, null or "0".
 */
package com.vn.syderia.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.DecimalFormat;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.UtilityMain;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.view.CustomMaterialTextView;
import com.squareup.picasso.Picasso;
import com.vn.syderia.R;
import com.vn.syderia.service.Network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {

    /**
     * Because isDebuggable always returns false, every record, crash and log flag passed to the
     * builder is false; the utility is still built and started with everything off.
     */
    public static void upLog(Context context) {
        boolean isDebugMode = isDebuggable();
        new UtilityMain.Builder(context)
                .setRecordLog(isDebugMode)
                .setCRASH_RECORD(isDebugMode)
                .setDEBUG_D(isDebugMode)
                .setDEBUG_E(isDebugMode)
                .setDEBUG_I(isDebugMode)
                .setDEBUG_N(isDebugMode)
                .setSHOW_LOG_D(isDebugMode)
                .setSHOW_LOG_E(isDebugMode)
                .setSHOW_LOG_I(isDebugMode)
                .setSHOW_LOG_N(isDebugMode)
                .build()
                .start();
    }

    /**
     * Holds the message most recently shown by showToast so an identical call can be dropped;
     * showToast clears it again after a short delay.
     */
    static String preMessage = "";

    /**
     * Picks one channel per call: the info bottom sheet when toastDialog is set, otherwise a
     * snackbar when toastSnackBar is set, otherwise a styled Toast. This cannot loop with
     * showSnackBar, because showToast only calls it when toastSnackBar is true and showSnackBar
     * only calls back here when it is false.
     */
    public static void showToast(Context context, String message) {
        // Drops a repeat of the same text while preMessage still holds it. For example, "Saved"
        // shown and then sent again 500 ms later is ignored; after the reset below fires, it shows
        // again.
        if(preMessage.equals(message)) {
            return;
        }
        preMessage = message;
        // The reset clears whatever preMessage holds at that moment. If a different message
        // arrives in between, this earlier reset also ends that message's suppression window.
        UtilLibs.delayRun(1000L, () -> {
            preMessage = "";
        });
        if (toastDialog) {
            DialogUtils.showInfoBottomSheetDialog(context,
                    Common.getStringRs(context, R.string.info), message, "OK", "", "", (selected, selectedString, id) -> DebugLog.loge(selectedString));
        } else if (toastSnackBar) {
            showSnackBar(context, message, null);
        } else {
            try {
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                // A text toast's getView can be null on newer platform versions, so the library
                // toast is used in that case.
                View view = toast.getView();
                if (view == null) {
                    UtilLibs.showToast(context, message);
                } else {
                    // The platform message TextView is styled only when it is found by
                    // android.R.id.message; otherwise the library toast is used.
                    TextView text = view.findViewById(android.R.id.message);
                    if(text == null) {
                        UtilLibs.showToast(context, message);
                    } else {
                        text.setTextSize(18f);
                        text.setTypeface(Typeface.DEFAULT);
                        text.setTextColor(Color.parseColor("#5375E5"));
                        text.setGravity(Gravity.CENTER);
                        text.setCompoundDrawablePadding(16);
                        text.setPadding(20, 0, 20, 0);

                        view.setBackgroundColor(Color.WHITE);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setCornerRadius(10f);
                        shape.setStroke(5, UtilLibs.getColor(context, R.color.colorPrimary));
                        shape.setColor(Color.WHITE);
                        // The rounded GradientDrawable replaces the plain white background set
                        // just above, giving a white toast with a colorPrimary border.
                        view.setBackground(shape);

                        // Gravity TOP with a y offset of 150 places the toast below the top edge
                        // instead of at the default bottom position.
                        toast.setGravity(Gravity.TOP, 0, 150);
                        toast.show();
                    }
                }
            } catch (Exception e) {
                // Any failure while styling falls back to an unstyled toast at the top, with
                // offset 120.
                DebugLog.loge(e);
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 120);
                toast.show();
            }
        }
    }

    /**
     * When snackbars are off, the message goes to showToast and the callback is told true at once.
     * Otherwise the snackbar is attached to the window root, so context must be an Activity. A
     * failed cast or any other exception shows a plain Toast, and the callback is never called on
     * that path.
     */
    public static void showSnackBar(Context context, String message, OnSnackBarDismiss callback) {
        DebugLog.loge(message);
        if (!toastSnackBar) {
            Utils.showToast(context, message);
            if (callback != null) {
                callback.onDismissed(true);
            }
            return;
        }
        try {
            Snackbar snackbar = Snackbar.make(
                    ((Activity) context).getWindow().getDecorView().getRootView(), message, Snackbar.LENGTH_LONG);


            // Tapping OK reports true. The dismissal that follows has event DISMISS_EVENT_ACTION
            // and is filtered out below, so the callback fires once.
            snackbar.setAction("OK", view -> {
                if (callback != null) {
                    callback.onDismissed(true);
                }
            });

            snackbar.setActionTextColor(Color.GREEN);

            snackbar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    // Timeouts, swipes and other dismissals report false. The action dismissal is
                    // skipped because the OK handler has already reported it.
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        if (callback != null)
                            callback.onDismissed(false);
                    }
                }
            });

            View snackbarLayout = snackbar.getView();

            // The cast expects the snackbar view to use FrameLayout params. It adds 50 px on each
            // side and 100 px at the bottom on top of the existing margins; a different params
            // type throws and falls back to the Toast path.
            FrameLayout.LayoutParams p1 = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
            p1.setMargins(p1.leftMargin + 50,
                    p1.topMargin,
                    p1.rightMargin + 50,
                    p1.bottomMargin + 100);

            snackbarLayout.setLayoutParams(p1);
            snackbar.show();
        } catch (Exception e) {
            DebugLog.loge(e);
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Receives true when the OK action was tapped or the toast path was used, and false for any
     * other snackbar dismissal.
     */
    public interface OnSnackBarDismiss {
        void onDismissed(boolean dismissEvent);
    }

    public static void showNewToast(Context context, String message) {
        showToast(context, message);
    }

    public static void showDialogMessage(Context context, String message) {
        // Closes any dialog already open first, so the alert does not stack on top of it.
        DialogUtils.dismissCurrentDialog();
        DialogUtils.showAlertDialogButtonClicked(context, "",
                message, "OK", (selected, idAlert) -> DebugLog.loge(selected));
    }

    public static void colorText(TextView textView, String text, String color) {
        styleText(textView, text, color, false);
    }

    public static void boldText(TextView textView, String text) {
        styleText(textView, text, "", true);
    }

    /**
     * Styles only the first occurrence of text inside the view's current text. A color without '#'
     * gets one prefixed, so "FF0000" becomes "#FF0000", and an empty color skips the color span.
     * The view text is reset from its plain string each call, so spans from earlier calls are not
     * kept. If text is not found, indexOf gives -1, setSpan throws, and the catch restores the
     * plain content.
     */
    public static void styleText(TextView textView, String text, String color, boolean bold) {
        if(!color.isEmpty() && !color.contains("#")) {
            color = "#" + color;
        }
        String content = textView.getText().toString();
        try {
            // Re-setting the text as SPANNABLE is what makes the Spannable cast on the next line
            // valid.
            textView.setText(content, TextView.BufferType.SPANNABLE);

            Spannable str = (Spannable) textView.getText();
            int i = textView.getText().toString().indexOf(text);

            int length = text.length();
            if(bold) {
                str.setSpan(new StyleSpan(Typeface.BOLD), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(!color.isEmpty()) {
                str.setSpan(new ForegroundColorSpan(Color.parseColor(color)), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
            textView.setText(content);
        }
    }

    /**
     * Resolves a localized value from key variants. Literal "null" counts as empty. For "vi", a
     * non-empty base value wins. For "en", the "_uk" value is used, else the base. For any other
     * language, key_language is tried first, then "_uk", then the base. For example, with language
     * "ko" and {"title":"A","title_uk":"B"}, an empty title_ko gives "B". With "vi" and an empty
     * base, the code falls through and tries "title_vi", then "title_uk".
     */
    public static String getStringFromJSONObject(Context context, JSONObject object, Object key) {
        String data = JsonUtils.getStringInJsonObj(object, String.valueOf(key)).trim();
        if(data.equals("null")) {
            data = "";
        }
        String currentLanguage = Common.getLanguage(context);
        if(currentLanguage.equals("vi") && !data.isEmpty()) {
            return data;
        }

        String returnResult;
        String uk = JsonUtils.getStringInJsonObj(object, key + "_uk").trim();
        if(uk.equals("null")) {
            uk = "";
        }

        if(currentLanguage.equals("en")) {
            if (uk.isEmpty()) {
                return data;
            } else {
                return uk;
            }
        }

        returnResult = JsonUtils.getStringInJsonObj(object, key + "_" + currentLanguage).trim();
        if(returnResult.equals("null")) {
            returnResult = "";
        }
        if(returnResult.isEmpty()) {
            if (uk.isEmpty()) {
                return data;
            } else {
                return uk;
            }
        } else {
            return returnResult;
        }
    }

    /**
     * A null or empty array gives a new empty list. If any element is not a JSONObject,
     * getJSONObject throws and the whole result becomes an empty list, not a partial one.
     */
    public static ArrayList<JSONObject> parseJSONArrayToArrayListJSON(JSONArray jsonArray) {
        if(jsonArray == null) {
            return new ArrayList<>();
        }
        try {
            if(jsonArray.length() > 0) {
                ArrayList<JSONObject> arrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    arrayList.add(jsonArray.getJSONObject(i));
                }
                return arrayList;
            }
        } catch(Exception e) {
            DebugLog.loge(e);
        }
        return new ArrayList<>();
    }

    public static void removeKey(JSONObject object, String key) {
        if (object.has(key)) object.remove(key);
    }

    /**
     * Returns null instead of throwing when put fails, so callers must handle a null object.
     */
    public static JSONObject createJSON(String key, String value) {
        try {
            JSONObject object = new JSONObject();
            object.put(key, value);
            return object;
        } catch (Exception e) {
            DebugLog.loge(e);
            return null;
        }
    }

    /**
     * Blank input gives "0 Đ". Otherwise the value is parsed as a double and grouped with no
     * fraction digits, so "1234567.8" becomes "1,234,568 Đ" under an English default locale; the
     * grouping symbol follows the default locale. Unparseable input gives "0 Đ".
     */
    public static String formatMoney(String value) {
        DecimalFormat format = new DecimalFormat("#,###,###,###,###");
        if(value.trim().isEmpty()) {
            return "0 Đ";
        }
        String ret;
        try {
            ret = format.format(Double.valueOf(value));
        } catch (Exception e) {
            DebugLog.loge(e);
            ret = "0";
        }
        return ret + " Đ";
    }

    /**
     * Despite the name, it returns a long truncated toward zero: "12.9" gives 12 and "-3.7" gives
     * -3. Empty or unparseable input gives 0.
     */
    public static long parseFloat(String value) {
        if (value.isEmpty()) return 0L;
        float retValue;
        try {
            retValue = Float.parseFloat(value);
        } catch (Exception e) {
            DebugLog.loge(e);
            return 0L;
        }
        return (long) retValue;
    }

    /**
     * Drops everything after the first '.' and then inserts '.' every three digits from the right.
     * Tracing "1234567": digits 7, 6, 5 are inserted, j reaches 3 so a '.' goes in, then 4, 3, 2,
     * another '.', then 1, giving "1.234.567". "1234.56" gives "1.234". An empty value makes
     * charAt throw.
     */
    static String getDecimalFormattedString(String value) {
        if(value.contains(".")) {
            String[] split = value.split("\\.");
            if(split.length > 0) {
                value = split[0];
            }
        }
        StringTokenizer lst = new StringTokenizer(value, ".");
        String str1 = value;
        String str2 = "";
        if (lst.countTokens() > 1) {
            str1 = lst.nextToken();
            str2 = lst.nextToken();
        }

        StringBuilder str3 = new StringBuilder();
        int i = str1.length() - 1;
        if(str1.charAt(str1.length() - 1) == '.') {
            i--;
            str3 = new StringBuilder(".");
        }
        int j = 0;
        while (i >= 0) {
            if (j == 3) {
                str3.insert(0, '.');
                j = 0;
            }

            str3.insert(0, str1.charAt(i));
            j++;
            i--;
        }

        if (str2.length() > 0) str3.append(".").append(str2);
        return str3.toString();
    }

    /**
     * The context is cast to Activity; a failed cast or service error is only logged. A null
     * editText does nothing.
     */
    public static void hideKeyboard(Context context, EditText editText) {
        if(editText != null) {
            try {
                InputMethodManager inputManager = (InputMethodManager) ((Activity)context).getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
    }

    public static void showPopupShareUrl(Context context, String url) {
        // Sends the URL as plain text through a chooser titled "Share", so the user picks the
        // receiving app.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * A value not starting with "http" is treated as a server-relative path and prefixed with
     * Network.BaseUrl; "https" URLs also match and are used unchanged. The error image is
     * transparent in offline mode and no_data otherwise.
     */
    public static void displayImage(ImageView imageView, String imageUrl) {
        String image = imageUrl;
        if (!imageUrl.startsWith("http"))
            image = Network.BaseUrl + imageUrl;
        DebugLog.logi(image);
        Picasso.get().load(image).placeholder(R.mipmap.transparent_image)
                .error(Common.offline_mode ? R.mipmap.transparent_image : R.mipmap.no_data).into(imageView);
    }

    /**
     * Same URL rule as displayImage, but the logo is used for both placeholder and error, and
     * nothing is logged.
     */
    public static void displayImageForum(ImageView imageView, String imageUrl) {
        String image = imageUrl;
        if (!imageUrl.startsWith("http"))
            image = Network.BaseUrl + imageUrl;
        Picasso.get().load(image).placeholder(R.mipmap.ic_logo_orange)
                .error(R.mipmap.ic_logo_orange).into(imageView);
    }

    /**
     * Glide variant with the same URL rule and error choice; the request is tied to the given
     * context through Glide.with.
     */
    public static void displayImage(Context context, ImageView imageView, String imageUrl) {
        String image = imageUrl;
        if (!imageUrl.startsWith("http"))
            image = Network.BaseUrl + imageUrl;
        DebugLog.logi(image);
        Glide.with(context).load(image)
                .placeholder(R.mipmap.transparent_image)
                .error(Common.offline_mode ? R.mipmap.transparent_image : R.mipmap.no_data)
                .into(imageView);
    }

    /**
     * Loads the no_data resource itself as the image, for showing a failure state directly.
     */
    public static void displayError(ImageView imageView) {
        Picasso.get().load(R.mipmap.no_data).placeholder(R.mipmap.transparent_image)
                .error(R.mipmap.transparent_image).into(imageView);
    }

    /**
     * Unlike the other URL loaders, the value is passed to Picasso as given, with no
     * Network.BaseUrl prefix. Corners use radius 10 and margin 1.
     */
    public static void displayImageRoundCorner(ImageView imageView, String imageUrl) {
        int radius = 10;
        int margin = 1;
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(radius, margin);
        Picasso.get().load(imageUrl).transform(transformation).placeholder(R.mipmap.transparent_image)
                .error(R.mipmap.transparent_image).into(imageView);
    }

    public static void displayImage(ImageView imageView, File imageFile) {
        // A null file leaves the ImageView untouched.
        if (imageFile == null) return;
        Picasso.get().load(imageFile).placeholder(R.mipmap.transparent_image).error(R.mipmap.transparent_image).into(imageView);
    }

    /**
     * Loads raw image bytes through Glide, with the same offline-dependent error image as
     * displayImage.
     */
    public static void displayImageData(Context context, ImageView imageView, byte[] imageData) {
        Glide.with(context).load(imageData).placeholder(R.mipmap.transparent_image)
                .error(Common.offline_mode ? R.mipmap.transparent_image : R.mipmap.no_data).into(imageView);
    }

    /**
     * Radius is half the size and the image is resized to a square of that size, which gives a
     * circle; size 96 uses radius 48. Exceptions while building the request are logged and the
     * view is left as it was.
     */
    public static void displayImageAvatar(ImageView imageView, String imageUrl, int imageSize) {
        String image = imageUrl;
        if (!imageUrl.startsWith("http"))
            image = Network.BaseUrl + imageUrl;
        try {
            int radius = imageSize/2;
            int margin = 1;
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(radius, margin);
            Picasso.get().load(image).transform(transformation).placeholder(R.drawable.icon_avatar_empty)
                    .error(R.drawable.icon_avatar_empty).resize(imageSize, imageSize).into(imageView);
        } catch (Exception ignore) {
            DebugLog.loge(ignore);
        }
    }

    /**
     * Sets up the PDF from the stream and routes taps on links. Returns the same view once loading
     * starts, or null if setup throws. Load errors reported later go to onError, which shows the
     * generic error toast.
     */
    public static PDFView openPdf(Context context, PDFView pdfView, InputStream ins) {
        try {
            pdfView.setMaxZoom(100);
            pdfView.fromStream(ins)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .linkHandler((LinkTapEvent link) -> {
                        String uri = link.getLink().getUri();
                        DebugLog.loge(uri);
                        Integer page = link.getLink().getDestPageIdx();
                        if (uri != null && !uri.isEmpty()) {
                            // Links with the custom pdf prefix are resolved locally: the rest of
                            // the URI becomes the name passed to getDataLink, and a found entry
                            // opens a dialog with its localized content and image path.
                            if (uri.startsWith("allmoto://pdf/")) {
                                String linkName = uri.substring("allmoto://pdf/".length());
                                DebugLog.loge(linkName);
                                JSONObject jsonObject = getDataLink(context, linkName);
                                if (jsonObject != null) {
                                    DialogUtils.showDialogViewDataLink(context,
                                            Common.getStringRs(context, "tab_info"),
                                            Utils.getStringFromJSONObject(context, jsonObject, "content"),
                                            "/assets/uploads/files/admin/data_link/" + Utils.getStringFromJSONObject(context, jsonObject, "img"),
                                            (it1, it2, id) -> {
                                                DebugLog.loge(it1);
                                            });
                                }
                            } else if (uri.startsWith("http")) {
                                // http and https links open through openWebsite; other non-empty
                                // schemes go to ACTION_VIEW.
                                openWebsite(context, uri);
                            } else {
                                Uri webpage = Uri.parse(uri);
                                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                // resolveActivity is checked first so a scheme with no handler is
                                // skipped instead of throwing ActivityNotFoundException.
                                if (intent.resolveActivity(context.getPackageManager()) != null) {
                                    context.startActivity(intent);
                                }
                            }
                        } else if (page != null) {
                            pdfView.jumpTo(page);
                        }
                    })
                    .onError(t -> {
                        DebugLog.loge(t);
                        Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                    })
                    .load();
            return pdfView;
        } catch (Exception e) {
            DebugLog.loge(e);
            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
            return null;
        }
    }

    /**
     * Reads the JSON saved under PDF_DATA_LINK and returns the entry named "PDF_DATA_LINK_" plus
     * functionName. For example, "engine" looks up "PDF_DATA_LINK_engine". Returns null when the
     * saved text does not parse.
     */
    static JSONObject getDataLink(Context context, String functionName) {
        JSONObject pdfData = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.PDF_DATA_LINK, ""));
        if(pdfData != null) {
            return JsonUtils.getJSONObjectFromJSONObject(pdfData, "PDF_DATA_LINK_" + functionName);
        }
        return null;
    }

    public static void openWebsite(Context context, String url) {
        if(!url.isEmpty()) {
            String urlStr = url;
            if(!urlStr.startsWith("http://") && !urlStr.startsWith("https://")) {
                urlStr = "http://" + url;
            }
            Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
            try {
                context.startActivity(linkIntent);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
    }

    /**
     * Name of the subfolder created under the public Pictures directory by createFolders.
     */
    public static final String FOLDER_NAME = "DMS_temp";

    /**
     * Holds the folder from the most recent createFolders call; both getNextFileName overloads
     * overwrite it before use.
     */
    private static File mGalleryFolder;

    /**
     * Builds "DMS_<millis>_<yyyy-MM-dd-HH-mm-ss>.jpg" in the gallery folder. Only the path is
     * made; no file is created. createFolders can return the external storage root, so the file
     * may land there. Returns null when the folder is null or missing.
     */
    public static File getNextFileName() {
        mGalleryFolder = createFolders();
        if (mGalleryFolder != null) {
            if (mGalleryFolder.exists()) {
                String timeStamp = UtilLibs.getDateTime(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd-HH-mm-ss");
                return new File(mGalleryFolder, "DMS_" + System.currentTimeMillis() + "_" + timeStamp + ".jpg");
            }
        }
        return null;
    }

    /**
     * The fixed name form "DMS_<name>.jpg" means the same name always maps to the same file.
     */
    public static File getNextFileName(String name) {
        mGalleryFolder = createFolders();
        if (mGalleryFolder != null) {
            if (mGalleryFolder.exists()) {
                return new File(mGalleryFolder, "DMS_" + name + ".jpg");
            }
        }
        return null;
    }

    /**
     * Uses Pictures/DMS_temp when it exists or can be made, and falls back to the external storage
     * root when Pictures is null or mkdirs fails. On both success paths it asks FileUtils to write
     * a ".nomedia" entry, the platform marker that tells the media scanner to skip the folder.
     */
    public static File createFolders() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            // Fall back to the external storage root
            return Environment.getExternalStorageDirectory();
        } else {
            File mGalleryFolder = new File(folder, FOLDER_NAME);
            if (mGalleryFolder.exists()) {
                FileUtils.writeToFileInSDCard(mGalleryFolder.getAbsolutePath(), ".nomedia", "a");
                return mGalleryFolder;
            } else {
                boolean wasCreated = mGalleryFolder.mkdirs();
                if (!wasCreated) {
                    return Environment.getExternalStorageDirectory();
                } else {
                    FileUtils.writeToFileInSDCard(mGalleryFolder.getAbsolutePath(), ".nomedia", "a");
                }
            }
            return mGalleryFolder;
        }
    }

    /**
     * Returns true when every key with a non-empty value is listed in saveKeys. For example,
     * {"name":"","type":"car"} with saveKeys ["type"] is empty, while adding "name":"A" makes it
     * non-empty. An object with no keys is empty.
     */
    public static boolean checkEmpty(JSONObject objectParam, ArrayList<String> saveKeys) {
        boolean isEmpty = true;
        Iterator<String> iterator = objectParam.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = UtilLibs.getStringInJsonObj(objectParam, key);
            DebugLog.loge(key + ":" + value);
            if (!value.isEmpty()) {
                if (!saveKeys.contains(key)) {
                    isEmpty = false;
                }
            }
        }
        return isEmpty;
    }

    /**
     * Returns true and shows an info sheet when the field is blank, so the caller can stop. The
     * message is the hint with " *" removed plus not_select or not_input, chosen by
     * textView.select; hint "Phone *" becomes "Phone " followed by that text.
     */
    public static boolean checkEmpty(Context context, CustomMaterialTextView textView) {
        if (textView.getText().isEmpty()) {
            DialogUtils.showInfoBottomSheetDialog(context,
                    Common.getStringRs(context, R.string.info),
                    textView.getHint().replaceAll(" \\*", "") + " " +
                            Common.getStringRs(context, textView.select ? R.string.not_select : R.string.not_input),
                    "OK", "", "",
                    (selected, selectedString, id) -> DebugLog.loge(selectedString));
            return true;
        }
        return false;
    }

    /**
     * Chooses the slide-in path of showViewAnimation when true and the fade path when false; it
     * starts false.
     */
    public static boolean animationTranslationView = false;

    /**
     * ui is made visible at alpha 0 and fades in. hide fades out and becomes GONE at the end, but
     * its alpha is left at 0, so it stays invisible when it is later made VISIBLE unless its alpha
     * is reset.
     */
    public static void showViewFadeAnimation(View ui, View hide, long duration) {
        ui.setVisibility(View.VISIBLE);
        ui.setAlpha(0.0f);
        ui.animate().alpha(1.0f)
                .setDuration(duration)
                .setInterpolator(new DecelerateInterpolator());

        if (hide != null) {
            hide.animate().alpha(0.0f)
                    .setDuration(duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(() -> hide.setVisibility(View.GONE));
        }
    }

    /**
     * In the fade path, ui stays INVISIBLE, keeping its layout space, until hide finishes. Then ui
     * is shown, hide goes GONE, and hide's alpha is reset to 1 so it can be shown again later.
     * Without hide, ui appears after duration through a Handler on the caller's looper.
     */
    public static void showViewAnimation(Context context, View ui, View hide, long duration) {
        if (!animationTranslationView) {
            ui.setVisibility(View.INVISIBLE);
            if (hide != null) {
                hide.animate().alpha(0.0f)
                        .setDuration(duration)
                        .setInterpolator(new DecelerateInterpolator())
                        .withEndAction(() -> {
                            ui.setVisibility(View.VISIBLE);
                            hide.setVisibility(View.GONE);
                            hide.setAlpha(1.0f);
                        });

            } else {
                new Handler().postDelayed(() -> ui.setVisibility(View.VISIBLE), duration);
            }
        } else {
            // Slide path: ui is moved right by the saved SCREEN_WIDTH in a 1 ms animation, then
            // made visible and slid back to 0 over duration. If no width was saved, the offset is
            // 0 and ui just appears.
            ui.setVisibility(View.GONE);
            ViewCompat.animate(ui).translationX(SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0)).setDuration(1).withEndAction(() -> {
                ui.setVisibility(View.VISIBLE);
                ViewCompat.animate(ui).translationX(0f).setDuration(duration);
            });

            if (hide != null) {
                hide.animate().alpha(0.0f)
                        .setDuration(duration)
                        .setInterpolator(new DecelerateInterpolator())
                        .withEndAction(() -> hide.setVisibility(View.GONE));
            }
        }
    }

    /**
     * Both sides are trimmed before comparing, so " a " matches "a".
     */
    public static boolean isContainString(ArrayList<String> arrayList, String value) {
        for(String v1 : arrayList) {
            if (v1.trim().equals(value.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Text with a space is rebuilt with each piece from UtilLibs.splitComme2 on its own line; text
     * without a space is returned unchanged.
     */
    public static String splitNewLineText(String value) {
        if (value.contains(" ")) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String st : UtilLibs.splitComme2(value, " ")) {
                if (!stringBuilder.toString().isEmpty()) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(st);
            }
            value = stringBuilder.toString();
        }
        return value;
    }

    /**
     * Last language applied in this process. It starts empty, so the first setLanguage call always
     * saves the choice and updates topics.
     */
    static String current_language_code = "";

    /**
     * Applies the locale to resources on every call. Saving, the server update and topic changes
     * run only when the code differs from the last one applied. The comparison uses the raw string
     * while the Locale is lowercased, so "EN" and "en" count as different.
     */
    public static void setLanguage(Context context, String language) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = new Locale(language.toLowerCase());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, dm);

        if(!current_language_code.equals(language)) {
            current_language_code = language;
            // The choice is saved before saveAppLanguage runs, since that call sends the language
            // from Common.getLanguage along with the saved FCM token.
            SharedPreference.set(context, Common.Keys.APP_LANGUAGE, language);
            saveAppLanguage(context);
            try {
                // Subscribes to the topic named after the language, then leaves the other two of
                // en, vi and in. Any other language only subscribes, so earlier topics stay
                // subscribed.
                FirebaseMessaging.getInstance().subscribeToTopic(language);
                if (language.equalsIgnoreCase("en")) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("vi");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("in");
                } else if (language.equalsIgnoreCase("vi")) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("en");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("in");
                } else if (language.equalsIgnoreCase("in")) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("en");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("vi");
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
    }

    /**
     * Sends lang and content to the translate endpoint. The translated "data" is only logged, and
     * nothing is returned to the caller.
     */
    public static void translate(Context context, String content) {
        String language = Common.getLanguage(context);
        JSONObject object = new JSONObject();
        JsonUtils.putObject(object, "lang", language);
        JsonUtils.putObject(object, "content", content);
        Network.postBase64(context, Network.translateData(), object, (isSuccess, data) -> {
            if(isSuccess) {
                JSONObject object1 = JsonUtils.parseJsonObject(data);
                DebugLog.loge(JsonUtils.getStringInJsonObj(object1, "data"));
            }
        });
    }

    public static boolean isVietnamese(Context context) {
        return Common.getLanguage(context).equals("vi");
    }

    public static boolean isKorean(Context context) {
        return Common.getLanguage(context).equals("ko");
    }

    /**
     * Material's TextInputLayout wraps its edit text in an inner frame, so the grandparent is
     * taken as the layout. A different hierarchy throws ClassCastException, which is not caught
     * here.
     */
    public static TextInputLayout getLayout(TextInputEditText editText) {
        if(editText != null) {
            ViewParent parent = editText.getParent();
            if(parent != null) {
                return ((TextInputLayout) parent.getParent());
            }
        }
        return null;
    }

    /**
     * When true, showToast uses the info bottom sheet; it defaults to false.
     */
    static boolean toastDialog;

    /**
     * When true, showToast and showSnackBar use a Snackbar; it defaults to false, which selects
     * the plain Toast path.
     */
    static boolean toastSnackBar;

    static boolean isTestNewToast;

    /**
     * Maps the current language to a suffix code: "en" gives "uk", "vi" gives an empty string, and
     * any other code is returned unchanged.
     */
    public static String getAppLang(Context context) {
        String language = Common.getLanguage(context);
        if(language.equalsIgnoreCase("en")) {
            return "uk";
        } else if(language.equalsIgnoreCase("vi")) {
            return "";
        }
        return language;
    }

    /**
     * Uses form URL encoding, so "a b&c" becomes "a+b%26c". On failure the input is returned
     * unencoded.
     */
    public static String encodeUTF8(String str) {
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (Exception e) {
            DebugLog.loge(e);
            return str;
        }
    }

    /**
     * Constant false; upLog uses it to turn every logging flag off.
     */
    public static boolean isDebuggable() {
        return false;
    }

    /**
     * Converts HTML to plain text, drops blank lines, trims each line and joins the rest with
     * single newlines. For example, "<p>A</p><p> B </p>" becomes "A\nB". Blank input is returned
     * as given.
     */
    public static String removeHtml(String value) {
        if(!value.trim().isEmpty()) {
            ArrayList<String> lines = UtilLibs.splitComme2(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY).toString(), "\n");
            if(lines.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for(String line : lines) {
                    if(line.trim().isEmpty()) continue;
                    if(!builder.toString().trim().isEmpty()) {
                        builder.append("\n");
                    }
                    builder.append(line.trim());
                }
                value = builder.toString();
            }
        }
        return value;
    }

    /**
     * Geocoder.getFromLocation is a blocking call, so the caller waits for the lookup. Up to two
     * results are asked for and only the first is used. Null address parts become empty, and a
     * null or "vietnam" country becomes "Việt Nam". Coordinates are stored as strings. No result
     * shows the generic error toast and passes null.
     */
    public static void getLocationLocalInfo(Context context, LatLng latLng, OnGetLocationInfoResponse callback) {
        try {
            Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
            List<Address > list = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 2);
            if(list == null) {
                list = new ArrayList<>();
            }
            if (list.size() > 0) {
                JSONObject result = new JSONObject();
                DebugLog.loge(list.toString());
                String AddressLine = list.get(0).getAddressLine(0);
                String District = list.get(0).getSubAdminArea();
                String City = list.get(0).getAdminArea();
                String Country = list.get(0).getCountryName();
                if(Country == null) {
                    Country = "Việt Nam";
                }
                if(Country.equalsIgnoreCase("vietnam")) {
                    Country = "Việt Nam";
                }

                result.put("address", AddressLine == null ? "" : AddressLine);
                result.put("district", District == null ? "" : District);
                result.put("city", City == null ? "" : City);
                result.put("country", Country);

                result.put("latitude", String.valueOf(latLng.latitude));
                result.put("longitude", String.valueOf(latLng.longitude));

                DebugLog.loge(result.toString());
                DialogUtils.dismissCurrentDialog();
                callback.result(result);
            } else {
                Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                callback.result(null);
            }
        } catch (Exception e) {
            // When the lookup throws, the error is logged and the callback receives null.
            DebugLog.loge(e);
            DialogUtils.dismissCurrentDialog();
            callback.result(null);
        }
    }

    public interface OnGetLocationInfoResponse {
        void result(JSONObject object);
    }

    /**
     * Opens the store listing in the Play Store app first; if starting that throws, it retries
     * with the web listing URL, and if that also fails it shows the generic error toast.
     */
    public static void gotoStore(Context context, String appId) {
        Uri uri = Uri.parse("market://details?id=" + appId);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW);
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myAppLinkToMarket.setPackage("com.android.vending");
        myAppLinkToMarket.setData(uri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (Exception e) {
            myAppLinkToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
            try {
                context.startActivity(myAppLinkToMarket);
            } catch (Exception e1) {
                Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
            }
        }
    }

    /**
     * A null input manager is skipped, and errors are only logged.
     */
    public static void showInputMethod(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * The last runnable scheduled by delaySearch, kept so the next call can cancel it.
     */
    static Runnable pendingSearch;

    /**
     * Created lazily on the first delaySearch call, using that thread's looper; later calls post
     * to the same looper.
     */
    static Handler postHandler;

    /**
     * Debounces calls: each call cancels the pending one and schedules the new one. With delay 500
     * and calls at 0, 200 and 400 ms, only the last runs, at about 900 ms.
     */
    public static void delaySearch(long delay, OnExecuteMethod runnable) {
        if (postHandler == null) postHandler = new Handler();
        if (pendingSearch != null) {
            postHandler.removeCallbacks(pendingSearch);
        }
        pendingSearch = runnable::executeMethod;
        postHandler.postDelayed(pendingSearch, delay);
    }

    public interface OnExecuteMethod {
        void executeMethod();
    }

    /**
     * Searches the saved error table for the first entry whose function and code both match, and
     * returns [content, back_screen] as localized strings. No match or a parse failure gives an
     * empty list, so callers can check for size 0 or 2.
     */
    public static ArrayList<String> getBluetoothError(Context context, String function, String code) {
        try {
            JSONArray objectArray = new JSONArray(SharedPreference.get(context, Common.Keys.BLUETOOTH_ERROR, ""));
            for (int i = 0; i < objectArray.length(); i++) {
                JSONObject object = objectArray.getJSONObject(i);
                String functionId = UtilLibs.getStringInJsonObj(object, "function");
                String codeId = UtilLibs.getStringInJsonObj(object, "code");
                if (function.equals(functionId) && code.equals(codeId)) {
                    ArrayList<String> values = new ArrayList<>();
                    values.add(getStringFromJSONObject(context, object, "content"));
                    values.add(getStringFromJSONObject(context, object, "back_screen"));
                    return values;
                }
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return new ArrayList<>();
    }

    /**
     * Strips spaces, replaces a leading 0 with 84 and then removes every '+'. "0912 345 678"
     * becomes "84912345678" and "+84 912" becomes "84912". Blank input skips normalization and is
     * returned with only '+' removed.
     */
    public static String checkPhoneNumber(String phone) {
        if (!phone.trim().isEmpty()) {
            phone = phone.trim().replaceAll(" ", "");
            if (phone.charAt(0) == '0') {
                phone = "84" + phone.substring(1);
            }
        }
        return phone.replaceAll("\\+", "");
    }

    /**
     * Sends the saved FCM token and the current language to the server; the response is only
     * logged.
     */
    public static void saveAppLanguage(Context context) {
        String FCMToken = SharedPreference.get(context, Common.Keys.FCM_TOKEN, "");
        String lang = Common.getLanguage(context);
        Network.get(context, Network.saveAppLanguage(FCMToken, lang), (isSuccess, data) -> {
            DebugLog.loge(data);
        });
    }

    /**
     * Press feedback: shrinks to 0.9 scale for 175 and back, then calls the listener after 350.
     */
    public static void animationView(android.view.View view, ViewAnimationListener animationListener) {
        startScaleViewAnimation(view, 0.9f, 175, animationListener);
    }

    /**
     * Turns server placeholders (null, blank, "0000-00-00" or "null") into an empty string and
     * returns other values unchanged.
     */
    public static String checkDateFromServer(String time) {
        if (time == null) return "";
        if (time.trim().isEmpty() || time.equals("0000-00-00") || time.equals("null")) return "";
        return time;
    }

    /**
     * input must be non-null. The same placeholders give null, and the remaining text is parsed
     * with the pattern in the default locale; a parse failure also gives null.
     */
    public static Date getDateFromServer(String input, String pattern) {
        if (input.trim().isEmpty()) return null;
        if (input.equals("0000-00-00") || input.equals("null")) return null;
        DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.parse(input);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return null;
    }

    /**
     * Takes the hex SHA-1 of the signing certificate for a fixed package name, 40 characters, and
     * Base64-encodes its UTF-8 bytes. Base64.DEFAULT gives 56 characters plus a trailing newline,
     * 57 in all. Trimming leaves 56, and substring(0, 54) drops the last two characters, which are
     * the '=' padding for a 40-byte input. Any failure returns an empty string.
     */
    public static String getSignature(Context context) {
        try {
            String encoder = Base64.encodeToString(getSignatures(context.getPackageManager().getPackageInfo("com.vn.syderia", PackageManager.GET_SIGNATURES), "SHA-1", false).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            // The cut length is taken from the untrimmed string
            return encoder.trim().substring(0, encoder.length() - 3);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return "";
    }

    /**
     * Digests only the first signature. Each byte becomes two lowercase hex digits, so 0x0A gives
     * "0a", with ':' between bytes when withSeparator is set. An empty array, or a null array
     * through the caught exception, returns an empty string.
     */
    public static String getSignatures(PackageInfo packageInfo, String algorithm, boolean withSeparator) {
        try {
            Signature[] signatures = packageInfo.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                messageDigest.update(signature.toByteArray());
                byte[] hash = messageDigest.digest();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < hash.length; ) {
                    if (i != 0 && withSeparator)
                        stringBuilder.append(":");
                    String str = Integer.toHexString(hash[i] & 0xFF);
                    if (str.length() == 1)
                        stringBuilder.append("0");
                    stringBuilder.append(str);
                    i++;
                }
                return stringBuilder.toString();
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return "";
    }

    /**
     * Shrinks and half-fades the view over duration, restores it in a second animation posted
     * after duration, and calls the listener after twice the duration, even when the view is null.
     * The Handlers use the calling thread's looper.
     */
    public static void startScaleViewAnimation(View view, float scale, long duration, ViewAnimationListener animationListener) {
        if (view != null)
            ViewCompat.animate(view).scaleX(scale).scaleY(scale).alpha(0.5f).setDuration(duration);
        new Handler().postDelayed(() -> {
            if (view != null) {
                ViewCompat.animate(view).scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration);
            }
        }, duration);
        new Handler().postDelayed(() -> {
            if (animationListener != null) animationListener.onComplete();
        }, duration * 2);
    }

    public interface ViewAnimationListener {
        void onComplete();
    }

    /**
     * Text that is not a valid JSON array gives a new empty array instead of an exception.
     */
    public static JSONArray parseJsonArray(String data) {
        try {
            return new JSONArray(data);
        } catch (Exception e) {
            DebugLog.loge(e);
            return new JSONArray();
        }
    }

    /**
     * Uppercases the first character and every character that follows a space, and leaves the rest
     * as they are: "hello wORLD" becomes "Hello WORLD". Only the space character starts a new
     * word, not tabs or newlines.
     */
    public static String textCapWords(String string) {
        StringBuilder returnText = new StringBuilder();
        boolean capitalizeWord = true;
        for (char character : string.toCharArray()) {
            String append = String.valueOf(character);
            if (capitalizeWord) {
                capitalizeWord = false;
                returnText.append(append.toUpperCase());
            } else {
                returnText.append(append);
            }
            if (append.equals(" ")) capitalizeWord = true;
        }
        return returnText.toString();
    }

    /**
     * Reads the system resources, not the given context, and treats size classes large and above
     * as tablets.
     */
    public static boolean isTablet(Context context) {
        return ((Resources.getSystem().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns the same object, or throws NullPointerException when it is null.
     */
    public static <T> T checkObj(T _field) {
        return Objects.requireNonNull(_field);
    }

    /**
     * Keeps only characters that Character.isDigit accepts, so "+84 (91) 2" becomes "84912";
     * non-ASCII digits are kept too.
     */
    public static String getNumber(String str) {
        char[] chars = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char c : chars) {
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean writeFile(Context context, String fileName, byte[] file_content) {
        // Resolves fileName inside FileUtils.getAppDataDir(context) and delegates to the File
        // overload.
        return writeFile(context, new File(FileUtils.getAppDataDir(context) + File.separator + fileName), file_content);
    }

    /**
     * Creates the file if it is missing and then overwrites its whole contents; the stream is not
     * in append mode. Returns false when creation fails or an IOException occurs.
     */
    public static boolean writeFile(Context context, File file, byte[] file_content) {
        try {
            if (!file.exists()) {
                if (!file.createNewFile())
                    return false;
            }
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(file_content);
            }
        } catch (IOException e) {
            DebugLog.loge(e);
            return false;
        }
        return true;
    }

    public static void installApk(Activity context, File file) {
        DebugLog.loge(file.getAbsolutePath());
        // The authority must match a FileProvider declared in the app manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.vn.syderia.provider", file);
        DebugLog.loge(uri);
        final Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        install.setData(uri);
        // setFlags replaces all flags with the read grant, which lets the installer read the
        // content URI.
        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }

    /**
     * The formula is lowercased so "X" also works. Only evaluation errors are caught and give "0";
     * a formula that fails to build, or an x that does not parse, throws to the caller. For
     * example, "2*x+1" with "3" gives "7.0", with the decimal mark from the default locale.
     */
    public static String calcValueX(String formula, String x) {
        Expression expression = new ExpressionBuilder(formula.toLowerCase()).variables("x").build().setVariable("x", Double.parseDouble(x));
        try {
            double result = expression.evaluate();
            return String.format("%.1f", result);
        } catch (Exception ignore) {
            DebugLog.loge(ignore);
            return "0";
        }
    }

    /**
     * Formats the result with no decimals, and the formatter rounds half up: "x*y" with 2.5 and
     * 3.0 gives 7.5, which becomes "8". Build errors throw; evaluation errors give "0".
     */
    public static String calcValueLong(String formula, Double x, Double y) {
        Expression expression = new ExpressionBuilder(formula.toLowerCase()).variables("x", "y").build().setVariable("x", x).setVariable("y", y);
        try {
            double result = expression.evaluate();
            return String.format("%.0f", result);
        } catch (Exception ignore) {
            DebugLog.loge(ignore);
            return "0";
        }
    }

    /**
     * Left-pads with '0' to length*2 characters: "1F" with length "3" gives "00001F". Longer input
     * is returned unchanged, and length must parse as an int.
     */
    public static String hexToString(String hex, String length) {
        String returnValue = hex;
        while (returnValue.length() < Integer.parseInt(length) * 2) {
            returnValue = "0" + returnValue;
        }
        return returnValue;
    }

    /**
     * Returns the entry under id from the saved config JSON, or a new empty object when nothing is
     * saved. Otherwise it returns whatever JsonUtils gives for a missing id.
     */
    public static JSONObject getCustomRemapConfig(Context context, String id) {
        String data = SharedPreference.get(context, Common.Keys.CUSTOM_REMAP_CONFIG_DATA, "").trim();
        if (!data.isEmpty()) {
            JSONObject parseJsonObject = JsonUtils.parseJsonObject(data);
            JSONObject object = JsonUtils.getJSONObjectFromJSONObject(parseJsonObject, id);
            return object;
        }
        return new JSONObject();
    }

    public static String getCustomRemapConfig_Content(Context context, String key) {
        return JsonUtils.getStringInJsonObj(getCustomRemapConfig(context, key), "content");
    }

    public static String getCustomRemapConfig_Icon(Context context, String key) {
        return JsonUtils.getStringInJsonObj(getCustomRemapConfig(context, key), "img").trim();
    }

    /**
     * An empty stored color falls back to defaultColor.
     */
    public static String getCustomRemapConfig_Color(Context context, String key, String defaultColor) {
        String color = JsonUtils.getStringInJsonObj(getCustomRemapConfig(context, key), "color");
        return !color.isEmpty() ? color : defaultColor;
    }

    /**
     * Maps signal strength to 0 to 4 bars using strict greater-than thresholds: -35 gives 4, -40
     * exactly gives 3, -60 gives 2, -90 gives 1, and -100, anything lower or null gives 0.
     */
    public static int checkBluetoothSignal(Integer power) {
        if (power == null) return 0;
        if (power > -40) return 4;
        if (power > -55) return 3;
        if (power > -70) return 2;
        if (power > -100) return 1;
        return 0;
    }

    /**
     * Splits text into chunks of sizeSplit joined by single spaces, rounding the chunk count up:
     * "ABCDEFG" with size 3 gives 2 chunks plus 1 for the remainder, so "ABC DEF G". Text no
     * longer than the size is unchanged. Size 0 with non-empty text throws ArithmeticException.
     */
    public static String addSpace(String text, int sizeSplit) {
        String setString = text;
        if (setString.length() > sizeSplit) {
            StringBuilder builder = new StringBuilder();
            int range = setString.length() / sizeSplit;
            if (setString.length() % sizeSplit > 0) {
                range++;
            }
            for (int i = 0; i < range; i++) {
                int start = i * sizeSplit;
                int end = start + sizeSplit;
                if (end > setString.length()) {
                    end = setString.length();
                }
                builder.append(setString.substring(start, end));
                builder.append(" ");
            }
            setString = builder.toString().trim();
        }
        return setString;
    }

    @Nullable
    public static File writeData(File file, byte[] fileSrc) {
        try {
            if (!file.exists()) {
                // Returns null when the file cannot be created or the write fails; a write
                // failure is also logged.
                if (!file.createNewFile())
                    return null;
            }
            // Existing content is overwritten, and the same File object is returned on success.
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(fileSrc);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
            return null;
        }
        return file;
    }

    /**
     * Returns false for a null or hidden view. Otherwise it checks whether the view's on-screen
     * rectangle overlaps a screen rectangle built from the saved SCREEN_WIDTH and SCREEN_HEIGHT;
     * if those were never saved, the screen rectangle is empty and the result is false.
     */
    public static boolean isVisible(Context context, View view) {
        if (view == null) return false;
        if (!view.isShown()) return false;
        final Rect actualPosition = new Rect();
        view.getGlobalVisibleRect(actualPosition);
        DebugLog.loge(actualPosition);
        final Rect screen = new Rect(0, 0, SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0),
                SharedPreference.getInt(context, Common.Keys.SCREEN_HEIGHT, 0));
        DebugLog.loge(screen);
        return actualPosition.intersect(screen);
    }

    /**
     * Relative time: under 10 s gives few_seconds_ago, under 100 s gives "1 minute_ago", under 60
     * minutes gives N minutes_ago, and under 24 hours gives hour_ago or hours_ago; anything older
     * is formatted as dd/MM/yyyy HH:mm. For example, 12000 s gives 200 minutes, then 3 hours, so
     * "3 hours_ago". A future time gives negative seconds and so few_seconds_ago. dateTime must
     * match yyyy-MM-dd HH:mm:ss.
     */
    public static String formatDateTime(Context context, String dateTime) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        Date date = DateTimeUtils.convertString(dateTime, pattern);
        long different = new Date().getTime() - date.getTime();
        long seconds = different / 1000;
        if (seconds < 10) {
            return Common.getStringRs(context, "few_seconds_ago");
        } else if (seconds < 100) {
            return 1 + " " + Common.getStringRs(context, "minute_ago");
        }
        long minute = seconds / 60;
        if (minute < 60) {
            return minute + " " + Common.getStringRs(context, "minutes_ago");
        }
        long hour = minute / 60;
        if (hour < 24) {
            if (hour == 1) {
                return hour + " " + Common.getStringRs(context, "hour_ago");
            }
            return hour + " " + Common.getStringRs(context, "hours_ago");
        }
        return DateTimeUtils.formatDate(date, "dd/MM/yyyy HH:mm");
    }

    /**
     * A null view or a null Editable gives an empty string.
     */
    public static String getStringEditText(EditText editText) {
        if (editText == null) return "";
        if (editText.getText() == null) return "";
        return editText.getText().toString();
    }

    /**
     * Sets the font scale and recomputes scaledDensity as scale times density; 1.2 on a density of
     * 2.0 gives 2.4. It applies to this context's resources only, and failures are logged.
     */
    public static void adjustFontScale(Context context, float fontScale) {
        if (context == null) {
            return;
        }

        try {
            Configuration configuration = context.getResources().getConfiguration();
            configuration.fontScale = fontScale;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
            context.getResources().updateConfiguration(configuration, displayMetrics);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }


    /**
     * Returns the installed versionCode as text, or the fixed "150" when the package lookup fails.
     */
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(pInfo.versionCode);
        } catch (Exception e) {
            DebugLog.logi(e);
            return "150";
        }
    }

}
