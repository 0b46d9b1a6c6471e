// Stand-in for Banner 1.x (not served here): told which page (from 0) was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
