/*
 * Renders a list of DataModel items as rows whose single label shows a one-based row number, a
 * dot, two spaces and the value from getName.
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

public class CustomListViewAdapter22 extends ArrayAdapter<DataModel>{

    protected List<DataModel> data;
    protected LayoutInflater inflater;

    public CustomListViewAdapter22( Activity activity, int resourceId,List<DataModel> data){
        super(activity, resourceId, data);
        this.data=data;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // A new row is inflated on every call and convertView is ignored, so scrolled-off views
        // are never recycled.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View curView = inflater.inflate(R.layout.item_list, parent, false);

        // get the item for the current row
        DataModel currentItem=data.get(position);

        TextView titleView = curView.findViewById(R.id.item_label);
        // Position is zero-based, so position 4 with name "Sports" shows "5.  Sports".
        int rowNumber=position+1;
        String itemName=currentItem.getName();
        titleView.setText(rowNumber+".  "+itemName);


        return curView;
    }
}
