/*
 * Downloads a PDF from the backend and renders it in the bound PDFView, with a progress overlay
 * covering the request. getData sends the user id, PDF id, type and app language, then handles the
 * reply on the UI thread. A 200 opens the response stream, while any other code or a failed open
 * leads back through onBackPressed, which routes to the hosting activity's own back handler.
 */
package com.vn.syderia.view;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.common.ApiCallback;
import com.pelsavik.utility.common.ErrorR;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.BaseActivity;
import com.vn.syderia.activity.ViewPdfActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import okhttp3.ResponseBody;

import retrofit2.Call;

@Layout(R.layout.view_pdf_reader)
public class ViewPDFReader extends BaseViewLayout {
    public ViewPDFReader(Context context) {
        super(context);
    }

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.viewProgress)
    FrameLayout viewProgress;

    public String activity_title = "";

    public void getData(String pdf_id, String pdf_type) {
        // The activity is only used to post the response handling onto the UI thread.
        Activity activity = (Activity) context;
        if (activity == null) {
            return;
        }

        viewProgress.setVisibility(VISIBLE);
        // The call is kept in the shared static Network.call field, replacing whatever call was
        // stored there.
        Network.call = Network.getRetrofitCall().viewPdf(Common.getFirebaseUserId(context), pdf_id, pdf_type, Utils.getAppLang(context));
        Network.call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean success, int code, ResponseBody response, String message, String jsonObject, ErrorR errorR, boolean isCallCanceled) {
                // A cancelled request returns before any view is touched, so the progress overlay
                // stays visible.
                if (isCallCanceled) {
                    DebugLog.loge("REQUEST_CANCELED");
                    return;
                }

                activity.runOnUiThread(() -> {
                    viewProgress.setVisibility(GONE);

                    if(code == 200) {
                        pdfView = Utils.openPdf(context, pdfView, response.byteStream());
                        // Utils.openPdf hands back the view to keep; a null result is treated as
                        // failure and closes the screen.
                        if(pdfView == null) {
                            onBackPressed();
                        }
                    } else {
                        // Every non-200 code ends in this dialog, and dismissing it closes the
                        // screen.
                        DialogUtils.showInfoBottomSheetDialog(context, "", Common.getStringRs(context, R.string.expected_error), (result, extra, which) -> {
                            onBackPressed();
                        });
                    }
                });
            }
        });
    }

    @Override
    public void checkLocale() {

    }

    public void onResume() {

    }

    /**
     * Hosts are tested in this order, so a context matching an earlier type uses that branch; a
     * context of none of these types makes this a no-op.
     */
    void onBackPressed() {
        if(context instanceof BluetoothNewFunctionActivity) {
            ((BluetoothNewFunctionActivity) context).onNewBackPressed();
        } else if(context instanceof ViewPdfActivity) {
            ((ViewPdfActivity) context).onNewBackPressed();
        } else if(context instanceof BaseActivity) {
            ((BaseActivity) context).onNewBackPressed();
        }
    }
}
