/*
 * Shows one banner image and reports taps on it. The constructor takes a JSON string, inflates
 * view_banner and binds image_view. It then loads the image whose path, read from one key of that
 * JSON, is appended to Network.BaseUrl. A tap hands the unparsed string to the Event.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.json.JSONObject;

public class ViewBanner extends FrameLayout {
    Context context;
    View rootView;
    Event event;
    String data;
    @BindView(R.id.image_view)
    ImageView image_view;

    public ViewBanner(Context context, String data, Event event) {
        super(context);
        this.context = context;
        this.data = data;
        this.event = event;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_banner, null);
        addView(rootView);

        ViewBinder.bind(this, rootView);
        // The listener is set before parsing, so a banner whose JSON fails to parse shows no image
        // but still reports taps.
        rootView.findViewById(R.id.frRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (event != null)
                    event.click(data);
            }
        });
        try {
            JSONObject object = new JSONObject(data);
            Utils.displayImage(image_view, Network.BaseUrl + Utils.getStringFromJSONObject(context, object, "a1-zn-17823_zncl_anh"));
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Receives the banner's raw JSON string when it is tapped.
     */
    public interface Event {
        void click(String value);
    }

}
