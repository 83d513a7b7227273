package com.smarteist.autoimageslider;

/**
 * Stand-in for the image slider library's indicator animations; SliderView draws none.
 */
public enum IndicatorAnimations {
    WORM
}
