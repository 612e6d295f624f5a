package com.telrivio.telugu.currentaffairsengish;

/**
 * One named row of a plain list, shown by CustomListViewAdapter22.
 */
public class DataModel {

    private String name;

    public DataModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
