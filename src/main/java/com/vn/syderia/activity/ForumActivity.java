/*
 * Runs a four-page forum screen in which a bottom navigation bar and a swipeable pager stay in
 * step. Picking a tab moves the pager. Every page change, from a swipe or a tab, goes through
 * showView, which sets the toolbar title and the selected tab. When the page actually changed,
 * showView also checks auth and asks the adapter's current view item to load data. Search queries,
 * back presses on the topic page and each resume are all forwarded to that same current view item.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.adapter.CustomForumPagerAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewSearchActionBar;

@Layout(value = R.layout.activity_forum)
public class ForumActivity extends BaseActivity {
    @BindView(value = R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;
    @BindView(value = R.id.viewPager)
    ViewPager viewPager;
    @BindView(value = R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;
    @BindView(value = R.id.toolbar_title)
    public TextView toolbar_title;
    /**
     * Last page handled by showView; it starts at 0 to match the pager's first page, so a
     * showView(0) call before any swipe returns before reloading.
     */
    int currentPosView = 0;
    public CustomForumPagerAdapter adapter;

    @Override
    public void onCreated() {
        setupNavigationView();
        toolbar_title.setText(Common.getStringRs(context, R.string.menu_forum));

        bottom_navigation.getMenu().findItem(R.id.nav_home).setTitle(Common.getStringRs(context, R.string.tab_home));
        bottom_navigation.getMenu().findItem(R.id.nav_trending).setTitle(Common.getStringRs(context, "menu_trending"));
        bottom_navigation.getMenu().findItem(R.id.nav_subject).setTitle(Common.getStringRs(context, "menu_topic"));
        bottom_navigation.getMenu().findItem(R.id.nav_news).setTitle(Common.getStringRs(context, "menu_news"));

        // Maps tabs to pages 0 to 3 in menu order; returning true lets the bar mark the tab as
        // selected, and any other id is refused.
        bottom_navigation.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_home:
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.nav_trending:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.nav_subject:
                    viewPager.setCurrentItem(2);
                    return true;
                case R.id.nav_news:
                    viewPager.setCurrentItem(3);
                    return true;
            }
            return false;
        });
        
        // The adapter is kept in a field because showView, onResume, onNewBackPressed and the
        // search listener all reach the visible page through adapter.getViewItem().
        adapter = new CustomForumPagerAdapter(context);
        viewPager.setAdapter(adapter);
        // Only onPageSelected is used; the scroll callbacks are needed by the interface but do
        // nothing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) { }
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            public void onPageSelected(int position){
                DebugLog.loge(position);
                showView(position, true);
            }
        });

        // Search is wired only when the layout supplies the search bar, and a query is dropped
        // while the adapter has no current view item.
        if(viewSearchActionBar != null){
            viewSearchActionBar.setViewSearchActionBarListener(query -> {
                if(adapter.getViewItem() != null){
                    adapter.getViewItem().search(query);
                }
            });
        }
    }

    @Override
    public void screenChange() {

    }

    /**
     * Title and tab are set before the early return, so repeated calls for the same page still
     * refresh them. For example, on page 1 a swipe to page 2 sets the topic title and selects
     * nav_subject, currentPosView goes from 1 to 2, auth is checked and, with getData true, the
     * page loads. The tab selection re-enters the bar listener, which asks the pager for the page
     * it is already on, and the position check here keeps that round trip from loading twice.
     */
    public void showView(int position, boolean getData){
        if(position == 0){
            toolbar_title.setText(Common.getStringRs(context, R.string.menu_forum));
            bottom_navigation.setSelectedItemId(R.id.nav_home);
        } else if(position == 1){
            toolbar_title.setText(Common.getStringRs(context, "menu_trending"));
            bottom_navigation.setSelectedItemId(R.id.nav_trending);
        } else if(position == 2){
            toolbar_title.setText(Common.getStringRs(context, "menu_topic"));
            bottom_navigation.setSelectedItemId(R.id.nav_subject);
        } else if(position == 3){
            toolbar_title.setText(Common.getStringRs(context, "menu_news"));
            bottom_navigation.setSelectedItemId(R.id.nav_news);
        }

        DebugLog.loge(currentPosView +"_"+position);
        if(currentPosView == position){
            return;
        }
        currentPosView = position;
        Network.checkAuth(this);

        if(adapter != null && adapter.getViewItem() != null) {
            if(getData){
                adapter.getViewItem().getData();
            }
        }
    }

    /**
     * Reloads the visible page each time the screen returns to the foreground, after creating a
     * post for example.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(adapter != null && adapter.getViewItem() != null) {
            adapter.getViewItem().getData();
        }
    }

    @OnClickAnimation(R.id.createPost)
    void createPost(){
        startActivity(new Intent(context, CreatePostForumActivity.class));
    }

    @OnClick(value = R.id.back_area)
    void backClicked(){
        finish();
    }

    /**
     * On the topic page with a sub-view open, back returns to that page's list and restores the
     * topic title; every other case closes the screen.
     */
    @Override
    public void onNewBackPressed() {
        if(currentPosView == 2 && adapter.getViewItem().isShowSubView()){
            adapter.getViewItem().showListView2();
            toolbar_title.setText(Common.getStringRs(context, "menu_topic"));
        } else {
            finish();
        }
    }

    //action bar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared search menu also carries a settings item, which this screen hides.
        getMenuInflater().inflate(R.menu.menu_list_search, menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
        return true;
    }

    //action bar menu click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The home button is consumed without doing anything, so the superclass never sees it.
            case android.R.id.home:
                break;
            case R.id.action_list_search:
                viewSearchActionBar.setVisibility(View.VISIBLE);
                viewSearchActionBar.showKeyboard();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
