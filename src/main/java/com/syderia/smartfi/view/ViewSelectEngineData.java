/*
 * Builds a checklist of engine-data parameters for the current vehicle and passes the chosen ones
 * to a read-engine-data view. The constructor stores the incoming JSON and calls initView, which
 * reads a stored JSON array of parameter entries. It keeps only the entries whose "hang_xe" tag
 * fits the brand and system flags held in Common, and binds them to a grid adapter. Every entry
 * starts selected, and the toggle button flips all of them together. OK collects the selected
 * entries and replaces this view with the reading view, or shows a popup if none are selected.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.SelectEngineAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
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

@Layout(R.layout.view_select_engine_data)
public class ViewSelectEngineData extends BaseViewLayout {

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.btnActiveAll)
    Button btnActiveAll;

    @BindView(R.id.lstView)
    RecyclerView lstView;

    SelectEngineAdapter adapter;
    /**
     * The adapter is built over this same list, so changing an entry's selection here changes what
     * the rows show once the adapter is bound again.
     */
    ArrayList<DiagnoseData.ParameterEngineData> arrayList = new ArrayList<>();
    public String activity_title;
    /**
     * Tracks the toggle state. It starts true, which matches the "deselect all" label that
     * checkLocale sets.
     */
    public boolean isSelectAll;
    /**
     * Kept only so it can be passed unchanged to showViewReadEngineData when OK runs.
     */
    JSONObject data;
    /**
     * A Handler created with no arguments posts to the Looper of the thread that builds this view.
     * Both the OK and back listeners cancel the runnable, so btnOKClicked does not run a second
     * time after a tap.
     */
    private final Handler autoOpenHandler = new Handler();
    private final Runnable autoOpenRunnable = this::btnOKClicked;

    public ViewSelectEngineData(Context context, JSONObject data) {
        super(context);
        this.data = data;

        isSelectAll = true;
        activity_title = Common.getStringRs(context, R.string.select_show);

        initView();
        checkLocale();

        // Runs after initView has filled arrayList, so every kept entry is marked selected. The
        // auto-open runnable posted in initView runs later on the handler, so it sees them
        // selected.
        for (DiagnoseData.ParameterEngineData e : arrayList) {
            e.setSelected(isSelectAll);
        }
    }

    @Override
    public void checkLocale() {
        ((Button) viewRoot.findViewById(R.id.btnActiveAll)).setText(Common.getStringRs(context, R.string.deselect_all));
        ((Button) viewRoot.findViewById(R.id.btnOK)).setText(Common.getStringRs(context, R.string.continue_));
    }

    /**
     * The filtering depends on global state in Common (hangXe, system, using_can and the
     * brand-specific type fields), so those must be set before this view is built.
     */
    private void initView() {
        checkViewButton(400);

        // Each stored element has a "hang_xe" tag naming the vehicle variants it applies to and a
        // "function" key that identifies the parameter.
        String parameterStr = SharedPreference.get(context, Common.Keys.PARAMETER_ENGINE_DATA, "");
        JSONArray array = JsonUtils.parseJsonArray(parameterStr);
        DebugLog.loge(array);
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(array, i);
            String hang_xe = JsonUtils.getStringInJsonObj(jsonObject, "hang_xe");
            String function = JsonUtils.getStringInJsonObj(jsonObject, "function");

            // Only one brand branch runs for each entry, and an entry that fails its branch's test
            // is dropped. The tags are tested with contains, which is a substring match, so a tag
            // holding several names can match more than one variant.
            if (Common.hangXe == Constants.HangXe.HONDA) {
                if (Common.system.equals("engine")) {
                    // When CAN is in use, lxhd is not checked at all.
                    if (Common.using_can) {
                        if (hang_xe.contains("HONDA_CAN")) {
                            arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                        }
                    } else {
                        // Only lxhd values 1, 4 and 7 pick HONDA_1, HONDA_2 and HONDA_3. Any other
                        // value adds nothing for this entry.
                        if (Common.lxhd == 1 && hang_xe.contains("HONDA_1")) {
                            arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                        } else if (Common.lxhd == 4 && hang_xe.contains("HONDA_2")) {
                            arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                        } else if (Common.lxhd == 7 && hang_xe.contains("HONDA_3")) {
                            arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                        }
                    }
                } else if (Common.system.equals("abs")) {
                    if (hang_xe.contains("HONDA_ABS")) {
                        arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                    }
                }
            } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                if (Common.system.equals("engine")) {
                    // Any yamaha_type other than 3 or 4, for example 1 or 2, uses the YAMAHA_1_2
                    // tag. The three checks exclude each other, so at most one of them adds a
                    // given entry.
                    if (Common.yamaha_type != 4 && Common.yamaha_type != 3) {
                        if (hang_xe.contains("YAMAHA_1_2")) {
                            arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                        }
                    }
                    if (Common.yamaha_type == 3) {
                        if (hang_xe.contains("YAMAHA_3")) {
                            arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                        }
                    }
                    if (Common.yamaha_type == 4) {
                        if (hang_xe.contains("YAMAHA_4")) {
                            arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                        }
                    }
                } else if (Common.system.equals("abs")) {
                    if (hang_xe.contains("YAMAHA_ABS")) {
                        arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                    }
                }
            } else if (Common.hangXe == Constants.HangXe.KYMCO) {
                // For KYMCO, SUZUKI, SYM and KAWASAKI the entry is kept on the brand tag alone,
                // whatever Common.system holds.
                if (hang_xe.contains("KYMCO")) {
                    arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                }
            } else if (Common.hangXe == Constants.HangXe.SUZUKI) {
                if (hang_xe.contains("SUZUKI")) {
                    arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                }
            } else if (Common.hangXe == Constants.HangXe.SYM) {
                if (hang_xe.contains("SYM")) {
                    arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                }
            } else if (Common.hangXe == Constants.HangXe.KAWASAKI) {
                if (hang_xe.contains("KAWASAKI")) {
                    arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                }
            } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                if (Common.system.equals("engine")) {
                    if (Common.using_can) {
                        if (hang_xe.contains("PIAGGIO_CAN_MIU")) {
                            arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                        }
                    } else {
                        // An ecm type of 1 chooses between the MIU and PGN tags by piaggo_pgn.
                        // Every other ecm type uses the AC19 tag.
                        if (Common.piaggio_ecm_type == 1) {
                            if (!Common.piaggo_pgn && hang_xe.contains("PIAGGIO_MIU")) {
                                arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                            } else if (Common.piaggo_pgn && hang_xe.contains("PIAGGIO_PGN")) {
                                // When piaggo_pgn_4 is true, every PGN entry is kept. Otherwise
                                // the fifteen function keys listed here are dropped. For example,
                                // "PARAMETER_KEY_12" is skipped and "PARAMETER_KEY_13" is kept.
                                if (Common.piaggo_pgn_4
                                        || !(function.equals("PARAMETER_KEY_34")
                                        || function.equals("PARAMETER_KEY_12")
                                        || function.equals("PARAMETER_KEY_15")
                                        || function.equals("PARAMETER_KEY_33")
                                        || (function.equals("PARAMETER_KEY_35")
                                        || function.equals("PARAMETER_KEY_36")
                                        || function.equals("PARAMETER_KEY_37")
                                        || function.equals("PARAMETER_KEY_38")
                                        || function.equals("PARAMETER_KEY_39")
                                        || function.equals("PARAMETER_KEY_40")
                                        || function.equals("PARAMETER_KEY_41")
                                        || function.equals("PARAMETER_KEY_55")
                                        || function.equals("PARAMETER_KEY_58")
                                        || function.equals("PARAMETER_KEY_59")
                                        || function.equals("PARAMETER_KEY_56")))) {
                                    arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                                }
                            }
                        } else {
                            if (hang_xe.contains("PIAGGIO_AC19")) {
                                arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                            }
                        }
                    }
                } else if (Common.system.equals("abs")) {
                    // An ABS type other than 1 or 2 adds no entries.
                    if (Common.piaggo_abs_type == 1 && hang_xe.contains("PIAGGIO_ABS_1")) {
                        arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                    } else if (Common.piaggo_abs_type == 2 && hang_xe.contains("PIAGGIO_ABS_2")) {
                        arrayList.add(new DiagnoseData.ParameterEngineData(function, "", jsonObject));
                    }
                }
            }

        }

        // Tablets get two columns and other devices get one.
        if (Utils.isTablet(context)) {
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            lstView.setLayoutManager(new GridLayoutManager(context, 1));
        }

        DebugLog.loge(arrayList.size());
        adapter = new SelectEngineAdapter(context, arrayList);
        lstView.setAdapter(adapter);

        // Flips the shared flag, relabels the button and sets every entry to match. Setting the
        // same adapter again rebinds the rows so the new states show.
        btnActiveAll.setOnClickListener(v -> Utils.animationView(btnActiveAll, () -> {
            isSelectAll = !isSelectAll;
            btnActiveAll.setText(Common.getStringRs(context, isSelectAll ? R.string.deselect_all : R.string.select_all));
            for (DiagnoseData.ParameterEngineData e : arrayList) {
                e.setSelected(isSelectAll);
            }
            lstView.setAdapter(adapter);
        }));

        // Cancels any pending auto-open before the animation, so a back tap during the 500 ms
        // window cannot also trigger OK. It leaves only when the host is
        // BluetoothNewFunctionActivity.
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(v -> { autoOpenHandler.removeCallbacks(autoOpenRunnable); Utils.animationView(viewRoot.findViewById(R.id.btnBack), () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                ((BluetoothNewFunctionActivity) context).onNewBackPressed();
            }
        }); });

        viewRoot.findViewById(R.id.btnOK).setOnClickListener(v -> {
            // Cancelled first so a tap inside the auto-open window leads to only one btnOKClicked
            // call.
            autoOpenHandler.removeCallbacks(autoOpenRunnable);
            Utils.animationView(viewRoot.findViewById(R.id.btnOK), this::btnOKClicked);
        });
        // When an auto-open path is pending, OK is pressed automatically after 500 ms unless the
        // user taps OK or back first, so the default all-selected list is what gets sent.
        if (Common.autoOpenPath.length() > 0) {
            autoOpenHandler.postDelayed(autoOpenRunnable, 500);
        }
    }

    /**
     * Does nothing unless the host is BluetoothNewFunctionActivity. Entries are collected in list
     * order, so the reading view gets them in the same order as the stored array.
     */
    public void btnOKClicked() {
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            ArrayList<DiagnoseData.ParameterEngineData> selectedList = new ArrayList<>();
            for (DiagnoseData.ParameterEngineData data : arrayList) {
                if (data.isSelected()) {
                    selectedList.add(data);
                }
            }
            if (selectedList.isEmpty()) {
                // With nothing selected, message 55 is shown and this view stays in place so the
                // user can choose again.
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 55));
            } else {
                // The checklist is removed before the reading view is shown, so the reading view
                // takes its place rather than stacking on top of it.
                activity.showViewHandle.removeLastChildView();
                activity.showViewHandle.showViewReadEngineData(this.data, false, selectedList);
            }


        }
    }

    /**
     * When this view is removed, the hex form of the string "KST" is sent through the host
     * activity, but only if that host is BluetoothNewFunctionActivity.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        if (context instanceof BluetoothNewFunctionActivity) {
            ((BluetoothNewFunctionActivity) context).send(DiagnoseData.toHex(context, "KST"));
        }
    }

    public void onResume() {

    }
}
