package com.smarteist.autoimageslider;

/**
 * Stand-in for the image slider library's slide transitions; SliderView draws none.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
