/*
 * Runs a timed Bluetooth Low Energy scan and lists the discovered devices whose names match a
 * filter, passing a tapped device to the caller. scanDevice clears both lists and checks location
 * and Bluetooth permissions. startScan then launches startLeScan off the main thread and schedules
 * stopScan after LESCAN_PERIOD. Results from leScanCallback, and from discovery broadcasts while
 * the receiver is registered between onResume and onStop, reach updateScan on the UI thread.
 * updateScan skips repeats through listDevices and adds named, matching devices to listItems.
 */
package com.vn.syderia.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.PermissionCheck;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

public class ViewListDeviceBTLE extends FrameLayout {
    View rootView;
    ArrayList<BluetoothDevice> listItems = new ArrayList<BluetoothDevice>();
    /**
     * Every device reported since the last clear, matched or not; it is used only to drop repeat
     * reports, so each device is examined once per scan.
     */
    ArrayList<BluetoothDevice> listDevices = new ArrayList<BluetoothDevice>();
    ArrayAdapter<BluetoothDevice> listAdapter;
    BluetoothAdapter bluetoothAdapter;

    String[] filterDevice;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.lstView)
    ListView lstView;
    /**
     * Counts failed permission checks; the first failure is silent and later ones show a toast.
     */
    public int countError = 0;

    Context context;
    OnConnectDevice callback;

    public ViewListDeviceBTLE(@NonNull Context context, String[] filterDevice, OnConnectDevice callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.filterDevice = filterDevice;
        // Initializes list view adapter.
        activity = ((Activity) context);
        listAdapter = new ArrayAdapter<BluetoothDevice>(context, 0, listItems) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                BluetoothDevice device = listItems.get(position);
                if (view == null) {
                    view = activity.getLayoutInflater().inflate(R.layout.device_list_item, parent, false);
                }
                TextView deviceName = view.findViewById(R.id.tvName);
                TextView deviceAddress = view.findViewById(R.id.tvAddress);
                deviceAddress.setVisibility(View.VISIBLE);
                if (device.getName() == null || device.getName().isEmpty()) {
                    deviceName.setText("<unnamed>");
                } else {
                    deviceName.setText(device.getName());
                }
                deviceAddress.setText(device.getAddress());
                return view;
            }
        };
        // Lets the receiver see both found devices and the end of classic discovery; it is
        // registered in onResume.
        discoveryIntentFilter = new IntentFilter();
        discoveryIntentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        discoveryIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        countError = 0;
        initView();
    }

    // Device scan callback.
    private final BluetoothAdapter.LeScanCallback leScanCallback =
            (device, rssi, scanRecord) -> {
                // Scan results can arrive off the main thread, so updateScan is posted to the UI
                // thread, where the adapter's backing list may be changed.
                if (device == null) return;
                if (this.activity != null) {
                    this.activity.runOnUiThread(() -> updateScan(device));
                }
            };
    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_list_device_bt_keyscan, null);

        addView(rootView);
        ViewBinder.bind(this, rootView);
        swipe_refresh_layout.setOnRefreshListener(this::scanDevice);

        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        lstView.setAdapter(listAdapter);
        lstView.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= listItems.size()) {
                return;
            }
            BluetoothDevice device = listItems.get(position);
            DebugLog.loge(device.getName() + "_" + device.getAddress());
            callback.connect(device);
        });

    }

    public void scanDevice() {
        DebugLog.loge("");
        listItems.clear();
        listDevices.clear();
        // The notify comes right after clearing, so stale rows disappear even if the permission
        // check below stops the scan.
        listAdapter.notifyDataSetChanged();
        if(!checkPermission())
            return;
        startScan();
        // The spinner is cleared as soon as the scan is started, not when results finish arriving.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }

    }
    Activity activity;

    public void onResume() {
        activity.registerReceiver(discoveryBroadcastReceiver, discoveryIntentFilter);
    }

    public void onStop() {
        // Unregistering a receiver that is not registered throws, so a stop without a prior
        // onResume is logged instead of crashing.
        try {
            activity.unregisterReceiver(discoveryBroadcastReceiver);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    public boolean checkPermission() {
        // Example: on the first denied call countError is 0, so no toast appears and it becomes 1;
        // any later denial shows the toast.
        if (!PermissionCheck.checkAndRequestPermissionLocation(context)) {
            if(countError>0) {
                Utils.showToast(context, "Bạn cần cấp quyền để sử dụng tính năng này!");
            }
            countError++;
            return false;
        }
        if (!PermissionCheck.checkAndRequestPermissionBluetooth(context)) {
            if(countError>0) {
                Utils.showToast(context, "Bạn cần cấp quyền để sử dụng tính năng này!");
            }
            countError++;
            return false;
        }
        return true;
    }
    public void checkScan(){
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posts startScan to the main looper with a 1 ms delay, so it runs after the current
        // main-thread work.
        mainHandler.postDelayed(this::startScan, 1);
    }
    private void startScan() {
        DebugLog.loge("");
        // Only one scan runs at a time; calls made while scanState is not NONE return without
        // restarting.
        if (scanState != ScanState.NONE) {
            return;
        }
        scanState = ScanState.LESCAN;
        listItems.clear();
        listAdapter.notifyDataSetChanged();
        if (scanState == ScanState.LESCAN) {
            // The stop is scheduled before the scan begins, so the scan ends after LESCAN_PERIOD
            // (10000 ms) unless stopScan runs earlier and removes it.
            leScanStopHandler.postDelayed(stopScanRunnable, LESCAN_PERIOD);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void[] params) {
                    bluetoothAdapter.startLeScan(null, leScanCallback);
                    return null;
                }
            }.execute();
        } else {
            bluetoothAdapter.startDiscovery();
        }
    }

    private void updateScan(BluetoothDevice device) {
        // Results that arrive after stopScan has reset the state are dropped.
        if (scanState == ScanState.NONE) {
            return;
        }
        if(listDevices.contains(device))
            return;
        listDevices.add(device);
        if (!listItems.contains(device)) {
            String deviceName = device.getName();
            String deviceAddress = device.getAddress();
            if(deviceName == null)
                deviceName="";
            DebugLog.loge("scanning:\nname:" + deviceName + "\naddress: " + deviceAddress);
            // Devices without a name are never listed, even with an empty filter, but they stay in
            // listDevices, so later reports of them are skipped.
            if (!deviceName.isEmpty() && checkDevice(deviceName)) {
                listItems.add(device);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    private boolean checkDevice(String btName) {
        if (filterDevice.length == 0)
            return true;
        for (String device : filterDevice) {
            if (btName.contains(device))
                return true;
        }
        return false;
    }

    private enum ScanState {
        NONE, LESCAN, DISCOVERY, DISCOVERY_FINISHED
    }

    public void stopScan() {
        if (scanState == ScanState.NONE) {
            return;
        }
        // DISCOVERY_FINISHED matches no case because discovery has already ended, so only the
        // state is reset.
        switch (scanState) {

            case LESCAN:
                leScanStopHandler.removeCallbacks(stopScanRunnable);
                bluetoothAdapter.stopLeScan(leScanCallback);
                break;
            case DISCOVERY:
                bluetoothAdapter.cancelDiscovery();
                break;
        }
        scanState = ScanState.NONE;
    }

    private final static long LESCAN_PERIOD = 10000;
    /**
     * Bound to the looper of the thread that builds the view; stopScan runs there when the period
     * expires.
     */
    private final Handler leScanStopHandler = new Handler();
    // Same instance for posting and removing the delayed stop
    private final Runnable stopScanRunnable = this::stopScan;
    private ScanState scanState = ScanState.NONE;
    private final BroadcastReceiver discoveryBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Devices reported as classic-only are ignored; others go through the same
                // updateScan path as LE results.
                if (device.getType() != BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                    if (activity != null) {
                        activity.runOnUiThread(() -> updateScan(device));
                    }
                }
            }
            if (intent.getAction().equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                // Setting DISCOVERY_FINISHED first makes stopScan skip cancelDiscovery and then
                // reset the state to NONE.
                scanState = ScanState.DISCOVERY_FINISHED;
                stopScan();
            }
        }
    };

    private final IntentFilter discoveryIntentFilter;
    public interface OnConnectDevice {
        void connect(BluetoothDevice device);
    }
}
