/*
 * Click listener whose onClick does nothing; one shared instance serves every view.
 */
package com.valrorio.app.component.map.activity

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
