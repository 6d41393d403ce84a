/*
 * A table row for a list of diagnostic trouble codes, or a header row for that list. initTitle
 * builds a header with up to three bold white columns and hides the empty ones. initData adds to
 * the caller's JSON object in place: a row number, a plain-text note taken from its HTML
 * description, and a position copied from its pos field. It then shows the code and the content,
 * stripped of HTML, on alternating stripes through viewData. Taps on the info button, the code or
 * the content call Event.details with the position and note, but only when the note is non-empty.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ButterKnife;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import org.json.JSONObject;

public class ViewReadErrorCodeItem extends FrameLayout {
    Context context;
    View rootView;

    @BindView(R.id.tvCol0)
    TextView tvCol0;
    @BindView(R.id.tvCol1)
    TextView tvCol1;
    @BindView(R.id.tvCol2)
    public TextView tvCol2;
    @BindView(R.id.btnInfo)
    ImageButton btnInfo;
    @BindView(R.id.lineTop)
    LinearLayout lineTop;

    /**
     * Row state read by viewData and by every click handler; after initData it is the caller's own
     * object, not a copy.
     */
    public JSONObject data;
    Event event;

    public interface Event {
        void details(String pos, String note);
    }

    public ViewReadErrorCodeItem(Context context, JSONObject data, Event event) {
        super(context);
        this.context = context;
        this.data = data;
        this.event = event;
        initView();
    }

    private void initView() {
        // With a null parent the root's layout_ attributes are not applied; addView then gives it
        // this FrameLayout's default layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_read_error_code_item, null);
        addView(rootView);
        ButterKnife.bind(this, rootView);
        rootView.findViewById(R.id.frRoot).setOnClickListener(v -> {
            DebugLog.loge("");
        });
    }

    public void initTitle(String col0, String col1, String col2) {
        try {
            // The header gets position "0" and no note, so taps on its columns never reach Event.
            data = new JSONObject();
            data.put("count_view", "0");
            data.put("position", "0");
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        tvCol0.setText(col0);
        tvCol1.setText(col1);
        tvCol2.setText(col2);
        tvCol0.setVisibility(col0.isEmpty() ? View.GONE : View.VISIBLE);
        tvCol1.setVisibility(col1.isEmpty() ? View.GONE : View.VISIBLE);
        // The separator between columns 0 and 1 shows only when both are visible.
        rootView.findViewById(R.id.line0).setVisibility(tvCol0.getVisibility() == View.VISIBLE && tvCol1.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // All three columns take tvCol1's typeface, so they share one font face.
        tvCol0.setTypeface(tvCol1.getTypeface(), Typeface.BOLD);
        tvCol1.setTypeface(tvCol1.getTypeface(), Typeface.BOLD);
        tvCol2.setTypeface(tvCol1.getTypeface(), Typeface.BOLD);
        tvCol0.setTextColor(UtilLibs.getColor(context, R.color.white));
        tvCol1.setTextColor(UtilLibs.getColor(context, R.color.white));
        tvCol2.setTextColor(UtilLibs.getColor(context, R.color.white));
        rootView.findViewById(R.id.frRoot).setBackgroundColor(UtilLibs.getColor(context, R.color.color_line_title));
    }

    public void initData(int count, JSONObject itemData) {
        try {
            // These puts change the passed-in object, so the caller sees the added keys.
            itemData.put("count_view", count);
            // The HTML description becomes plain text and each double newline collapses to one,
            // e.g. "A\n\nB" becomes "A\nB".
            itemData.put("note", android.text.Html.fromHtml(Utils.getStringFromJSONObject(context, itemData, "description"), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n"));
            // The pos field is copied to "position", which viewData and the click handlers read.
            itemData.put("position", Utils.getStringFromJSONObject(context, itemData, "pos"));
            data = itemData;
            viewData();
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    void viewData() {
        if (data != null) {
            String position = Utils.getStringFromJSONObject(context, data, "position");
            String countView = Utils.getStringFromJSONObject(context, data, "count_view");
            int i = UtilLibs.checkIntValue(countView);
            // The first column is always hidden on data rows; only the header can show it.
            tvCol0.setVisibility(View.GONE);
            tvCol1.setVisibility(View.VISIBLE);
            tvCol1.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            tvCol2.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            // An even count gives color_line_1 with a colorText icon, an odd count gives
            // color_line_2 with a white icon, e.g. count 4 uses color_line_1.
            if (i % 2 == 0) {
                rootView.findViewById(R.id.frRoot).setBackgroundColor(UtilLibs.getColor(context, R.color.color_line_1));
                btnInfo.setColorFilter(UtilLibs.getColor(context, R.color.colorText));
            } else {
                rootView.findViewById(R.id.frRoot).setBackgroundColor(UtilLibs.getColor(context, R.color.color_line_2));
                btnInfo.setColorFilter(UtilLibs.getColor(context, R.color.white));
            }
            lineTop.setVisibility(position.equals("0") ? View.VISIBLE : View.GONE);
            tvCol1.setText(Utils.getStringFromJSONObject(context, data, "code"));
            // The content is stripped of HTML and all newlines, so it shows as one line.
            tvCol2.setText(android.text.Html.fromHtml(Utils.getStringFromJSONObject(context, data, "content"), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\n", ""));
            // The info button appears only when there is a note, matching the guard in the click
            // handlers.
            btnInfo.setVisibility(Utils.getStringFromJSONObject(context, data, "note").isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * All three handlers share the same guard, so tapping the button, the code or the content has
     * the same effect.
     */
    @OnClick(R.id.btnInfo)
    void btnShowInfo() {
        DebugLog.loge(data);
        String position = Utils.getStringFromJSONObject(context, data, "position");
        String note = Utils.getStringFromJSONObject(context, data, "note");
        if (event != null && !note.isEmpty()) {
            event.details(position, note);
        }
    }

    @OnClick(R.id.tvCol1)
    void btnShowDetails() {
        DebugLog.loge(data);
        String position = Utils.getStringFromJSONObject(context, data, "position");
        String note = Utils.getStringFromJSONObject(context, data, "note");
        if (event != null && !note.isEmpty()) {
            event.details(position, note);
        }
    }

    @OnClick(R.id.tvCol2)
    void btnShowDetails2() {
        DebugLog.loge(data);
        String position = Utils.getStringFromJSONObject(context, data, "position");
        String note = Utils.getStringFromJSONObject(context, data, "note");
        if (event != null && !note.isEmpty()) {
            event.details(position, note);
        }
    }
}
