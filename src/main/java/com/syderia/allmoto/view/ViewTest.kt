/*
 * Loads a list of items from the network, filters them by name and shows them in a two-column
 * grid, where tapping an item opens ListContentActivity. getData fetches with a fixed hangXeId,
 * stores url_path, and passes the nested data array to initData. initData rebuilds the shared
 * arrayList, optionally inserting ad entries, and then calls reloadDataView. reloadDataView
 * creates the adapter once over that same list and afterwards only notifies it, so the list has to
 * be changed in place rather than replaced. An empty response or an empty filtered list shows a
 * no-data dialog whose callback closes the host activity.
 */
package com.syderia.allmoto.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.syderia.allmoto.activity.TestActivity
import com.syderia.allmoto.adapter.TestAdapter
import com.syderia.common.getJSONArrayBy
import com.syderia.common.getJSONObjectBy
import com.syderia.common.getStringBy
import com.syderia.common.isNotEmpty
import com.pelsavik.utility.DebugLog
import com.pelsavik.utility.JsonUtils
import com.pelsavik.utility.UtilLibs
import com.pelsavik.utility.base.BView
import com.vn.syderia.activity.ListContentActivity
import com.vn.syderia.common.Common
import com.vn.syderia.common.Utils
import com.vn.syderia.databinding.ViewListDynamicBinding
import com.vn.syderia.service.Network
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class ViewTest(context: Context) : BView<ViewListDynamicBinding>(context) {

    init {
        DebugLog.loge("_")
    }

    var adapter: TestAdapter? = null

    private var dataId = ""
    private var hangXeId = ""
    var type = ""

    private var urlPath = ""

    override fun initView() {
        DebugLog.loge("_")

        // Pull-to-refresh repeats the last request using the stored type and dataId.
        v.swipeRefreshLayout.setOnRefreshListener { getData() }


    }

    fun getData() {
        getData(type, dataId)
    }

    /**
     * Stores type and dataId so the no-argument overload can repeat this request, and the callback
     * stops the refresh spinner whether or not the call succeeds.
     */
    fun getData(type: String, dataId: String) {
        this.type = type
        this.dataId = dataId

        hangXeId = "16"
        Network.get(
            context, Network.ds_ten_xe(hangXeId, "")
        ) { isSuccess, element ->
            v.swipeRefreshLayout.isRefreshing = false
            if (isSuccess) {
                val json = JsonUtils.parseJsonObject(element)
                urlPath = json.getStringBy( "url_path")
                // getJSONObjectBy yields an empty object when "data" is absent, so a missing key
                // also leads to the no-data dialog.
                json.getJSONObjectBy("data").apply {
                    if (isNotEmpty()) {
                        initData(
                            getJSONArrayBy("data"),
                            ""
                        )
                    } else {
                        Common.showDialogNoData(context) { onBackPressed() }
                    }
                }
            }
        }

    }

    var arrDataOrigin = JSONArray()
    var arrayList = ArrayList<JSONObject>()
    fun initData(arrData: JSONArray, filterText: String) {

        // The unfiltered array is kept only on the first unfiltered load, and later calls leave it
        // unchanged.
        if (filterText.isEmpty() && arrDataOrigin.length() == 0) {
            arrDataOrigin = arrData
        }

        // The list is cleared and refilled rather than reassigned because the adapter holds this
        // same instance.
        arrayList.clear()
        var i = 0
        // Matching is a substring test on accent-stripped, trimmed, lowercased names, so an empty
        // filterText keeps every item.
        JsonUtils.parseJSONArrayToArrayListJSON(arrData).forEach { d ->

            val name =
                UtilLibs.removeAccents(Utils.getStringFromJSONObject(context, d, "name")).toString()
                    .trim().lowercase(Locale.getDefault())
            if (name.contains(UtilLibs.removeAccents(filterText).toString().trim().lowercase(Locale.getDefault()))) {
                arrayList.add(d)
                i++
                //----------ad banner----------//
                if (Common.showAds && Common.showAdsList) {
                    // i counts only matched items, so with configAdsListIcon = 3 an ad entry
                    // follows the 6th and 12th match.
                    if (i % (Common.configAdsListIcon * 2) == 0) {
                        arrayList.add(Common.jsonAds())
                    }
                }
            }
        }

        reloadDataView()

    }

    private fun reloadDataView() {
        if (arrayList.isEmpty()) {
            Common.showDialogNoData(context) { onBackPressed() }
        } else {
            if (adapter == null) {
                // The adapter keeps the urlPath from this first call, and later reloads only
                // refresh the shared list through notifyDataSetChanged.
                adapter = TestAdapter( context, arrayList,urlPath) { obj, i ->
                    DebugLog.loge(i)
                    DebugLog.loge(obj)
                    val bundle = Bundle()
                    val intent = Intent(context, ListContentActivity::class.java)
                    // The tap handler passes the fixed hangXeId plus the tapped item's id and name
                    // as extras.
                    bundle.putString("hang_xe_id", hangXeId)
                    bundle.putString("loai_xe_id", Utils.getStringFromJSONObject(context, obj, "id"))
                    bundle.putString("loai_xe_name", Utils.getStringFromJSONObject(context, obj, "name"))
                    intent.putExtras(bundle)
                    context.startActivity(intent)

                }
                v.lstView.layoutManager = GridLayoutManager(context, 2)
                v.lstView.adapter = adapter
            } else {
                adapter?.notifyDataSetChanged()
            }
            // The refresh spinner is also reset here when there is data to show.
            if (v.swipeRefreshLayout.isRefreshing) {
                v.swipeRefreshLayout.isRefreshing = false
            }

        }
    }

    /**
     * Does nothing unless the view's context is a TestActivity.
     */
    fun onBackPressed() {
        (context as? TestActivity)?.finish()

    }

}
