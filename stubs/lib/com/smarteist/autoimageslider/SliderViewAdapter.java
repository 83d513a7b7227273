package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the image slider library's adapter (no registry here serves the library): gives
 * SliderView the number of slides and the view of each.
 */
public abstract class SliderViewAdapter {

    public abstract int getCount();

    public abstract View getView(ViewGroup parent, int position);
}
