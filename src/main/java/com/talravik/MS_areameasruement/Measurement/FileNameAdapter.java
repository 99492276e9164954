/*
 * Shows a list of strings in a RecyclerView, one row per string. onCreateViewHolder inflates the
 * filename_simple_textview row and FileNameHolder looks up its text view once; onBindViewHolder
 * then puts the string at the row's position into that view.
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

public class FileNameAdapter extends RecyclerView.Adapter<FileNameAdapter.FileNameHolder> {
    private List<String> items;
    View inflatedView;

    public FileNameAdapter(List<String> simpleStrings, Context context) {
        // Keeps the caller's list itself, not a copy, so changes to it appear once the adapter is
        // notified.
        items = simpleStrings;
    }

    @Override
    public void onBindViewHolder(FileNameAdapter.FileNameHolder holder, int position) {
        holder.label.setText(items.get(position));
    }

    @Override
    public FileNameAdapter.FileNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself; inflatedView holds only the
        // most recently inflated row.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filename_simple_textview, parent, false);
        return new FileNameAdapter.FileNameHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FileNameHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FileNameHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.filename_simpletxt);
        }
    }
}
