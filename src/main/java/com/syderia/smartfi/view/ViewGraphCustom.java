/*
 * Shows a stack of live charts, one per engine parameter, inside lnViewCustomGraph, with buttons
 * that cycle chart height, x-axis point count and y-axis mode and apply each change to every
 * chart. The add button reads parameter definitions stored as JSON in shared preferences, filters
 * them by the brand, system and type flags held in Common, drops parameters already charted, and
 * offers the rest in a list dialog. A picked entry becomes a new ViewGraphCustomItem that takes
 * the current settings, so it matches the charts already shown. updateData then routes each
 * incoming value by key to its chart and posts the parsed number to the UI thread.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.DialogUtils;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_graph_2)
public class ViewGraphCustom extends BaseViewLayout {

    @BindView(R.id.btnAdd)
    LinearLayout btnAdd;
    @BindView(R.id.btnResize)
    TextView btnResize;
    @BindView(R.id.btnChangeX)
    TextView btnChangeX;
    @BindView(R.id.btnChangeY)
    TextView btnChangeY;

    @BindView(R.id.flMainGraph)
    FrameLayout flMainGraph;

    @BindView(R.id.lnViewCustomGraph)
    LinearLayout lnViewCustomGraph;

    @BindView(R.id.tvBtnAdd)
    TextView tvBtnAdd;

    public String activity_title = "";

    int heightPixels = 0;

    float min = 0;
    float max = 0;
    /**
     * Number of x-axis points, stepped by 10 per click and wrapped into 10..100; kept as a float
     * because it is passed straight to the charts.
     */
    float changeX = 30;
    /**
     * Chart height in dp, stepped by 100 per resize click and wrapped into 150..850; it is
     * converted to pixels only when applied.
     */
    int sizeGraph = 450;
    /**
     * Raw click counter for the y-axis button, never reset; its parity picks the mode, 0 and even
     * values showing PRESET and odd values AUTO.
     */
    int changeY = 0;
    int count_graph = 1;
    JSONObject object;
    /**
     * Charts added through addViewData, in order; showPopupListFile reads it to leave
     * already-charted keys out of the dialog.
     */
    public ArrayList<ViewGraphCustomItem> arrayListView = new ArrayList<>();

    BluetoothNewFunctionActivity activity;

    /**
     * The cast throws ClassCastException unless the view is built with a
     * BluetoothNewFunctionActivity. checkEmission is assigned before initView, after field
     * initializers have run, so the passed value is the one later filtering sees. initView uses
     * the bound buttons, so they must already be bound when it runs.
     */
    public ViewGraphCustom(Context context, boolean checkEmission) {
        super(context);
        this.activity = (BluetoothNewFunctionActivity) context;
        this.checkEmission = checkEmission;
        initView();
    }

    /**
     * When true, the add dialog offers only Honda emission parameters, chosen by Common.lxhd, and
     * the brand and system branches are not consulted.
     */
    public boolean checkEmission = false;
    int position;

    /**
     * Fills the add-button caption from the localized "add_chart" string, found through viewRoot
     * rather than the bound tvBtnAdd field.
     */
    @Override
    public void checkLocale() {
        TextView textView = viewRoot.findViewById(R.id.tvBtnAdd);
        String title = Common.getStringRs(context, "add_chart");
        textView.setText(title);

    }

    /**
     * Wires the four buttons. Each click runs its work through Utils.animationView, and the first
     * three update the field, push it to every chart, then relabel the button.
     */
    public void initView() {

        checkLocale();

        btnResize.setOnClickListener(v -> {
            Utils.animationView(v, () -> {

                if (context instanceof BluetoothNewFunctionActivity) {

                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;

                    // Trace from the default 450: clicks give 550, 650, 750, 850, then 950 exceeds
                    // 850 and wraps to 150, so the cycle repeats over 150..850.
                    sizeGraph = sizeGraph + 100;
                    if (sizeGraph > 850) sizeGraph = 150;

                    changeSize(sizeGraph);
                    // Tablets show a localized prefix with the number; phones show the bare
                    // number.
                    if (activity.isTablet()) {
                        btnResize.setText(Common.getStringRs(context, "size_chart") + " " + sizeGraph);
                    } else
                        btnResize.setText("" + sizeGraph);
                }
            });
        });

        btnChangeX.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                // From the default 30: 40, 50 … 100, then 110 exceeds 100 and wraps to 10.
                changeX = changeX + 10;
                if (changeX > 100) changeX = 10;

                changeX(changeX);
                if (activity.isTablet()) {
                    btnChangeX.setText(Common.getStringRs(context, "point_graph") + " " + (int) changeX);
                } else
                    btnChangeX.setText("" + (int) changeX);
            });
        });


        btnChangeY.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                // Charts get the new counter before the button is restyled; any odd value gives
                // the blue AUTO style, any even value the white PRESET style.
                changeY += 1;

                changeY(changeY);

                if (changeY % 2 != 0) {
                    btnChangeY.setCompoundDrawableTintList(ColorStateList.valueOf(UtilLibs.getColor(context, R.color.color_line_title)));
                    btnChangeY.setTextColor(UtilLibs.getColor(context, R.color.color_line_title));
                    btnChangeY.setBackgroundResource(R.drawable.border_button_4_blue_2_10);
                    if (Utils.isTablet(context)) {
                        btnChangeY.setText(Common.getStringRs(context, "auto_y_axis"));
                    } else {
                        btnChangeY.setText("AUTO");
                    }
                } else {
                    btnChangeY.setCompoundDrawableTintList(ColorStateList.valueOf(UtilLibs.getColor(context, R.color.white)));
                    btnChangeY.setTextColor(UtilLibs.getColor(context, R.color.white));
                    btnChangeY.setBackgroundResource(R.drawable.border_button_3_clicked);
                    if (Utils.isTablet(context)) {
                        btnChangeY.setText(Common.getStringRs(context, "preset_y_axis"));
                    } else {
                        btnChangeY.setText("PRESET");
                    }
                }

            });
        });

        btnAdd.setOnClickListener(v -> {
            Utils.animationView(v, this::showPopupListFile);
        });
    }

    /**
     * Sets the starting labels to match the field defaults, 450, 30 and PRESET for a zero counter,
     * localized and prefixed on tablets and bare on phones.
     */
    public void initData() {
        if (Utils.isTablet(context)) {
            btnResize.setText(Common.getStringRs(context, "size_chart") + " " + sizeGraph);
            btnChangeX.setText(Common.getStringRs(context, "point_graph") + " " + (int) changeX);
            btnChangeY.setText(Common.getStringRs(context, "preset_y_axis"));
        } else {
            btnResize.setText("" + sizeGraph);
            btnChangeX.setText("" + (int) changeX);
            btnChangeY.setText("PRESET");
        }

    }

    public void onResume() {
    }

    /**
     * Builds two parallel lists with one entry per offered parameter: the JSON objects shown in
     * the dialog and the ParameterEngineData wrappers added as charts. Both always grow and shrink
     * at the same index, so a dialog index maps directly into arrayList.
     */
    private void showPopupListFile() {
        String parameter_engine_data = SharedPreference.get(context, Common.Keys.PARAMETER_ENGINE_DATA, "");
        JSONArray parameter_list = JsonUtils.parseJsonArray(parameter_engine_data);

        ArrayList<DiagnoseData.ParameterEngineData> arrayList = new ArrayList<>();
        ArrayList<JSONObject> arrayJson = new ArrayList<>();
        for (int x = 0; x < parameter_list.length(); x++) {
            JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(parameter_list, x);

            String hang_xe = JsonUtils.getStringInJsonObj(jsonObject, "hang_xe");
            String key = JsonUtils.getStringInJsonObj(jsonObject, "function");
            String show_graph = JsonUtils.getStringInJsonObj(jsonObject, "show_graph");

            // The description is blanked on every parsed object, including ones the filter below
            // then skips.
            JsonUtils.putObject(jsonObject, "description", "");

            // Only an exact "1" string qualifies; any other value, or a missing key read as an
            // empty or default string, skips the object.
            if (show_graph.equals("1")) {

                if (checkEmission) {

                    // A Common.lxhd value other than 1 or 4 matches nothing here, so the dialog
                    // would be empty in emission mode.
                    if (Common.lxhd == 1 && hang_xe.contains("HONDA_EMISSION_1")) {
                        arrayJson.add(jsonObject);
                        arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                    } else if (Common.lxhd == 4 && hang_xe.contains("HONDA_EMISSION_2")) {
                        arrayJson.add(jsonObject);
                        arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                    }

                } else if (Common.hangXe == Constants.HangXe.HONDA) {

                    // Each branch keeps an object when hang_xe contains the tag for the current
                    // setup. contains is a substring test, so one hang_xe string can carry several
                    // tags and match several setups.
                    if (Common.system.equals("engine")) {
                        if (Common.using_can) {
                            if (hang_xe.contains("HONDA_CAN")) {
                                arrayJson.add(jsonObject);
                                arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                            }
                        } else {

                            // Without CAN, lxhd 1, 4 and 7 select HONDA_1, HONDA_2 and HONDA_3;
                            // any other lxhd adds nothing.
                            if (Common.lxhd == 1 && hang_xe.contains("HONDA_1")) {
                                arrayJson.add(jsonObject);
                                arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                            } else if (Common.lxhd == 4 && hang_xe.contains("HONDA_2")) {
                                arrayJson.add(jsonObject);
                                arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                            } else if (Common.lxhd == 7 && hang_xe.contains("HONDA_3")) {
                                arrayJson.add(jsonObject);
                                arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                            }

                        }
                    } else {
                        if (Common.system.equals("abs")) {
                            if (hang_xe.contains("HONDA_ABS")) {
                                arrayJson.add(jsonObject);
                                arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                            }
                        }
                    }
                } else if (Common.hangXe == Constants.HangXe.YAMAHA) {

                    if (Common.system.equals("engine")) {
                        // The three yamaha_type tests are mutually exclusive (not 3 and not 4,
                        // exactly 3, exactly 4), so each object is added at most once even though
                        // they are separate ifs.
                        if (Common.yamaha_type != 4 && Common.yamaha_type != 3 && hang_xe.contains("YAMAHA_1_2")) {
                            arrayJson.add(jsonObject);
                            arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                        }

                        if (Common.yamaha_type == 3 && hang_xe.contains("YAMAHA_3")) {
                            arrayJson.add(jsonObject);
                            arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                        }

                        if (Common.yamaha_type == 4 && hang_xe.contains("YAMAHA_4")) {
                            arrayJson.add(jsonObject);
                            arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                        }

                    } else {

                        if (Common.system.equals("abs")) {
                            if (hang_xe.contains("YAMAHA_ABS")) {
                                arrayJson.add(jsonObject);
                                arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                            }
                        }
                    }

                } else if (Common.hangXe == Constants.HangXe.KYMCO) {
                    // KYMCO, SUZUKI and SYM filter on the brand tag alone and ignore
                    // Common.system.
                    if (hang_xe.contains("KYMCO")) {
                        arrayJson.add(jsonObject);
                        arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                    }
                } else if (Common.hangXe == Constants.HangXe.SUZUKI) {
                    if (hang_xe.contains("SUZUKI")) {
                        arrayJson.add(jsonObject);
                        arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                    }
                } else if (Common.hangXe == Constants.HangXe.SYM) {
                    if (hang_xe.contains("SYM")) {
                        arrayJson.add(jsonObject);
                        arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                    }
                } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {

                    if (Common.system.equals("engine")) {
                        if (Common.using_can) {
                            if (hang_xe.contains("PIAGGIO_CAN_MIU")) {
                                arrayJson.add(jsonObject);
                                arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                            }
                        } else {

                            // ECM type 1 splits on piaggo_pgn into MIU and PGN tags; any other ECM
                            // type uses the AC19 tag.
                            if (Common.piaggio_ecm_type == 1) {

                                if (!Common.piaggo_pgn && hang_xe.contains("PIAGGIO_MIU")) {
                                    arrayJson.add(jsonObject);
                                    arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                                } else if (Common.piaggo_pgn && hang_xe.contains("PIAGGIO_PGN")) {

                                    // The fifteen listed keys pass only when piaggo_pgn_4 is set;
                                    // every other PGN-tagged key passes regardless.
                                    if (Common.piaggo_pgn_4 || !(key.equals("PARAMETER_KEY_34") || key.equals("PARAMETER_KEY_12") || key.equals("PARAMETER_KEY_15") || key.equals("PARAMETER_KEY_33") || key.equals("PARAMETER_KEY_35") || key.equals("PARAMETER_KEY_36") ||
                                            key.equals("PARAMETER_KEY_37") || key.equals("PARAMETER_KEY_38") || key.equals("PARAMETER_KEY_39") || key.equals("PARAMETER_KEY_40") || key.equals("PARAMETER_KEY_41") ||
                                            key.equals("PARAMETER_KEY_55") || key.equals("PARAMETER_KEY_58") || key.equals("PARAMETER_KEY_59") || key.equals("PARAMETER_KEY_56"))) {
                                        arrayJson.add(jsonObject);
                                        arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                                    }
                                }

                            } else {

                                if (hang_xe.contains("PIAGGIO_AC19")) {
                                    arrayJson.add(jsonObject);
                                    arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                                }

                            }

                        }
                    } else {
                        if (Common.system.equals("abs")) {

                            // Only ABS types 1 and 2 are matched; any other value adds nothing.
                            if (Common.piaggo_abs_type == 1 && hang_xe.contains("PIAGGIO_ABS_1")) {
                                arrayJson.add(jsonObject);
                                arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                            } else if (Common.piaggo_abs_type == 2 && hang_xe.contains("PIAGGIO_ABS_2")) {
                                arrayJson.add(jsonObject);
                                arrayList.add(new DiagnoseData.ParameterEngineData(key, "", jsonObject));
                            }
                        }
                    }


                }
            }
        }

        if (arrayList.size() > 0 && arrayJson.size() == arrayList.size()) {

            // Drop parameters that already have a chart
            if (arrayListView.size() > 0) {
                // Walks backwards so removing index i does not shift the entries still to be
                // checked, and removes from both lists to keep them aligned. The break stops after
                // the first matching chart, so one index is never removed twice.
                for (int i = arrayList.size() - 1; i >= 0; i--) {
                    for (ViewGraphCustomItem s : arrayListView) {
                        if (s.object.getKey().equals(arrayList.get(i).getKey())) {
                            arrayJson.remove(i);
                            arrayList.remove(i);
                            break;
                        }
                    }
                }
            }

            // The callback's index points into the filtered lists, so it picks the
            // ParameterEngineData aligned with the JSON object that was tapped.
            DialogUtils.showDialogList(context,
                    Common.getStringRs(context, de.nitri.gauge.R.string.app_name),
                    arrayJson, -1,
                    (isCheck, obj, index) -> {
                        // Only a checked selection adds a chart and bumps count_graph.
                        if (isCheck) {
                            count_graph++;
                            addViewData(arrayList.get(index));
                        }

                    });
        } else
            UtilLibs.showToast(context, Common.getStringRs(context, "no_data"));
    }


    public void onViewRemoved() {
    }

    /**
     * Attaches the chart to the layout, then applies the current height, point count and y counter
     * so it matches charts already shown.
     */
    public void addViewData(DiagnoseData.ParameterEngineData data) {

        ViewGraphCustomItem view = new ViewGraphCustomItem(context, data);
        lnViewCustomGraph.addView(view);
        // sizeGraph is in dp and is converted to pixels here, as changeSize does; at density 2.0
        // the default 450 dp becomes 900 px.
        view.changeSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeGraph, context.getResources().getDisplayMetrics()));
        view.changeX(changeX);
        view.changeY(changeY);

        // Recording the chart here lets showPopupListFile exclude its key from later dialogs.
        arrayListView.add(view);
    }


    /**
     * Hides the progress popup, then hands each non-blank value to the first chart whose key
     * matches. Values with no matching chart are dropped, and a null activity skips everything.
     */
    public void updateData(ArrayList<DiagnoseData.ParameterEngineData> arrayList) {
        DebugLog.loge("_");
        if (activity != null) {
            activity.showPopupHandle.showProgress(false);

            DebugLog.loge("size: " + arrayList.size());
            if (arrayList.size() > 0) {

                for (DiagnoseData.ParameterEngineData data : arrayList) {

                    if (data.getValue().trim().isEmpty())
                        continue;

                    for (int i = 0; i < lnViewCustomGraph.getChildCount(); i++) {
                        if (lnViewCustomGraph.getChildAt(i) instanceof ViewGraphCustomItem) {
                            ViewGraphCustomItem view = (ViewGraphCustomItem) lnViewCustomGraph.getChildAt(i);
                            // The break below means a key reaches only the first chart found,
                            // searching children in layout order.
                            if (view.object.getKey().equals(data.getKey())) {

                                // setupTypeChart(true) stays only for ON/OFF values, which are
                                // rewritten in the caller's object to "1"/"0"; any other value
                                // switches the chart back with false. Example: "ON" becomes "1"
                                // and is plotted as 1.0.
                                view.setupTypeChart(true);

                                if (data.getValue().equals("ON")) {
                                    data.setValue("1");
                                } else if (data.getValue().equals("OFF")) {
                                    data.setValue("0");
                                } else {
                                    view.setupTypeChart(false);
                                }
                                // Spaces and the three localized emission words are stripped
                                // before parsing, with 0.0F passed as the fallback.
                                float value = UtilLibs.parseFloat(data.getValue()
                                        .replaceAll(" ", "")
                                        .replaceAll(Common.getStringRs(context, R.string.emission_less), "")
                                        .replaceAll(Common.getStringRs(context, R.string.emission_extra), "")
                                        .replaceAll(Common.getStringRs(context, R.string.emission_typical), ""),
                                        0.0F
                                );
                                // Only the chart update is posted to the UI thread; the type
                                // switch and parsing above run on the calling thread.
                                activity.runOnUiThread(() -> view.update(value));

                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    void changeSize(int dimens) {
        // The dp-to-pixel conversion happens once, then the same pixel height goes to every chart
        // child; other child views are skipped.
        dimens = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimens, context.getResources().getDisplayMetrics());
        for (int i = 0; i < lnViewCustomGraph.getChildCount(); i++) {
            if (lnViewCustomGraph.getChildAt(i) instanceof ViewGraphCustomItem) {
                ViewGraphCustomItem view = (ViewGraphCustomItem) lnViewCustomGraph.getChildAt(i);
                view.changeSize(dimens);
            }
        }
    }

    /**
     * Passes the point count unchanged to every chart child.
     */
    void changeX(float datapoint) {
        for (int i = 0; i < lnViewCustomGraph.getChildCount(); i++) {
            if (lnViewCustomGraph.getChildAt(i) instanceof ViewGraphCustomItem) {
                ViewGraphCustomItem view = (ViewGraphCustomItem) lnViewCustomGraph.getChildAt(i);
                view.changeX(datapoint);
            }
        }
    }

    /**
     * Each chart gets the raw click counter. Charts added later get the current value from
     * addViewData.
     */
    void changeY(int auto) {
        for (int i = 0; i < lnViewCustomGraph.getChildCount(); i++) {
            if (lnViewCustomGraph.getChildAt(i) instanceof ViewGraphCustomItem) {
                ViewGraphCustomItem view = (ViewGraphCustomItem) lnViewCustomGraph.getChildAt(i);
                view.changeY(auto);
            }
        }
    }

}
