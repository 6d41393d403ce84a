/*
 * Renders one cell of a remap table, either as a bold bordered header or as a data cell, and lets
 * the user step its value up or down. The constructor inflates the layout, binds tvText and then
 * paints the cell from its RemapCell. Each later change (chosen, highlight cleared, value stepped)
 * writes to that same RemapCell first and then repaints through checkStatus or setText. The shown
 * text and whether clicks reach the listener depend on the global flags
 * Common.is_custom_remap_hex_to_dec and Common.show_type_custom_remap_new, so a cell painted under
 * one setting keeps that look until it is repainted.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.RemapCell;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.view.ViewClickAnimation;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

public class ViewCustomRemapCellNewItem extends FrameLayout {

    @BindView(R.id.tvText)
    TextView tvText;

    Context context;
    View rootView;
    /**
     * Set only when the hosting context is a BluetoothNewFunctionActivity, otherwise null.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * The view mutates this model directly (chosen, hex, decimal, change and highlight flags), so
     * whoever else holds the same RemapCell sees every edit.
     */
    RemapCell remapCell;
    /**
     * May be null, in which case clicks are swallowed.
     */
    RemapCellClickListener callback;

    public interface RemapCellClickListener {
        void clicked(ViewCustomRemapCellNewItem view);
    }

    public ViewCustomRemapCellNewItem(Context context, RemapCell remapCell, RemapCellClickListener callback) {
        super(context);

        this.context = context;
        if (context instanceof BluetoothNewFunctionActivity)
            this.activity = (BluetoothNewFunctionActivity) context;
        this.remapCell = remapCell;
        this.callback = callback;

        // initView must run first because it binds tvText, which initData dereferences.
        initView();
        initData();
    }



    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_drag_select_item, null);
        addView(rootView);
        ViewBinder.bind(ViewCustomRemapCellNewItem.this, rootView);

        // Clicks are forwarded only when a listener exists and hex display mode is off, so cells
        // cannot be selected while the table shows hex.
        setOnClickListener(new ViewClickAnimation() {
            @Override
            public void onClickAnimationListener(View v) {
                if (callback != null && !Common.is_custom_remap_hex_to_dec) {
                    callback.clicked(ViewCustomRemapCellNewItem.this);
                }
            }
        });
    }

    private void test() {
        if (remapCell.getRealPos() == 0) return;
        if (remapCell.isFirstColumn() || remapCell.isFirstRow()) return;

        DebugLog.loge("hex: " + remapCell.getStrHex());

        String conversion = JsonUtils.getStringInJsonObj(remapCell.getData(), "conversion").toLowerCase();
        DebugLog.loge(conversion);
        DebugLog.loge(Utils.calcValueX(conversion, String.valueOf(Long.parseLong(remapCell.getStrHex(), 16))).replaceAll(",", "."));
    }

    /**
     * Header cells (realPos 0, first row or first column) get bold text and the border drawable.
     * All other cells defer to checkStatus, which may also replace the text set here.
     */
    public void initData() {
        // When the flag is true the stored hex string (e.g. "1A") is shown, otherwise the
        // converted decimal string.
        tvText.setText(Common.is_custom_remap_hex_to_dec ? remapCell.getStrHex() : remapCell.getStrDec());

        if (remapCell.getRealPos() == 0) {
            tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color", "#000000")));
            tvText.setTypeface(tvText.getTypeface(), Typeface.BOLD);//In đậm chữ
            tvText.setBackgroundResource(R.drawable.border_view_0);
        } else if (remapCell.isFirstColumn() || remapCell.isFirstRow()) {
            tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color", "#000000")));
            tvText.setTypeface(tvText.getTypeface(), Typeface.BOLD);//In đậm chữ
            tvText.setBackgroundResource(R.drawable.border_view_0);
        } else {
            checkStatus();
        }
    }

    public void setChosenFalse() {
        remapCell.setChosen(false);
        checkStatus();
    }

    /**
     * Besides the flag, the first two value strings are emptied, so show types 1 and 2 render
     * blank for this data cell afterwards.
     */
    public void clearHighlightStored() {
        remapCell.setStrValue1("");
        remapCell.setStrValue2("");
        remapCell.setHighlightStored(false);
        checkStatus();
    }

    /**
     * Repaints purely from the RemapCell state and the global flags, so it is the call to make
     * after any model change.
     */
    public void checkStatus() {
        if (remapCell.getRealPos() == 0) {
            tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color", "#000000")));
            tvText.setBackgroundColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "bg_color", "#FFFFFF")));
            tvText.setTypeface(tvText.getTypeface(), Typeface.BOLD);//In đậm chữ
            tvText.setBackgroundResource(R.drawable.border_view_0);
        } else if (remapCell.isFirstColumn() || remapCell.isFirstRow()) {
            tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color", "#000000")));
            tvText.setBackgroundColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "bg_color", "#FFFFFF")));

            tvText.setTypeface(tvText.getTypeface(), Typeface.BOLD);//In đậm chữ
            tvText.setBackgroundResource(R.drawable.border_view_0);
        } else {
            tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color_2", "#000000")));

            // Show types 1, 2 and 3 display the matching stored value string. Any other value
            // falls back to hex or decimal, the same way initData does.
            if (Common.show_type_custom_remap_new == 1) {
                tvText.setText(remapCell.getStrValue1());
            } else if (Common.show_type_custom_remap_new == 2) {
                tvText.setText(remapCell.getStrValue2());
            } else if (Common.show_type_custom_remap_new == 3) {
                tvText.setText(remapCell.getStrValue3());
            } else
                tvText.setText(Common.is_custom_remap_hex_to_dec ? remapCell.getStrHex() : remapCell.getStrDec());

            // Colour precedence is highlight, then chosen, then changed (only while show type is
            // 0, with its own pair when the cell is also highlight-stored), then highlight-stored,
            // then the default pair. A cell that is both highlighted and chosen therefore paints
            // as highlighted.
            if (remapCell.isHighlight()) {
                tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color_highlight", "#FFFFFF")));
                tvText.setBackgroundColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "bg_color_highlight", "#1E90FF")));
            } else if (remapCell.isChosen()) {
                tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color_chosen", "#FFFFFF")));
                tvText.setBackgroundColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "bg_color_chosen", "#FF0000")));
            } else if (remapCell.isChange() && Common.show_type_custom_remap_new == 0) {
                if (remapCell.isHighlightStored()) {
                    tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color_value_changed_highlighted", "#74BD45")));
                    tvText.setBackgroundColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "bg_color_value_changed_highlighted", "#A3D6DD")));

                } else {
                    tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color_value_changed", "#FB4F06")));
                    tvText.setBackgroundColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "bg_color_value_changed", "#A3D6DD")));
                }
            } else if (remapCell.isHighlightStored()) {
                tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color_highlighted", "#FFFFFF")));
                tvText.setBackgroundColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "bg_color_highlighted", "#74BD45")));
            } else {
                tvText.setTextColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "text_color_2", "#000000")));
                tvText.setBackgroundColor(Color.parseColor(Utils.getCustomRemapConfig_Color(context, "bg_color_2", "#A3D6DD")));
            }
        }
    }

    public void setChosenStatus(boolean isChosen) {
        remapCell.setChosen(isChosen);
        checkStatus();
    }

    /**
     * Leaving the mode only drops the chosen state; the highlight and change flags are kept.
     */
    public void switchMode() {
        setChosenStatus(false);
    }

    public void checkLocale() {
    }

    /**
     * The raw value is the stored hex parsed in base 16, e.g. "1A" gives 26. It is passed with the
     * step to calcValueLong together with a formula built from conversion_edit.
     */
    public void btnRemapUpClicked(double newStep) {
        String type = JsonUtils.getStringInJsonObj(remapCell.getData(), "type_2");
        String size = JsonUtils.getStringInJsonObj(remapCell.getData(), "size");
        String conversion = JsonUtils.getStringInJsonObj(remapCell.getData(), "conversion").toLowerCase();
        String conversionEdit = JsonUtils.getStringInJsonObj(remapCell.getData(), "conversion_edit").toLowerCase();
        long value = Long.parseLong(remapCell.getStrHex(), 16);
        String text1, text2;
        // fuel_ig_map types use a multiplying formula. The result is parsed as a long, written as
        // upper-case hex and sized through hexToString. Other types keep the current hex.
        if (type.contains("fuel_ig_map"))
            text1 = Utils.hexToString(String.format("%X", Long.parseLong(Utils.calcValueLong("X * " + conversionEdit, Double.valueOf(value), Double.valueOf(newStep)))), size);
        else
            text1 = remapCell.getStrHex();

        // A change_ type replaces text1 with an additive formula, so a type containing both
        // markers discards the multiplied result.
        if (type.contains("change_")) {
            text2 = Utils.hexToString(String.format("%X", Long.parseLong(Utils.calcValueLong("X + " + conversionEdit, Double.valueOf(value), Double.valueOf(newStep)))), size);
        } else
            text2 = text1;
        // Hex is the stored source. Decimal is recomputed from it with the conversion formula,
        // commas become dots, and the cell is marked changed so checkStatus paints it as edited.
        remapCell.setStrHex(text2);

        String decValue = Utils.calcValueX(conversion, String.valueOf(Long.parseLong(remapCell.getStrHex(), 16))).replaceAll(",", ".");
        remapCell.setStrDec(decValue);
        remapCell.setChange(true);
        // Decimal is shown here even while hex display mode is on.
        tvText.setText(decValue);
    }

    /**
     * Mirrors btnRemapUpClicked, using division for fuel_ig_map types and subtraction for change_
     * types, with the same precedence between the two.
     */
    public void btnRemapDownClicked(double newStep) {
        String type = JsonUtils.getStringInJsonObj(remapCell.getData(), "type_2");
        String size = JsonUtils.getStringInJsonObj(remapCell.getData(), "size");
        String conversion = JsonUtils.getStringInJsonObj(remapCell.getData(), "conversion").toLowerCase();
        String conversionEdit = JsonUtils.getStringInJsonObj(remapCell.getData(), "conversion_edit").toLowerCase();

        long value = Long.parseLong(remapCell.getStrHex(), 16);
        String text1, text2;
        if (type.contains("fuel_ig_map"))
            text1 = Utils.hexToString(String.format("%X", Long.parseLong(Utils.calcValueLong("X / " + conversionEdit, Double.valueOf(value), Double.valueOf(newStep)))), size);
        else
            text1 = remapCell.getStrHex();

        if (type.contains("change_")) {
            text2 = Utils.hexToString(String.format("%X", Long.parseLong(Utils.calcValueLong("X - " + conversionEdit, Double.valueOf(value), Double.valueOf(newStep)))), size);
        } else
            text2 = text1;
        remapCell.setStrHex(text2);

        String decValue = Utils.calcValueX(conversion, String.valueOf(Long.parseLong(remapCell.getStrHex(), 16))).replaceAll(",", ".");
        remapCell.setStrDec(decValue);
        remapCell.setChange(true);
        tvText.setText(decValue);
    }

    public void onViewRemoved() {

    }

    /**
     * Maps value as a percentage of max onto a colour with green fixed at 0. Up to 50% red rises
     * from 127 while blue stays 255; above 50% red is 255 and blue falls. Example: value 25, max
     * 100 gives red 127+64=191, "#bf00ff"; value 75 gives blue 255-64=191, "#ff00bf"; exactly 50
     * gives "#ff00ff".
     */
    public String calcColor(double value, double max) {
        double val = 100 * value / max;
        String color;
        if (val <= 50) {
            int red = 127 + (int) (val * 128 / 50);
            DebugLog.loge(Integer.valueOf(red));
            color = String.format("#%02x%02x%02x", red, 0, 255);
        } else {
            int blue = 255 - (int) ((val - 50) * 128 / 50);
            DebugLog.loge(Integer.valueOf(blue));
            color = String.format("#%02x%02x%02x", 255, 0, blue);
        }
        DebugLog.loge(value + " => " + color);
        return color;
    }
}
