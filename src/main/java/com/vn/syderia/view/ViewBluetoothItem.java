/*
 * Draws one row of a table, either as an orange header or as a data row, and forwards button taps
 * to an Event. After the constructor inflates and binds the layout, the owner calls initTitle for
 * a header or one of the initData methods. Those methods store count_view and position in the JSON
 * and choose a layout: viewData with or without the ON/OFF button, or viewData3 with the symbol
 * and note. Each Event call carries the position from that JSON, and setValue fills the value
 * column afterwards.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BluetoothFunctionActivity;
import com.vn.syderia.common.Utils;

import org.json.JSONObject;

public class ViewBluetoothItem extends FrameLayout {
    Context context;
    /**
     * Row JSON, holding count_view and position once initTitle or an initData method has run; it
     * is public.
     */
    public JSONObject data;
    View rootView;
    Event event;
    @BindView(R.id.tvCol0)
    TextView tvCol0;
    @BindView(R.id.tvCol1)
    TextView tvCol1;
    @BindView(R.id.tvCol2)
    public TextView tvCol2;
    @BindView(R.id.tvCol3)
    TextView tvCol3;
    @BindView(R.id.lineTop)
    LinearLayout lineTop;
    @BindView(R.id.btnOnOff)
    Button btnOnOff;

    public ViewBluetoothItem(Context context, JSONObject data, Event event) {
        super(context);
        this.context = context;
        this.data = data;
        this.event = event;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_bluetooth_item, null);
        addView(rootView);

        ViewBinder.bind(this, rootView);

        // Taps on the row itself are only logged and never reach the Event.
        rootView.findViewById(R.id.frRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLog.loge("");
            }
        });
    }

    /**
     * Replaces data with a new object whose count_view and position are both 0, so handlers
     * reading position from a header get 0. Each column is hidden when its title is empty, except
     * tvCol2, whose visibility is left as it was. line0 shows only when the first two columns both
     * do.
     */
    public void initTitle(String title0, String title1, String title2, String title3) {
        try {
            data = new JSONObject();
            data.put("count_view", "0");
            data.put("position", "0");
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        tvCol0.setText(title0);
        tvCol1.setText(title1);
        tvCol2.setText(title2);
        tvCol3.setText(title3);
        tvCol0.setVisibility(!title0.isEmpty() ? VISIBLE : GONE);
        tvCol1.setVisibility(!title1.isEmpty() ? VISIBLE : GONE);
        tvCol3.setVisibility(!title3.isEmpty() ? VISIBLE : GONE);
        btnOnOff.setVisibility(GONE);

        rootView.findViewById(R.id.line0).setVisibility(tvCol0.getVisibility() == VISIBLE && tvCol1.getVisibility() == VISIBLE ? VISIBLE : GONE);
        rootView.findViewById(R.id.line2).setVisibility(tvCol3.getVisibility() == VISIBLE ? VISIBLE : GONE);
        rootView.findViewById(R.id.frCol3).setVisibility(tvCol3.getVisibility() == VISIBLE ? VISIBLE : GONE);

        // All four take tvCol1's typeface as the base, so they share one face in bold.
        tvCol0.setTypeface(tvCol1.getTypeface(), Typeface.BOLD);
        tvCol1.setTypeface(tvCol1.getTypeface(), Typeface.BOLD);
        tvCol2.setTypeface(tvCol1.getTypeface(), Typeface.BOLD);
        tvCol3.setTypeface(tvCol1.getTypeface(), Typeface.BOLD);
        tvCol0.setTextColor(getResources().getColor(R.color.white));
        tvCol1.setTextColor(getResources().getColor(R.color.white));
        tvCol2.setTextColor(getResources().getColor(R.color.white));
        tvCol3.setTextColor(getResources().getColor(R.color.white));
        rootView.findViewById(R.id.frRoot).setBackgroundColor(getResources().getColor(R.color.orange));
    }

    /**
     * Writes count_view and position, copied from pos, into the caller's own object and then keeps
     * that object. viewData(false) shows tvCol3 and hides the button. A failure is only logged and
     * leaves data unchanged.
     */
    public void initData(int countView, JSONObject data) {
        try {
            data.put("count_view", countView);
            data.put("position", Utils.getStringFromJSONObject(context, data, "pos"));
            this.data = data;
            viewData(false);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Same as initData but calls viewData(true), which shows the ON/OFF button in place of tvCol3.
     */
    public void initData2(int countView, JSONObject data) {
        try {
            data.put("count_view", countView);
            data.put("position", Utils.getStringFromJSONObject(context, data, "pos"));
            this.data = data;
            viewData(true);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Same as initData but lays the row out with viewData3.
     */
    public void initData3(int countView, JSONObject data) {
        try {
            data.put("count_view", countView);
            data.put("position", Utils.getStringFromJSONObject(context, data, "pos"));
            this.data = data;
            viewData3();
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Shows the symbol in tvCol1 and hides tvCol0. The parity of countView stripes the rows: even
     * is gray and odd is white, so rows 0, 1, 2 are gray, white, gray. lineTop appears only for
     * position "0". visibleButton true shows btnOnOff, line2 and frCol3 and hides tvCol3; false
     * does the opposite for each.
     */
    void viewData(boolean visibleButton) {
        if (data != null) {
            String position = Utils.getStringFromJSONObject(context, data, "position");
            int countView = UtilLibs.checkIntValue(Utils.getStringFromJSONObject(context, data, "count_view"));
            tvCol0.setVisibility(GONE);
            tvCol1.setVisibility(VISIBLE);
            btnOnOff.setVisibility(visibleButton ? VISIBLE : GONE);

            tvCol1.setTextColor(getResources().getColor(R.color.colorText));
            tvCol2.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCol3.setTextColor(getResources().getColor(R.color.colorText));
            if (countView % 2 == 0) {
                rootView.findViewById(R.id.frRoot).setBackgroundColor(getResources().getColor(R.color.gray));
            } else {
                rootView.findViewById(R.id.frRoot).setBackgroundColor(getResources().getColor(R.color.white));
            }
            lineTop.setVisibility(position.equals("0") ? VISIBLE : GONE);
            tvCol1.setText(Utils.getStringFromJSONObject(context, data, "symbol"));
            tvCol3.setVisibility(visibleButton ? GONE : VISIBLE);
            rootView.findViewById(R.id.line2).setVisibility(visibleButton ? VISIBLE : GONE);
            rootView.findViewById(R.id.frCol3).setVisibility(visibleButton ? VISIBLE : GONE);
        }
    }

    /**
     * Shows the symbol in tvCol0 and the note in tvCol2, and hides tvCol1, tvCol3, the button,
     * line2 and frCol3. Both parity branches set white, so these rows are not striped.
     */
    void viewData3() {
        if (data != null) {
            String position = Utils.getStringFromJSONObject(context, data, "position");
            int countView = UtilLibs.checkIntValue(Utils.getStringFromJSONObject(context, data, "count_view"));
            tvCol0.setVisibility(VISIBLE);
            tvCol1.setVisibility(GONE);
            tvCol3.setVisibility(GONE);
            btnOnOff.setVisibility(GONE);

            tvCol0.setTextColor(getResources().getColor(R.color.colorText));
            tvCol2.setTextColor(getResources().getColor(R.color.colorText));
            if (countView % 2 == 0) {
                rootView.findViewById(R.id.frRoot).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                rootView.findViewById(R.id.frRoot).setBackgroundColor(getResources().getColor(R.color.white));
            }
            lineTop.setVisibility(position.equals("0") ? VISIBLE : GONE);
            tvCol0.setText(Utils.getStringFromJSONObject(context, data, "symbol"));
            tvCol2.setText(Utils.getStringFromJSONObject(context, data, "note"));
            rootView.findViewById(R.id.line2).setVisibility(GONE);
            rootView.findViewById(R.id.frCol3).setVisibility(GONE);
        }
    }

    /**
     * Sets the value column, whose text viewData leaves to this method.
     */
    public void setValue(String value) {
        tvCol2.setText(value);
    }

    /**
     * Reads the current state from the button label: only the exact text ON counts as on, and the
     * Event is asked for the opposite. Nothing happens while
     * BluetoothFunctionActivity.isBtnActiveClicked is false. The label is not changed here; the
     * button is highlighted for 3000 ms and then restored.
     */
    @OnClick(R.id.btnOnOff)
    void btnOnClicked() {
        String position = Utils.getStringFromJSONObject(context, data, "position");
        boolean isOn = btnOnOff.getText().toString().equals("ON");
        if (!BluetoothFunctionActivity.isBtnActiveClicked) return;
        if (event != null)
            event.click(position, !isOn);
        btnOnOff.setBackground(context.getResources().getDrawable(R.drawable.border_button_3_main_clicked));
        btnOnOff.setTextColor(context.getResources().getColor(R.color.white));
        UtilLibs.delayRun(3000L, new UtilLibs.OnExecuteMethod() {
            @Override
            public void executeMethod() {
                btnOnOff.setBackground(context.getResources().getDrawable(R.drawable.border_button_3));
                btnOnOff.setTextColor(context.getResources().getColor(R.color.colorText));
            }
        });

    }

    /**
     * Sends the img value through details with the row's position. btnShowDetails uses the same
     * callback, so the handler cannot tell the two buttons apart by method.
     */
    @OnClick(R.id.btnShowImage)
    void btnShowImage() {
        String position = Utils.getStringFromJSONObject(context, data, "position");
        String imagePath = Utils.getStringFromJSONObject(context, data, "img");
        if (event != null)
            event.details(position, imagePath);
    }

    /**
     * Sends the note text through the same details callback that the image path uses.
     */
    @OnClick(R.id.btnShowDetails)
    void btnShowDetails() {
        String position = Utils.getStringFromJSONObject(context, data, "position");
        String details = Utils.getStringFromJSONObject(context, data, "note");
        if (event != null)
            event.details(position, details);
    }

    /**
     * Position is the string stored from pos, and isOn is the state being requested, not the
     * current one.
     */
    public interface Event {
        void click(String position, boolean isOn);

        void details(String position, String value);
    }

}
