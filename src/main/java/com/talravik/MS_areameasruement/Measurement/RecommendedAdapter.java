/*
 * Lists recommended entries in a RecyclerView, each row showing a ThumbnailItem's title and
 * bitmap. onCreateViewHolder inflates recommended_holder, and the holder finds its image and text
 * views once. onBindViewHolder fills those views, loading the bitmap through Glide with the
 * constructor's context. A null list counts as empty.
 */
package com.talravik.MS_areameasruement.Measurement;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import talravik.gps.area.measurement.R;

public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.RecommendedHolder> {
    private List<ThumbnailItem> items;
    View inflatedView;
    Context context;

    public RecommendedAdapter(List<ThumbnailItem> recommendedApps, Context context) {
        items = recommendedApps;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecommendedAdapter.RecommendedHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        if(items == null) return;

        if(items.size() > 0){

            // Glide loads the item's bitmap, caching it on disk but not in memory, and hands the
            // result to a custom target instead of straight to the ImageView.
            Glide.with(context)
                    .load(items.get(position).getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // The drawable becomes the view's background rather than its image content.
                    holder.thumbnail.setBackground(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {}
            });

        }
    }

    @Override
    public RecommendedAdapter.RecommendedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_holder, parent, false);
        return new RecommendedAdapter.RecommendedHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        // Reporting 0 for a null list means onBindViewHolder is never called for it.
        if(items != null)
        {
            return items.size();
        }
        else
            return 0;
    }

    public static class RecommendedHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title;

        public RecommendedHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgv_recom);
            title = itemView.findViewById(R.id.title);
        }
    }
}
