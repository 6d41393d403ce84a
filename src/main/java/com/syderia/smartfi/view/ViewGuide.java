/*
 * Shows a guide file whose name is passed in, under the relative folder in url_path. A PDF is
 * downloaded through the app's Retrofit service with the user's Firebase id, access token and
 * language, then rendered in a PDFView. Any other file is passed to CustomPhotoView.loadUrl as an
 * image.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.syderia.smartfi.service.Network;
import com.github.barteksc.pdfviewer.PDFView;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.ApiCallback;
import com.pelsavik.utility.common.ErrorR;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

@Layout(R.layout.view_guide)
public class ViewGuide extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.imgView)
    CustomPhotoView imgView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.progressBar)
    FrameLayout progressBar;
    /**
     * Relative folder placed between a leading separator and the file name, giving
     * "/assets/uploads/files/smarttool/guide/<link>".
     */
    String url_path = "assets/uploads/files/smarttool/guide";


    public ViewGuide(Context context, String link) {
        super(context);
        // The extension check ignores case: only "pdf" opens the PDF viewer, and anything
        // else is loaded as an image. The path is "/" + url_path + "/" + link.
        if(UtilLibs.getExtension(link).equalsIgnoreCase("pdf")){
            pdfView.setVisibility(VISIBLE);
            imgView.setVisibility(GONE);
            viewPdf(File.separator + url_path + File.separator + link);
        }else{
            imgView.setVisibility(VISIBLE);
            pdfView.setVisibility(GONE);
            imgView.loadUrl(File.separator + url_path + File.separator + link,true);
        }

    }

    @Override
    public void checkLocale() {

    }

    public void onResume() {

    }

    public void onViewRemoved() {

    }

    void viewPdf(String link) {
        // Brought to front so the progress overlay shows above the PDF view while the download
        // runs.
        progressBar.bringToFront();
        String firebase_id = Common.getFirebaseUserId(context);
        Call<ResponseBody> call = Network.getRetrofitCall().getFile(link, firebase_id,Common.getAccessToken(context), Common.getLanguage(context));
        call.enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, boolean isNetworkError, int code, ResponseBody response, String message, String msgCode, ErrorR error, boolean tokenExpired) {
                // The progress bar is hidden for every response, failures included, so a failed
                // download leaves an empty view.
                progressBar.setVisibility(GONE);
                if (code == 200) {
                    // Only a 200 response opens the stream, and the view returned by openPdf
                    // replaces the bound field.
                    pdfView = Utils.openPdf(context, pdfView, response.byteStream());
                }

            }
        });

    }


}
