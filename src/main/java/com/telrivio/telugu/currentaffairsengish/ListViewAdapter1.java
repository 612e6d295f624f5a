/*
 * Adapts AppData to two-part rows of item_list2: a numbered title and a description rendered from
 * HTML. When a title contains "::", the part before it becomes a heading line above the numbered
 * remainder; otherwise the whole title is numbered on one line.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.StringTokenizer;

public class ListViewAdapter1 extends ArrayAdapter<AppData> {

    protected List<AppData> data;

    protected LayoutInflater inflater;

    public ListViewAdapter1(Activity activity, int resId, List<AppData> data) {
        super(activity, resId, data);
        this.data = data;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated from item_list2 on every call, with attach set to false so the
        // list view adds it itself.
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_list2, parent, false);
        AppData level = data.get(position);

        TextView title = itemView.findViewById(R.id.item_label1);
        TextView desc = itemView.findViewById(R.id.item_label2);
        // StringTokenizer treats each ':' as a separate delimiter and skips runs of them. So
        // "Head::Item" gives "Head" and "Item", while "a:b::c" splits at the first single colon
        // into "a" and "b" and drops "c". The title needs text on both sides, or the second
        // nextToken throws NoSuchElementException.
        if (level.getTitle().contains("::")) {
            String splits = level.getTitle();
            StringTokenizer st = new StringTokenizer(splits, "::");
            String tit1 = st.nextToken();
            String tit2 = st.nextToken();
            // For position 2 and the title "Head::Item", the label reads "Head", then a blank
            // line, then "3 . Item".
            title.setText(tit1 + "\n\n" + (position + 1) + " . " + tit2);
        } else {
            title.setText((position + 1) + " . " + level.getTitle());
        }
        // desc is parsed as HTML, so markup in the JSON text is rendered as styling instead of
        // being shown literally.
        desc.setText(Html.fromHtml(level.getDesc()));

        return itemView;
    }
}
