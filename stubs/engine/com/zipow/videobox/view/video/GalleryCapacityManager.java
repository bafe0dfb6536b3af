/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.view.video;

public class GalleryCapacityManager {
    private static final GalleryCapacityManager instance = new GalleryCapacityManager();
    public int capacity = 4;

    public static GalleryCapacityManager getInstance() {
        return instance;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getCapacity() {
        return capacity;
    }
}
