/*
 * Renders one row of a hex dump, with column 0 showing the row's starting byte offset and columns
 * 1 to 16 holding data cells. initData(int, String) picks the row width for a chip and screen size
 * and writes only the offset. initData(JSONObject, boolean) writes the offset and all sixteen
 * cells from one JSON row. updateData rewrites a single cell afterwards. Rows are 16 bytes wide on
 * tablets with the extension layout shown, and 8 bytes wide otherwise, so offsets step by 16 or 8.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import org.json.JSONObject;

@Layout(R.layout.view_hex_file_item)
public class ViewHexFileItem extends BaseViewLayout {
	
	@BindView(R.id.col0)
	TextView col0;
	@BindView(R.id.col1)
	TextView col1;
	@BindView(R.id.col2)
	TextView col2;
	@BindView(R.id.col3)
	TextView col3;
	@BindView(R.id.col4)
	TextView col4;
	@BindView(R.id.col5)
	TextView col5;
	@BindView(R.id.col6)
	TextView col6;
	@BindView(R.id.col7)
	TextView col7;
	@BindView(R.id.col8)
	TextView col8;
	@BindView(R.id.col9)
	TextView col9;
	@BindView(R.id.col10)
	TextView col10;
	@BindView(R.id.col11)
	TextView col11;
	@BindView(R.id.col12)
	TextView col12;
	@BindView(R.id.col13)
	TextView col13;
	@BindView(R.id.col14)
	TextView col14;
	@BindView(R.id.col15)
	TextView col15;
	@BindView(R.id.col16)
	TextView col16;
	/**
	 * Made visible only in the cases where offsets step by 16, and hidden when rows are 8 bytes
	 * wide.
	 */
	@BindView(R.id.lnHexViewExtend)
	LinearLayout lnHexViewExtend;
	
	public ViewHexFileItem(Context context) { super(context); }

	@Override
	public void checkLocale() {
		
	}

	/**
	 * The "93C" branch and the final else behave the same: a tablet gives 16-byte rows with the
	 * extension shown, and any other device gives 8-byte rows. "REMAPPING" always uses 8-byte
	 * rows. For example, index 3 on a tablet gives 48, shown as "0030 ". No data cells are
	 * touched, and a null chipName throws at contains.
	 */
	public void initData(int index, String chipName) {
		if (chipName.contains("93C")) {
			lnHexViewExtend.setVisibility((Utils.isTablet(context)) ? View.VISIBLE : View.GONE);
			col0.setText(toHexString(index * ((Utils.isTablet(context)) ? 16 : 8)) + " ");
		}
		else if (chipName.equals("REMAPPING")) {
			lnHexViewExtend.setVisibility(View.GONE);
			col0.setText(toHexString(index * 8) + " ");
		}
		else {
			lnHexViewExtend.setVisibility((Utils.isTablet(context)) ? View.VISIBLE : View.GONE);
			col0.setText(toHexString(index * ((Utils.isTablet(context)) ? 16 : 8)) + " ");
		}
	}
	
	// fill one row: offset column and up to 16 data columns
	public void initData(JSONObject rowdata, boolean isExtend) {
		
		// The offset is "pos" times 16 when isExtend is set, else times 8. For example, pos 5
		// without isExtend gives 40, shown as "0028 ". isExtend does not change lnHexViewExtend,
		// so the caller must keep it consistent with the visibility already set.
		int position = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(rowdata, "pos"));
		col0.setText(toHexString(position * ((isExtend) ? 16 : 8)) + " ");
		col1.setText(JsonUtils.getStringInJsonObj(rowdata, "data_1"));
		col2.setText(JsonUtils.getStringInJsonObj(rowdata, "data_2"));
		col3.setText(JsonUtils.getStringInJsonObj(rowdata, "data_3"));
		col4.setText(JsonUtils.getStringInJsonObj(rowdata, "data_4"));
		col5.setText(JsonUtils.getStringInJsonObj(rowdata, "data_5"));
		col6.setText(JsonUtils.getStringInJsonObj(rowdata, "data_6"));
		col7.setText(JsonUtils.getStringInJsonObj(rowdata, "data_7"));
		col8.setText(JsonUtils.getStringInJsonObj(rowdata, "data_8"));
		col9.setText(JsonUtils.getStringInJsonObj(rowdata, "data_9"));
		col10.setText(JsonUtils.getStringInJsonObj(rowdata, "data_10"));
		col11.setText(JsonUtils.getStringInJsonObj(rowdata, "data_11"));
		col12.setText(JsonUtils.getStringInJsonObj(rowdata, "data_12"));
		col13.setText(JsonUtils.getStringInJsonObj(rowdata, "data_13"));
		col14.setText(JsonUtils.getStringInJsonObj(rowdata, "data_14"));
		col15.setText(JsonUtils.getStringInJsonObj(rowdata, "data_15"));
		col16.setText(JsonUtils.getStringInJsonObj(rowdata, "data_16"));
	}

	/**
	 * type is a zero-based cell index, where 0 writes col1 and 15 writes col16. Any other value is
	 * ignored without error.
	 */
	public void updateData(int type, String value) {
		switch (type) {
			case 0:
				col1.setText(value);
				break;
			case 1:
				col2.setText(value);
				break;
			case 2:
				col3.setText(value);
				break;
			case 3:
				col4.setText(value);
				break;
			case 4:
				col5.setText(value);
				break;
			case 5:
				col6.setText(value);
				break;
			case 6:
				col7.setText(value);
				break;
			case 7:
				col8.setText(value);
				break;
			case 8:
				col9.setText(value);
				break;
			case 9:
				col10.setText(value);
				break;
			case 10:
				col11.setText(value);
				break;
			case 11:
				col12.setText(value);
				break;
			case 12:
				col13.setText(value);
				break;
			case 13:
				col14.setText(value);
				break;
			case 14:
				col15.setText(value);
				break;
			case 15:
				col16.setText(value);
				break;
		}
	}

	/**
	 * Left-pads with zeros to four uppercase hex digits, so 255 becomes "FF" and then "00FF".
	 * Values of 0x10000 or more come out longer than four digits, since no truncation is applied.
	 */
	String toHexString(int number) {
		String result = Integer.toHexString(number).toUpperCase();
		if (result.length() == 1) result = "000"+result;
		else if (result.length() == 2) result = "00"+result;
		else if (result.length() == 3) result = "0"+result;
		return result;
	}
}
