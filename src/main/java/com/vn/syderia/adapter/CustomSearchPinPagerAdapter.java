package com.vn.syderia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vn.syderia.view.ViewSearchFunctionNew;

/**
 * One ViewSearchFunctionNew per page of a pin search result; countPage pages, page index passed
 * to each view.
 */
public class CustomSearchPinPagerAdapter extends PagerAdapter {
    Context context;
    int countPage;
    String url_tmp, pin_type, loai_xe_id_new;

    public CustomSearchPinPagerAdapter(Context context, int countPage, String url_tmp, String pin_type, String loai_xe_id_new) {
        this.context = context;
        this.countPage = Math.max(countPage, 0);
        this.url_tmp = url_tmp;
        this.pin_type = pin_type;
        this.loai_xe_id_new = loai_xe_id_new;
    }

    @Override
    public int getCount() {
        return countPage;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewSearchFunctionNew view = new ViewSearchFunctionNew(context, url_tmp, pin_type, loai_xe_id_new, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
