/*
 * Shows help content for unlocking a steering lock, either as a downloaded PDF or as a zoomable
 * image, and has an unlock button. loadView decides between the two, and only one of pdfView and
 * imgView is visible at a time. For a PDF, viewFile encodes the file name, fetches the file
 * through Network's Retrofit call and renders the response stream. The unlock button hands off to
 * the hosting BluetoothFunctionActivity.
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
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BluetoothFunctionActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ViewUnlockSteeringLock extends FrameLayout {
    Context context;
    BluetoothFunctionActivity activity;
    View rootView;
    @BindView(R.id.progressBar)
    FrameLayout progressBar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.imgView)
    PhotoView imgView;
    ArrayList<String> arrayLog = new ArrayList<>();

    public ViewUnlockSteeringLock(Context context) {
        super(context);
        this.context = context;
        // The host has to be a BluetoothFunctionActivity, and the cast fails at construction for
        // any other context.
        this.activity = (BluetoothFunctionActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_unlock_steering, null);
        addView(rootView);
        ViewBinder.bind(this, rootView);
    }

    /**
     * Only the extension "pdf", in any case, is downloaded, with Network.BaseUrl prefixed. Any other path
     * is passed to the image loader as is.
     */
    public void loadView(String url) {
        String ext = UtilLibs.getExtension(url);
        pdfView.setVisibility(ext.equalsIgnoreCase("pdf") ? VISIBLE : GONE);
        imgView.setVisibility(ext.equalsIgnoreCase("pdf") ? GONE : VISIBLE);
        if (ext.equalsIgnoreCase("pdf")) {
            progressBar.setVisibility(View.VISIBLE);
            viewFile(Network.BaseUrl + url);
        } else {
            Utils.displayImage(imgView, url);
        }

    }

    /**
     * The unlock action is handled entirely by the host activity.
     */
    @OnClick(R.id.btnUnlock)
    void btnUnlockClicked() {
        activity.btnUnlockSteeringClicked();
    }

    void viewFile(String url) {
        // Only the file name is encoded; the path stays untouched. URLEncoder uses form encoding,
        // so the "+" it gives for a space is turned into "%20": "a b.pdf" becomes "a%20b.pdf".
        String url_tmp = getUrlWithoutFileName(url);
        String fileEngName = UtilLibs.getFileNameAndExtension(url);
        try {
            url_tmp = url_tmp + URLEncoder.encode(fileEngName, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        Network.getRetrofitCall().getFile(url_tmp, Common.getFirebaseUserId(context), Common.getLanguage(context)).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isSuccess, int statusCode, ResponseBody response, String url, String method, ErrorR errorBody, boolean isCache) {
                DialogUtils.dismissCurrentDialog();
                try {
                    progressBar.setVisibility(View.GONE);
                    // The progress bar is hidden before the body is read, so it is gone even when
                    // opening the PDF throws and the exception is only logged. pdfView is replaced
                    // by whatever openPdf returns.
                    pdfView = Utils.openPdf(context, pdfView, response.byteStream());

                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    String getUrlWithoutFileName(String url) {
        String path = "";
        try {
            int pos = url.lastIndexOf('/');
            if (pos > 0) {
                path = url.substring(0, pos + 1);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        return path;
    }

    public void onResume() {

    }
}
