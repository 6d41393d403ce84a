/*
 * Shows a list screen whose content is a ViewTest placed in frContent, framed by two ad banners, a
 * search bar and a bottom navigation bar with localized tab titles. Intent extras supply the id,
 * name, type and starting tab. The type and id are handed to viewContent.getData to load the list.
 * Search text goes back into the same view through initData. Choosing any tab opens HomeActivity
 * with a tab_selected extra and finishes this screen, and the options menu only reveals the search
 * bar.
 */
package com.syderia.allmoto.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.syderia.allmoto.view.ViewTest
import com.syderia.common.visible
import com.pelsavik.utility.DebugLog
import com.pelsavik.utility.base.BActivity
import com.pelsavik.utility.viewbinder.OnClickAnimation
import com.vn.syderia.R
import com.vn.syderia.activity.HomeActivity
import com.vn.syderia.common.Common
import com.vn.syderia.databinding.ActivityListDynamic2Binding

class TestActivity : BActivity<ActivityListDynamic2Binding>() {
    /**
     * Stays empty when no extras arrive, so getData then receives an empty id.
     */
    private var dataId = ""
    private var dataName = ""
    var viewContent : ViewTest ?= null
    @OnClickAnimation(R.id.back)
    fun backClicked(){
        finish()
    }
    override fun onCreated() {
        window.navigationBarColor = ContextCompat.getColor(this,R.color.black)
        window.statusBarColor = ContextCompat.getColor(this,R.color.colorPrimary)
        Common.checkAds(v.banner)
        Common.checkAds(v.banner2)
        v.bottomNavigation.menu.findItem(R.id.nav_home).title = Common.getStringRs(context,R.string.tab_home)
        v.bottomNavigation.menu.findItem(R.id.nav_production).title = Common.getStringRs(context,R.string.tab_production)
        v.bottomNavigation.menu.findItem(R.id.nav_document_vip).title = Common.getStringRs(context,R.string.tab_vip)
        v.bottomNavigation.menu.findItem(R.id.nav_document).title = Common.getStringRs(context,R.string.tab_document)
        v.bottomNavigation.menu.findItem(R.id.nav_search).title = Common.getStringRs(context,R.string.tab_search)

        viewContent = ViewTest(context)
        v.frContent.addView(viewContent)

        // The tab is chosen here, before the selection listener is set further down, so it only
        // highlights the tab and does not start HomeActivity.
        if(intent.extras != null){
            dataId = getStringFromBundle("id")
            dataName = getStringFromBundle("name")
            type = getStringFromBundle("type")
            val typeDoc = getStringFromBundle("type_doc")
            when(typeDoc){
                "DOCUMENT" -> v.bottomNavigation.selectedItemId = R.id.nav_document
                "VIP" -> v.bottomNavigation.selectedItemId = R.id.nav_document_vip
                "SEARCH" -> v.bottomNavigation.selectedItemId = R.id.nav_search
            }
        }
        // A blank or whitespace-only name leaves the toolbar title as the layout set it.
        if(dataName.trim().length > 0){
            v.toolbarTitle.text = dataName.trim()
            v.toolbarTitle.isSelected = true
        }

        // View Search Action Bar
        v.viewSearchActionBar.setViewSearchActionBarListener {
            DebugLog.loge("text search: $it")
            // Each query passes arrDataOrigin together with the text to initData.
            viewContent?.initData(viewContent!!.arrDataOrigin,it)
        }

        // The force unwrap is safe only because viewContent was assigned above in this method.
        viewContent!!.getData(type,dataId)
        v.bottomNavigation.setOnItemSelectedListener { item ->
            val bundle = Bundle()
            val intent = Intent(context,HomeActivity::class.java)
            // Each tab puts its own tab_selected value and finishes this activity, so it is not
            // left behind HomeActivity; for example nav_search sends "SEARCH". Returning true
            // marks the item as selected, while an unknown id returns false and leaves the
            // selection unchanged.
            when (item.itemId) {
                R.id.nav_home -> {
                    bundle.putString("tab_selected","HOME")
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                    true
                }
                R.id.nav_production -> {
                    bundle.putString("tab_selected","PRODUCTION")
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                    true
                }
                R.id.nav_document_vip -> {
                    bundle.putString("tab_selected","VIP")
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                    true
                }
                R.id.nav_document -> {
                    bundle.putString("tab_selected","DOCUMENT")
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                    true
                }
                R.id.nav_search -> {
                    bundle.putString("tab_selected","SEARCH")
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Declared after onCreated but read by it; filled from the "type" extra and otherwise left
     * empty.
     */
    var type = ""
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_list_search, menu)
        // The shared search menu also has a settings item, which this screen hides.
        menu.findItem(R.id.action_settings).isVisible = false
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // Consumes the home/up press without acting, so it does not reach the base class.
            android.R.id.home -> {return true}
            // The search bar is shown, and the keyboard opens for immediate typing.
            R.id.action_list_search -> {
                v.viewSearchActionBar.visible()
                v.viewSearchActionBar.showKeyboard()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


}
