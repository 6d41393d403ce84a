/*
 * A table row that shows one engine parameter in three text columns, or a header row for such a
 * table. The constructor inflates the layout and binds the views. Callers then use initTitle for a
 * bold white header, or initData, which rebuilds the row's JSON from an item's name and unit plus
 * a row number and paints it through viewData. updateData rewrites only the second column with a
 * value and its unit. Taps on the first two columns report the row's position and note through
 * Event, but only when the row's JSON holds a non-empty note.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ButterKnife;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import org.json.JSONObject;

public class ViewReadEngineDataItem extends FrameLayout {
    Context context;
    View rootView;

    @BindView(R.id.tvCol1)
    TextView tvCol1;
    @BindView(R.id.tvCol2)
    public TextView tvCol2;
    @BindView(R.id.tvCol3)
    public TextView tvCol3;
    @BindView(R.id.lineTop)
    LinearLayout lineTop;

    /**
     * Row state read by viewData and by the click handlers; initTitle and initData each replace it
     * with a new object.
     */
    public JSONObject data;
    Event event;

    /**
     * Receives the row's position string and its note text when a column is tapped.
     */
    public interface Event {
        void details(String pos, String note);
    }

    public ViewReadEngineDataItem(Context context, JSONObject data, Event event) {
        super(context);
        this.context = context;
        this.data = data;
        this.event = event;
        initView();
    }

    private void initView() {
        // With a null parent the root's layout_ attributes are not applied; addView then gives it
        // this FrameLayout's default layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_read_engine_data_item, null);
        addView(rootView);
        // Must follow inflation because it looks the views up in rootView; until then the bound
        // fields are null.
        ButterKnife.bind(this, rootView);
        // Row background taps only log, so the row swallows the tap without calling Event.
        rootView.findViewById(R.id.frRoot).setOnClickListener(v -> {
            DebugLog.loge("");
        });
    }

    public void initTitle(String col1, String col2, String col3) {
        try {
            // The header gets position "0" and no note, so taps on its columns never reach Event.
            data = new JSONObject();
            data.put("count_view", "0");
            data.put("position", "0");
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        tvCol1.setText(col1);
        tvCol2.setText(col2);
        tvCol3.setText(col3);
        // Only the first column can be hidden; an empty col1 makes it GONE.
        tvCol1.setVisibility(col1.isEmpty() ? View.GONE : View.VISIBLE);

        tvCol1.setTypeface(tvCol1.getTypeface(), Typeface.BOLD);
        // Columns 2 and 3 take tvCol1's typeface, so all three share the first column's font face.
        tvCol2.setTypeface(tvCol1.getTypeface(), Typeface.BOLD);
        tvCol3.setTypeface(tvCol1.getTypeface(), Typeface.BOLD);
        tvCol1.setTextColor(UtilLibs.getColor(context, R.color.white));
        tvCol2.setTextColor(UtilLibs.getColor(context, R.color.white));
        tvCol3.setTextColor(UtilLibs.getColor(context, R.color.white));
        rootView.findViewById(R.id.frRoot).setBackgroundColor(UtilLibs.getColor(context, R.color.color_line_title));
    }

    /**
     * count serves as both the stripe parity and the position; no "value" key is stored, so column
     * 2 is left for updateData to fill.
     */
    public void initData(int count, JSONObject itemData) {
        try {
            data = new JSONObject();
            data.put("title", JsonUtils.getStringInJsonObj(itemData, "name"));
            data.put("title_uk", JsonUtils.getStringInJsonObj(itemData, "name_uk"));
            data.put("unit", JsonUtils.getStringInJsonObj(itemData, "unit"));
            data.put("count_view", count);
            data.put("position", count);
            viewData();
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    public void updateData(JSONObject itemData, String value) {
        // Shows the value, a space and the item's unit, e.g. "850" and "rpm" give "850 rpm"; data
        // itself is not changed.
        tvCol2.setText(value + " " + JsonUtils.getStringInJsonObj(itemData, "unit"));
    }


    void viewData() {
        if (data != null) {
            String position = Utils.getStringFromJSONObject(context, data, "position");
            String countView = Utils.getStringFromJSONObject(context, data, "count_view");
            // Parity picks the background: an even count gives gray and an odd one white, e.g.
            // count 3 is white.
            int i = UtilLibs.checkIntValue(countView);
            tvCol1.setVisibility(View.VISIBLE);
            tvCol1.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            tvCol2.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            tvCol3.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            if (i % 2 == 0) {
                rootView.findViewById(R.id.frRoot).setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
            } else {
                rootView.findViewById(R.id.frRoot).setBackgroundColor(UtilLibs.getColor(context, R.color.white));
            }
            // The top divider appears only on the row whose position is "0".
            lineTop.setVisibility(position.equals("0") ? View.VISIBLE : View.GONE);
            tvCol1.setText(Utils.getStringFromJSONObject(context, data, "title"));
            tvCol2.setText(Utils.getStringFromJSONObject(context, data, "value"));
            tvCol3.setText(Utils.getStringFromJSONObject(context, data, "unit"));
        }
    }

    @OnClick(R.id.tvCol1)
    void btnShowDetails() {
        String position = Utils.getStringFromJSONObject(context, data, "position");
        String note = Utils.getStringFromJSONObject(context, data, "note");
        if (event != null && !note.isEmpty()) {
            event.details(position, note);
        }
    }

    /**
     * Same check and callback as the first column, so taps on either text column behave alike.
     */
    @OnClick(R.id.tvCol2)
    void btnShowDetails2() {
        String position = Utils.getStringFromJSONObject(context, data, "position");
        String note = Utils.getStringFromJSONObject(context, data, "note");
        if (event != null && !note.isEmpty()) {
            event.details(position, note);
        }
    }
}
