package com.vn.syderia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vn.syderia.view.ViewForum;

/**
 * The four forum pages (home, trending, topic, news), each a ViewForum for its tab index.
 * getViewItem returns the page currently shown, or null before the pager has set one.
 */
public class CustomForumPagerAdapter extends PagerAdapter {
    static final int PAGE_COUNT = 4;

    Context context;
    ViewForum viewItem;

    public CustomForumPagerAdapter(Context context) {
        this.context = context;
    }

    public ViewForum getViewItem() {
        return viewItem;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewForum view = new ViewForum(context, position);
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        viewItem = (ViewForum) object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        if (viewItem == object) {
            viewItem = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
