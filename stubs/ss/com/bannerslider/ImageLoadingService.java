// Stand-in for ss.com.bannerslider (com.ss.bannerslider:bannerslider), which no served registry has.
// The image loader the slider uses for its slides (set with Slider.init).
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView);
}
