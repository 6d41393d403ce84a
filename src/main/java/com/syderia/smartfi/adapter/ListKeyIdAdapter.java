/*
 * Shows key-id rows with a type icon, "title: keyid" text, optional red colouring and an optional
 * on/off switch. Switch taps and row taps act only when the context is
 * BluetoothNewFunctionActivity. They then pick a confirmation popup, an editor call or an in-place
 * change to the row, based on the row's "type", the "type" inside its "data_funct" object and
 * shared static fields of Common (is_view_key, is_next_action, is_backup_keyid, hangXe,
 * smart_key_jack_str). Taps also store the chosen row in Common.data_keyid, and in some cases in
 * Common.data_select_before_key, so the code that handles the popup result can read it. Each
 * two-button popup gets a tag string naming the action.
 */
package com.syderia.smartfi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_key_id_item)
public class ListKeyIdAdapter extends RecyclerView.Adapter<ListKeyIdAdapter.ViewHolder> {
    /**
     * Held by reference, so the switch handler's puts on "state" and "hex_data" change the
     * caller's own row objects.
     */
    ArrayList<JSONObject> arrayList;
    /**
     * Used for string lookups, and cast to BluetoothNewFunctionActivity in both tap handlers. With
     * any other context, taps do nothing.
     */
    Context context;

    public ListKeyIdAdapter(Context context, ArrayList<JSONObject> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout that LayoutBinder resolves for this adapter, with attachToRoot false
        // because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final JSONObject data = arrayList.get(position);
        // Only "ecmid", "keyid" and "name" set an icon. A row with any other type gets no
        // setImageResource call in this method.
        if (Utils.getStringFromJSONObject(context, data, "type").equals("ecmid")) {
            holder.imgView.setImageResource(R.mipmap.ecmid_item);
        } else if (Utils.getStringFromJSONObject(context, data, "type").equals("keyid")) {
            holder.imgView.setImageResource(R.mipmap.keyid_item);
        } else if (Utils.getStringFromJSONObject(context, data, "type").equals("name")) {
            holder.imgView.setImageResource(R.mipmap.scu_item);
        }

        // Both columns turn red only when "red" is exactly "true". Any other value, including
        // empty, gives black text.
        holder.tvCol1.setText(Utils.getStringFromJSONObject(context, data, "title") + ":");
        holder.tvCol1.setTextColor(Utils.getStringFromJSONObject(context, data, "red").equals("true") ? Color.RED : Color.BLACK);
        holder.tvCol2.setText(Utils.getStringFromJSONObject(context, data, "keyid"));
        holder.tvCol2.setTextColor(Utils.getStringFromJSONObject(context, data, "red").equals("true") ? Color.RED : Color.BLACK);
        // An empty "state" hides the whole switch container. The switch is checked only for
        // exactly "ON", so "OFF" or any other non-empty value shows a visible, unchecked switch.
        holder.flSwitch.setVisibility(Utils.getStringFromJSONObject(context, data, "state").equals("") ? View.GONE : View.VISIBLE);
        holder.btnSwitch.setChecked(Utils.getStringFromJSONObject(context, data, "state").equals("ON"));
        // Popup text uses this label. For example, title "Key 1" and keyid "A1B2" give "Key 1:
        // A1B2".
        String keyid_title = Utils.getStringFromJSONObject(context, data, "title") + ": " + Utils.getStringFromJSONObject(context, data, "keyid");

        final JSONObject objectData = data;
        final String finalKeyid_title = keyid_title;
        // The handler body is handed to Utils.animationView as a callback, together with the
        // switch it animates.
        holder.btnSwitch.setOnClickListener(v -> Utils.animationView(holder.btnSwitch, () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                BluetoothNewFunctionActivity bluetoothNewFunctionActivity = (BluetoothNewFunctionActivity) context;
                if (Common.is_view_key) {
                    // A Switch flips its checked state before its click listener runs, so in
                    // view-key mode this undoes the tap and the switch shows its old state.
                    holder.btnSwitch.setChecked(!holder.btnSwitch.isChecked());
                }

                // Set on every switch tap inside the activity, before any branch, so whatever
                // handles the result sees the tapped row.
                Common.data_keyid = objectData;
                JSONObject functObject = JsonUtils.getJSONObjectFromJSONObject(objectData, "data_funct");
                // Both checks ignore case and read the "data_funct" object's type, not the row's
                // own "type".
                boolean isReadKeyId = JsonUtils.getStringInJsonObj(functObject, "type").equalsIgnoreCase("read_key_id");
                boolean isLostKeyId = JsonUtils.getStringInJsonObj(functObject, "type").equalsIgnoreCase("lost_code");

                // In view-key mode this branch is skipped even for read or lost types, and control
                // falls to the else branch below.
                if ((isReadKeyId || isLostKeyId) && !Common.is_view_key) {
                    String hex_data = Utils.getStringFromJSONObject(context, objectData, "hex_data");
                    // Rows whose hex_data starts with "FFFFFFFFFF" return here with no popup, after
                    // the switch is set back.
                    if (hex_data.startsWith("FFFFFFFFFF")) {
                        holder.btnSwitch.setChecked(!holder.btnSwitch.isChecked());
                        return;
                    }

                    String state = Utils.getStringFromJSONObject(context, objectData, "state");
                    // The first "%s" gets the target state and every later "%s" gets the label.
                    // For example, a stored "ON" with a two-placeholder message yields "...OFF...
                    // Key 1: A1B2...". Any state other than "ON", including empty, targets "ON".
                    String content = Common.getStringRs(context, "warning_on_off_choose_keyid").replaceFirst("%s", state.equals("ON") ? "OFF" : "ON").replace("%s", finalKeyid_title);
                    bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                            Common.getStringRs(context, R.string.ok),
                            Common.getStringRs(context, R.string.cancel),
                            "WARNING_OFF_FOB_HONDA");
                    // Undoes the Switch's own flip so the displayed state only changes after the
                    // user confirms the popup.
                    holder.btnSwitch.setChecked(!holder.btnSwitch.isChecked());
                } else {
                    // In this path the switch flip is kept, and the row's "state" and "hex_data"
                    // are not updated here.
                    if (JsonUtils.getStringInJsonObj(functObject, "type").equalsIgnoreCase("editor_smartkey")) {
                        String hex_data = Utils.getStringFromJSONObject(context, objectData, "hex_data");
                        String state = Utils.getStringFromJSONObject(context, objectData, "state");
                        if (bluetoothNewFunctionActivity.showViewHandle.viewSmartKeyEditor != null) {
                            if (!hex_data.startsWith("FFFFFFFFFF")) {
                                // For these two smart_key_jack_str values the editor gets the row
                                // position less one. For example, row 3 is passed as 2, and row 0
                                // as -1.
                                if (Common.smart_key_jack_str.equals("scu_1_33") || Common.smart_key_jack_str.equals("scu_1_39")) {
                                    bluetoothNewFunctionActivity.showViewHandle.viewSmartKeyEditor.onOffKey(position - 1, hex_data, !state.equals("ON"));
                                } else {
                                    bluetoothNewFunctionActivity.showViewHandle.viewSmartKeyEditor.onOffKey(position, hex_data, !state.equals("ON"));
                                }
                            }
                        }
                    } else {
                        String hex_data_1 = Utils.getStringFromJSONObject(context, objectData, "hex_data");
                        String state = Utils.getStringFromJSONObject(context, objectData, "state");
                        // The conversion runs before the puts, so onOffKey receives the stored
                        // hex_data and the requested state (the opposite of the stored one). The
                        // saved "state" is that same requested state.
                        String convert_data = bluetoothNewFunctionActivity.showViewHandle.viewListKeyId.onOffKey(hex_data_1, !state.equals("ON"));
                        // The stored state flips. For example, "ON" becomes "OFF", and "OFF" or
                        // empty becomes "ON". The switch flip is not undone in this path, so the
                        // display already matches.
                        JsonUtils.putObject(objectData, "state", !state.equals("ON") ? "ON" : "OFF");
                        JsonUtils.putObject(objectData, "hex_data", convert_data);
                        Common.data_keyid = objectData;
                    }
                }
            }
        }));

        // Row taps change no row fields. They choose a popup or toast from the row type, the funct
        // type, hangXe and the Common flags.
        holder.frRoot.setOnClickListener(v -> Utils.animationView(holder.frRoot, () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                BluetoothNewFunctionActivity bluetoothNewFunctionActivity = (BluetoothNewFunctionActivity) context;
                // Set for every row tap in the activity, whatever branch follows.
                Common.data_keyid = objectData;
                JSONObject functObject = JsonUtils.getJSONObjectFromJSONObject(objectData, "data_funct");
                String functName = Utils.getStringFromJSONObject(context, functObject, "type");
                if (Utils.getStringFromJSONObject(context, objectData, "type").equalsIgnoreCase("keyid")) {
                    // The funct type is compared ignoring case. Five funct types share this
                    // confirm-use path.
                    if (functName.equalsIgnoreCase("read_key_id") || functName.equalsIgnoreCase("lost_code") || functName.equalsIgnoreCase("read_key_id_steering") || functName.equalsIgnoreCase("editor_smartkey") || JsonUtils.getStringInJsonObj(functObject, "type").equalsIgnoreCase("read_full_key_id")) {
                        // Any state other than exactly "OFF", including empty, counts as usable
                        // here.
                        if (!Utils.getStringFromJSONObject(context, objectData, "state").equals("OFF")) {
                            // A keyid containing "... ..." produces no popup and no change to the
                            // Common flags.
                            if (!Utils.getStringFromJSONObject(context, objectData, "keyid").contains("... ...")) {
                                Common.is_insert_key_id = true;
                                // Also overwrites Common.smart_ecm_id_array as a side effect of
                                // convertKeyId.
                                Common.smart_key_id_input = convertKeyId(Utils.getStringFromJSONObject(context, objectData, "keyid"));
                                String content = Common.getStringRs(context, "warning_use_keyid").replace("%s", finalKeyid_title);
                                bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                        Common.getStringRs(context, R.string.ok),
                                        Common.getStringRs(context, R.string.cancel),
                                        "WARNING_ADD_FOB_HONDA");
                            }
                        } else {
                            // An "OFF" key outside view-key mode only gets a one-button message,
                            // worded by whether the funct is editor_smartkey. In view-key mode it
                            // gets the same two-button popup tag as a usable key.
                            if (!Common.is_view_key) {
                                if (functName.equalsIgnoreCase("editor_smartkey")) {
                                    String alertMsg = Common.getStringRs(context, "warning_use_keyid_off_editor").replace("%s", finalKeyid_title);
                                    bluetoothNewFunctionActivity.showPopupHandle.showPopup("", alertMsg);
                                } else {
                                    String alertMsg = Common.getStringRs(context, "warning_use_keyid_off").replace("%s", finalKeyid_title);
                                    bluetoothNewFunctionActivity.showPopupHandle.showPopup("", alertMsg);
                                }
                            } else {
                                String content = Common.getStringRs(context, "warning_use_keyid_view").replace("%s", finalKeyid_title);
                                bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                        Common.getStringRs(context, R.string.ok),
                                        Common.getStringRs(context, R.string.cancel),
                                        "WARNING_ADD_FOB_HONDA");
                            }
                        }
                    } else if (functName.equalsIgnoreCase("remove_key_id")) {
                        // hangXe values other than the three checked here show nothing for a
                        // remove tap.
                        if (Common.hangXe == Constants.HangXe.HONDA) {
                            String content = Common.getStringRs(context, "warning_delete_choose_keyid").replace("%s", finalKeyid_title);
                            bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                    Common.getStringRs(context, R.string.ok),
                                    Common.getStringRs(context, R.string.cancel),
                                    "WARNING_DELETE_FOB_HONDA");
                        } else if (Common.hangXe == Constants.HangXe.YAMAHA || Common.hangXe == Constants.HangXe.SUZUKI) {
                            // Position 0 is refused with a toast for these two hangXe values.
                            if (position == 0) {
                                UtilLibs.showToast(context, Common.getStringRs(context, "toast_select_keyid_2"));
                            } else {
                                // Both branches show the same message and differ only in the popup
                                // tag. The message is filled with the bare title, not the "title:
                                // keyid" label.
                                if (Common.hangXe == Constants.HangXe.YAMAHA && Common.smart_key_jack_str.equals("scu_2_18")) {
                                    String content = Common.getStringRs(context, "warning_delete_keyid_yamaha").replace("%s", Utils.getStringFromJSONObject(context, objectData, "title"));
                                    bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                            Common.getStringRs(context, R.string.ok),
                                            Common.getStringRs(context, R.string.cancel),
                                            "WARNING_DELETE_FOB_TMAX");
                                } else {
                                    String content = Common.getStringRs(context, "warning_delete_keyid_yamaha").replace("%s", Utils.getStringFromJSONObject(context, objectData, "title"));
                                    bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                            Common.getStringRs(context, R.string.ok),
                                            Common.getStringRs(context, R.string.cancel),
                                            "WARNING_DELETE_FOB_YAMAHA");
                                }
                            }
                        }
                    } else if (functName.equalsIgnoreCase("restore_key_id")) {
                        // On the first pick, is_next_action is false and the row is saved in
                        // data_select_before_key. A later pick with is_next_action true asks to
                        // overwrite instead. Nothing here sets is_next_action.
                        if (!Common.is_next_action) {
                            Common.data_select_before_key = objectData;
                            String content = Common.getStringRs(context, "warning_recover_keyid").replace("%s", finalKeyid_title);
                            bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                    Common.getStringRs(context, R.string.ok),
                                    Common.getStringRs(context, R.string.cancel),
                                    "WARNING_RECOVERY_FOB_HONDA");
                        } else {
                            String content = Common.getStringRs(context, "warning_overwrite_keyid").replace("%s", finalKeyid_title);
                            bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                    Common.getStringRs(context, R.string.ok),
                                    Common.getStringRs(context, R.string.cancel),
                                    "WARNING_OVERWRITE_FOB_HONDA");
                        }
                    } else if (functName.equalsIgnoreCase("clone_key_id")) {
                        // The scu_2_18 test must stay ahead of the combined hangXe test below;
                        // otherwise that test would catch the same rows and this branch could
                        // never run.
                        if (Common.hangXe == Constants.HangXe.HONDA) {
                            if (!Common.is_next_action) {
                                Common.data_select_before_key = objectData;
                                String content = Common.getStringRs(context, "warning_copy_choose_keyid").replace("%s", finalKeyid_title);
                                bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                        Common.getStringRs(context, R.string.ok),
                                        Common.getStringRs(context, R.string.cancel),
                                        "WARNING_COPY_FOB_HONDA");
                            } else {
                                String content = Common.getStringRs(context, "warning_overwrite_keyid").replace("%s", finalKeyid_title);
                                bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                        Common.getStringRs(context, R.string.ok),
                                        Common.getStringRs(context, R.string.cancel),
                                        "WARNING_OVERWRITE_FOB_HONDA");
                            }
                        } else if (Common.hangXe == Constants.HangXe.YAMAHA && Common.smart_key_jack_str.equals("scu_2_18")) {
                            if (!Common.is_next_action) {
                                Common.data_select_before_key = objectData;
                                String content = Common.getStringRs(context, "warning_copy_choose_keyid").replace("%s", finalKeyid_title);
                                bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                        Common.getStringRs(context, R.string.ok),
                                        Common.getStringRs(context, R.string.cancel),
                                        "WARNING_COPY_FOB_TMAX");
                            } else {
                                String content = Common.getStringRs(context, "warning_overwrite_keyid").replace("%s", finalKeyid_title);
                                bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                        Common.getStringRs(context, R.string.ok),
                                        Common.getStringRs(context, R.string.cancel),
                                        "WARNING_OVERWRITE_FOB_TMAX");
                            }
                        } else if (Common.hangXe == Constants.HangXe.YAMAHA || Common.hangXe == Constants.HangXe.SUZUKI) {
                            if (!Common.is_next_action) {
                                Common.data_select_before_key = objectData;
                                String content = Common.getStringRs(context, "warning_copy_choose_keyid").replace("%s", finalKeyid_title);
                                bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                        Common.getStringRs(context, R.string.ok),
                                        Common.getStringRs(context, R.string.cancel),
                                        "WARNING_COPY_FOB_YAMAHA");
                            } else {
                                String content = Common.getStringRs(context, "warning_overwrite_keyid").replace("%s", finalKeyid_title);
                                bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                        Common.getStringRs(context, R.string.ok),
                                        Common.getStringRs(context, R.string.cancel),
                                        "WARNING_OVERWRITE_FOB_YAMAHA");
                            }
                        }
                    } else if (functName.equalsIgnoreCase("write_key_id")) {
                        // A write tap always asks to overwrite, with no check of state, hangXe or
                        // is_next_action.
                        String content = Common.getStringRs(context, "warning_overwrite_keyid").replace("%s", finalKeyid_title);
                        bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                Common.getStringRs(context, R.string.ok),
                                Common.getStringRs(context, R.string.cancel),
                                "WARNING_OVERWRITE_FOB_HONDA");
                    }
                } else if (Utils.getStringFromJSONObject(context, objectData, "type").equalsIgnoreCase("ecmid") && (Common.smart_key_jack_str.equals("scu_2_20") || Common.smart_key_jack_str.equals("scu_1_21"))) {
                    // Reached only for "ecmid" rows when smart_key_jack_str is "scu_2_20" or
                    // "scu_1_21". Without is_backup_keyid a tap here shows nothing.
                    if (Common.is_backup_keyid) {
                        String address_data = Utils.getStringFromJSONObject(context, objectData, "address_data");
                        String len_data = Utils.getStringFromJSONObject(context, objectData, "len_data");

                        // "len_data" values "0" and "-2" lead to the same popup tag, with the
                        // message chosen by whether "address_data" is "-1". Any "len_data" other
                        // than these and "-1" shows nothing.
                        if (len_data.equals("0") || len_data.equals("-2")) {
                            if (address_data.equals("-1")) {
                                String content = Common.getStringRs(context, "warning_recover_data_1");
                                bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                        Common.getStringRs(context, R.string.ok),
                                        Common.getStringRs(context, R.string.cancel),
                                        "WARNING_BACKUP_SCU_HONDA_2");
                            } else {
                                String content = Common.getStringRs(context, "warning_recover_data_2");
                                bluetoothNewFunctionActivity.showPopupHandle.showPopup("", content,
                                        Common.getStringRs(context, R.string.ok),
                                        Common.getStringRs(context, R.string.cancel),
                                        "WARNING_BACKUP_SCU_HONDA_2");
                            }
                        } else if (len_data.equals("-1")) {
                            // The only branch here that shows a single message with no tag or
                            // buttons passed.
                            String content = Common.getStringRs(context, "warning_recover_data_3");
                            bluetoothNewFunctionActivity.showPopupHandle.showPopup(content);
                        }
                    }
                }
            }
        }));
    }

    // Stores the raw characters and returns them each prefixed with "0"
    String convertKeyId(String keyid) {
        // For example, "A1B" is stored as the array {'A','1','B'} and returned as "0A010B". An
        // empty keyid stores an empty array and returns "".
        char[] cchar = keyid.toCharArray();
        Common.smart_ecm_id_array = cchar;
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < cchar.length; i++) {
            stringBuffer.append("0" + cchar[i]);
        }
        return stringBuffer.toString();
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frRoot;
        public ImageView imgView;
        public TextView tvCol1;
        public TextView tvCol2;
        public Switch btnSwitch;
        public FrameLayout flSwitch;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each field is looked up once here by id in the inflated row. A layout without one of
            // these ids leaves that field null.
            frRoot = itemView.findViewById(R.id.frRoot);
            imgView = itemView.findViewById(R.id.imgView);
            tvCol1 = itemView.findViewById(R.id.tvCol1);
            tvCol2 = itemView.findViewById(R.id.tvCol2);
            btnSwitch = itemView.findViewById(R.id.btnSwitch);
            flSwitch = itemView.findViewById(R.id.flSwitch);
        }
    }
}
