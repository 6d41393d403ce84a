/*
 * Models one cell of a grid whose first row and first column are headers. It tracks the index over
 * the whole grid (realPos), an index within the cell's own region (pos), and the cell's row and
 * column in a nested CellPos. A cell is built either from grid coordinates or from a JSON object.
 * convert writes the same keys the JSON constructor reads, so the two round-trip, but the
 * highlight flags and the three value strings are not written and are lost on that trip.
 */
package com.syderia.smartfi.bean;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;

import org.json.JSONObject;

public class RemapCell {
    private String strDec = "";
    private String strHex = "";
    private JSONObject data = new JSONObject();
    private int pos;
    private int realPos;
    private boolean isFirstRow;
    private boolean isFirstColumn;
    private int colMax;
    private boolean chosen;
    private boolean isChange;
    /**
     * Row and column of realPos with headers included; for realPos 6 with colMax 4 it is col 2,
     * row 1.
     */
    private CellPos cellPos;

    private boolean isHighlight;
    private boolean isHighlightStored;

    private String strValue1 = "";
    private String strValue2 = "";
    private String strValue3 = "";

    // pos (current cell position without header)     realPos (current cell position)
    //  0 1 2                                       0 1 2 3
    //  3 4 5                                       4 5 6 7
    //  6 7 8                                       8 9 10 11


    public RemapCell () { }

    /**
     * Flags are true only when the stored string equals "true". cellPos is recomputed from
     * real_pos and col_max rather than stored.
     */
    public RemapCell (JSONObject obj) {
        strDec = JsonUtils.getStringInJsonObj(obj, "str_dec");
        strHex = JsonUtils.getStringInJsonObj(obj, "str_hex");
        data = JsonUtils.getJSONObjectFromJSONObject(obj, "data");

        pos = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(obj, "pos"));
        realPos = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(obj, "real_pos"));
        colMax = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(obj, "col_max"));

        cellPos = new CellPos(realPos, colMax);

        chosen = JsonUtils.getStringInJsonObj(obj, "chosen").equals("true");
        isChange = JsonUtils.getStringInJsonObj(obj, "is_change").equals("true");

        isFirstRow = JsonUtils.getStringInJsonObj(obj, "is_first_row").equals("true");
        isFirstColumn = JsonUtils.getStringInJsonObj(obj, "is_first_column").equals("true");
    }

    /**
     * pos here is the whole-grid index and colMax the column count including the header column. A
     * colMax of 0 with a positive pos throws ArithmeticException at the modulo below.
     */
    public RemapCell (int pos, int colMax) {
        this.realPos = pos;
        this.colMax = colMax;

        // Index 0 is the corner cell: pos 0, CellPos (0,0), and neither the first-row nor the
        // first-column flag is set.
        if (pos == 0) {
            this.pos = 0;
            cellPos = new CellPos();
            return;
        }

        isFirstRow = pos < colMax;

        // Header-row cells 1..colMax-1 are numbered 0..colMax-2 by skipping the corner.
        if (isFirstRow) {
            this.pos = pos - 1;
        } else {
            int column = pos % colMax;
            isFirstColumn = column == 0;

            // Header-column cells take their body row number: with colMax 4, realPos 4 gives pos 0
            // and realPos 8 gives pos 1.
            if (isFirstColumn) {
                int row = pos / colMax - 1;
                this.pos = row;
            } else {
                // Body cells are numbered row by row over colMax-1 columns; the formula reduces to
                // row*(colMax-1)+column-1. With colMax 4, realPos 6 gives row 0, column 2, pos 1,
                // and realPos 9 gives row 1, column 1, pos 3.
                int row = pos / colMax - 1;
                this.pos = (row * colMax + (column - 1)) - row;
            }
        }

        // Built from the whole-grid index, so its coordinates include the header row and column.
        cellPos = new CellPos(pos, colMax);
    }

    public JSONObject convert(boolean showChosen) {
        JSONObject obj = new JSONObject();
        JsonUtils.putObject(obj, "str_dec", strDec);
        JsonUtils.putObject(obj, "str_hex", strHex);
        JsonUtils.putObject(obj, "data", data);

        JsonUtils.putObject(obj, "pos", pos);
        JsonUtils.putObject(obj, "real_pos", realPos);
        JsonUtils.putObject(obj, "col_max", colMax);

        // chosen is written as false whenever showChosen is false, so a reloaded cell comes back
        // unselected.
        JsonUtils.putObject(obj, "chosen", showChosen && chosen);
        JsonUtils.putObject(obj, "is_change", isChange);
        JsonUtils.putObject(obj, "is_first_row", isFirstRow);
        JsonUtils.putObject(obj, "is_first_column", isFirstColumn);

        return obj;
    }

    public String getStrDec() {
        return strDec;
    }

    public void setStrDec(String strDec) {
        this.strDec = strDec;
    }

    public String getStrHex() {
        return strHex;
    }

    public void setStrHex(String strHex) {
        this.strHex = strHex;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isFirstRow() {
        return isFirstRow;
    }

    public void setFirstRow(boolean firstRow) {
        isFirstRow = firstRow;
    }

    public boolean isFirstColumn() {
        return isFirstColumn;
    }

    public void setFirstColumn(boolean firstColumn) {
        isFirstColumn = firstColumn;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    public boolean isHighlightStored() {
        return isHighlightStored;
    }

    public void setHighlightStored(boolean highlightStored) {
        isHighlightStored = highlightStored;
    }

    public String getStrValue1() {
        return strValue1;
    }

    public void setStrValue1(String strValue1) {
        this.strValue1 = strValue1;
    }

    public String getStrValue2() {
        return strValue2;
    }

    public void setStrValue2(String strValue2) {
        this.strValue2 = strValue2;
    }

    public String getStrValue3() {
        return strValue3;
    }

    public void setStrValue3(String strValue3) {
        this.strValue3 = strValue3;
    }

    public int getRealPos() {
        return realPos;
    }

    public void setRealPos(int realPos) {
        this.realPos = realPos;
    }

    public CellPos getCellPos() {
        return cellPos;
    }

    public void setCellPos(CellPos cellPos) {
        this.cellPos = cellPos;
    }

    /**
     * Column and row pair. The two-int constructor takes a linear index and a column count, not a
     * column and a row.
     */
    public static class CellPos {
        private int col = 0;
        private int row = 0;

        public CellPos () {

        }

        /**
         * The tag argument is ignored.
         */
        public CellPos (int col, int row, String tag) {
            this.col = col;
            this.row = row;
        }

        public CellPos (int pos, int colMax) {
            // A zero column count yields (0,0) instead of dividing by zero.
            if (colMax == 0) {
                col = 0;
                row = 0;
            } else {
                col = pos % colMax;
                row = pos / colMax;
            }
        }

        public int getCol() {
            return col;
        }

        public void setCol(int col) {
            this.col = col;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        @Override
        public String toString() {
            return "CellPos{" +
                    "col=" + col +
                    ", row=" + row +
                    '}';
        }
    }
}
