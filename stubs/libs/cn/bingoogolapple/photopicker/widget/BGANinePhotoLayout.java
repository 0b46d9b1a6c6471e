// Stand-in for BGA photopicker (cn.bingoogolapple, not served here): a three-column grid that shows the given
// photo paths or URLs (loaded by Glide) and reports taps; only the members this app calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends GridLayout {

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ArrayList<String> getData() {
        return mData;
    }

    /**
     * Every count gets the same three-column grid here, including a single photo, which the
     * library shows as one larger image.
     */
    public void setData(ArrayList<String> photos) {
        mData = photos != null ? photos : new ArrayList<String>();
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            ImageView photo = photoView(getContext(), mData.get(i));
            photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, mData.get(position), mData);
                    }
                }
            });
            addView(photo, cellParams(this));
        }
        setVisibility(mData.isEmpty() ? GONE : VISIBLE);
    }

    /** A square cell showing one photo. */
    static ImageView photoView(Context context, String path) {
        ImageView view = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setContentDescription(path);
        Glide.with(context).load(path).into(view);
        return view;
    }

    /** Equal-width column cell with a small gap. */
    static LayoutParams cellParams(View parent) {
        LayoutParams lp = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        lp.width = 0;
        int gap = Math.round(4 * parent.getResources().getDisplayMetrics().density);
        lp.setMargins(gap, gap, gap, gap);
        return lp;
    }
}
