/*
 * Builds one card of a remapping list from a JSON item and writes the user's edits back into that
 * item's JSON objects. The constructor stores the item and calls initView, which binds every
 * widget, and then initData, which reads the item's "data" object. initData picks checkbox mode or
 * numeric-field mode from type_show. When both the item's advance field and the constructor's
 * is_advance flag are true, it also fills ten range-slider rows and eight two-field rows from the
 * data_function entries. On its first run initData attaches slider, button, text and checkbox
 * listeners that write changed_value, changed_value_min and changed_value_max; later runs, started
 * from the reset row, only repaint. setlabelSlider and rangeText turn a space-separated
 * break-point list into slider labels and the selected-range text.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_remapping_custom_item)
public class ViewRemapCustomItem extends BaseViewLayout {
    public String activity_title = "";

    public CardView cardView;
    /**
     * flShowAdvance is the tap target that folds and unfolds svHideView. viewButtonInfo wraps
     * btnInfo and is hidden whenever the item's description has no text left after its HTML is
     * stripped.
     */
    public FrameLayout frRoot, viewButtonInfo, flButtonUp, flButtonDown, flShowAdvance;
    /**
     * btnUp and btnDown step edtValue. Each btnUpHamtuaNK and btnDownHamtuaNK pair steps
     * edtHamtuaNK, where N is the row from 1 to 8 and K is the field, 1 or 2, within that row.
     */
    public ImageButton btnUp, btnDown, btnInfo, btnUpHamtua11, btnUpHamtua12, btnDownHamtua11, btnDownHamtua12,
            btnUpHamtua21, btnUpHamtua22, btnDownHamtua21, btnDownHamtua22,
            btnUpHamtua31, btnUpHamtua32, btnDownHamtua31, btnDownHamtua32,
            btnUpHamtua41, btnUpHamtua42, btnDownHamtua41, btnDownHamtua42,
            btnUpHamtua51, btnUpHamtua52, btnDownHamtua51, btnDownHamtua52,
            btnUpHamtua61, btnUpHamtua62, btnDownHamtua61, btnDownHamtua62,
            btnUpHamtua71, btnUpHamtua72, btnDownHamtua71, btnDownHamtua72,
            btnUpHamtua81, btnUpHamtua82, btnDownHamtua81, btnDownHamtua82;

    /**
     * lnSlider1 to lnSlider10 are the slider rows and lnHamtua1 to lnHamtua8 the two-field rows.
     * lnHamtua is the container shared by all eight rows; it is shown as soon as any enabled
     * edit_text_N entry is found. lnCheckbox and lnUpDown are the two layouts for the item's own
     * value, and initData shows one and hides the other.
     */
    public LinearLayout lnCheckbox, lnUpDown, lnSlider1, lnSlider2, lnSlider3, lnSlider4, lnSlider5, lnSlider6, lnSlider7, lnSlider8, lnSlider9, lnSlider10,
            lnHideView, lnHamtua, lnHamtua1, lnHamtua2, lnHamtua3, lnHamtua4, lnHamtua5, lnHamtua6, lnHamtua7, lnHamtua8, lnReset;
    /**
     * Scroll area that holds the advanced rows. initData forces it open in advanced mode, and each
     * tap on flShowAdvance toggles it between VISIBLE and GONE.
     */
    public ScrollView svHideView;
    /**
     * Slider N is filled from the enabled data_function entry whose type_show is slider_N. Its
     * thumb positions are indices into a break-point list, not the raw values shown to the user;
     * setlabelSlider maps an index back to its label.
     */
    public RangeSlider rangeSlider1, rangeSlider2, rangeSlider3, rangeSlider4, rangeSlider5, rangeSlider6, rangeSlider7, rangeSlider8, rangeSlider9, rangeSlider10;
    /**
     * tlValue shows the item name as the hint over edtValue. tlHamtuaN1 and tlHamtuaN2 get the ON
     * and OFF hints, chosen from the order of the two numbers loaded into row N.
     */
    public TextInputLayout tlValue, tlHamtua11, tlHamtua12, tlHamtua21, tlHamtua22,
            tlHamtua31, tlHamtua32, tlHamtua41, tlHamtua42,
            tlHamtua51, tlHamtua52, tlHamtua61, tlHamtua62,
            tlHamtua71, tlHamtua72, tlHamtua81, tlHamtua82;
    /**
     * edtValue holds the item's own numeric value. edtHamtuaN1 and edtHamtuaN2 hold the first and
     * second space-separated parts of row N's value_found, and their watchers join them back into
     * one string.
     */
    public TextInputEditText edtValue, edtHamtua11, edtHamtua12, edtHamtua21, edtHamtua22,
            edtHamtua31, edtHamtua32, edtHamtua41, edtHamtua42,
            edtHamtua51, edtHamtua52, edtHamtua61, edtHamtua62,
            edtHamtua71, edtHamtua72, edtHamtua81, edtHamtua82;
    /**
     * Checkbox-mode control; its state is written back into the item's data as the string "true"
     * or "false".
     */
    public CheckBox cbSelectItem;
    /**
     * tvSliderN shows the entry name of slider row N and tvSliderN2 the selected-range text under
     * it. tvHamtuaN shows the entry name of two-field row N. txRestoreDefault is the reset row's
     * label.
     */
    public TextView tvSelectItem, tvUnit, txRestoreDefault, tvSlider1, tvSlider12, tvSlider2, tvSlider22,
            tvSlider3, tvSlider32, tvSlider4, tvSlider42, tvSlider5, tvSlider52,
            tvSlider6, tvSlider62, tvSlider7, tvSlider72, tvSlider8, tvSlider82,
            tvSlider9, tvSlider92, tvSlider10, tvSlider102,
            tvHamtua1, tvHamtua2, tvHamtua3, tvHamtua4, tvHamtua5, tvHamtua6, tvHamtua7, tvHamtua8;

    /**
     * Icon inside flShowAdvance; it shows ic_collapse while svHideView is open and ic_expand while
     * it is GONE.
     */
    public ImageView imgShowAdvance;
    /**
     * Set from the constructor's cast of the context. The click lambdas below declare their own
     * local variable of the same name, which shadows this field inside them.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * obj is the whole item, and initData reads it through its "data" key. obj_old is taken from
     * the same constructor argument, and the reset row assigns it back to obj before it reruns
     * initData.
     */
    JSONObject obj, obj_old;
    /**
     * List index passed in by the caller and stored as given.
     */
    int position;
    /**
     * The caller's switch for advanced mode. initData shows the advanced rows only when this flag
     * and the item's own advance field are both true; with either one false the toggle is hidden.
     */
    boolean is_advance;
    /**
     * Guard for the listener block at the end of initData. It starts false, the default for a
     * boolean field, and initData sets it just before it attaches the first listener.
     */
    private boolean listeners_added;

    /**
     * Stores the item and its flags, then builds the card. The context must be a
     * BluetoothNewFunctionActivity, because the cast throws ClassCastException for any other
     * context. initView must run before initData, since initData reads and writes the bound widget
     * fields, which are still null until initView has assigned them.
     */
    public ViewRemapCustomItem(Context context, final JSONObject data, final int position, final boolean is_advance) {
        super(context);

        this.activity = (BluetoothNewFunctionActivity) context;
        this.obj = data;
        this.position = position;
        // obj_old is assigned the same reference that obj received, so at construction both fields
        // point to one object.
        obj_old = data;
        this.is_advance = is_advance;

        initView();
        initData();
    }

    public void onResume() {
    }

    public void onViewRemoved() {

    }


    /**
     * Relabels the OK and Back buttons from string resources for the current locale. Both buttons
     * are looked up by id on each call instead of being kept in fields, so this method does not
     * depend on initView having run. Both ids must exist in viewRoot, or the lookup returns null
     * and setText throws NullPointerException.
     */
    @Override
    public void checkLocale() {
        ((Button) viewRoot.findViewById(R.id.btnOK)).setText(Common.getStringRs(context, R.string.ok));
        ((Button) viewRoot.findViewById(R.id.btnBack)).setText(Common.getStringRs(context, R.string.back));
    }

    /**
     * Binds every widget field to its id in viewRoot and sets the restore-default label. It must
     * finish before initData, which calls methods on these fields. Ids follow a fixed pattern:
     * slider row N uses lnSliderN, tvSliderN, rangeSliderN and tvSliderN2; two-field row N uses
     * lnHamtuaN and tvHamtuaN, plus tlHamtuaNK, edtHamtuaNK, btnUpHamtuaNK and btnDownHamtuaNK for
     * K equal to 1 and 2.
     */
    public void initView() {
        cardView = viewRoot.findViewById(R.id.cardView);
        frRoot = viewRoot.findViewById(R.id.frRoot);
        flShowAdvance = viewRoot.findViewById(R.id.flShowAdvance);
        imgShowAdvance = viewRoot.findViewById(R.id.imgShowAdvance);

        txRestoreDefault = viewRoot.findViewById(R.id.txRestoreDefault);
        // This label's text is looked up from a string resource by its name, not by an R id.
        txRestoreDefault.setText(Common.getStringRs(context, "restore_default"));
        lnUpDown = viewRoot.findViewById(R.id.lnUpDown);
        tlValue = viewRoot.findViewById(R.id.tlValue);
        edtValue = viewRoot.findViewById(R.id.edtValue);
        tvUnit = viewRoot.findViewById(R.id.tvUnit);
        flButtonUp = viewRoot.findViewById(R.id.flButtonUp);
        btnUp = viewRoot.findViewById(R.id.btnUp);
        flButtonDown = viewRoot.findViewById(R.id.flButtonDown);
        btnDown = viewRoot.findViewById(R.id.btnDown);
        viewButtonInfo = viewRoot.findViewById(R.id.viewButtonInfo);
        btnInfo = viewRoot.findViewById(R.id.btnInfo);
        lnCheckbox = viewRoot.findViewById(R.id.lnCheckbox);
        tvSelectItem = viewRoot.findViewById(R.id.tvSelectItem);
        cbSelectItem = viewRoot.findViewById(R.id.cbSelectItem);
        svHideView = viewRoot.findViewById(R.id.svHideView);
        lnHideView = viewRoot.findViewById(R.id.lnHideView);
        // Slider row 1: the row container, the name label, the range slider and the range text
        // under it. Rows 2 to 10 below repeat the same four lookups with their own numbers.
        lnSlider1 = viewRoot.findViewById(R.id.lnSlider1);
        tvSlider1 = viewRoot.findViewById(R.id.tvSlider1);
        rangeSlider1 = viewRoot.findViewById(R.id.rangeSlider1);
        tvSlider12 = viewRoot.findViewById(R.id.tvSlider12);

        lnSlider2 = viewRoot.findViewById(R.id.lnSlider2);
        tvSlider2 = viewRoot.findViewById(R.id.tvSlider2);
        rangeSlider2 = viewRoot.findViewById(R.id.rangeSlider2);
        tvSlider22 = viewRoot.findViewById(R.id.tvSlider22);

        lnSlider3 = viewRoot.findViewById(R.id.lnSlider3);
        tvSlider3 = viewRoot.findViewById(R.id.tvSlider3);
        rangeSlider3 = viewRoot.findViewById(R.id.rangeSlider3);
        tvSlider32 = viewRoot.findViewById(R.id.tvSlider32);

        lnSlider4 = viewRoot.findViewById(R.id.lnSlider4);
        tvSlider4 = viewRoot.findViewById(R.id.tvSlider4);
        rangeSlider4 = viewRoot.findViewById(R.id.rangeSlider4);
        tvSlider42 = viewRoot.findViewById(R.id.tvSlider42);

        lnSlider5 = viewRoot.findViewById(R.id.lnSlider5);
        tvSlider5 = viewRoot.findViewById(R.id.tvSlider5);
        rangeSlider5 = viewRoot.findViewById(R.id.rangeSlider5);
        tvSlider52 = viewRoot.findViewById(R.id.tvSlider52);

        lnSlider6 = viewRoot.findViewById(R.id.lnSlider6);
        tvSlider6 = viewRoot.findViewById(R.id.tvSlider6);
        rangeSlider6 = viewRoot.findViewById(R.id.rangeSlider6);
        tvSlider62 = viewRoot.findViewById(R.id.tvSlider62);

        lnSlider7 = viewRoot.findViewById(R.id.lnSlider7);
        tvSlider7 = viewRoot.findViewById(R.id.tvSlider7);
        rangeSlider7 = viewRoot.findViewById(R.id.rangeSlider7);
        tvSlider72 = viewRoot.findViewById(R.id.tvSlider72);

        lnSlider8 = viewRoot.findViewById(R.id.lnSlider8);
        tvSlider8 = viewRoot.findViewById(R.id.tvSlider8);
        rangeSlider8 = viewRoot.findViewById(R.id.rangeSlider8);
        tvSlider82 = viewRoot.findViewById(R.id.tvSlider82);

        lnSlider9 = viewRoot.findViewById(R.id.lnSlider9);
        tvSlider9 = viewRoot.findViewById(R.id.tvSlider9);
        rangeSlider9 = viewRoot.findViewById(R.id.rangeSlider9);
        tvSlider92 = viewRoot.findViewById(R.id.tvSlider92);

        lnSlider10 = viewRoot.findViewById(R.id.lnSlider10);
        tvSlider10 = viewRoot.findViewById(R.id.tvSlider10);
        rangeSlider10 = viewRoot.findViewById(R.id.rangeSlider10);
        tvSlider102 = viewRoot.findViewById(R.id.tvSlider102);

        // lnHamtua wraps all eight two-field rows. Each row has a name label and two input boxes,
        // and each box has its own layout, text field, up button and down button.
        lnHamtua = viewRoot.findViewById(R.id.lnHamtua);
        //ham tua 1
        lnHamtua1 = viewRoot.findViewById(R.id.lnHamtua1);
        tvHamtua1 = viewRoot.findViewById(R.id.tvHamtua1);

        // First field of row 1; its hint is set to ON or OFF by the first pass of initData.
        tlHamtua11 = viewRoot.findViewById(R.id.tlHamtua11);
        edtHamtua11 = viewRoot.findViewById(R.id.edtHamtua11);
        btnUpHamtua11 = viewRoot.findViewById(R.id.btnUpHamtua11);
        btnDownHamtua11 = viewRoot.findViewById(R.id.btnDownHamtua11);

        // Second field of row 1; it always gets the hint opposite to the first field's.
        tlHamtua12 = viewRoot.findViewById(R.id.tlHamtua12);
        edtHamtua12 = viewRoot.findViewById(R.id.edtHamtua12);
        btnUpHamtua12 = viewRoot.findViewById(R.id.btnUpHamtua12);
        btnDownHamtua12 = viewRoot.findViewById(R.id.btnDownHamtua12);
        //ham tua 2
        lnHamtua2 = viewRoot.findViewById(R.id.lnHamtua2);
        tvHamtua2 = viewRoot.findViewById(R.id.tvHamtua2);

        tlHamtua21 = viewRoot.findViewById(R.id.tlHamtua21);
        edtHamtua21 = viewRoot.findViewById(R.id.edtHamtua21);
        btnUpHamtua21 = viewRoot.findViewById(R.id.btnUpHamtua21);
        btnDownHamtua21 = viewRoot.findViewById(R.id.btnDownHamtua21);

        tlHamtua22 = viewRoot.findViewById(R.id.tlHamtua22);
        edtHamtua22 = viewRoot.findViewById(R.id.edtHamtua22);
        btnUpHamtua22 = viewRoot.findViewById(R.id.btnUpHamtua22);
        btnDownHamtua22 = viewRoot.findViewById(R.id.btnDownHamtua22);
        //ham tua 3
        lnHamtua3 = viewRoot.findViewById(R.id.lnHamtua3);
        tvHamtua3 = viewRoot.findViewById(R.id.tvHamtua3);

        tlHamtua31 = viewRoot.findViewById(R.id.tlHamtua31);
        edtHamtua31 = viewRoot.findViewById(R.id.edtHamtua31);
        btnUpHamtua31 = viewRoot.findViewById(R.id.btnUpHamtua31);
        btnDownHamtua31 = viewRoot.findViewById(R.id.btnDownHamtua31);

        tlHamtua32 = viewRoot.findViewById(R.id.tlHamtua32);
        edtHamtua32 = viewRoot.findViewById(R.id.edtHamtua32);
        btnUpHamtua32 = viewRoot.findViewById(R.id.btnUpHamtua32);
        btnDownHamtua32 = viewRoot.findViewById(R.id.btnDownHamtua32);
        //ham tua 4
        lnHamtua4 = viewRoot.findViewById(R.id.lnHamtua4);
        tvHamtua4 = viewRoot.findViewById(R.id.tvHamtua4);

        tlHamtua41 = viewRoot.findViewById(R.id.tlHamtua41);
        edtHamtua41 = viewRoot.findViewById(R.id.edtHamtua41);
        btnUpHamtua41 = viewRoot.findViewById(R.id.btnUpHamtua41);
        btnDownHamtua41 = viewRoot.findViewById(R.id.btnDownHamtua41);

        tlHamtua42 = viewRoot.findViewById(R.id.tlHamtua42);
        edtHamtua42 = viewRoot.findViewById(R.id.edtHamtua42);
        btnUpHamtua42 = viewRoot.findViewById(R.id.btnUpHamtua42);
        btnDownHamtua42 = viewRoot.findViewById(R.id.btnDownHamtua42);
        //ham tua 5
        lnHamtua5 = viewRoot.findViewById(R.id.lnHamtua5);
        tvHamtua5 = viewRoot.findViewById(R.id.tvHamtua5);

        tlHamtua51 = viewRoot.findViewById(R.id.tlHamtua51);
        edtHamtua51 = viewRoot.findViewById(R.id.edtHamtua51);
        btnUpHamtua51 = viewRoot.findViewById(R.id.btnUpHamtua51);
        btnDownHamtua51 = viewRoot.findViewById(R.id.btnDownHamtua51);

        tlHamtua52 = viewRoot.findViewById(R.id.tlHamtua52);
        edtHamtua52 = viewRoot.findViewById(R.id.edtHamtua52);
        btnUpHamtua52 = viewRoot.findViewById(R.id.btnUpHamtua52);
        btnDownHamtua52 = viewRoot.findViewById(R.id.btnDownHamtua52);
        //ham tua 6
        lnHamtua6 = viewRoot.findViewById(R.id.lnHamtua6);
        tvHamtua6 = viewRoot.findViewById(R.id.tvHamtua6);

        tlHamtua61 = viewRoot.findViewById(R.id.tlHamtua61);
        edtHamtua61 = viewRoot.findViewById(R.id.edtHamtua61);
        btnUpHamtua61 = viewRoot.findViewById(R.id.btnUpHamtua61);
        btnDownHamtua61 = viewRoot.findViewById(R.id.btnDownHamtua61);

        tlHamtua62 = viewRoot.findViewById(R.id.tlHamtua62);
        edtHamtua62 = viewRoot.findViewById(R.id.edtHamtua62);
        btnUpHamtua62 = viewRoot.findViewById(R.id.btnUpHamtua62);
        btnDownHamtua62 = viewRoot.findViewById(R.id.btnDownHamtua62);
        //ham tua 7
        lnHamtua7 = viewRoot.findViewById(R.id.lnHamtua7);
        tvHamtua7 = viewRoot.findViewById(R.id.tvHamtua7);

        tlHamtua71 = viewRoot.findViewById(R.id.tlHamtua71);
        edtHamtua71 = viewRoot.findViewById(R.id.edtHamtua71);
        btnUpHamtua71 = viewRoot.findViewById(R.id.btnUpHamtua71);
        btnDownHamtua71 = viewRoot.findViewById(R.id.btnDownHamtua71);

        tlHamtua72 = viewRoot.findViewById(R.id.tlHamtua72);
        edtHamtua72 = viewRoot.findViewById(R.id.edtHamtua72);
        btnUpHamtua72 = viewRoot.findViewById(R.id.btnUpHamtua72);
        btnDownHamtua72 = viewRoot.findViewById(R.id.btnDownHamtua72);
        //ham tua 8
        lnHamtua8 = viewRoot.findViewById(R.id.lnHamtua8);
        tvHamtua8 = viewRoot.findViewById(R.id.tvHamtua8);

        tlHamtua81 = viewRoot.findViewById(R.id.tlHamtua81);
        edtHamtua81 = viewRoot.findViewById(R.id.edtHamtua81);
        btnUpHamtua81 = viewRoot.findViewById(R.id.btnUpHamtua81);
        btnDownHamtua81 = viewRoot.findViewById(R.id.btnDownHamtua81);

        tlHamtua82 = viewRoot.findViewById(R.id.tlHamtua82);
        edtHamtua82 = viewRoot.findViewById(R.id.edtHamtua82);
        btnUpHamtua82 = viewRoot.findViewById(R.id.btnUpHamtua82);
        btnDownHamtua82 = viewRoot.findViewById(R.id.btnDownHamtua82);
        // Tap target that restores the card by rerunning initData.
        lnReset = viewRoot.findViewById(R.id.lnReset);
    }

    /**
     * Reads the item's "data" object and paints the card from it, then, on the first call only,
     * attaches all listeners. The listeners capture this call's local data, data_function, value,
     * step and type, so later calls change what is shown, but the listeners keep working on the
     * objects and strings read during the first call. The equalsIgnoreCase, isEmpty and split
     * calls below are made on the returned strings, so they rely on the JsonUtils and Utils
     * getters returning non-null strings.
     */
    public void initData() {
        JSONObject data = JsonUtils.getJSONObjectFromJSONObject(obj, "data");
        String name = Utils.getStringFromJSONObject(context, data, "name");
        String value = JsonUtils.getStringInJsonObj(data, "value");
        String unit = Utils.getStringFromJSONObject(context, data, "unit");
        String dess = Utils.getStringFromJSONObject(context, data, "description");
        // The HTML description is turned into plain text only to test whether any text remains
        // once the markup is gone. replaceAll turns each pair of newlines into one: "a\n\nb"
        // becomes "a\nb", and four newlines in a row become two. The info popup below still
        // receives the raw HTML held in dess.
        String description = Html.fromHtml(dess, Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n");
        // step is the increment for every up and down button on the card, the row buttons
        // included. It is parsed with Double.parseDouble on each tap, so an empty or non-numeric
        // step makes those taps throw NumberFormatException.
        String step = JsonUtils.getStringInJsonObj(data, "step");
        String advance = JsonUtils.getStringInJsonObj(data, "advance");
        String type_show = JsonUtils.getStringInJsonObj(data, "type_show");
        // type is tested with contains("rpm_limit"), so any type string that includes that text
        // switches the buttons to whole-number stepping.
        String type = JsonUtils.getStringInJsonObj(data, "type");
        String img_str = JsonUtils.getStringInJsonObj(data, "img_str");
        // The list of sub-entries behind the sliders and two-field rows. Each entry is matched to
        // a widget group by its type_show, or, for break-point labels, by its type_2.
        JSONArray data_function = JsonUtils.getJSONArrayFromJSONObject(data, "data_function");

        // type_show chooses how the item's own value is edited: check_box shows only the checkbox
        // row, and edit_text shows only the numeric row, with the name as hint and the unit beside
        // it. Both comparisons ignore case. Any other type_show leaves both rows at the visibility
        // the layout or a previous run gave them.
        if (type_show.equalsIgnoreCase("check_box")) {
            // Only an exact lowercase "true" checks the box; any other value unchecks it, so a
            // rerun of initData restores the stored state.
            cbSelectItem.setChecked(value.equals("true"));
            lnUpDown.setVisibility(View.GONE);
            lnCheckbox.setVisibility(View.VISIBLE);
            tvSelectItem.setText(name);

        } else if (type_show.equalsIgnoreCase("edit_text")) {
            // Only edit_text mode sets a minimum card height, taken from the viewSize100 dimension
            // resource; checkbox mode leaves the height as it is.
            cardView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.viewSize100));
            lnUpDown.setVisibility(View.VISIBLE);
            lnCheckbox.setVisibility(View.GONE);
            tlValue.setHint(name);
            // On the first run this setText happens before edtValue's TextWatcher exists, so
            // loading does not write changed_value. On a reset rerun the watcher is already
            // attached, and this same call rewrites changed_value with the loaded text.
            edtValue.setText(value);
            tvUnit.setText(unit);
        }

        // The info button is wired only when some text remains after the HTML is stripped, so a
        // description made only of tags, such as "<p></p>", hides the button together with its
        // wrapper.
        if (!description.isEmpty()) {
            // The popup is opened inside the callback handed to Utils.animationView rather than
            // directly in onClick. setOnClickListener replaces any earlier listener, so reruns of
            // initData do not stack popups.
            btnInfo.setOnClickListener(v -> {
                Utils.animationView(btnInfo, () -> {
                    if (context instanceof BluetoothNewFunctionActivity) {
                        BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                        // The popup receives the item name as its title, the raw HTML description,
                        // the item's img_str and the localized OK text for its first button; the
                        // last two arguments are empty strings.
                        activity.showPopupHandle.showPopupHtml(name, dess, img_str, activity.getStringRs(R.string.ok), "", "");
                    }
                });
            });
            viewButtonInfo.setVisibility(View.VISIBLE);
        } else {
            viewButtonInfo.setVisibility(View.GONE);
        }

        // Each tap flips svHideView between GONE and VISIBLE and swaps imgShowAdvance to match.
        // Any state other than GONE, INVISIBLE included, counts as open, so the next tap hides the
        // view. The listener is set with setOnClickListener, so reruns replace it rather than add
        // a second one.
        flShowAdvance.setOnClickListener(v -> {
            Utils.animationView(flShowAdvance, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (svHideView.getVisibility() == View.GONE) {
                        svHideView.setVisibility(View.VISIBLE);
                        imgShowAdvance.setImageResource(R.drawable.ic_collapse);
                    } else {
                        svHideView.setVisibility(View.GONE);
                        imgShowAdvance.setImageResource(R.drawable.ic_expand);
                    }
                }
            });
        });

        // These keep the min and max of the last enabled slider entry that has both fields. They
        // stay 0 when no entry has them. The second pass below reads each visible slider's own
        // thumbs instead.
        int value_found_min = 0, value_found_max = 0;
        // Advanced content needs both the item's advance string, compared to "true" without regard
        // to case, and the constructor's is_advance flag. When this branch runs, svHideView is
        // forced open, so every rerun undoes an earlier tap that collapsed it.
        if (advance.equalsIgnoreCase("true") && is_advance) {
            flShowAdvance.setVisibility(View.VISIBLE);
            svHideView.setVisibility(View.VISIBLE);
            // First pass: shows and fills one widget group for each enabled entry, chosen by the
            // entry's type_show, slider_1 to slider_10 or edit_text_1 to edit_text_8. Entries that
            // are disabled or have any other type_show are skipped here; the second pass still
            // reads them. If two enabled entries share a type_show, the later one overwrites the
            // name and values set by the earlier.
            for (int j = 0; j < data_function.length(); j++) {
                JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                String function_name = Utils.getStringFromJSONObject(context, function_obj, "name");
                // value_found is read here only for the edit_text rows; the slider rows take their
                // thumb positions from min and max instead.
                String value_found = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                String max = JsonUtils.getStringInJsonObj(function_obj, "max");
                String min = JsonUtils.getStringInJsonObj(function_obj, "min");
                String type_function_show = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                // enable is compared without regard to case, so "TRUE" and "True" also enable the
                // entry; any other value, or an empty one, skips it.
                String enable_function = JsonUtils.getStringInJsonObj(function_obj, "enable");

                if (enable_function.equalsIgnoreCase("true")) {
                    // The row becomes visible and named. Its two thumbs are set to min and max as
                    // floats; these are break-point indices, so min "1" and max "3" place the
                    // thumbs on the second and fourth labels that setlabelSlider attaches in the
                    // second pass.
                    if (type_function_show.equalsIgnoreCase("slider_1")) {
                        lnSlider1.setVisibility(View.VISIBLE);
                        tvSlider1.setText(function_name);
                        // Both bounds must be present. With either one empty, the thumbs keep
                        // their layout or previous positions and only the row's visibility and
                        // name change.
                        if (!min.isEmpty() && !max.isEmpty()) {
                            rangeSlider1.setValues(Float.parseFloat(min), Float.parseFloat(max));
                            // The same strings are parsed again with Integer.parseInt, so a bound
                            // such as "1.5" is accepted by parseFloat above but throws
                            // NumberFormatException here.
                            value_found_min = Integer.parseInt(min);
                            value_found_max = Integer.parseInt(max);
                        }
                    } else if (type_function_show.equalsIgnoreCase("slider_2")) {
                        lnSlider2.setVisibility(View.VISIBLE);
                        tvSlider2.setText(function_name);
                        if (!min.isEmpty() && !max.isEmpty()) {
                            rangeSlider2.setValues(Float.parseFloat(min), Float.parseFloat(max));
                            value_found_min = Integer.parseInt(min);
                            value_found_max = Integer.parseInt(max);
                        }
                    } else if (type_function_show.equalsIgnoreCase("slider_3")) {
                        lnSlider3.setVisibility(View.VISIBLE);
                        tvSlider3.setText(function_name);
                        if (!min.isEmpty() && !max.isEmpty()) {
                            rangeSlider3.setValues(Float.parseFloat(min), Float.parseFloat(max));
                            value_found_min = Integer.parseInt(min);
                            value_found_max = Integer.parseInt(max);
                        }
                    } else if (type_function_show.equalsIgnoreCase("slider_4")) {
                        lnSlider4.setVisibility(View.VISIBLE);
                        tvSlider4.setText(function_name);
                        if (!min.isEmpty() && !max.isEmpty()) {
                            rangeSlider4.setValues(Float.parseFloat(min), Float.parseFloat(max));
                            value_found_min = Integer.parseInt(min);
                            value_found_max = Integer.parseInt(max);
                        }
                    } else if (type_function_show.equalsIgnoreCase("slider_5")) {
                        lnSlider5.setVisibility(View.VISIBLE);
                        tvSlider5.setText(function_name);
                        if (!min.isEmpty() && !max.isEmpty()) {
                            rangeSlider5.setValues(Float.parseFloat(min), Float.parseFloat(max));
                            value_found_min = Integer.parseInt(min);
                            value_found_max = Integer.parseInt(max);
                        }
                    } else if (type_function_show.equalsIgnoreCase("slider_6")) {
                        lnSlider6.setVisibility(View.VISIBLE);
                        tvSlider6.setText(function_name);
                        if (!min.isEmpty() && !max.isEmpty()) {
                            rangeSlider6.setValues(Float.parseFloat(min), Float.parseFloat(max));
                            value_found_min = Integer.parseInt(min);
                            value_found_max = Integer.parseInt(max);
                        }
                    } else if (type_function_show.equalsIgnoreCase("slider_7")) {
                        lnSlider7.setVisibility(View.VISIBLE);
                        tvSlider7.setText(function_name);
                        if (!min.isEmpty() && !max.isEmpty()) {
                            rangeSlider7.setValues(Float.parseFloat(min), Float.parseFloat(max));
                            value_found_min = Integer.parseInt(min);
                            value_found_max = Integer.parseInt(max);
                        }
                    } else if (type_function_show.equalsIgnoreCase("slider_8")) {
                        lnSlider8.setVisibility(View.VISIBLE);
                        tvSlider8.setText(function_name);
                        if (!min.isEmpty() && !max.isEmpty()) {
                            rangeSlider8.setValues(Float.parseFloat(min), Float.parseFloat(max));
                            value_found_min = Integer.parseInt(min);
                            value_found_max = Integer.parseInt(max);
                        }
                    } else if (type_function_show.equalsIgnoreCase("slider_9")) {
                        lnSlider9.setVisibility(View.VISIBLE);
                        tvSlider9.setText(function_name);
                        if (!min.isEmpty() && !max.isEmpty()) {
                            rangeSlider9.setValues(Float.parseFloat(min), Float.parseFloat(max));
                            value_found_min = Integer.parseInt(min);
                            value_found_max = Integer.parseInt(max);
                        }
                    } else if (type_function_show.equalsIgnoreCase("slider_10")) {
                        lnSlider10.setVisibility(View.VISIBLE);
                        tvSlider10.setText(function_name);
                        if (!min.isEmpty() && !max.isEmpty()) {
                            rangeSlider10.setValues(Float.parseFloat(min), Float.parseFloat(max));
                            value_found_min = Integer.parseInt(min);
                            value_found_max = Integer.parseInt(max);
                        }
                    } else if (type_function_show.equalsIgnoreCase("edit_text_1")) {
                        tvHamtua1.setText(function_name);
                        lnHamtua.setVisibility(View.VISIBLE);
                        lnHamtua1.setVisibility(View.VISIBLE);
                        // split uses one space as the separator, so "3000  2500" with two spaces
                        // yields "3000", "" and "2500", and the empty second part then makes
                        // parseFloat throw NumberFormatException.
                        String[] data12 = value_found.split(" ");
                        int length = data12.length;
                        // With fewer than two parts both fields keep their old text and hints;
                        // parts after the second are ignored.
                        if (length > 1) {
                            edtHamtua11.setText(data12[0]);
                            edtHamtua12.setText(data12[1]);
                            // The hints mark which field holds the smaller number. With "3000
                            // 2500", 3000 is not less than 2500, so field 11 is hinted OFF and
                            // field 12 ON; with "2500 3000" the hints swap. Equal values take the
                            // else branch, giving OFF then ON.
                            if (Float.parseFloat(data12[0]) < Float.parseFloat(data12[1])) {
                                tlHamtua11.setHint("ON");
                                tlHamtua12.setHint("OFF");
                            } else {
                                tlHamtua11.setHint("OFF");
                                tlHamtua12.setHint("ON");
                            }
                        }
                    } else if (type_function_show.equalsIgnoreCase("edit_text_2")) {
                        tvHamtua2.setText(function_name);
                        lnHamtua.setVisibility(View.VISIBLE);
                        lnHamtua2.setVisibility(View.VISIBLE);
                        String[] data12 = value_found.split(" ");
                        int length = data12.length;
                        if (length > 1) {
                            edtHamtua21.setText(data12[0]);
                            edtHamtua22.setText(data12[1]);
                            if (Float.parseFloat(data12[0]) < Float.parseFloat(data12[1])) {
                                tlHamtua21.setHint("ON");
                                tlHamtua22.setHint("OFF");
                            } else {
                                tlHamtua21.setHint("OFF");
                                tlHamtua22.setHint("ON");
                            }
                        }
                    } else if (type_function_show.equalsIgnoreCase("edit_text_3")) {
                        tvHamtua3.setText(function_name);
                        lnHamtua.setVisibility(View.VISIBLE);
                        lnHamtua3.setVisibility(View.VISIBLE);
                        String[] data12 = value_found.split(" ");
                        int length = data12.length;
                        if (length > 1) {
                            edtHamtua31.setText(data12[0]);
                            edtHamtua32.setText(data12[1]);
                            if (Float.parseFloat(data12[0]) < Float.parseFloat(data12[1])) {
                                tlHamtua31.setHint("ON");
                                tlHamtua32.setHint("OFF");
                            } else {
                                tlHamtua31.setHint("OFF");
                                tlHamtua32.setHint("ON");
                            }
                        }
                    } else if (type_function_show.equalsIgnoreCase("edit_text_4")) {
                        tvHamtua4.setText(function_name);
                        lnHamtua.setVisibility(View.VISIBLE);
                        lnHamtua4.setVisibility(View.VISIBLE);
                        String[] data12 = value_found.split(" ");
                        int length = data12.length;
                        if (length > 1) {
                            edtHamtua41.setText(data12[0]);
                            edtHamtua42.setText(data12[1]);
                            if (Float.parseFloat(data12[0]) < Float.parseFloat(data12[1])) {
                                tlHamtua41.setHint("ON");
                                tlHamtua42.setHint("OFF");
                            } else {
                                tlHamtua41.setHint("OFF");
                                tlHamtua42.setHint("ON");
                            }
                        }
                    } else if (type_function_show.equalsIgnoreCase("edit_text_5")) {
                        tvHamtua5.setText(function_name);
                        lnHamtua.setVisibility(View.VISIBLE);
                        lnHamtua5.setVisibility(View.VISIBLE);
                        String[] data12 = value_found.split(" ");
                        int length = data12.length;
                        if (length > 1) {
                            edtHamtua51.setText(data12[0]);
                            edtHamtua52.setText(data12[1]);
                            if (Float.parseFloat(data12[0]) < Float.parseFloat(data12[1])) {
                                tlHamtua51.setHint("ON");
                                tlHamtua52.setHint("OFF");
                            } else {
                                tlHamtua51.setHint("OFF");
                                tlHamtua52.setHint("ON");
                            }
                        }
                    } else if (type_function_show.equalsIgnoreCase("edit_text_6")) {
                        tvHamtua6.setText(function_name);
                        lnHamtua.setVisibility(View.VISIBLE);
                        lnHamtua6.setVisibility(View.VISIBLE);
                        String[] data12 = value_found.split(" ");
                        int length = data12.length;
                        if (length > 1) {
                            edtHamtua61.setText(data12[0]);
                            edtHamtua62.setText(data12[1]);
                            if (Float.parseFloat(data12[0]) < Float.parseFloat(data12[1])) {
                                tlHamtua61.setHint("ON");
                                tlHamtua62.setHint("OFF");
                            } else {
                                tlHamtua61.setHint("OFF");
                                tlHamtua62.setHint("ON");
                            }
                        }
                    } else if (type_function_show.equalsIgnoreCase("edit_text_7")) {
                        tvHamtua7.setText(function_name);
                        lnHamtua.setVisibility(View.VISIBLE);
                        lnHamtua7.setVisibility(View.VISIBLE);
                        String[] data12 = value_found.split(" ");
                        int length = data12.length;
                        if (length > 1) {
                            edtHamtua71.setText(data12[0]);
                            edtHamtua72.setText(data12[1]);
                            if (Float.parseFloat(data12[0]) < Float.parseFloat(data12[1])) {
                                tlHamtua71.setHint("ON");
                                tlHamtua72.setHint("OFF");
                            } else {
                                tlHamtua71.setHint("OFF");
                                tlHamtua72.setHint("ON");
                            }
                        }
                    } else if (type_function_show.equalsIgnoreCase("edit_text_8")) {
                        tvHamtua8.setText(function_name);
                        lnHamtua.setVisibility(View.VISIBLE);
                        lnHamtua8.setVisibility(View.VISIBLE);
                        String[] data12 = value_found.split(" ");
                        int length = data12.length;
                        if (length > 1) {
                            edtHamtua81.setText(data12[0]);
                            edtHamtua82.setText(data12[1]);
                            if (Float.parseFloat(data12[0]) < Float.parseFloat(data12[1])) {
                                tlHamtua81.setHint("ON");
                                tlHamtua82.setHint("OFF");
                            } else {
                                tlHamtua81.setHint("OFF");
                                tlHamtua82.setHint("ON");
                            }
                        }
                    }
                }

            }
            // Second pass: it runs after every row's visibility is settled, so a break-point entry
            // can label the sliders wherever it sits in data_function. Each entry whose type_2 is
            // tps_break_points, enabled or not, gives its value_found labels to every slider row
            // that is currently visible; with several such entries, the last one sets the labels
            // and range texts.
            for (int j = 0; j < data_function.length(); j++) {
                JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                String function_unit = Utils.getStringFromJSONObject(context, function_obj, "unit");
                // type_2 is a separate key from type_show; an entry can drive a slider row through
                // type_show and supply labels through type_2.
                String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                String value_found = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                // Visibility is read from the row itself, so a row left visible by the layout or
                // by an earlier run is labelled too, even if no enabled entry named it during this
                // run.
                if (type_2.equalsIgnoreCase("tps_break_points")) {
                    if (lnSlider1.getVisibility() == View.VISIBLE) {
                        // value_found is split on single spaces into labels: "0 10 20 40 60" gives
                        // five labels, so setlabelSlider sets the slider's top value to 4.
                        String[] breakPoints = value_found.split(" ");
                        setlabelSlider(rangeSlider1, breakPoints, function_unit);
                        // breakPoints needs more entries than the slider's upper thumb. A max of 4
                        // needs at least five labels, or the index throws ArrayIndexOutOfBoundsException.
                        tvSlider12.setText(rangeText(rangeSlider1, breakPoints, function_unit));
                    }
                    // Row 2 gets the same break-point list and unit as row 1, taken from the same
                    // entry.
                    if (lnSlider2.getVisibility() == View.VISIBLE) {
                        String[] breakPoints = value_found.split(" ");
                        setlabelSlider(rangeSlider2, breakPoints, function_unit);
                        tvSlider22.setText(rangeText(rangeSlider2, breakPoints, function_unit));
                    }
                    // Row 3 is labelled and its range text set from its own current thumbs, read
                    // by rangeText.
                    if (lnSlider3.getVisibility() == View.VISIBLE) {
                        String[] breakPoints = value_found.split(" ");
                        setlabelSlider(rangeSlider3, breakPoints, function_unit);
                        tvSlider32.setText(rangeText(rangeSlider3, breakPoints, function_unit));
                    }
                    // Row 4 gets the same labels; its thumbs must already lie within the list's
                    // indices, or rangeText indexes past the end.
                    if (lnSlider4.getVisibility() == View.VISIBLE) {
                        String[] breakPoints = value_found.split(" ");
                        setlabelSlider(rangeSlider4, breakPoints, function_unit);
                        tvSlider42.setText(rangeText(rangeSlider4, breakPoints, function_unit));
                    }
                    // Row 5 is labelled only when the first pass or an earlier state left it
                    // visible.
                    if (lnSlider5.getVisibility() == View.VISIBLE) {
                        String[] breakPoints = value_found.split(" ");
                        setlabelSlider(rangeSlider5, breakPoints, function_unit);
                        tvSlider52.setText(rangeText(rangeSlider5, breakPoints, function_unit));
                    }
                    // Row 6 is labelled with the same list; the split is repeated for each visible
                    // row, so each row gets a separate array.
                    if (lnSlider6.getVisibility() == View.VISIBLE) {
                        String[] breakPoints = value_found.split(" ");
                        setlabelSlider(rangeSlider6, breakPoints, function_unit);
                        tvSlider62.setText(rangeText(rangeSlider6, breakPoints, function_unit));
                    }
                    // Row 7 receives the same labels and a range text built from its own thumbs.
                    if (lnSlider7.getVisibility() == View.VISIBLE) {
                        String[] breakPoints = value_found.split(" ");
                        setlabelSlider(rangeSlider7, breakPoints, function_unit);
                        tvSlider72.setText(rangeText(rangeSlider7, breakPoints, function_unit));
                    }
                    // Row 8 receives the same labels and unit.
                    if (lnSlider8.getVisibility() == View.VISIBLE) {
                        String[] breakPoints = value_found.split(" ");
                        setlabelSlider(rangeSlider8, breakPoints, function_unit);
                        tvSlider82.setText(rangeText(rangeSlider8, breakPoints, function_unit));
                    }
                    // Row 9 receives the same labels and unit.
                    if (lnSlider9.getVisibility() == View.VISIBLE) {
                        String[] breakPoints = value_found.split(" ");
                        setlabelSlider(rangeSlider9, breakPoints, function_unit);
                        tvSlider92.setText(rangeText(rangeSlider9, breakPoints, function_unit));
                    }
                    // Row 10, the last slider row, receives the same labels and unit.
                    if (lnSlider10.getVisibility() == View.VISIBLE) {
                        String[] breakPoints = value_found.split(" ");
                        setlabelSlider(rangeSlider10, breakPoints, function_unit);
                        tvSlider102.setText(rangeText(rangeSlider10, breakPoints, function_unit));
                    }
                }
            }
        } else {
            // Outside advanced mode only the toggle is hidden; svHideView and the rows inside it
            // keep their layout or previous visibility.
            flShowAdvance.setVisibility(View.GONE);
        }

        // Listeners are attached on the first run only; a rerun keeps the ones already in place.
        if (listeners_added) {
            return;
        }
        listeners_added = true;
        // Runs on each change to slider 1's thumbs. The work is done only when there are at least
        // two thumbs; a single-thumb state is ignored.
        rangeSlider1.addOnChangeListener((slider, value1, fromUser) -> {
            List<Float> rangeSliders = rangeSlider1.getValues();
            if (rangeSliders.size() > 1) {
                // Thumb values become list indices by rounding to hundredths and then dropping the
                // fraction through integer division: 2.0 gives 200 / 100 = 2, 2.6 gives 260 / 100
                // = 2, and 2.996 gives round(299.6) = 300, so 3.
                int min = Math.round(rangeSliders.get(0) * 100) / 100;
                int max = Math.round(rangeSliders.get(1) * 100) / 100;
                // Every entry is checked on each change. A tps_break_points entry rewrites
                // tvSlider12 from its own list, so with several such entries the last one's labels
                // are shown; min and max must be smaller than that list's length or the index
                // throws ArrayIndexOutOfBoundsException.
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                    String valueFound = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                    String functionUnit = Utils.getStringFromJSONObject(context, function_obj, "unit");

                    if (type_2.equalsIgnoreCase("tps_break_points")) {
                        String[] breakPoints = valueFound.split(" ");
                        tvSlider12.setText(Common.getStringRs(context, "selected_range") + breakPoints[min] + functionUnit + " - " + breakPoints[max] + functionUnit);
                    }

                    // Only the entry whose type_show is slider_1 receives the new bounds, stored
                    // as strings such as "1" and "3" under changed_value_min and
                    // changed_value_max.
                    if (type_show_2.equalsIgnoreCase("slider_1")) {
                        JsonUtils.putObject(function_obj, "changed_value_min", String.valueOf(min));
                        JsonUtils.putObject(function_obj, "changed_value_max", String.valueOf(max));
                        // After each change the updated slider_1 entry is logged through DebugLog;
                        // the other slider listeners do not log.
                        DebugLog.loge("data: " + function_obj);
                    }
                }
            }
        });
        // Same as slider 1's listener, but it writes the range text into tvSlider22 and the bounds
        // into the slider_2 entry, with the same round-then-truncate index rule.
        rangeSlider2.addOnChangeListener((slider, value12, fromUser) -> {
            List<Float> rangeSliders = rangeSlider2.getValues();
            if (rangeSliders.size() > 1) {
                int min = Math.round(rangeSliders.get(0) * 100) / 100;
                int max = Math.round(rangeSliders.get(1) * 100) / 100;
                for (int k = 0; k < data_function.length(); k++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, k);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                    String valueFound = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                    String functionUnit = Utils.getStringFromJSONObject(context, function_obj, "unit");
                    if (type_2.equalsIgnoreCase("tps_break_points")) {
                        String[] breakPoints = valueFound.split(" ");
                        tvSlider22.setText(Common.getStringRs(context, "selected_range") + breakPoints[min] + functionUnit + " - " + breakPoints[max] + functionUnit);
                    }
                    if (type_show_2.equalsIgnoreCase("slider_2")) {
                        JsonUtils.putObject(function_obj, "changed_value_min", String.valueOf(min));
                        JsonUtils.putObject(function_obj, "changed_value_max", String.valueOf(max));
                    }
                }
            }
        });
        // Slider 3's listener: range text goes to tvSlider32 and bounds to the slider_3 entry;
        // with thumbs at 0.0 and 4.0 the stored bounds are "0" and "4".
        rangeSlider3.addOnChangeListener((slider, value13, fromUser) -> {
            List<Float> rangeSliders = rangeSlider3.getValues();
            if (rangeSliders.size() > 1) {
                int min = Math.round(rangeSliders.get(0) * 100) / 100;
                int max = Math.round(rangeSliders.get(1) * 100) / 100;
                for (int l = 0; l < data_function.length(); l++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, l);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                    String valueFound = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                    String functionUnit = Utils.getStringFromJSONObject(context, function_obj, "unit");
                    if (type_2.equalsIgnoreCase("tps_break_points")) {
                        String[] breakPoints = valueFound.split(" ");
                        tvSlider32.setText(Common.getStringRs(context, "selected_range") + breakPoints[min] + functionUnit + " - " + breakPoints[max] + functionUnit);
                    }
                    if (type_show_2.equalsIgnoreCase("slider_3")) {
                        JsonUtils.putObject(function_obj, "changed_value_min", String.valueOf(min));
                        JsonUtils.putObject(function_obj, "changed_value_max", String.valueOf(max));
                    }
                }
            }
        });
        // Slider 4's listener: range text goes to tvSlider42 and bounds to the slider_4 entry; the
        // indices must fit inside every tps_break_points list it reads.
        rangeSlider4.addOnChangeListener((slider, value14, fromUser) -> {
            List<Float> rangeSliders = rangeSlider4.getValues();
            if (rangeSliders.size() > 1) {
                int min = Math.round(rangeSliders.get(0) * 100) / 100;
                int max = Math.round(rangeSliders.get(1) * 100) / 100;
                for (int m = 0; m < data_function.length(); m++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, m);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                    String valueFound = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                    String functionUnit = Utils.getStringFromJSONObject(context, function_obj, "unit");
                    if (type_2.equalsIgnoreCase("tps_break_points")) {
                        String[] breakPoints = valueFound.split(" ");
                        tvSlider42.setText(Common.getStringRs(context, "selected_range") + breakPoints[min] + functionUnit + " - " + breakPoints[max] + functionUnit);
                    }
                    if (type_show_2.equalsIgnoreCase("slider_4")) {
                        JsonUtils.putObject(function_obj, "changed_value_min", String.valueOf(min));
                        JsonUtils.putObject(function_obj, "changed_value_max", String.valueOf(max));
                    }
                }
            }
        });
        // Slider 5's listener: range text goes to tvSlider52 and bounds to the slider_5 entry.
        rangeSlider5.addOnChangeListener((slider, value15, fromUser) -> {
            List<Float> rangeSliders = rangeSlider5.getValues();
            if (rangeSliders.size() > 1) {
                int min = Math.round(rangeSliders.get(0) * 100) / 100;
                int max = Math.round(rangeSliders.get(1) * 100) / 100;
                for (int n = 0; n < data_function.length(); n++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, n);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                    String valueFound = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                    String functionUnit = Utils.getStringFromJSONObject(context, function_obj, "unit");
                    if (type_2.equalsIgnoreCase("tps_break_points")) {
                        String[] breakPoints = valueFound.split(" ");
                        tvSlider52.setText(Common.getStringRs(context, "selected_range") + breakPoints[min] + functionUnit + " - " + breakPoints[max] + functionUnit);
                    }
                    if (type_show_2.equalsIgnoreCase("slider_5")) {
                        JsonUtils.putObject(function_obj, "changed_value_min", String.valueOf(min));
                        JsonUtils.putObject(function_obj, "changed_value_max", String.valueOf(max));
                    }
                }
            }
        });
        // Slider 6's listener: range text goes to tvSlider62 and bounds to the slider_6 entry; a
        // single-thumb slider skips all of this.
        rangeSlider6.addOnChangeListener((slider, value16, fromUser) -> {
            List<Float> rangeSliders = rangeSlider6.getValues();
            if (rangeSliders.size() > 1) {
                int min = Math.round(rangeSliders.get(0) * 100) / 100;
                int max = Math.round(rangeSliders.get(1) * 100) / 100;
                for (int n = 0; n < data_function.length(); n++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, n);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                    String valueFound = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                    String functionUnit = Utils.getStringFromJSONObject(context, function_obj, "unit");
                    if (type_2.equalsIgnoreCase("tps_break_points")) {
                        String[] breakPoints = valueFound.split(" ");
                        tvSlider62.setText(Common.getStringRs(context, "selected_range") + breakPoints[min] + functionUnit + " - " + breakPoints[max] + functionUnit);
                    }
                    if (type_show_2.equalsIgnoreCase("slider_6")) {
                        JsonUtils.putObject(function_obj, "changed_value_min", String.valueOf(min));
                        JsonUtils.putObject(function_obj, "changed_value_max", String.valueOf(max));
                    }
                }
            }
        });
        // Slider 7's listener: range text goes to tvSlider72 and bounds to the slider_7 entry.
        rangeSlider7.addOnChangeListener((slider, value17, fromUser) -> {
            List<Float> rangeSliders = rangeSlider7.getValues();
            if (rangeSliders.size() > 1) {
                int min = Math.round(rangeSliders.get(0) * 100) / 100;
                int max = Math.round(rangeSliders.get(1) * 100) / 100;
                for (int n = 0; n < data_function.length(); n++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, n);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                    String valueFound = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                    String functionUnit = Utils.getStringFromJSONObject(context, function_obj, "unit");
                    if (type_2.equalsIgnoreCase("tps_break_points")) {
                        String[] breakPoints = valueFound.split(" ");
                        tvSlider72.setText(Common.getStringRs(context, "selected_range") + breakPoints[min] + functionUnit + " - " + breakPoints[max] + functionUnit);
                    }
                    if (type_show_2.equalsIgnoreCase("slider_7")) {
                        JsonUtils.putObject(function_obj, "changed_value_min", String.valueOf(min));
                        JsonUtils.putObject(function_obj, "changed_value_max", String.valueOf(max));
                    }
                }
            }
        });

        // Slider 8's listener: range text goes to tvSlider82 and bounds to the slider_8 entry,
        // stored as whole-number strings.
        rangeSlider8.addOnChangeListener((slider, value18, fromUser) -> {
            List<Float> rangeSliders = rangeSlider8.getValues();
            if (rangeSliders.size() > 1) {
                int min = Math.round(rangeSliders.get(0) * 100) / 100;
                int max = Math.round(rangeSliders.get(1) * 100) / 100;
                for (int n = 0; n < data_function.length(); n++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, n);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                    String valueFound = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                    String functionUnit = Utils.getStringFromJSONObject(context, function_obj, "unit");
                    if (type_2.equalsIgnoreCase("tps_break_points")) {
                        String[] breakPoints = valueFound.split(" ");
                        tvSlider82.setText(Common.getStringRs(context, "selected_range") + breakPoints[min] + functionUnit + " - " + breakPoints[max] + functionUnit);
                    }
                    if (type_show_2.equalsIgnoreCase("slider_8")) {
                        JsonUtils.putObject(function_obj, "changed_value_min", String.valueOf(min));
                        JsonUtils.putObject(function_obj, "changed_value_max", String.valueOf(max));
                    }
                }
            }
        });
        // Slider 9's listener: range text goes to tvSlider92 and bounds to the slider_9 entry.
        rangeSlider9.addOnChangeListener((slider, value19, fromUser) -> {
            List<Float> rangeSliders = rangeSlider9.getValues();
            if (rangeSliders.size() > 1) {
                int min = Math.round(rangeSliders.get(0) * 100) / 100;
                int max = Math.round(rangeSliders.get(1) * 100) / 100;
                for (int o = 0; o < data_function.length(); o++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, o);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                    String valueFound = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                    String functionUnit = Utils.getStringFromJSONObject(context, function_obj, "unit");
                    if (type_2.equalsIgnoreCase("tps_break_points")) {
                        String[] breakPoints = valueFound.split(" ");
                        tvSlider92.setText(Common.getStringRs(context, "selected_range") + breakPoints[min] + functionUnit + " - " + breakPoints[max] + functionUnit);
                    }
                    if (type_show_2.equalsIgnoreCase("slider_9")) {
                        JsonUtils.putObject(function_obj, "changed_value_min", String.valueOf(min));
                        JsonUtils.putObject(function_obj, "changed_value_max", String.valueOf(max));
                    }
                }
            }
        });
        // Slider 10's listener: range text goes to tvSlider102 and bounds to the slider_10 entry;
        // the whole-string match keeps the slider_1 entry out of this.
        rangeSlider10.addOnChangeListener((slider, value110, fromUser) -> {
            List<Float> rangeSliders = rangeSlider10.getValues();
            if (rangeSliders.size() > 1) {
                int min = Math.round(rangeSliders.get(0) * 100) / 100;
                int max = Math.round(rangeSliders.get(1) * 100) / 100;
                for (int p = 0; p < data_function.length(); p++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, p);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    String type_2 = JsonUtils.getStringInJsonObj(function_obj, "type_2");
                    String valueFound = JsonUtils.getStringInJsonObj(function_obj, "value_found");
                    String functionUnit = Utils.getStringFromJSONObject(context, function_obj, "unit");
                    if (type_2.equalsIgnoreCase("tps_break_points")) {
                        String[] breakPoints = valueFound.split(" ");
                        tvSlider102.setText(Common.getStringRs(context, "selected_range") + breakPoints[min] + functionUnit + " - " + breakPoints[max] + functionUnit);
                    }
                    if (type_show_2.equalsIgnoreCase("slider_10")) {
                        JsonUtils.putObject(function_obj, "changed_value_min", String.valueOf(min));
                        JsonUtils.putObject(function_obj, "changed_value_max", String.valueOf(max));
                    }
                }
            }
        });

        // Adds step to the item's value. An empty field is first refilled with the loaded value,
        // so the parse has a number to start from; a field holding non-numeric text still throws
        // NumberFormatException.
        btnUp.setOnClickListener(v -> {
            Utils.animationView(btnUp, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtValue.getText()).isEmpty()) {
                        edtValue.setText(value);
                    }
                    // When type contains rpm_limit, both numbers are truncated to whole numbers
                    // before adding: text "7500.9" and step "250" give 7500 + 250 = 7750, shown
                    // without a decimal point.
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtValue.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtValue.setText(String.valueOf(c));
                    } else {
                        // In other cases the sum is rounded to two decimals, which hides
                        // floating-point noise: 0.1 + 0.2 gives 0.30000000000000004, and
                        // round(30.000000000000004) / 100 shows 0.3.
                        double a = Double.parseDouble(String.valueOf(edtValue.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtValue.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Mirror of btnUp: it subtracts step with the same refill, truncation and rounding. No
        // lower bound is applied, so 100 with step 250 gives -150.
        btnDown.setOnClickListener(v -> {
            Utils.animationView(btnDown, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtValue.getText()).isEmpty()) {
                        edtValue.setText(value);
                    }
                    // In rpm_limit mode the long cast truncates toward zero, so text "-0.5" counts
                    // as 0 before step is subtracted.
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtValue.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtValue.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtValue.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtValue.setText(String.valueOf(c_round));
                    }
                }
            });
        });

        // The row buttons use the item's step and type rather than anything from their
        // data_function entry. An empty field is refilled with the item's own value, not with this
        // row's value_found part, before step is added; the setText then fires row 1's watcher.
        btnUpHamtua11.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua11, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua11.getText()).isEmpty()) {
                        edtHamtua11.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua11.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua11.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua11.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua11.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Steps field 12 up in the same way; its setText fires field 12's TextWatcher, which
        // rewrites the pair stored for row 1.
        btnUpHamtua12.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua12, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua12.getText()).isEmpty()) {
                        edtHamtua12.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua12.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua12.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua12.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua12.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 21 up: the new text fires row 2's watcher, which stores "<field 21> <field 22>" as
        // changed_value of the edit_text_2 entry.
        btnUpHamtua21.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua21, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua21.getText()).isEmpty()) {
                        edtHamtua21.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua21.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua21.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua21.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua21.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 22 up, with the same refill from the item's value when the field is empty.
        btnUpHamtua22.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua22, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua22.getText()).isEmpty()) {
                        edtHamtua22.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua22.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua22.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua22.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua22.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 31 up; in rpm_limit mode a field text such as "1200.7" is truncated to 1200 before
        // step is added.
        btnUpHamtua31.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua31, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua31.getText()).isEmpty()) {
                        edtHamtua31.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua31.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua31.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua31.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua31.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 32 up; outside rpm_limit mode the result keeps at most two decimals.
        btnUpHamtua32.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua32, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua32.getText()).isEmpty()) {
                        edtHamtua32.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua32.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua32.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua32.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua32.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 41 up, writing back into the field so row 4's watcher updates its entry.
        btnUpHamtua41.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua41, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua41.getText()).isEmpty()) {
                        edtHamtua41.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua41.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua41.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua41.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua41.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 42 up, using the same step as every other button on the card.
        btnUpHamtua42.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua42, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua42.getText()).isEmpty()) {
                        edtHamtua42.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua42.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua42.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua42.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua42.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 51 up; an empty or non-numeric step makes the tap throw NumberFormatException.
        btnUpHamtua51.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua51, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua51.getText()).isEmpty()) {
                        edtHamtua51.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua51.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua51.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua51.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua51.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 52 up, refilling from the item's value when the field is empty.
        btnUpHamtua52.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua52, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua52.getText()).isEmpty()) {
                        edtHamtua52.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua52.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua52.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua52.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua52.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 61 up; the new text fires row 6's watcher.
        btnUpHamtua61.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua61, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua61.getText()).isEmpty()) {
                        edtHamtua61.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua61.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua61.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua61.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua61.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 62 up, with two-decimal rounding outside rpm_limit mode.
        btnUpHamtua62.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua62, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua62.getText()).isEmpty()) {
                        edtHamtua62.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua62.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua62.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua62.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua62.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 71 up, refilling from the item's value when empty.
        btnUpHamtua71.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua71, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua71.getText()).isEmpty()) {
                        edtHamtua71.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua71.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua71.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua71.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua71.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 72 up; row 7's watcher stores the updated pair.
        btnUpHamtua72.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua72, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua72.getText()).isEmpty()) {
                        edtHamtua72.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua72.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua72.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua72.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua72.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 81 up, same arithmetic as the other row buttons.
        btnUpHamtua81.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua81, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua81.getText()).isEmpty()) {
                        edtHamtua81.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua81.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua81.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua81.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua81.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 82 up, the last of the up buttons.
        btnUpHamtua82.setOnClickListener(v -> {
            Utils.animationView(btnUpHamtua82, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua82.getText()).isEmpty()) {
                        edtHamtua82.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua82.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a + b;
                        edtHamtua82.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua82.getText()));
                        double b = Double.parseDouble(step);
                        double c = a + b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua82.setText(String.valueOf(c_round));
                    }
                }
            });
        });

        // Subtracts step from field 11 with the same refill, truncation and rounding as the up
        // buttons; the resulting setText fires row 1's watcher.
        btnDownHamtua11.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua11, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua11.getText()).isEmpty()) {
                        edtHamtua11.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua11.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua11.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua11.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua11.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 12 down; the new text fires field 12's watcher and rewrites row 1's stored pair.
        btnDownHamtua12.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua12, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua12.getText()).isEmpty()) {
                        edtHamtua12.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua12.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua12.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua12.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua12.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 21 down, refilling from the item's value when the field is empty.
        btnDownHamtua21.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua21, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua21.getText()).isEmpty()) {
                        edtHamtua21.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua21.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua21.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua21.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua21.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 22 down; outside rpm_limit mode 1.05 with step 0.1 shows 0.95.
        btnDownHamtua22.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua22, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua22.getText()).isEmpty()) {
                        edtHamtua22.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua22.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua22.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua22.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua22.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 31 down, with whole-number arithmetic in rpm_limit mode.
        btnDownHamtua31.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua31, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua31.getText()).isEmpty()) {
                        edtHamtua31.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua31.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua31.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua31.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua31.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 32 down; row 3's watcher stores the updated pair.
        btnDownHamtua32.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua32, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua32.getText()).isEmpty()) {
                        edtHamtua32.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua32.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua32.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua32.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua32.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 41 down, with the same rounding as the up buttons.
        btnDownHamtua41.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua41, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua41.getText()).isEmpty()) {
                        edtHamtua41.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua41.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua41.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua41.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua41.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 42 down, refilling from the item's value when empty.
        btnDownHamtua42.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua42, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua42.getText()).isEmpty()) {
                        edtHamtua42.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua42.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua42.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua42.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua42.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Here the empty-field refill runs before the activity check. The constructor's cast
        // already guarantees that the context is a BluetoothNewFunctionActivity, so the result
        // matches the other down buttons.
        btnDownHamtua51.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua51, () -> {
                if (String.valueOf(edtHamtua51.getText()).isEmpty()) {
                    edtHamtua51.setText(value);
                }
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua51.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua51.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua51.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua51.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 52 down; row 5's watcher stores the updated pair.
        btnDownHamtua52.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua52, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua52.getText()).isEmpty()) {
                        edtHamtua52.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua52.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua52.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua52.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua52.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Refill before the activity check, as for field 51; the constructor's cast makes the
        // outcome the same.
        btnDownHamtua61.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua61, () -> {
                if (String.valueOf(edtHamtua61.getText()).isEmpty()) {
                    edtHamtua61.setText(value);
                }
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua61.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua61.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua61.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua61.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 62 down, with the usual truncation or two-decimal rounding.
        btnDownHamtua62.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua62, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua62.getText()).isEmpty()) {
                        edtHamtua62.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua62.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua62.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua62.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua62.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Refill before the activity check, as for fields 51 and 61; the arithmetic matches the
        // other down buttons.
        btnDownHamtua71.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua71, () -> {
                if (String.valueOf(edtHamtua71.getText()).isEmpty()) {
                    edtHamtua71.setText(value);
                }
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua71.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua71.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua71.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua71.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 72 down; row 7's watcher stores the updated pair.
        btnDownHamtua72.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua72, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua72.getText()).isEmpty()) {
                        edtHamtua72.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua72.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua72.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua72.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua72.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Refill before the activity check, as for fields 51, 61 and 71.
        btnDownHamtua81.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua81, () -> {
                if (String.valueOf(edtHamtua81.getText()).isEmpty()) {
                    edtHamtua81.setText(value);
                }
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua81.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua81.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua81.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua81.setText(String.valueOf(c_round));
                    }
                }
            });
        });
        // Field 82 down, the last of the down buttons; row 8's watcher stores the updated pair.
        btnDownHamtua82.setOnClickListener(v -> {
            Utils.animationView(btnDownHamtua82, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (String.valueOf(edtHamtua82.getText()).isEmpty()) {
                        edtHamtua82.setText(value);
                    }
                    if (type.contains("rpm_limit")) {
                        long a = (long) Double.parseDouble(String.valueOf(edtHamtua82.getText()));
                        long b = (long) Double.parseDouble(step);
                        long c = a - b;
                        edtHamtua82.setText(String.valueOf(c));
                    } else {
                        double a = Double.parseDouble(String.valueOf(edtHamtua82.getText()));
                        double b = Double.parseDouble(step);
                        double c = a - b;
                        double c_round = (double) Math.round(c * 100) / 100;
                        edtHamtua82.setText(String.valueOf(c_round));
                    }
                }
            });
        });

        // Reset assigns obj_old to obj and reruns initData. The rerun repaints the card from obj's
        // "data" and then returns at the listener guard, so no listener is attached twice. Because
        // the text watchers and the checkbox listener already exist, the setText and setChecked
        // calls made during the rerun fire them.
        lnReset.setOnClickListener(v -> {
            Utils.animationView(lnReset, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    obj = obj_old;
                    initData();
                }
            });
        });

        // Only afterTextChanged does any work. Typing and the btnUp and btnDown taps both reach
        // it.
        edtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the Editable returned by getText, not a String, under changed_value in
                // the item's data object captured on the first run.
                JsonUtils.putObject(data, "changed_value", edtValue.getText());
            }
        });
        // Either field of a row rewrites the same value: the two texts joined by one space, such
        // as "3000 2500", the same layout that the first pass split from value_found.
        edtHamtua11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every entry whose type_show is edit_text_1 gets the pair, so duplicate entries
                // all receive the same text.
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_1")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua11.getText() + " " + edtHamtua12.getText());
                    }
                }
            }
        });
        edtHamtua12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (type.contains("rpm_limit")) {
                    if (Double.parseDouble(String.valueOf(edtValue.getText())) < 5000.0 || Double.parseDouble(String.valueOf(edtValue.getText())) > 30000.0) {
                        edtHamtua11.setText("10000.0f");
                    }
                } else {
                    if (Double.parseDouble(String.valueOf(edtValue.getText())) < 100 || Double.parseDouble(String.valueOf(edtValue.getText())) > 100) {
                        edtHamtua11.setText("10000.0f");
                    }
                }
                // Like field 11's watcher, this stores the row 1 pair in every edit_text_1 entry.
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_1")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua11.getText() + " " + edtHamtua12.getText());
                    }
                }
            }
        });
        // Row 2's first field: stores the pair under changed_value in each edit_text_2 entry.
        edtHamtua21.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_2")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua21.getText() + " " + edtHamtua22.getText());
                    }
                }
            }
        });
        // Row 2's second field writes the same pair as the first, so editing either one keeps the
        // stored value whole.
        edtHamtua22.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_2")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua21.getText() + " " + edtHamtua22.getText());
                    }
                }
            }
        });
        // Row 3's first field: stores "<field 31> <field 32>" in each edit_text_3 entry.
        edtHamtua31.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_3")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua31.getText() + " " + edtHamtua32.getText());
                    }
                }
            }
        });
        // Row 3's second field writes the same pair.
        edtHamtua32.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_3")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua31.getText() + " " + edtHamtua32.getText());
                    }
                }
            }
        });
        // Row 4's first field: stores the pair in each edit_text_4 entry.
        edtHamtua41.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_4")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua41.getText() + " " + edtHamtua42.getText());
                    }
                }
            }
        });
        // Row 4's second field writes the same pair; an empty field leaves a leading or trailing
        // space in it.
        edtHamtua42.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_4")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua41.getText() + " " + edtHamtua42.getText());
                    }
                }
            }
        });
        // Row 5's first field: stores the pair in each edit_text_5 entry.
        edtHamtua51.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_5")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua51.getText() + " " + edtHamtua52.getText());
                    }
                }
            }
        });
        // Row 5's second field writes the same pair.
        edtHamtua52.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_5")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua51.getText() + " " + edtHamtua52.getText());
                    }
                }
            }
        });
        // Row 6's first field: stores the pair in each edit_text_6 entry.
        edtHamtua61.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_6")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua61.getText() + " " + edtHamtua62.getText());
                    }
                }
            }
        });
        // Row 6's second field writes the same pair.
        edtHamtua62.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_6")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua61.getText() + " " + edtHamtua62.getText());
                    }
                }
            }
        });
        // Row 7's first field: stores the pair in each edit_text_7 entry.
        edtHamtua71.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_7")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua71.getText() + " " + edtHamtua72.getText());
                    }
                }
            }
        });
        // Row 7's second field writes the same pair.
        edtHamtua72.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_7")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua71.getText() + " " + edtHamtua72.getText());
                    }
                }
            }
        });
        // Row 8's first field: stores the pair in each edit_text_8 entry.
        edtHamtua81.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_8")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua81.getText() + " " + edtHamtua82.getText());
                    }
                }
            }
        });
        // Row 8's second field writes the same pair, completing the eight rows.
        edtHamtua82.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int j = 0; j < data_function.length(); j++) {
                    JSONObject function_obj = JsonUtils.getJSONObjectFromJSONArray(data_function, j);
                    String type_show_2 = JsonUtils.getStringInJsonObj(function_obj, "type_show");
                    if (type_show_2.equalsIgnoreCase("edit_text_8")) {
                        JsonUtils.putObject(function_obj, "changed_value", edtHamtua81.getText() + " " + edtHamtua82.getText());
                    }
                }
            }
        });
        // Writes "true" or "false" into the item's data and logs it. initData's first run calls
        // setChecked before this listener exists, so loading writes nothing; a reset rerun fires
        // it only when the stored state differs from the box.
        cbSelectItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            JsonUtils.putObject(data, "changed_value", String.valueOf(cbSelectItem.isChecked()));
            DebugLog.loge("data " + data);
        });
    }


    // Slider positions index into the break-point labels
    void setlabelSlider(RangeSlider rangeSlider, String[] labelSlider, String unit) {
        // The slider's top value becomes the last label's index: five labels give valueTo 4.
        // valueFrom is not set here, so the bottom comes from the layout or earlier code. An empty
        // value_found splits into one empty label, giving valueTo 0.
        rangeSlider.setValueTo(labelSlider.length - 1);
        // The unit is passed as an argument rather than joined into the format pattern, so a unit
        // containing '%' is shown as text. The thumb value is truncated to an int to pick the label.
        rangeSlider.setLabelFormatter(value -> String.format("%s%s", labelSlider[(int) value], unit));
    }

    /**
     * Builds the range text from the first and last thumbs with the same round-then-truncate rule
     * as the slider listeners. With labels "0 10 20 40 60", unit "%" and thumbs at 1.0 and 3.0, it
     * returns the selected_range string followed by "10% - 40%".
     */
    private String rangeText(RangeSlider rangeSlider, String[] breakPoints, String unit) {
        List<Float> values = rangeSlider.getValues();
        int min = Math.round(values.get(0) * 100) / 100;
        // The last thumb is read by position, so a slider with a single thumb uses it for both
        // ends of the range.
        int max = Math.round(values.get(values.size() - 1) * 100) / 100;
        return Common.getStringRs(context, "selected_range") + breakPoints[min] + unit + " - " + breakPoints[max] + unit;
    }
}
