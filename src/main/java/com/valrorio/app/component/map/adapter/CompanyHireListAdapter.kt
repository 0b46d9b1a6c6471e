/*
 * Backs a list widget of job postings: getView inflates a new row for each position and fills it
 * from the CircleEntity at that index in data. A tap on a row starts HireDetailActivity with that
 * entry's job_id as the "hireID" extra. addData appends and resetData replaces the contents of
 * data, and both then call notifyDataSetChanged so the list reads getCount again and rebuilds its
 * rows.
 */
package com.valrorio.app.component.map.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.activity.HireDetailActivity
import com.valrorio.app.component.map.entity.CircleEntity
import kotlinx.android.synthetic.main.map_item_company_hire.view.*

class CompanyHireListAdapter(var context: Context, var data: ArrayList<CircleEntity> = ArrayList()) :
        BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is not used, so every call inflates a fresh row with no parent.
        val view: View = LayoutInflater.from(context).inflate(R.layout.map_item_company_hire, null)
        view.itemHireName.text = data[position].job_title
        view.itemHireWorkTime.text = data[position].employment_type
        // An empty employment type hides the work-time label so that no blank space is left in the
        // row.
        if (data[position].employment_type.isEmpty()) {
            view.itemHireWorkTime.visibility = View.GONE
        } else {
            view.itemHireWorkTime.visibility = View.VISIBLE
        }
        view.itemHireBenifit.text = data[position].city

        // A bound whose text is "0" counts as unset and its view is hidden. For example, min 0 and
        // max 8000 shows only the max.
        if (data[position].salary_min.toString() == "0") {
            view.itemHireMin.visibility = View.GONE
        } else {
            view.itemHireMin.visibility = View.VISIBLE
            view.itemHireMin.text = data[position].salary_min.toString()
        }
        if (data[position].salary_max.toString() == "0") {
            view.itemHireMax.visibility = View.GONE
        } else {
            view.itemHireMax.visibility = View.VISIBLE
            view.itemHireMax.text = data[position].salary_max.toString()
        }
        // The separator is only shown when both salary bounds are present
        if (data[position].salary_max.toString() == "0") {
            view.itemHireSlash.visibility = View.GONE
        } else {
            // This branch runs only when max is nonzero. So 3000 and 8000 show the slash, while 0
            // and 8000 hide it.
            if (data[position].salary_min.toString() == "0") {
                view.itemHireSlash.visibility = View.GONE
            } else {
                view.itemHireSlash.visibility = View.VISIBLE
            }
        }
        view.itemHireExperience.text = data[position].experience
        view.itemHireEducation.text = data[position].education
        view.setOnClickListener {
            // job_id is sent as a String, so the receiving screen must read the extra as a string.
            context.startActivity(Intent(context, HireDetailActivity::class.java)
                    .putExtra("hireID", data[position].job_id.toString()))
        }
        return view
    }

    fun addData(list: List<CircleEntity>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun resetData(list: List<CircleEntity>) {
        // Clearing first means the new list fully replaces the old entries rather than adding to
        // them.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so ids follow row order rather than entry identity.
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }
}
