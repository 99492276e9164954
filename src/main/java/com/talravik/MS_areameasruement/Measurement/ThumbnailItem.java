package com.talravik.MS_areameasruement.Measurement;

import android.graphics.Bitmap;

/**
 * One recommended entry: a bitmap, its title and a path, all fixed at construction.
 */
public class ThumbnailItem
{
    String title,path;
    Bitmap thumbnail;

    public ThumbnailItem(Bitmap thumbnail,String title,String path)
    {
        this.thumbnail = thumbnail;
        this.title = title;
        this.path = path;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getPath() {return path;}

    public String getTitle() {
        return title;
    }
}
