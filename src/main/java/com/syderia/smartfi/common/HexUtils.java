/*
 * Static helpers that convert between hex text, numbers, bytes and strings, with no shared state.
 * Arrays of hex tokens become fixed-size Long arrays, numbers become upper-case hex padded to
 * whole bytes or 16-bit groups, bytes are tested against bit masks, and hex text is regrouped into
 * spaced pairs or decoded into text.
 */
package com.syderia.smartfi.common;

import com.pelsavik.utility.DebugLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class HexUtils {
	public static Long[] convertData(String[] arrData) {
		// Always 250 entries: input past index 249 is ignored, and missing or blank tokens become
		// 0.
		Long[] data = new Long[0xFA]; //250
		for (int i = 0; i < data.length; i++) {
			data[i] = parseData(arrData, i);
		}

		return data;
	}
	
	public static Long[] convertLongData(String[] arrData) {
		// Same padding and truncation as convertData at 10000 entries; convertMaxLongData does the
		// same at 70000.
		Long[] data = new Long[10000];
		for (int i = 0; i < data.length; i++) {
			data[i] = parseData(arrData, i);
		}

		return data;
	}
	
	public static Long[] convertMaxLongData(String[] arrData) {
		Long[] data = new Long[70000];
		for (int i = 0; i < data.length; i++) {
			data[i] = parseData(arrData, i);
		}

		return data;
	}


	public static Long parseData(String[] arrData, int pos) {
		// A token that is not valid hex throws NumberFormatException, which is not caught here.
		if (pos >= arrData.length || arrData[pos].trim().isEmpty())
			return 0L;
		else
			return Long.parseLong(arrData[pos].trim(), 16);
	}


	public static String convertArrayToHexString(Long[] arrData) {
		StringBuilder sb = new StringBuilder();
		for (Long arrDatum : arrData) {
			String hs = Long.toHexString(arrDatum);
			// Pads to at least two lower-case digits, so 5 gives "05" but 0x1AB gives "1ab";
			// entries are not fixed width.
			sb.append(String.format("%2s", hs).replace(' ', '0'));
		}
		return sb.toString();
	}

	public static String intTo2Hex(Integer value) {
		// Only the low byte is kept, so 300 gives 2C and -1 gives FF.
		String res = Integer.toHexString(value & 0xFF).toUpperCase();

		//fix cant count x2 hex = 1 byte
		if (res.length() % 2 != 0) {
			res = "0" + res;
		}

		return res;
	}
	
	public static String intTo4Hex(Integer value) {
		String res = Integer.toHexString(value).toUpperCase();

		//fix cant count x2 hex = 1 byte
		if (res.length() % 4 == 1) {
			res = "000" + res;
		} else if (res.length() % 4 == 2) {
			res = "00" + res;
		} else if (res.length() % 4 == 3) {
			res = "0" + res;
		}

		return res;
	}
	
	public static String intToHex(String value) {
		try {
			// Parses decimal text; anything that is not an int returns the empty string after
			// logging.
			return intToHex(Integer.parseInt(value));
		} catch (Exception e) {
			DebugLog.logi(e);
			return "";
		}
	}

	public static String intToHex(Integer value) {
		String res = Integer.toHexString(value).toUpperCase();

		//fix cant count x2 hex = 1 byte
		if (res.length() % 2 != 0) {
			res = "0" + res;
		}

		return res;
	}

	public static String longToHex(String value) {
		try {
			return longToHex(Long.parseLong(value));
		} catch (Exception e) {
			DebugLog.logi(e);
			return "";
		}
	}

	public static String longToHex(Long value) {
		String res = Long.toHexString(value).toUpperCase();

		//fix cant count x2 hex = 1 byte
		if (res.length() % 2 != 0) {
			res = "0" + res;
		}

		return res;
	}

	public static byte convert(String value) {
		// Keeps only the low byte of the parsed value, so FF gives -1.
		return Integer.valueOf(Integer.parseInt(value, 16)).byteValue();
	}

	public static boolean checkByte(String[] arrData, int pos, byte byteCheck) {
		if (pos >= arrData.length)
			return false;

		byte data = convert(arrData[pos]);

		return checkByte(data, byteCheck);
	}


	public static boolean checkByte(Long[] arrData, int pos, byte byteCheck) {
		if (pos >= arrData.length)
			return false;

		byte data = arrData[pos].byteValue();

		return checkByte(data, byteCheck);
	}

	public static boolean checkByte(Long data, byte targetByte) {
		byte byteData = data.byteValue();

		return checkByte(byteData, targetByte);
	}

	public static String byteArrayToHex(byte[] a) {
		StringBuilder sb = new StringBuilder(a.length * 2);
		for(byte b: a)
			sb.append(String.format("%02x", b));
		return sb.toString();
	}

	public static boolean checkByte(byte data, byte byteCheck) {
		// True when data and the mask share a set bit: mask 0x06 matches 0x04 but not 0x01.
		byte res = (byte) (data & byteCheck);

		return res != 0;
	}

	public static int orByte(byte data, byte byteCheck) {
		// The byte is sign-extended before the OR, so data 0x80 with mask 0x01 gives -127, not
		// 129.
		return data | byteCheck;
	}

	public static String hexToAscii(String hexStr) {
		StringBuilder output = new StringBuilder("");

		// Needs an even length; an odd trailing character makes substring throw an exception that
		// is not caught.
		for (int i = 0; i < hexStr.length(); i += 2) {
			String str = hexStr.substring(i, i + 2);
			output.append((char) Integer.parseInt(str, 16));
		}

		return output.toString();
	}

	public static String addHexSpace(String s) {
		s = s.replaceAll(" ", "");

		StringBuilder str = new StringBuilder();
		ArrayList<String> arrString = new ArrayList<>();

		// Characters are taken in pairs and an odd trailing one is dropped: "0A1B2" gives "0A 1B".
		for (char c : s.toCharArray()) {
			str.append(c);
			if (str.toString().length() == 2) {
				arrString.add(str.toString());
				str = new StringBuilder();
			}
		}

		StringBuilder res = new StringBuilder();

		for (String item : arrString) {
			res.append(item).append(" ");
		}

		return res.toString().trim();
	}

	public static String stringToHex(String input) {
		try {
			final byte[] bytes = input.getBytes(StandardCharsets.UTF_8);

			final StringBuilder result = new StringBuilder(bytes.length * 2);

			final String hexES = "0123456789ABCDEF";

			for (final byte b : bytes) {
				int i = b & 0xFF;
				result.append(hexES.charAt((i & 0xF0) >> 4))
						.append(hexES.charAt(i & 0xF));
			}

			return result.toString();
		} catch (Exception e) {
			DebugLog.loge(e);
			return "";
		}
	}

	public static String hexToString(String s) {
		String str = s.replaceAll(" ", "");

		try {
			// Only leading 00 pairs are removed; zeros inside or at the end become NUL characters.
			str = str.replaceAll("^(00)+", ""); // remove zero

			byte[] bArr = new byte[str.length() / 2];
			for (int i = 0; i < str.length(); i += 2) {
				bArr[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
			}

			// Uses the platform default charset. An odd-length input throws inside the loop and
			// yields the empty string.
			str = new String(bArr);
		} catch (Exception ex) {
			DebugLog.loge(ex);
			str = "";
		}

		return str;
	}

	public static String hexToString(String[] arrString, int from, int to) {
		StringBuilder s = new StringBuilder();

		// The range is inclusive and indices past the end are skipped; each element is decoded
		// alone, so leading zeros are stripped per element.
		for (int i = from; i <= to; i++) {
			if (i < arrString.length)
				s.append(hexToString(arrString[i]));
		}

		return s.toString();
	}

	public static String appendString(String[] arrString, int from, int to) {
		StringBuilder s = new StringBuilder();

		for (int i = from; i <= to; i++) {
			if (i < arrString.length)
				s.append(arrString[i]);
		}

		return s.toString();
	}
}
