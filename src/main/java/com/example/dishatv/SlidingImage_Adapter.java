/*
 * Gives SliderView one ImageView per banner. getCount is the banner list's size. getView inflates
 * slider_item and asks Glide to load the banner's img name appended to the fixed image-folder
 * address, then returns the view at once while the image loads later.
 */
package com.example.dishatv;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.dishatv.BannerListResponse.Info;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/**
 * One banner image a slide, loaded from the API's image folder as ChannelAdapter loads a channel.
 */
public class SlidingImage_Adapter extends SliderViewAdapter {

    private Application context;
    private List<Info> banners;

    public SlidingImage_Adapter(Application context, List<Info> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        // The layout's root must be an ImageView, or this cast throws.
        ImageView image = (ImageView) LayoutInflater.from(context).inflate(R.layout.slider_item, parent, false);
        Glide.with(image)
                .load("http://api.media-host.example/Disha_TV/images/" + banners.get(position).getImg())
                .into(image);
        return image;
    }
}
