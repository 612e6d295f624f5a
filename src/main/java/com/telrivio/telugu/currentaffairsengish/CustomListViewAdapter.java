/*
 * Renders a list of AppData as rows whose single label shows a one-based row number, two spaces
 * and the item's title.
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

public class CustomListViewAdapter extends ArrayAdapter<AppData> {

    protected List<AppData> data;
    protected LayoutInflater inflater;

    public CustomListViewAdapter( Activity activity, int resourceId,List<AppData> data){
        super(activity, resourceId, data);
        this.data=data;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // Inflates a new row on every call and ignores convertView, so no row view is reused while
        // scrolling.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View curView = inflater.inflate(R.layout.item_list, parent, false);

        // get the item for the current row
        AppData currentItem=data.get(position);

        TextView titleView = curView.findViewById(R.id.item_label);
        // Position is zero-based, so the first row is numbered 1; for example, position 0 with
        // title "Polity" shows "1  Polity".
        int rowNumber=position+1;
        String itemTitle=currentItem.getTitle();
        titleView.setText(rowNumber+"  "+itemTitle);


        return curView;
    }
}
