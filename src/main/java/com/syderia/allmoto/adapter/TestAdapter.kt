/*
 * Binds each JSON row either as an ad slot or as a clickable card. Rows whose view_ads is "YES"
 * hide the card and get a newly built ad view. Other rows hide the ad area and show the name and
 * an image. The image URL joins Network.BaseUrl, urlPath and the row's img value. Tapping a card
 * passes the row and its position to callback.
 */
package com.syderia.allmoto.adapter

import android.content.Context
import android.view.View
import com.syderia.common.gone
import com.syderia.common.visible
import com.google.android.gms.ads.AdView
import com.pelsavik.utility.JsonUtils
import com.pelsavik.utility.base.BAdapterNew
import com.pelsavik.utility.view.ViewClickAnimation
import com.vn.syderia.R
import com.vn.syderia.common.Common
import com.vn.syderia.common.Utils
import com.vn.syderia.databinding.ViewDynamicNewItemBinding
import com.vn.syderia.service.Network
import java.io.File
import java.util.ArrayList
import org.json.JSONObject

class TestAdapter(
    context: Context,
    list: ArrayList<JSONObject>,
    private val urlPath: String,
    var callback:(t:JSONObject,position:Int)->Unit
) : BAdapterNew<ViewDynamicNewItemBinding, JSONObject>(context, list) {
    override fun initViewItem(c:Context,v:ViewDynamicNewItemBinding,t:JSONObject,position: Int) {
        if(JsonUtils.getStringInJsonObj(t,"view_ads") == "YES"){
            v.lnAds.visible()
            v.cardView.gone()
            // Clears any earlier ad view, so a row that is bound again holds only one.
            v.lnAds.removeAllViews()
            val adView = Common.viewAds(c)
            v.lnAds.addView(adView)
            // Ads are loaded through checkAds only in non-debuggable builds.
            if(!Utils.isDebuggable()){
                val mAdView = adView.findViewById<AdView>(R.id.banner)
                Common.checkAds(mAdView)
            }
        }else{
            v.lnAds.gone()
            v.cardView.visible()
            v.tvTitle.text = Utils.getStringFromJSONObject(c,t,"name")
            // With urlPath "moto" and img "a.png", the URL becomes Network.BaseUrl +
            // "/moto/a.png".
            Utils.displayImage(v.imgView, Network.BaseUrl + File.separator + urlPath + File.separator + Utils.getStringFromJSONObject(c,t,"img"))
            // A new listener is set on every bind, so the callback always gets this binding's row
            // and position.
            v.cardView.setOnClickListener(object :ViewClickAnimation(){
                override fun onClickAnimationListener(view: View) {
                    callback(t,position)
                }
            })
        }
    }

}
