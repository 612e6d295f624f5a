/*
 * Shows AppData entries in a list: the list stored under "DATA_LIST" in the arguments feeds a
 * ListViewAdapter1 using item_list2, and that adapter is bound to the ListView in frag_sample.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class Fragment9_ScienceAndTEechnology extends Fragment {

    /**
     * Stays empty when no arguments are set; otherwise the bundle's list replaces it each time the
     * view is created.
     */
    ArrayList<AppData> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            dataList = bundle.getParcelableArrayList("DATA_LIST");
        }

        View view = inflater.inflate(R.layout.frag_sample, container, false);
        ListView list = view.findViewById(R.id.listviewsample);

        ListViewAdapter1 adapter = new ListViewAdapter1(getActivity(), R.layout.item_list2, dataList);
        list.setAdapter(adapter);

        return view;
    }
}
