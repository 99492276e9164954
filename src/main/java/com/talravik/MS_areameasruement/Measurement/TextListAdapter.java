/*
 * Shows a list of strings in a RecyclerView using the my_text_view row layout. Each holder finds
 * the fnholdertxt view once, and binding writes the string at that row's position into it.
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

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextHolder> {
    private List<String> items;
    View inflatedView;

    public TextListAdapter(List<String> simpleStrings, Context context) {
        // Stores the caller's list, not a copy. getItemCount reads its size each time it is
        // called, so a null list fails on the first count.
        items = simpleStrings;
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        holder.label.setText(items.get(position));
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_text_view, parent, false);
        return new TextHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public TextHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.fnholdertxt);
        }
    }
}
