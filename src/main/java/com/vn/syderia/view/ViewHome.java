/*
 * Builds the home screen: the banner ad, an optional image slider and a grid of category tiles.
 * initView inflates and binds the layout, registers the slider's image loader, sets up ads and
 * builds the grid with initHomeContent2. The grid is built from the "home_category" app config and
 * the stored category URL. The same rebuild runs again on configuration change and from removeAds,
 * so the column layout and the REMOVE_ADS filter follow the current orientation and
 * Common.showAds. arrayList is shared by both grid builders and is cleared at the start of each.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.HomeActivity;
import com.vn.syderia.adapter.BannerSliderAdapter;
import com.vn.syderia.adapter.ListHomeCategoryAdapter;
import com.vn.syderia.adapter.ListHomeCategoryAdapter2;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.PicassoImageLoadingService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ss.com.bannerslider.Slider;

public class ViewHome extends FrameLayout {
    Context context;
    @BindView(R.id.banner_slider)
    Slider banner_slider;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    ListHomeCategoryAdapter adapter;
    ListHomeCategoryAdapter2 adapter2;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    View rootView;
    @BindView(R.id.banner)
    AdView banner;
    @BindView(R.id.lnBanner)
    LinearLayout lnBanner;
    @BindView(R.id.lnMenuHome)
    LinearLayout lnMenuHome;
    HomeActivity activity;

    public ViewHome(Context context) {
        super(context);
        this.context = context;
        activity = (HomeActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_home, null);
        addView(rootView);
        ViewBinder.bind(this, rootView);
        // Registers the Picasso-based loader that the Slider library uses to fetch banner images.
        Slider.init(new PicassoImageLoadingService(context));
        Common.checkAds(banner);
        lnMenuHome.setVisibility(VISIBLE);
        initHomeContent2(JsonUtils.parseJsonArray(Common.check_app_config(context, "home_category")), SharedPreference.get(context, Common.Keys.HOME_CATEGORY_URL, ""));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The grid is rebuilt so its column count matches the new orientation and screen class.
        super.onConfigurationChanged(newConfig);
        initHomeContent2(JsonUtils.parseJsonArray(Common.check_app_config(context, "home_category")), SharedPreference.get(context, Common.Keys.HOME_CATEGORY_URL, ""));
    }

    public void initBanner(JSONArray jsonArray) {
        // An empty array leaves the banner area as it is. Otherwise slides advance every 3000 ms
        // and loop.
        if (jsonArray.length() > 0) {
            lnBanner.setVisibility(VISIBLE);
            BannerSliderAdapter sliderAdapter = new BannerSliderAdapter(context, jsonArray, "");
            banner_slider.setAdapter(sliderAdapter);
            banner_slider.setInterval(3000);
            banner_slider.setLoopSlides(true);
            banner_slider.setAnimateIndicators(true);
        }
    }

    void initHomeContent2(JSONArray jsonArray, String categoryUrl) {
        arrayList.clear();
        checkBannerText();
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(jsonArray, i);
                // The REMOVE_ADS tile is kept only while Common.showAds is true, so it drops out
                // on the first rebuild after ads are turned off.
                if (!JsonUtils.getStringInJsonObj(jsonObject, "function").equals("REMOVE_ADS") || Common.showAds) {
                    arrayList.add(jsonObject);
                }
            }
        }
        GridLayoutManager mLayoutManager;
        // A landscape tablet uses 4 columns with the first tile 2 wide, a phone uses 2 equal
        // columns, and a portrait tablet uses 3 columns with the first tile 2 wide. Example: 5
        // tiles on a portrait tablet give rows {0 wide, 1} and {2, 3, 4}.
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            mLayoutManager = new GridLayoutManager(context, 4);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    }
                    return 1;
                }
            });
            lstView.setLayoutManager(mLayoutManager);
        } else if (!Utils.isTablet(context)) {
            mLayoutManager = new GridLayoutManager(context, 2);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            lstView.setLayoutManager(mLayoutManager);
        } else {
            mLayoutManager = new GridLayoutManager(context, 3);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    }
                    return 1;
                }
            });
            lstView.setLayoutManager(mLayoutManager);
        }
        // The adapter is created once. Later calls only notify it, so it keeps the list reference
        // and the categoryUrl from the first call.
        if (adapter2 == null) {
            adapter2 = new ListHomeCategoryAdapter2(context, arrayList, categoryUrl);
            lstView.setAdapter(adapter2);
        } else {
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Groups visible tiles into rows of up to three. Example: kept tiles A to E give {item1:A,
     * item2:B, item3:C} and {item1:D, item2:E}. index counts only kept tiles, so a filtered entry
     * leaves no gap.
     */
    void initHomeContent(JSONArray jsonArray, String categoryUrl) {
        arrayList.clear();
        checkBannerText();
        int index = 0;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (!JsonUtils.getStringInJsonObj(jsonObject, "function").equals("REMOVE_ADS") || Common.showAds) {

                    // Group items into rows of up to three: item1, item2, item3
                    if (index % 3 == 0) {
                        JSONObject jobject = new JSONObject();
                        jobject.put("item1", jsonObject);
                        arrayList.add(jobject);
                    } else {
                        // The slot is chosen by what the current row already holds: item2 if it is
                        // empty, otherwise item3.
                        if (arrayList.size() > 0 && arrayList.get(arrayList.size() - 1).has("item2")) {
                            if (arrayList.size() > 0) {
                                arrayList.get(arrayList.size() - 1).put("item3", jsonObject);
                            }
                        } else {
                            if (arrayList.size() > 0) {
                                arrayList.get(arrayList.size() - 1).put("item2", jsonObject);
                            }
                        }
                    }
                    index++;
                }
            } catch (Exception e) {
                // An entry that fails to parse is logged and skipped without advancing index.
                DebugLog.loge(e);
            }
        }
        if (adapter == null) {
            adapter = new ListHomeCategoryAdapter(context, arrayList, categoryUrl);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void onResume() {
        // checkBannerText has an empty body, so resuming changes nothing.
        checkBannerText();
    }

    void checkBannerText() {
    }

    public void removeAds() {
        // The ad banner is checked again first, then the grid is rebuilt so the REMOVE_ADS filter
        // uses the current Common.showAds.
        Common.checkAds(banner);
        initHomeContent2(JsonUtils.parseJsonArray(Common.check_app_config(context, "home_category")), SharedPreference.get(context, Common.Keys.HOME_CATEGORY_URL, ""));
    }
}
