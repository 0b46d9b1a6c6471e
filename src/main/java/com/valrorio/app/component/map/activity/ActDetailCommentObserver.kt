/*
 * Shows the first comment of an activity on its detail screen, or hides the comment block when
 * there are none. onNext fills the name, text, image grid, star rating and relative time, and
 * links the "more" button to the full comment list for actID. Errors go to CommonUtil.showError.
 */
package com.valrorio.app.component.map.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ActDetailCommentObserver(

        private val activity: SecondActivity,
        private val actID: String)

    : Observer<OtherListEntity> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * The views are looked up on the activity at call time, so the activity's layout and head view
     * must already be inflated when this runs.
     */
    override fun onNext(t: OtherListEntity) {

        if (t.list.size > 0) {

            // Only the first entry is shown; with three comments, the other two are not displayed
            // here.
            val beanComment = t.list[0]

            val imageList = arrayListOf<String>()
            // Each image id is turned into a full URL by prefixing Const.BASE_IMG_URL, so two ids
            // give two URLs in the same order for the grid.
            beanComment.imageIdList.forEach {

                imageList.add(Const.BASE_IMG_URL + it)
            }

            val actHeadView = activity.getActHeadView()

            activity.findViewById<TextView>(R.id.itemDetailCommentName).text = beanComment.account
            activity.findViewById<TextView>(R.id.itemDetailCommentContent).text = beanComment.content
            activity.findViewById<BGANinePhotoLayout>(R.id.itemDetailCommentBGA).setData(imageList)
            activity.findViewById<BGANinePhotoLayout>(R.id.itemDetailCommentBGA).setDelegate(object : BGANinePhotoLayout.Delegate {
                override fun onClickNinePhotoItem(ninePhotoLayout: BGANinePhotoLayout, view: View?, position: Int, model: String?, models: MutableList<String>?) {
                    // Tapping a grid photo opens the previewer at the tapped position with the
                    // whole URL list, saving images under the app cache directory.
                    activity.startActivity(BGAPhotoPreviewActivity.IntentBuilder(activity)
                            .currentPosition(position)
                            .previewPhoto(model)
                            .previewPhotos(models as ArrayList<String>?)
                            .saveImgDir(activity.cacheDir.absoluteFile)
                            .build())
                }
            })
            // The integer star count is used as the rating directly, so 4 stars shows as 4.0.
            activity.findViewById<RatingBar>(R.id.itemDetailCommentRate).rating = beanComment.star.toFloat()

            activity.findViewById<TextView>(R.id.itemDetailCommentTime).text = CommonUtil.getFriendlyTimeSpanByNow(beanComment.createTime)

            // The "more" link gets its listener only when a comment exists, and it passes actID
            // under the "actID" extra key.
            actHeadView.findViewById<TextView>(R.id.activityDetailCommentMore).setOnClickListener {
                activity.startActivity(Intent(activity, ActCommentListActivity::class.java).putExtra("actID", actID))
            }
        } else {

            // With an empty list the whole section is hidden rather than shown with blank views.
            val headLayout = activity.getActHeadView().findViewById<LinearLayout>(R.id.activityDetailCommentLinear)
            headLayout.visibility = View.GONE
        }
    }

    override fun onError(e: Throwable) {

        CommonUtil.showError(e)
    }
}
