package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.activity.HomeActivity;
import com.vn.syderia.common.Common;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Job 1 of the tool: scan, pick and connect the device; its activation is refused; disconnect. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolConnectionTest extends ToolTest {

    /** Home category → permissions → tool screen; the scan lists the device and a tap links it. */
    BluetoothNewFunctionActivity openAndConnect() {
        HomeActivity home = (HomeActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject category = new JSONObject();
        try {
            category.put("function", "SMART_TOOL").put("name", "Smart tool");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        home.openHomeMenuActivity(category);
        Activity shown = AppHost.follow(home, 1500);
        assertTrue(shown.getClass().getName(), shown instanceof BluetoothNewFunctionActivity);
        BluetoothNewFunctionActivity tool = (BluetoothNewFunctionActivity) shown;

        DeviceHost.advertise(device);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = tool.showViewHandle.viewListDeviceBTLE.findViewById(R.id.lstView);
        laidOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = rowAt(list, 0);
        assertEquals("SMARTFI", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        tap(row.findViewById(R.id.frView));
        DeviceHost.run(1000);
        return tool;
    }

    static void fillActivation(String deviceId, String hard, String soft) {
        Dialog form = ShadowDialog.getLatestDialog();
        assertNotNull("activation form", form);
        ((TextInputEditText) form.findViewById(R.id.edtDeviceId)).setText(deviceId);
        ((TextInputEditText) form.findViewById(R.id.edtActiveCode)).setText(hard);
        ((TextInputEditText) form.findViewById(R.id.edtActiveCode2)).setText(soft);
        tap(form.findViewById(R.id.btnOK));
    }

    @Test
    public void wrongCodeIsRefusedByTheDeviceAndCancelDisconnects() throws Exception {
        BluetoothNewFunctionActivity activity = openAndConnect();
        assertTrue(activity.checkActiveDevice);
        fillActivation("SF2-000123", "WRONG123", "SOFT01");
        DeviceHost.run(1000);

        assertEquals(Arrays.asList("INFM", "BLEE"), tool.received);
        assertTrue(Common.incorrect_code_smartfi);
        TextView message = activity.findViewById(R.id.tvPopupContent);
        assertEquals("The device refused the activation code.", message.getText().toString());
        assertTrue(activity.showViewHandle.listSubview.isEmpty());
        AppHost.screenshot(activity, "tool_activation_refused");

        tap(activity.findViewById(R.id.btnOther));
        DeviceHost.run(1000);
        assertEquals(null, activity.currentDevice);
        assertEquals(View.VISIBLE, activity.showViewHandle.viewListDeviceBTLE.getVisibility());
        assertTrue(shadowOf(device).getBluetoothGatts().stream().allMatch(g -> shadowOf(g).isClosed()));
    }
}
