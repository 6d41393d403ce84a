package com.vn.syderia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelsavik.utility.SharedPreference;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.ViewDocument;
import com.vn.syderia.view.ViewDocumentNew;
import com.vn.syderia.view.ViewDocumentVip;
import com.vn.syderia.view.ViewHome;
import com.vn.syderia.view.ViewProduction;
import com.vn.syderia.view.ViewSearch;
import com.vn.syderia.view.ViewSearchNew;
import com.vn.syderia.view.ViewVideo;
import com.vn.syderia.view.ViewVipNew;

/**
 * The five home tabs, in bottom bar order: 0 home, 1 production, 2 VIP documents (or videos when
 * Common.showVip is off), 3 documents, 4 search. Tabs 2 to 4 come in two forms: the views that
 * read LIST_MOTO_DATA, and the "0" views (ViewVipNew, ViewDocumentNew, ViewSearchNew) that read
 * LIST_MOTO_NEW_DATA. The "0" views are used when new data is cached. Each page view is created
 * the first time the pager asks for it and kept afterwards; a getter returns null until then, or
 * when its page uses the other form.
 */
public class CustomMainPagerAdapter extends PagerAdapter {
    static final int PAGE_COUNT = 5;

    Context context;
    boolean useNewData;

    ViewHome viewHome;
    ViewProduction viewProduction;
    ViewDocumentVip viewDocumentVip;
    ViewVipNew viewDocumentVip0;
    ViewVideo viewVideo;
    ViewDocument viewDocument;
    ViewDocumentNew viewDocument0;
    ViewSearch viewSearch;
    ViewSearchNew viewSearch0;

    View[] pages = new View[PAGE_COUNT];

    public CustomMainPagerAdapter(Context context) {
        this.context = context;
        useNewData = !SharedPreference.get(context, Common.Keys.LIST_MOTO_NEW_DATA, "").trim().isEmpty();
    }

    public ViewHome getViewHome() {
        return viewHome;
    }

    public ViewProduction getViewProduction() {
        return viewProduction;
    }

    public ViewDocumentVip getViewDocumentVip() {
        return viewDocumentVip;
    }

    public ViewVipNew getViewDocumentVip0() {
        return viewDocumentVip0;
    }

    public ViewVideo getViewVideo() {
        return viewVideo;
    }

    public ViewDocument getViewDocument() {
        return viewDocument;
    }

    public ViewDocumentNew getViewDocument0() {
        return viewDocument0;
    }

    public ViewSearch getViewSearch() {
        return viewSearch;
    }

    public ViewSearchNew getViewSearch0() {
        return viewSearch0;
    }

    View createPage(int position) {
        switch (position) {
            case 0:
                viewHome = new ViewHome(context);
                return viewHome;
            case 1:
                viewProduction = new ViewProduction(context);
                return viewProduction;
            case 2:
                if (!Common.showVip) {
                    viewVideo = new ViewVideo(context);
                    return viewVideo;
                }
                if (useNewData) {
                    viewDocumentVip0 = new ViewVipNew(context);
                    return viewDocumentVip0;
                }
                viewDocumentVip = new ViewDocumentVip(context);
                return viewDocumentVip;
            case 3:
                if (useNewData) {
                    viewDocument0 = new ViewDocumentNew(context);
                    return viewDocument0;
                }
                viewDocument = new ViewDocument(context);
                return viewDocument;
            default:
                if (useNewData) {
                    viewSearch0 = new ViewSearchNew(context);
                    return viewSearch0;
                }
                viewSearch = new ViewSearch(context);
                return viewSearch;
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pages[position];
        if (view == null) {
            view = createPage(position);
            pages[position] = view;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached; it is kept so the page keeps its state when shown again.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
