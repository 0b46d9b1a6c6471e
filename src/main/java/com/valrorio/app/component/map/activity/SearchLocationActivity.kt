/*
 * Offers place suggestions from the AMap input-tips service as the user types and hands the picked
 * Tip back to the caller. Each non-empty text change starts a new asynchronous tips query bound to
 * DEFAULT_CITY, and the callback installs a fresh adapter over the returned list or, when the code
 * is not REQUEST_SUC, shows that code. Clearing the text empties the same list in place. Picking a
 * row returns the Tip under result code 101 and finishes.
 */
package com.valrorio.app.component.map.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.SearchView
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast

import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.LocationAdapter

import kotlinx.android.synthetic.main.map_activity_search_location.*

class SearchLocationActivity : AppCompatActivity(), SearchView.OnQueryTextListener, Inputtips.InputtipsListener, AdapterView.OnItemClickListener {
    private var mInputListView: ListView? = null
    private var mIntipAdapter: LocationAdapter? = null
    // The same list object the adapter shows, so clearing it empties the visible rows once
    // notifyDataSetChanged runs.
    private var mCurrentTipList: MutableList<Tip>? = null
    var DEFAULT_CITY = "萧山区"
    // Sent instead of RESULT_OK, so the caller has to match 101 to read the "tip" extra.
    val RESULT_CODE_INPUTTIPS = 101
    // The only code treated as success by the tips callback; any other code is shown in a toast.
    val REQUEST_SUC = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_search_location)

        initSearchView()

        searchBack.setOnClickListener { finish() }

        mInputListView = findViewById(R.id.inputtip_list)
        mInputListView!!.setOnItemClickListener(this)
    }

    private fun initSearchView() {
        searchView.setOnQueryTextListener(this)
        // Opens the field at once so typing can start without tapping the search icon first.
        searchView.setIconified(false)
        searchView.onActionViewExpanded()
        searchView.setIconifiedByDefault(true)
        searchView.setSubmitButtonEnabled(false)
    }

    override fun onGetInputtips(tipList: MutableList<Tip>, rCode: Int) {
        if (rCode == REQUEST_SUC) {
            mCurrentTipList = tipList
            // A new adapter is built for every reply, so the list shows only the tips from the
            // reply that arrived last.
            mIntipAdapter = LocationAdapter(applicationContext, mCurrentTipList)
            mInputListView!!.adapter = mIntipAdapter
            mIntipAdapter!!.notifyDataSetChanged()
        } else {
            Toast.makeText(this, "错误码 :" + rCode, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
        // Skips taps before any tips have arrived.
        if (mCurrentTipList != null) {
            val tip = adapterView.getItemAtPosition(i) as Tip
            val intent = Intent()
            intent.putExtra("tip", tip)
            setResult(RESULT_CODE_INPUTTIPS, intent)
            finish()
        }
    }

    override fun onQueryTextChange(newText: String): Boolean {
        if (!TextUtils.isEmpty(newText)) {
            // A query goes out on every text change, not on submit.
            val query = InputtipsQuery(newText, DEFAULT_CITY)
            val inputTips = Inputtips(this, query)
            inputTips.setInputtipsListener(this)
            inputTips.requestInputtipsAsyn()

        } else {
            // Both stay null until the first successful reply, so clearing the text before then
            // does nothing.
            if (mIntipAdapter != null && mCurrentTipList != null) {
                mCurrentTipList!!.clear()
                mIntipAdapter!!.notifyDataSetChanged()
            }
        }

        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit to SearchView's own handling; no search runs here.
        return false
    }
}
