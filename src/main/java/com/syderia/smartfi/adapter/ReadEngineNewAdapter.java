/*
 * Binds a list of engine parameter readings to RecyclerView rows, each showing a name, the reading
 * with its unit, an optional icon loaded from the server, and graph and info buttons. The name,
 * unit, icon name, graph flag, description and function key come from each item's JSON data, while
 * the reading text comes from getValue(). When the adapter is built with checkEmission true, rows
 * whose function key matches one of four keys also get a scale made of one of two seek bars and
 * three labels. Button taps are handed to the hosting BluetoothNewFunctionActivity when the
 * context is one.
 */
package com.syderia.smartfi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.io.File;
import java.util.ArrayList;

@Layout(R.layout.view_read_engine_data_new_item)
public class ReadEngineNewAdapter extends RecyclerView.Adapter<ReadEngineNewAdapter.ViewHolder> {
    /**
     * Held by reference rather than copied, so a caller that changes the list must notify the
     * adapter before getItemCount and binding read it again.
     */
    ArrayList<DiagnoseData.ParameterEngineData> arrayList;
    Context context;
    /**
     * Inserted between Network.BaseUrl and the icon file name when icon URLs are built in
     * onBindViewHolder.
     */
    String url_path = "assets/uploads/files/smarttool/icon";
    /**
     * Localized labels loaded once in the constructor; less, extra and typical are also stripped
     * out of PARAMETER_KEY_49 readings before they are parsed.
     */
    String less = "";
    String extra = "";
    String typical = "";
    String reduce = "";
    String compensation = "";
    /**
     * Set only by the constructor; when false, every row hides the seek-bar block.
     */
    boolean checkEmission = false;
    int color_red;
    int color_green;

    public ReadEngineNewAdapter(Context context, ArrayList<DiagnoseData.ParameterEngineData> arrayList,boolean checkEmission) {
        this.context = context;
        this.arrayList = arrayList;
        this.checkEmission = checkEmission;

        // Across the branches below, red always goes with the extra or compensation label and
        // green with the less or reduce label.
        color_red = Color.parseColor("#EA4335");
        color_green = Color.parseColor("#34A853");

        less = Common.getStringRs(context, R.string.emission_less);
        extra = Common.getStringRs(context, R.string.emission_extra);
        typical = Common.getStringRs(context, R.string.emission_typical);
        reduce = Common.getStringRs(context, "reduce");
        compensation =  Common.getStringRs(context, "compensation");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout that LayoutBinder resolves for this adapter; attachToRoot is false
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiagnoseData.ParameterEngineData ob = arrayList.get(position);
        // Reset on every bind because holders are recycled: the info panel is hidden, and the
        // graph button is shown only when show_graph is the string 1.
        holder.getViewInfo().setVisibility(View.GONE);

        holder.getBtnGraph().setVisibility(Utils.getStringFromJSONObject(context, ob.getData(), "show_graph").equals("1") ? View.VISIBLE : View.GONE);

        // Each matching branch sets the visibility of both seek bars and the container, so a
        // recycled row never keeps the other bar showing.
        if (checkEmission){
            String typeFunc = UtilLibs.getStringInJsonObj(ob.getData(), "function");
            if (typeFunc.equalsIgnoreCase("PARAMETER_KEY_49")){
                holder.lnShowSeekBar.setVisibility(View.VISIBLE);
                // The reading can hold spaces and the less, extra and typical words, which are
                // removed before the text is parsed.
                float value = UtilLibs.parseFloat(ob.getValue()
                        .replaceAll(" ","")
                        .replaceAll(less,"")
                        .replaceAll(extra, "")
                        .replaceAll(typical, ""),0);
                holder.seekbarAf.setMax(294);
                holder.seekbarAf.setVisibility(View.VISIBLE);
                holder.seekbarAf2.setVisibility(View.GONE);
                // Scaled by ten to fit the 0–294 range: a cleaned reading of 14.7 gives progress
                // 147, and SeekBar clamps anything past the max.
                holder.seekbarAf.setProgress((int) (value*10));

                holder.tvDam.setTextColor(color_red);
                holder.tvNhat.setTextColor(color_green);
                holder.tvDam.setText(extra);
                holder.tvNhat.setText(less);
                // The centre label shows the same cleaned number, without the less, extra and
                // typical words.
                holder.tvChuan.setText(ob.getValue()
                        .replaceAll(" ","")
                        .replaceAll(less,"")
                        .replaceAll(extra, "")
                        .replaceAll(typical, ""));
            }else if (typeFunc.equalsIgnoreCase("PARAMETER_KEY_11")){ //11
                holder.seekbarAf.setVisibility(View.VISIBLE);
                holder.seekbarAf2.setVisibility(View.GONE);
                holder.lnShowSeekBar.setVisibility(View.VISIBLE);

                float value = UtilLibs.parseFloat(ob.getValue(),0);
                holder.seekbarAf.setMax(100);
                // Offset by 50 so that zero sits mid-bar: a reading of -12 gives progress 38 and 0
                // gives 50.
                holder.seekbarAf.setProgress((int) (value + 50));

                holder.tvNhat.setTextColor(color_green);
                holder.tvDam.setTextColor(color_red);
                holder.tvDam.setText(extra);
                holder.tvNhat.setText(less);
                holder.tvChuan.setText(ob.getValue());
            }else if (typeFunc.equalsIgnoreCase("PARAMETER_KEY_10")){ //10

                holder.seekbarAf2.setVisibility(View.VISIBLE);
                holder.seekbarAf.setVisibility(View.GONE);
                holder.lnShowSeekBar.setVisibility(View.VISIBLE);

                float value = UtilLibs.parseFloat(ob.getValue(),0);
                holder.seekbarAf2.setMax(100);
                holder.seekbarAf2.setProgress((int) (value + 50));

                // Uses the second seek bar and the reduce and compensation labels, with the
                // colours swapped relative to the key 11 branch.
                holder.tvDam.setTextColor(color_green);
                holder.tvNhat.setTextColor(color_red);
                holder.tvDam.setText(reduce);
                holder.tvNhat.setText(compensation);
                holder.tvChuan.setText(ob.getValue());
            }else if (typeFunc.equalsIgnoreCase("PARAMETER_KEY_05")){ //05

                holder.seekbarAf2.setVisibility(View.VISIBLE);
                holder.seekbarAf.setVisibility(View.GONE);
                holder.lnShowSeekBar.setVisibility(View.VISIBLE);

                float value = UtilLibs.parseFloat(ob.getValue(),0);
                holder.seekbarAf2.setMax(1400);
                // The reading is truncated to int with no offset or scaling: 850.6 gives 850 on a
                // 0–1400 bar.
                holder.seekbarAf2.setProgress((int) value);

                holder.tvDam.setTextColor(color_green);
                holder.tvNhat.setTextColor(color_red);
                holder.tvDam.setText(less);
                holder.tvNhat.setText(extra);
                holder.tvChuan.setText(ob.getValue());
            }else holder.lnShowSeekBar.setVisibility(View.GONE);

        }else holder.lnShowSeekBar.setVisibility(View.GONE);

        // An empty img value hides the icon; otherwise the URL is Network.BaseUrl, a separator,
        // url_path, another separator and then the file name.
        String imgName = Utils.getStringFromJSONObject(context, ob.getData(), "img");
        holder.imgView.setVisibility(imgName.length() > 0 ? View.VISIBLE : View.GONE);
        if (imgName.length() > 0) {
            Utils.displayImage(holder.imgView, Network.BaseUrl + (!url_path.isEmpty() ? File.separator + url_path + File.separator : "") + imgName);
        }
        // With no reading only the name is shown; otherwise the name, a newline, then the reading
        // and unit.
        if (ob.getValue().isEmpty())
            holder.getTvCol1().setText(Utils.getStringFromJSONObject(context, ob.getData(), "name"));
        else {
            holder.getTvCol1().setText(
                    Utils.getStringFromJSONObject(context, ob.getData(), "name") + "\n" + ob.getValue() +
                            " " + Utils.getStringFromJSONObject(context, ob.getData(), "unit")
            );
            // The reading text is passed to styleText with colour 1E90FF, a size of 20dp converted
            // to pixels, and bold.
            UtilLibs.styleText(holder.getTvCol1(), ob.getValue(),
                    "1E90FF", UtilLibs.convertDPtoPixel(context, 20), Typeface.BOLD);
        }

        // Listeners are replaced on every bind, so each lambda captures the current row's item;
        // both clicks do nothing unless the context is a BluetoothNewFunctionActivity.
        holder.getBtnGraph().setOnClickListener(v -> {
            Utils.animationView(holder.getBtnGraph(), () -> {
                DebugLog.loge("_");
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).showViewHandle.showViewGraphEngineData2(ob, Common.checkEmission);
                }
            });
        });

        // The description is HTML; it is turned into plain text with double newlines collapsed to
        // one, then shown in a popup titled with the parameter_desc string.
        holder.getBtnInfo().setOnClickListener(v -> {
            Utils.animationView(holder.getBtnInfo(), () -> {
                DebugLog.loge("_");
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).showPopupHandle.showPopup(
                            Common.getStringRs(context, R.string.parameter_desc),
                            Html.fromHtml(Utils.getStringFromJSONObject(context, ob.getData(), "description"), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n"));
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the row's views once at creation; only some have getters, and the outer class reads
     * the seek-bar views and labels directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvCol1;
        private final FrameLayout frRoot;
        private final ImageButton btnGraph;
        private final ImageButton btnInfo;
        private final FrameLayout viewGraph;
        private final FrameLayout viewInfo;
        public final ImageView imgView;
        private final LinearLayout lnShowSeekBar;
        private final SeekBar seekbarAf;
        private final SeekBar seekbarAf2;
        private final TextView tvDam;
        private final TextView tvNhat;
        private final TextView tvChuan;

        public ViewHolder(View rootView) {
            super(rootView);

            frRoot = rootView.findViewById(R.id.frRoot);
            imgView = rootView.findViewById(R.id.imgView);
            tvCol1 = rootView.findViewById(R.id.tvCol1);
            viewGraph = rootView.findViewById(R.id.viewGraph);
            viewInfo = rootView.findViewById(R.id.viewInfo);
            btnGraph = rootView.findViewById(R.id.btnGraph);
            btnInfo = rootView.findViewById(R.id.btnInfo);

            lnShowSeekBar = rootView.findViewById(R.id.lnShowSeekBar);
            seekbarAf = rootView.findViewById(R.id.seekbarAf);
            seekbarAf2 = rootView.findViewById(R.id.seekbarAf2);
            tvDam = rootView.findViewById(R.id.tvDam);
            tvNhat = rootView.findViewById(R.id.tvNhat);
            tvChuan = rootView.findViewById(R.id.tvChuan);
        }

        public FrameLayout getFrRoot() {
            return frRoot;
        }

        public TextView getTvCol1() {
            return tvCol1;
        }

        public FrameLayout getViewGraph() {
            return viewGraph;
        }

        public FrameLayout getViewInfo() {
            return viewInfo;
        }

        public ImageButton getBtnGraph() {
            return btnGraph;
        }

        public ImageButton getBtnInfo() {
            return btnInfo;
        }
    }
}
