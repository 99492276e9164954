/*
 * RecyclerView adapter over a list of NamePair items. onCreateViewHolder inflates a row and
 * MeasureHolder looks up its two text views once. onBindViewHolder then fills them from the pair
 * at the row's position. Rows follow list order.
 */
package com.talravik.MS_areameasruement.Measurement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import talravik.gps.area.measurement.R;

/**
 * Adapter showing one measured segment per row in the measure_item layout: the pair's first
 * string as the segment name and its second string as the distance.
 */
public class MeasureAdapter extends RecyclerView.Adapter<MeasureAdapter.MeasureHolder> {
    private List<NamePair> items;

    public MeasureAdapter(List<NamePair> measureItems, Context context) {
        // The caller's list is held itself, not a copy, so notifyDataSetChanged after editing
        // that list is enough; the context argument is unused.
        items = measureItems;
    }

    @Override
    public void onBindViewHolder(MeasureHolder holder, int position) {
        // position is always below getItemCount, which reads the same list, so the list must not
        // shrink without notifying the adapter.
        NamePair pair = items.get(position);
        holder.name.setText(pair.getFirst());
        holder.value.setText(pair.getSecond());
    }

    @Override
    public MeasureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed so
        // the row's layout parameters are read.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.measure_item, parent, false);
        return new MeasureHolder(row);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MeasureHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView value;

        public MeasureHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.measure_name);
            value = itemView.findViewById(R.id.measure_value);
        }
    }
}
