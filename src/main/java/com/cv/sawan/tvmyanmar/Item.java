/*
 * Pairs a tile's Bitmap with its title; both are set in the constructor and read through the
 * getters by CustomGridViewAdapter.
 */
package com.cv.sawan.tvmyanmar;

import android.graphics.Bitmap;

/**
 * One tile of the home screen grid: its image and its label.
 */
public class Item {
    Bitmap image;
    String title;

    public Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
