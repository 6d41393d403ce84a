// Stand-in for ss.com.bannerslider (com.ss.bannerslider:bannerslider), which no served registry has.
// One slide: an ImageView filled through the ImageLoadingService given to Slider.init.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ss.com.bannerslider.Slider;

public class ImageSlideViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageSlideViewHolder(ImageView itemView) {
        super(itemView);
        this.imageView = itemView;
    }

    public void bindImageSlide(String url) {
        if (url != null && Slider.getImageLoadingService() != null) {
            Slider.getImageLoadingService().loadImage(url, imageView);
        }
    }

    public void bindImageSlide(int resource) {
        if (Slider.getImageLoadingService() != null) {
            Slider.getImageLoadingService().loadImage(resource, imageView);
        }
    }

    public void bindImageSlide(String url, int placeHolder, int error) {
        if (url != null && Slider.getImageLoadingService() != null) {
            Slider.getImageLoadingService().loadImage(url, placeHolder, error, imageView);
        }
    }
}
