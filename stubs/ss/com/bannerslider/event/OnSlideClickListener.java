// Stand-in for ss.com.bannerslider (com.ss.bannerslider:bannerslider), which no served registry has.
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
