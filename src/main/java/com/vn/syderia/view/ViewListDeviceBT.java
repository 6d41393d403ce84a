/*
 * Shows the phone's already paired classic Bluetooth devices as a pull-to-refresh list and passes
 * the tapped device to the caller. scanDevice rebuilds the shared listItems from the adapter's
 * bonded set, keeping only devices whose names match one of the filter substrings. The
 * ArrayAdapter built on the first scan shows each entry's name and address. Tapping a row calls
 * OnConnectDevice.connect with that device. Nothing is listed until scanDevice runs, either when a
 * caller invokes it or when the user swipes.
 */
package com.vn.syderia.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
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

import java.util.ArrayList;

public class ViewListDeviceBT extends FrameLayout {
    /**
     * Backing list shared with listAdapter; it is changed in place, so the adapter sees each
     * change after notifyDataSetChanged.
     */
    ArrayList<BluetoothDevice> listItems = new ArrayList<BluetoothDevice>();
    ArrayAdapter<BluetoothDevice> listAdapter;
    Context context;

    BluetoothAdapter bluetoothAdapter;
    View rootView;
    /**
     * Substrings matched against device names; an empty array accepts every name.
     */
    String[] filterDevice;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.lstView)
    ListView lstView;

    OnConnectDevice callback;

    public ViewListDeviceBT(@NonNull Context context, String[] filterDevice, ViewListDeviceBT.OnConnectDevice callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.filterDevice = filterDevice;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_list_device_bt_keyscan, null);
        addView(rootView);
        ViewBinder.bind(this, rootView);
        // A swipe re-runs the bonded-device lookup, and scanDevice itself clears the spinner.
        swipe_refresh_layout.setOnRefreshListener(this::scanDevice);
        lstView.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores clicks at positions with no entry in listItems, so the get below cannot go
            // out of range.
            if (position >= listItems.size()) {
                return;
            }
            BluetoothDevice device = listItems.get(position);
            DebugLog.loge(device.getName() + "_" + device.getAddress());
            callback.connect(device);
        });
    }

    public void onResume() {

    }

    public void scanDevice() {
        DebugLog.loge("");
        listItems.clear();
        // The list adapter and the default Bluetooth adapter are created on the first scan only;
        // later scans reuse them and just refill listItems.
        if (listAdapter == null) {
            if (bluetoothAdapter == null) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            listAdapter = new ArrayAdapter<BluetoothDevice>(context, 0, listItems) {
                @Override
                public View getView(int position, View view, ViewGroup parent) {
                    DebugLog.loge("");
                    BluetoothDevice device = listItems.get(position);
                    if (view == null)
                        view = LayoutInflater.from(context).inflate(R.layout.device_list_item, parent, false);
                    TextView tvName = view.findViewById(R.id.tvName);
                    TextView tvAddress = view.findViewById(R.id.tvAddress);

                    tvName.setText(device.getName());
                    tvAddress.setText(device.getAddress());
                    return view;
                }
            };
            lstView.setAdapter(listAdapter);
        }

        // Only bonded devices that are not BLE-only
        for (BluetoothDevice bt : bluetoothAdapter.getBondedDevices()) {
            if (bt.getType() == 2) {
                continue;
            }
            // A null name is treated as empty, so the contains calls in checkDevice cannot throw.
            String btName = bt.getName() == null ? "" : bt.getName();
            if (checkDevice(btName)) {
                listItems.add(bt);
                listAdapter.notifyDataSetChanged();
            }
        }
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
        // This also covers the case where nothing matched: listItems was cleared without a notify,
        // so this call makes the list show as empty.
        listAdapter.notifyDataSetChanged();

    }

    /**
     * Case-sensitive substring test, true on the first hit; for example, filter {"KEY"} accepts
     * "MyKEY01" but not "mykey01".
     */
    private boolean checkDevice(String btName) {
        if (filterDevice.length == 0)
            return true;
        for (String device : filterDevice) {
            if (btName.contains(device))
                return true;
        }
        return false;
    }

    public interface OnConnectDevice {
        void connect(BluetoothDevice device);
    }
}
