/*
 * Shows a grid of active-checking diagnose entries, read as a JSON array from secure preferences
 * and filtered against the current vehicle selection held in static Common fields (brand, system,
 * CAN flag, ECM, ABS and Yamaha types, category). The constructor runs initView, which wires the
 * back button and then builds the list through initViewData. Tablets get a four-column grid and
 * phones two; later calls refill the same list and only notify the existing adapter. A tapped
 * entry is routed through the hosting activity back to itemClicked, which either stores it and
 * opens an electric-lock popup or opens the details view. onViewRemoved sends a fixed command
 * through the activity.
 */
package com.syderia.smartfi.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ListDynamic1SquareAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.adapter.ListDynamicNewAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.SharedPreferenceSecure;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_active_checking)
public class ViewActiveChecking extends BaseViewLayout {

    @BindView(R.id.lstView)
    RecyclerView lstView;
    ListDynamic1SquareAdapter adapterTablet;
    ListDynamicNewAdapter adapter;
    public String activity_title = "";
    /**
     * The same instance is handed to whichever adapter is created, and is cleared and refilled in
     * place rather than reassigned, so later refreshes go through the list the adapter was given.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewActiveChecking(Context context) {
        super(context);

        // The list is built during construction, so the view has its data as soon as it exists.
        initView();
        checkLocale();

    }



    @Override
    public void checkLocale() {

    }

    public void onResume() {

    }

    private void initView() {

        // After the button animation, back navigation happens only when the host is
        // BluetoothNewFunctionActivity; any other context makes the tap do nothing.
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(view -> Utils.animationView(viewRoot.findViewById(R.id.btnBack), () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                ((BluetoothNewFunctionActivity) context).onNewBackPressed();
            }
        }));

        setOnClickListener(view -> DebugLog.loge("_"));


        initViewData();

    }

    public void initViewData() {
        arrayList.clear();
        // The stored JSON string under ACTIVE_CHECKING_DIAGNOSE is read, with an empty string as
        // the fallback.
        JSONArray mJsonArray = JsonUtils.parseJsonArray(SharedPreferenceSecure.get(context, Common.Keys.ACTIVE_CHECKING_DIAGNOSE, ""));

        if (arrayList.size() > 0) {
            arrayList.clear();
        }
        // Each item is kept or dropped by its hang_xe value against the Common selection, and
        // brands not handled here add nothing. Example: Yamaha, engine, yamaha_type 2, matching
        // category: "YAMAHA_2" and "YAMAHA-1_2" are kept, "YAMAHA_1" is dropped.
        for (int i = 0; i < mJsonArray.length(); i++) {
            JSONObject item = JsonUtils.getJSONObjectFromJSONArray(mJsonArray, i);
            String hang_xe = JsonUtils.getStringInJsonObj(item, "hang_xe");
            String active_checking_diagnose_category = JsonUtils.getStringInJsonObj(item, "active_checking_diagnose_category");

            // For Piaggio engines, CAN uses PIAGGIO_CAN_MIU. Without CAN, ECM type 1 picks MIU or
            // PGN by piaggo_pgn, and any other ECM type picks PIAGGIO_AC19. A system other than
            // engine or abs adds nothing.
            if (Common.hangXe == Constants.HangXe.PIAGGIO) { // Piaggio
                if (Common.system.equals("engine")) {
                    if (Common.using_can) {
                        if (hang_xe.equals("PIAGGIO_CAN_MIU")) {
                            arrayList.add(item);
                        }
                    } else {
                        if (Common.piaggio_ecm_type == 1) {
                            if (!Common.piaggo_pgn && hang_xe.equals("PIAGGIO_MIU")) {
                                arrayList.add(item);
                            } else if (Common.piaggo_pgn && hang_xe.equals("PIAGGIO_PGN")) {
                                arrayList.add(item);
                            }
                        } else {
                            if (hang_xe.equals("PIAGGIO_AC19")) {
                                arrayList.add(item);
                            }
                        }


                    }
                } else if (Common.system.equals("abs")) {
                    // ABS matching uses contains rather than equals, so any hang_xe that includes
                    // PIAGGIO_ABS_1 or PIAGGIO_ABS_2 qualifies for its type.
                    if (Common.piaggo_abs_type == 1 && hang_xe.contains("PIAGGIO_ABS_1")) {
                        arrayList.add(item);
                    } else if (Common.piaggo_abs_type == 2 && hang_xe.contains("PIAGGIO_ABS_2")) {
                        arrayList.add(item);
                    }
                }

            } else if (Common.hangXe == Constants.HangXe.YAMAHA) { //Yamaha
                if (Common.system.equals("engine")) {
                    // Only Yamaha engine items are also filtered by category. "YAMAHA-1_2" is
                    // shared by types 1 and 2.
                    if (Common.active_checking_diagnose_category.equals(active_checking_diagnose_category)) {
                        if (Common.yamaha_type == 1 && (hang_xe.equals("YAMAHA_1") || hang_xe.equals("YAMAHA-1_2"))) {
                            arrayList.add(item);
                        } else if (Common.yamaha_type == 2 && (hang_xe.equals("YAMAHA_2") || hang_xe.equals("YAMAHA-1_2"))) {
                            arrayList.add(item);
                        } else if (Common.yamaha_type == 3 && (hang_xe.equals("YAMAHA_3"))) {
                            arrayList.add(item);
                        } else if (Common.yamaha_type == 4 && (hang_xe.equals("YAMAHA_4"))) {
                            arrayList.add(item);
                        }
                    }
                } else if (Common.system.equals("abs")) {
                    if (hang_xe.contains("YAMAHA_ABS")) {
                        arrayList.add(item);
                    }
                }

            } else if (Common.hangXe == Constants.HangXe.KYMCO) { //KYMCO
                // Kymco and Kawasaki need an exact hang_xe match, whatever the system.
                if (hang_xe.equals("KYMCO")) {
                    arrayList.add(item);
                }
            } else if (Common.hangXe == Constants.HangXe.KAWASAKI) {
                if (hang_xe.equals("KAWASAKI")) {
                    arrayList.add(item);
                }
            }

        }


        // A new GridLayoutManager is set on every call: 4 columns on tablets, 2 otherwise.
        if (Utils.isTablet(context)) {
            lstView.setLayoutManager(new GridLayoutManager(context, 4));
            if (adapterTablet == null) {
                adapterTablet = new ListDynamic1SquareAdapter(context, arrayList, Constants.ViewKeys.LIST_DIAGNOSE_ACTIVE_CHECKING, true, false, (i, data) -> {
                    // Clicks are routed through the activity's showViewHandle.viewActiveChecking
                    // rather than this instance, so they reach whichever view that field holds.
                    if (i < arrayList.size()) {
                        if (context instanceof BluetoothNewFunctionActivity) {
                            ((BluetoothNewFunctionActivity) context).showViewHandle.viewActiveChecking.itemClicked(data);

                        }
                    }
                });
                adapterTablet.setUrlPath("assets/uploads/files/smarttool/icon");
                lstView.setAdapter(adapterTablet);
            } else {
                adapterTablet.setUrlPath("assets/uploads/files/smarttool/icon");
                adapterTablet.notifyDataSetChanged();
            }
        } else {
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
            if (adapter == null) {
                // This phone adapter's callback takes (data, i), the reverse of the tablet
                // callback's order.
                adapter = new ListDynamicNewAdapter(context, arrayList, "assets/uploads/files/smarttool/icon", (data, i) -> {
                    if (i < arrayList.size()) {

                        if (context instanceof BluetoothNewFunctionActivity) {
                            ((BluetoothNewFunctionActivity) context).showViewHandle.viewActiveChecking.itemClicked(data);
                        }

                    }
                });
                adapter.setUrlPath("assets/uploads/files/smarttool/icon");
                adapter.setViewKeys(Constants.ViewKeys.LIST_DIAGNOSE_ACTIVE_CHECKING);
                lstView.setAdapter(adapter);
            } else {
                adapter.setUrlPath("assets/uploads/files/smarttool/icon");
                adapter.setViewKeys(Constants.ViewKeys.LIST_DIAGNOSE_ACTIVE_CHECKING);
                adapter.notifyDataSetChanged();
            }
        }

    }


    public void itemClicked(JSONObject item) {
        DebugLog.loge(item);
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity mainActivity = (BluetoothNewFunctionActivity) context;
            String hang_xe = JsonUtils.getStringInJsonObj(item, "hang_xe");
            // Only these three hang_xe values take the popup path. YAMAHA_3, YAMAHA_4 and all
            // other entries open the details view.
            if (hang_xe.equals("YAMAHA_1") || hang_xe.equals("YAMAHA_2")||hang_xe.equals("YAMAHA-1_2")){
                // The item is stored on the activity before the popup, so it stays available once
                // the popup finishes. For a yamaha_type other than 1 or 2, it is stored but no
                // popup opens.
                mainActivity.dataActiveChecking = item;

                if (Common.yamaha_type == 1) {
                    mainActivity.showPopupHandle.sendPopupTurnElectricLock("RQ2", "ACTIVE_CHECKING");
                } else if (Common.yamaha_type == 2) {
                    mainActivity.showPopupHandle.sendPopupTurnElectricLock("YIM2", "ACTIVE_CHECKING");
                }

            } else {
                // The function value is only logged; the whole item is passed on to the details
                // view.
                String function = JsonUtils.getStringInJsonObj(item, "function");
                DebugLog.loge(function);
                mainActivity.showViewHandle.showViewActiveCheckingDetails(item);
            }


        }
    }

    /**
     * Sends the hex form that DiagnoseData.toHex produces for the fixed command string, only when
     * hosted by BluetoothNewFunctionActivity.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        if (context instanceof BluetoothNewFunctionActivity) {
            ((BluetoothNewFunctionActivity) context).send(DiagnoseData.toHex(context, "AAA"));
        }
    }
}
