/*
 * Shows a running text log: logging appends each entry to the text view with a blank line before
 * it, and the first entry is set without a separator.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.view.BaseViewLayout;

@Layout(R.layout.view_bluetooth_log)
public class ViewBluetoothLog extends BaseViewLayout {

    @BindView(R.id.tvLogging) TextView tvLogging;

    public ViewBluetoothLog(Context context) {
        super(context);
        initView();
    }

    @Override
    public void checkLocale() {

    }

    public void initView(){
        DebugLog.loge("_");
        // A click listener makes the view clickable, so taps on it are consumed and only logged.
        setOnClickListener(view -> DebugLog.loge(""));
    }

    public void logging(String log){
        if (tvLogging == null){
            DebugLog.loge("tvLogging null");
            return;
        }
        String text = tvLogging.getText() == null ? "" : tvLogging.getText().toString();
        if (text.isEmpty()){
            tvLogging.setText(log);
        }else {
            tvLogging.setText(text + "\n\n" + log);
        }
    }

}
