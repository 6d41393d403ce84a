/*
 * Feeds a banner slider with images from a JSON array, one slide per element. Each slide's image
 * address joins the network base address, a folder path given to the constructor and the element's
 * img field.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.pelsavik.utility.DebugLog;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.json.JSONArray;
import org.json.JSONObject;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class BannerSliderAdapter extends SliderAdapter {
    Context context;
    JSONArray jsonArray;
    String urlPath;

    public BannerSliderAdapter(Context context, JSONArray jsonArray, String urlPath) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.urlPath = urlPath;
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

    /**
     * For example, with urlPath banners and img a.png, the slide loads BaseUrl/banners/a.png. If
     * an element cannot be read, the error is logged and that slide is left unbound instead of
     * failing the slider.
     */
    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(position);
            String url_img = Utils.getStringFromJSONObject(context, jsonObject, "img");
            viewHolder.bindImageSlide(Network.BaseUrl + "/" + urlPath + "/" + url_img);
            // FIT_XY stretches the image to fill the slide in both directions without keeping its
            // aspect ratio.
            viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.imageView.setAdjustViewBounds(true);
        } catch (Exception ignored) {
            DebugLog.loge(ignored);
        }
    }
}
