/*
 * Connects the banner slider's image-loading interface to Picasso. Each overload loads its source
 * into the given ImageView through the shared Picasso.get() instance.
 */
package com.vn.syderia.service;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

public class PicassoImageLoadingService implements ImageLoadingService {

    public Context context;


    public PicassoImageLoadingService(Context context){
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Picasso.get().load(url).into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        Picasso.get().load(resource).into(imageView);
    }

    @Override
    public void loadImage(String url, int placeHolder, int errorImage, ImageView imageView) {
        // The placeholder shows while the image loads, and errorImage replaces it if the url fails
        // to load.
        Picasso.get().load(url).placeholder(placeHolder).error(errorImage).into(imageView);
    }
}
