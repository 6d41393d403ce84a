/*
 * Builds one tappable card for an education entry held as a JSON object. The constructor stores
 * the data and callback, then inflates the layout, binds the views and fills in the title, the
 * summary with HTML stripped, and the image, each read from a fixed JSON key. A tap anywhere on
 * the root frame hands the same JSON object back through the Event callback.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.json.JSONObject;

public class ViewEducationItem extends FrameLayout {
    Context context;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    View rootView;
    JSONObject data;
    Event event;

    public ViewEducationItem(Context context, JSONObject data, Event event) {
        super(context);
        this.context = context;
        this.data = data;
        this.event = event;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_education_item, null);
        addView(rootView);
        // Binding has to follow inflation and addView, because the annotated fields are looked up
        // inside rootView.
        ViewBinder.bind(this, rootView);
        rootView.findViewById(R.id.frRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (event != null) {
                    event.click(data);
                }
            }
        });
        // If reading or showing any field throws, the error is logged and the views after that
        // step stay empty.
        try {
            tvTitle.setText(Utils.getStringFromJSONObject(context, data, "17840_zncl_name"));
            String tvContent_ = Utils.removeHtml(Utils.getStringFromJSONObject(context, data, "17840_zncl_short_post"));
            DebugLog.loge(tvContent_);
            tvContent.setText(tvContent_);
            // An empty summary removes its TextView from the layout, so the card shrinks instead
            // of showing a blank line.
            tvContent.setVisibility(tvContent_.isEmpty() ? GONE : VISIBLE);
            Utils.displayImage(imgView, Network.BaseUrl + Utils.getStringFromJSONObject(context, data, "17840_zncl_img"));
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    public interface Event {
        void click(JSONObject data);
    }
}
