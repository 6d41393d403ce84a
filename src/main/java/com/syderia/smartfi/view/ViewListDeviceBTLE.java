package com.syderia.smartfi.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.adapter.ListBleDeviceAdapter;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.PermissionCheck;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

/**
 * Device list of the tool. It runs a BLE scan for LESCAN_PERIOD, lists the named devices that
 * pass filterDevice together with their signal strength, and hands a tapped device to
 * callback.connect(device, true). Pull to refresh scans again.
 */
@Layout(R.layout.view_list_device_bt)
public class ViewListDeviceBTLE extends BaseViewLayout {
    /**
     * Read by ListBleDeviceAdapter when a row is bound: shows the signal icon of every row.
     */
    public static boolean showSignal = true;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.lstView)
    RecyclerView lstView;

    String[] filterDevice;
    OnConnectDevice callback;
    ArrayList<SmartFiDevice> listItems = new ArrayList<>();
    ListBleDeviceAdapter adapter;
    BluetoothAdapter bluetoothAdapter;
    Activity activity;
    boolean scanning = false;
    /**
     * The first permission denial only triggers the request. Later denials also show a toast.
     */
    int countError = 0;

    /**
     * Scan length in milliseconds (10 s).
     */
    private final static long LESCAN_PERIOD = 10000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopScanRunnable = this::stopScan;

    public ViewListDeviceBTLE(@NonNull Context context, String[] filterDevice, OnConnectDevice callback) {
        super(context);
        this.filterDevice = filterDevice == null ? new String[0] : filterDevice;
        this.callback = callback;
        if (context instanceof Activity) activity = (Activity) context;
        initView();
    }

    @Override
    public void checkLocale() {
    }

    void initView() {
        checkLocale();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        adapter = new ListBleDeviceAdapter(context, listItems, false, (position, model) -> {
            stopScan();
            DebugLog.loge(model.getName() + "_" + model.getAddress());
            if (callback != null) callback.connect(model.device, true);
        });
        lstView.setAdapter(adapter);
        refreshAdapter();
        swipe_refresh_layout.setOnRefreshListener(this::scanDevice);
        // The list fills itself once the screen is built.
        handler.postDelayed(this::scanDevice, 1);
    }

    /**
     * Re-applies the list layout for the current screen (two columns on a tablet in landscape)
     * and redraws the rows, so a change of showSignal is picked up.
     */
    public void refreshAdapter() {
        if (lstView == null) return;
        if (Utils.isTablet(context) && Utils.isLandscape(context)) {
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            lstView.setLayoutManager(new LinearLayoutManager(context));
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void scanDevice() {
        if (swipe_refresh_layout.isRefreshing()) swipe_refresh_layout.setRefreshing(false);
        if (!checkPermission()) return;
        stopScan();
        listItems.clear();
        adapter.notifyDataSetChanged();
        startScan();
    }

    boolean checkPermission() {
        if (!PermissionCheck.checkAndRequestPermissionLocation(context) || !PermissionCheck.checkAndRequestPermissionBluetooth(context)) {
            if (countError > 0) {
                Utils.showToast(context, "Bạn cần cấp quyền để sử dụng tính năng này!");
            }
            countError++;
            return false;
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    void startScan() {
        if (bluetoothAdapter == null || scanning) return;
        try {
            scanning = bluetoothAdapter.startLeScan(leScanCallback);
            if (scanning) handler.postDelayed(stopScanRunnable, LESCAN_PERIOD);
        } catch (SecurityException e) {
            DebugLog.loge(e);
            scanning = false;
        }
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        handler.removeCallbacks(stopScanRunnable);
        if (!scanning) return;
        scanning = false;
        try {
            bluetoothAdapter.stopLeScan(leScanCallback);
        } catch (SecurityException e) {
            DebugLog.loge(e);
        }
    }

    private final BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> {
        if (device == null) return;
        handler.post(() -> updateScan(device, rssi));
    };

    @SuppressLint("MissingPermission")
    void updateScan(BluetoothDevice device, int rssi) {
        if (!scanning) return;
        String name;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            return;
        }
        // Unnamed devices are never listed, even when the filter is empty.
        if (name == null || name.isEmpty() || !checkDevice(name)) return;
        for (SmartFiDevice item : listItems) {
            if (item.getAddress().equals(device.getAddress())) {
                item.rssi = rssi;
                adapter.notifyDataSetChanged();
                return;
            }
        }
        listItems.add(new SmartFiDevice(device, name, rssi));
        adapter.notifyDataSetChanged();
    }

    boolean checkDevice(String btName) {
        if (filterDevice.length == 0) return true;
        for (String device : filterDevice) {
            if (btName.contains(device)) return true;
        }
        return false;
    }

    public void onViewRemoved() {
        stopScan();
    }

    public interface OnConnectDevice {
        void connect(BluetoothDevice device, boolean connect);
    }

    /**
     * One scanned device with its advertised name and last received signal level.
     */
    public static class SmartFiDevice {
        public final BluetoothDevice device;
        final String name;
        int rssi;

        public SmartFiDevice(BluetoothDevice device, String name, int rssi) {
            this.device = device;
            this.name = name;
            this.rssi = rssi;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return device.getAddress();
        }

        /**
         * 3 = strong (RSSI -70 dBm or better), 2 = weak (down to -85 dBm), 1 = may not work.
         */
        public int getSignalStrength() {
            if (rssi >= -70) return 3;
            if (rssi >= -85) return 2;
            return 1;
        }
    }
}
