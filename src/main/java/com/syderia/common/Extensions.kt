/*
 * Kotlin extensions that set View visibility and read JSONObject fields through JsonUtils, with
 * getJSONObjectBy returning an empty object instead of null.
 */
package com.syderia.common

import android.view.View
import com.google.common.collect.Iterators
import com.pelsavik.utility.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}


/**
 * Counts the keys by walking the key iterator, so the cost grows with the number of keys.
 */
fun JSONObject.isNotEmpty(): Boolean {
    return Iterators.size(this.keys()) > 0
}

fun JSONObject.isEmpty(): Boolean {
    return Iterators.size(this.keys()) == 0
}

fun JSONObject.getStringBy(key:String):String{
    return JsonUtils.getStringInJsonObj(this, key)
}

fun JSONObject.getJSONObjectBy(key:String):JSONObject{
    return JsonUtils.getJSONObjectFromJSONObject(this, key)?: JSONObject()
}

fun JSONObject.getJSONArrayBy(key:String):JSONArray{
    return JsonUtils.getJSONArrayFromJSONObject(this, key)
}
