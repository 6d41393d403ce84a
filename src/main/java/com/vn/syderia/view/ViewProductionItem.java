/*
 * Renders one product tile from a product's JSON string, showing its name and image, and hands
 * that same string back through Event.click when the tile's root is tapped.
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

public class ViewProductionItem extends FrameLayout {
    Context context;
    View rootView;
    String data;
    Event event;

    /**
     * The callback gets the raw string given to the constructor, not a parsed copy.
     */
    public interface Event {
        void click(String data);
    }

    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.imgView)
    ImageView imgView;

    public ViewProductionItem(Context context,
                        String data, Event event) {
        super(context);
        this.context = context;
        this.data = data;
        this.event = event;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_production_item, null);
        addView(rootView);

        ViewBinder.bind(this, rootView);

        // The listener is set before parsing, so the tile stays tappable even if the JSON is
        // invalid; with a null event, taps do nothing.
        rootView.findViewById(R.id.frRoot).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(event != null) {
                    event.click(data);
                }
            }
        });

        try {
            JSONObject jsonObject = new JSONObject(data);
            tvtitle.setText(Utils.getStringFromJSONObject(context, jsonObject, "a1-zn-17810_zncl_name"));

            String img = Utils.getStringFromJSONObject(context, jsonObject, "a1-zn-17810_zncl_img_1");
            // The image path is appended to Network.BaseUrl by plain concatenation, so it must be
            // relative to that base.
            Utils.displayImage(imgView, Network.BaseUrl + img);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }
}
