package com.talravik.MS_areameasruement.Measurement;

import android.graphics.Bitmap;

/**
 * One recommended entry: a bitmap, its title and the package name of the app, all fixed at
 * construction.
 */
public class ThumbnailItem
{
    String title,packageName;
    Bitmap thumbnail;

    public ThumbnailItem(Bitmap thumbnail,String title,String packageName)
    {
        this.thumbnail = thumbnail;
        this.title = title;
        this.packageName = packageName;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getPackageName() {return packageName;}

    public String getTitle() {
        return title;
    }
}
