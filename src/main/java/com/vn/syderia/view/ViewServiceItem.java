/*
 * Shows one tappable card with a title, a short text and an image, all filled from a JSON object.
 * Tapping the card root passes that same object to the Event callback, and a null callback turns
 * taps off. The text has its HTML stripped and is hidden when empty, and the image path is
 * prefixed with Network.BaseUrl. An exception during filling is logged, which leaves the card
 * partly filled.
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

public class ViewServiceItem extends FrameLayout {
    Context context;
    JSONObject data;
    Event event;
    View rootView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.imgView)
    ImageView imgView;


    public ViewServiceItem(Context context, JSONObject data, Event event) {
        super(context);
        this.context = context;
        this.data = data;
        this.event = event;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added to this FrameLayout. ViewBinder
        // runs after that, so the @BindView fields resolve against rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_education_item, null);
        addView(rootView);
        ViewBinder.bind(this, rootView);
        rootView.findViewById(R.id.frRoot).setOnClickListener(p_view -> {
            if (event != null) {
                event.click(data);
            }
        });

        try {
            tvTitle.setText(Utils.getStringFromJSONObject(context, data, "17827_zncl_name_uk"));
            String content = Utils.getStringFromJSONObject(context, data, "17826_zncl_short_post");
            content = Utils.removeHtml(content);
            DebugLog.loge(content);
            tvContent.setText(content);
            tvContent.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
            Utils.displayImage(imgView, Network.BaseUrl + Utils.getStringFromJSONObject(context, data, "17826_zncl_img"));
        } catch (Exception e) {
            DebugLog.loge(e);
        }

    }

    public interface Event {
        void click(JSONObject data);
    }
}
