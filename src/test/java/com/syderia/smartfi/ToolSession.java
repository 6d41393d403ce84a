package com.syderia.smartfi;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsavik.utility.SharedPreference;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A signed-in user (Anna of the server's users.json) stored as LoginActivity stores it: USER_DATA,
 * the access token and the tool messages of the app data document; static tool state reset.
 */
final class ToolSession {
    private ToolSession() {}

    static void signIn(String domain) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject anna = JsonParser.parseString(read("users.json")).getAsJsonArray().get(0).getAsJsonObject();
        SharedPreference.set(context, Common.Keys.USER_DATA, anna.toString());
        SharedPreference.set(context, "ACCESS_TOKEN", anna.get("access_token").getAsString());
        JSONObject messages = new JSONObject();
        for (JsonElement e : JsonParser.parseString(read("app_data.json")).getAsJsonObject().getAsJsonArray("smart_tool_message")) {
            JSONObject item = new JSONObject(e.toString());
            messages.put("SMART_TOOL_MESSAGE_" + item.getString("id"), item);
            messages.put("KEY_" + item.getString("key_str").toLowerCase(), item);
        }
        SharedPreference.set(context, Common.Keys.SMART_TOOL_MESSAGE, messages.toString());

        // The domain of the server's answer, as LoginActivity.checkServerInfo sets it.
        com.vn.syderia.service.Network.BaseUrl = domain;
        com.vn.syderia.service.Network.retrofit = null;
        com.syderia.smartfi.service.Network.BaseUrl = domain;
        com.syderia.smartfi.service.Network.retrofit = null;
        Common.smartToolMessageData = null;
        Common.offline_mode = false;
        Common.incorrect_code_smartfi = false;
        Common.serialNumberCode = Common.activeCode1 = Common.activeCode2 = "";
        Common.deviceMacAddress = Common.lastMacAddress = "";
        Common.is_infs = Common.is_custom_remap = Common.is_custom_remap_new = false;
        Common.smartFiVersion = Constants.SmartFiVersion.Unknown;
        Common.hangXe = null;
        Common.system = Common.current_function = "";
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", name)), StandardCharsets.UTF_8);
    }
}
