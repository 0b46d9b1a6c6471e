/*
 * Keeps region data in one process-wide instance so that loaded region lists can be read again
 * without reloading. setRegionData fills the list, and both getters hand out the list itself
 * rather than a copy.
 */
package com.valrorio.app.component.common.dialog.module;

import com.valrorio.app.component.common.dialog.wheel.Region;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存地址数据
 */

public class RegionManager {

    public List<Region> allArea = new ArrayList<>();

    private static RegionManager mInstance;

    public static RegionManager getInstance() {

        if (mInstance == null) {

            synchronized (RegionManager.class) {

                if (mInstance == null) {
                    mInstance = new RegionManager();
                }

            }

        }

        return mInstance;

    }

    //设置地址数据
    public void setRegionData(List<Region> regions) {

        allArea.clear();

        if (regions != null && !regions.isEmpty()) allArea.addAll(regions);

    }

    //获取地址数组
    public Observable<List<Region>> getRegionData() {
        return Observable.just(allArea);
    }

    //获取缓存数据
    public List<Region> getRegionDataCache() {
        return allArea;
    }

    //清空数据
    public void clear() {
        // Replaces the list instead of clearing it, so lists already handed out by the getters
        // keep their old entries.
        allArea = new ArrayList<>();
    }

}
