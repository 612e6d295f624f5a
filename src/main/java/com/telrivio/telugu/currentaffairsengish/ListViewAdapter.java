/*
 * Adapts a list of AppData to numbered rows for a list view: each row is the item_list layout,
 * with its label set to the item's one-based position followed by its getLevel() text.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ListViewAdapter extends ArrayAdapter<AppData> {

    protected List<AppData> data;

    protected LayoutInflater inflater;

    public ListViewAdapter(Activity activity, int resId, List<AppData> data) {
        super(activity, resId, data);
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates its own row from item_list, using parent only for layout parameters
        // (attach is false), since the list view adds the row itself.
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_list, parent, false);
        AppData app = data.get(position);

        TextView textView = itemView.findViewById(R.id.item_label);
        // position is zero-based, so the item at index 2 reads "3. " followed by its level text.
        textView.setText((position + 1) + ". " + app.getLevel());

        return itemView;
    }
}
