/*
 * Shows discovered BLE devices as list rows through the BAdapter hooks getViewHolder and
 * initViewItem. Each row's title, serial line and icon come from the advertised device name. The
 * signal icon comes from the device's signal strength. Tapping a row first stores the serial text,
 * the device name and a SmartFi version in static Common fields, and only then calls the listener,
 * so the listener can read that selection.
 */
package com.syderia.smartfi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.view.ViewListDeviceBTLE;
import com.syderia.smartfi.view.ViewListDeviceBTLE.SmartFiDevice;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.base.BAdapter;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

@Layout(R.layout.view_list_device_item)
public class ListBleDeviceAdapter extends BAdapter<SmartFiDevice> {
    /**
     * When set, titles get a 1-based position prefix such as "1. ".
     */
    boolean showNumber;
    
    public interface OnClickItemListener {
        void onItemClick(int position, SmartFiDevice model);
    }
    
    /**
     * May be null; it is checked before each call.
     */
    OnClickItemListener callback;
    
    public ListBleDeviceAdapter(Context context, ArrayList<SmartFiDevice> paramList, boolean showNumber, ListBleDeviceAdapter.OnClickItemListener callback) {
        super(context, paramList);
        this.showNumber = showNumber;
        this.callback = callback;
    }
    
    @Override
    public RecyclerView.ViewHolder getViewHolder(View paramView) {
        return new MyViewHolder(paramView);
    }
    
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgView)
        public ImageView imgView;
        
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        
        @BindView(R.id.tvSerialNumber)
        public TextView tvSerialNumber;
        
        @BindView(R.id.tvDescription)
        public TextView tvDescription;
        
        @BindView(R.id.icSignal)
        public ImageView icSignal;
        
        @BindView(R.id.lnBgView)
        public LinearLayout lnBgView;
        
        @BindView(R.id.frView)
        public FrameLayout frView;
        
        public MyViewHolder(View paramView) {
            super(paramView);
            ViewBinder.bind(this, paramView);
        }
    }
    
    @Override
    public void initViewItem(Context paramContext, RecyclerView.ViewHolder paramViewHolder, SmartFiDevice paramObject, int paramInt) {
        MyViewHolder myViewHolder = (MyViewHolder) paramViewHolder;
        
        try {
            String name = paramObject.getName();
            // Names without "-" give an empty list. Only a split that yields exactly two parts is
            // read as a model prefix plus a serial.
            ArrayList arrayList = !(name.contains("-")) ? new ArrayList() : UtilLibs.splitComme2(name, "-");
            // Row 0 gets the prefix "1. ", row 4 gets "5. ".
            String str = this.showNumber ? ((paramInt + 1) + ". ") : "";
            if (arrayList.size() == 2) {
                myViewHolder.tvTitle.setText(str + ((String) arrayList.get(0)));
                myViewHolder.tvSerialNumber.setText(Utils.getNumber((String) arrayList.get(1)));
                // A prefix equal to "SMARTFI", ignoring case, loads the server image "smart_fi_1".
                // Any other two-part name loads "smart_fi_2".
                if (((String) arrayList.get(0)).equalsIgnoreCase("SMARTFI")) {
                    String linkIcon = Common.getImageFromServer(paramContext, "smart_fi_1");
                    Utils.displayImage(Utils.checkObj(myViewHolder.imgView), linkIcon);
                }
                else {
                    String linkIcon = Common.getImageFromServer(paramContext, "smart_fi_2");
                    Utils.displayImage(Utils.checkObj(myViewHolder.imgView), linkIcon);
                }
            }
            else {
                // Names that do not split into two parts get the local icon and are matched
                // exactly against the known DFU names below.
                myViewHolder.imgView.setImageResource(R.mipmap.icon_smart_fi);
                
                // Stays -1 for any name not listed, which reaches the default branch and shows the
                // raw name. Every branch here puts the upgrade_firmware text in the serial line.
                int index = -1;
                
                switch (name) {
                    case "DfuTarg":
                        index = 0;
                        break;
                    case "DfuPro":
                        index = 1;
                        break;
                    case "DfuProV1_1":
                        index = 2;
                        break;
                    case "DfuProV1_2":
                        index = 3;
                        break;
                }
                switch (index) {
                    case 0:
                        myViewHolder.tvTitle.setText(str + "SMARTFI");
                        myViewHolder.tvSerialNumber.setText(Common.getStringRs(paramContext, "upgrade_firmware"));
                        break;
                    case 1:
                    case 2:
                    case 3:
                        myViewHolder.tvTitle.setText(str + "SMARTFI 2");
                        myViewHolder.tvSerialNumber.setText(Common.getStringRs(paramContext, "upgrade_firmware"));
                        break;
                    default:
                        myViewHolder.tvTitle.setText(str + name);
                        myViewHolder.tvSerialNumber.setText(Common.getStringRs(paramContext, "upgrade_firmware"));
                        break;
                }
            }
        
            // Three or more gives three bars and exactly 2 gives two bars. Any other value,
            // including 0 or a negative one, gives one bar.
            int signalStrength = paramObject.getSignalStrength();
            if (signalStrength >= 3) {
                //type 3 => Excellent
                myViewHolder.icSignal.setImageDrawable(UtilLibs.getDrawable(paramContext, R.drawable.signal_cellular_alt_3_bar));
            }
            else if (signalStrength == 2) {
                //type 2 => Không đủ mạnh
                myViewHolder.icSignal.setImageDrawable(UtilLibs.getDrawable(paramContext, R.drawable.signal_cellular_alt_2_bar));
            }
            else {
                //type 1 => Có thể không hoạt động
                myViewHolder.icSignal.setImageDrawable(UtilLibs.getDrawable(paramContext, R.drawable.signal_cellular_alt_1_bar));
            }
            // The static flag is read at bind time, so changing it only shows after the rows are
            // bound again.
            myViewHolder.icSignal.setVisibility(ViewListDeviceBTLE.showSignal ? View.VISIBLE : View.GONE);
        
            myViewHolder.frView.setOnClickListener(view -> Utils.animationView(myViewHolder.frView, () -> {
                // The serial is read from the displayed text, so for DFU names it holds the
                // upgrade_firmware label rather than a number.
                Common.serialNumberCode = myViewHolder.tvSerialNumber.getText().toString();
                
                Common.device_name = paramObject.getName();
    
                // A null name is switched as "" because switching on a null String throws
                // NullPointerException; it then maps to Unknown.
                switch (Common.device_name != null ? Common.device_name : "") {
                    case "DfuProV1_1":
                        Common.smartFiVersion = Constants.SmartFiVersion.SmartFiPro1_1;
                        break;
                    case "DfuProV1_2":
                        Common.smartFiVersion = Constants.SmartFiVersion.SmartFiPro1_2;
                        break;
                    case "DfuTarg":
                        Common.smartFiVersion = Constants.SmartFiVersion.SmartFi;
                        break;
                    case "DfuPro":
                        Common.smartFiVersion = Constants.SmartFiVersion.SmartFiPro;
                        break;
                    default:
                        Common.smartFiVersion = Constants.SmartFiVersion.Unknown;
                }
                
                // The listener runs after the Common fields are set.
                if (this.callback != null) {
                    this.callback.onItemClick(paramInt, paramObject);
                }
            }));
        
        
        }
        catch (Exception e) {
            // An exception here is logged, and the row keeps whatever was bound before it.
            DebugLog.loge(e);
        }
    }
}
