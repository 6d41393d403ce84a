package com.syderia.smartfi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.BaseActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.PermissionCheck;

@Layout(R.layout.activity_empty)
public class CheckPermissionActivity extends BaseActivity {

    void checkPermissionForBluetooth() {
        // Location must be granted before Bluetooth is checked. If either check returns false,
        // nothing else happens here, and the flow continues only when onRequestPermissionsResult
        // calls this method again.
        if(PermissionCheck.checkAndRequestPermissionLocation(context)) {
            if (PermissionCheck.checkAndRequestPermissionBluetooth(context)) {
                // open activity scanning new bluetooth
                Intent intent = new Intent(context, BluetoothNewFunctionActivity.class);

                // set data for intent
                Bundle bundle = new Bundle();
                bundle.putString("activity_title", Common.getStringRs(context, de.nitri.gauge.R.string.app_name));
                intent.putExtras(bundle);
                startActivity(intent);
                // Closes this empty screen so Back from the Bluetooth screen does not return to
                // it.
                finish();
                return;
            }
        }
    }

    void showDialogCheckPermission(){
        DialogUtils.showAlertDialogButtonClicked(context,"",
            Common.getStringRs(context,R.string.popup_check_permission),
            Common.getStringRs(context,R.string.popup_check_permission_btn_settings),
            Common.getStringRs(context,R.string.popup_update_btn_cancel),
            (isOK, btnID) -> {
                if(isOK){
                    // btnID is compared as text, so any type whose string form is "1" counts as
                    // the settings button.
                    if(String.valueOf(btnID).equals("1")){
                        // open the app's system settings page
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI makes the settings page open on this app's own details.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }

            });
    }

    @Override
    public void onCreated() {
        checkPermissionForBluetooth();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PermissionCheck.REQUEST_PERMISSIONS:
                // Re-running the check after a grant moves on to the next permission or opens the
                // Bluetooth screen.
                if (PermissionCheck.isPermissionsGranted(grantResults)) {
                    // start check bluetooth again
                    checkPermissionForBluetooth();
                } else {
                    // permission denied, ask the user to grant it in settings
                    showDialogCheckPermission();

                }
                break;
        }

    }

    @Override
    public void onNewBackPressed() {
        finish();
    }

}
