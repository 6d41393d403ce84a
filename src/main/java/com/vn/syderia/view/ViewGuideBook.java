/*
 * Shows one guide document: a PDF is downloaded from the server and rendered in the PDF view, and
 * any other file is shown as an image in the zoomable photo view. loadView picks the view from the
 * file extension. For a PDF, viewFile encodes the file name and fetches the file, and its callback
 * hides the progress overlay and passes the stream to Utils.openPdf. The constructor casts the
 * context to BluetoothFunctionActivity, so any other host throws ClassCastException.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.ApiCallback;
import com.pelsavik.utility.common.ErrorR;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BluetoothFunctionActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ViewGuideBook extends FrameLayout {
    Context context;
    @BindView(R.id.imgView)
    PhotoView imgView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    BluetoothFunctionActivity activity;
    View rootView;
    @BindView(R.id.progressBar)
    FrameLayout progressBar;

    public ViewGuideBook(Context context) {
        super(context);
        this.context = context;
        activity = (BluetoothFunctionActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_guide_book, null);
        addView(rootView);
        ViewBinder.bind(this, rootView);
    }

    public void loadView(String file) {
        String extension = UtilLibs.getExtension(file);
        // The extension check is case-insensitive, so "Guide.PDF" also takes the PDF path.
        pdfView.setVisibility(extension.equalsIgnoreCase("pdf") ? VISIBLE : GONE);
        imgView.setVisibility(extension.equalsIgnoreCase("pdf") ? GONE : VISIBLE);
        if (extension.equalsIgnoreCase("pdf")) {
            progressBar.setVisibility(VISIBLE);
            // A PDF path is relative to Network.BaseUrl. An image path is passed to displayImage
            // unchanged.
            viewFile(Network.BaseUrl + file);
        } else {
            Utils.displayImage(imgView, file);
        }
    }

    /**
     * Only the file name is URL-encoded, so the slashes of the directory part survive. Example:
     * ".../docs/user guide.pdf" becomes ".../docs/user%20guide.pdf". UTF-8 is always supported, so
     * the catch only wraps a checked exception.
     */
    void viewFile(String urlString) {
        String url = getUrlWithoutFileName(urlString);
        String fileName = UtilLibs.getFileNameAndExtension(urlString);
        try {
            url += URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // The request carries the Firebase user id and the app language. openPdf may return a
        // different PDFView, so the field is replaced with its result.
        Network.getRetrofitCall().getFile(url, Common.getFirebaseUserId(context), Common.getLanguage(context)).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean success, int errorCode, ResponseBody response, String rawResponse, String message, ErrorR error, boolean isRefreshTokenSuccess) {
                DialogUtils.dismissCurrentDialog();
                // The progress overlay is hidden before the stream is read, so it disappears even
                // when reading the response throws.
                try {
                    progressBar.setVisibility(GONE);
                    pdfView = Utils.openPdf(context, pdfView, response.byteStream());
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    String getUrlWithoutFileName(String urlString) {
        String url = "";
        try {
            int index = urlString.lastIndexOf('/');
            // With no slash, or only a leading one, the result is "", so viewFile would request
            // the encoded file name alone.
            if (index > 0) {
                // Lấy phần đường dẫn đến hết dấu '/' cuối cùng, bỏ tên tập tin
                url = urlString.substring(0, index + 1);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return url;
    }

    /**
     * Does nothing when the host resumes.
     */
    public void onResume() {

    }
}
