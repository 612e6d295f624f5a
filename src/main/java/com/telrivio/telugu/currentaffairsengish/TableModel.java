package com.telrivio.telugu.currentaffairsengish;

/**
 * One row of a reference table: two columns, or three when col3 is given.
 */
public class TableModel {

    private String col1, col2, col3;

    public TableModel(String col1, String col2) {
        this.col1 = col1;
        this.col2 = col2;
    }

    public TableModel(String col1, String col2, String col3) {
        this(col1, col2);
        this.col3 = col3;
    }

    public String getCol1() {
        return col1;
    }

    public String getCol2() {
        return col2;
    }

    public String getCol3() {
        return col3;
    }
}
