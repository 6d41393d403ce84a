package com.syderia.smartfi.handle;

import com.vn.syderia.common.Constants;

import org.json.JSONObject;

/**
 * Callback of the tool's list screens (function menu, left menu, dynamic lists): the tapped item
 * and the key of the list it came from are handed to the host, which opens the next screen.
 */
public interface ContentItemClicked {
    void showContent(Constants.ViewKeys viewKeys, JSONObject data);
}
