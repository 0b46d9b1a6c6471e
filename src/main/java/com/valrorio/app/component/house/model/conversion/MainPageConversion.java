/*
 * Converts CMS article response lists into the view entities used on the main page. Each static
 * method walks its input once and returns a new list in the same order, with one entity per item.
 * An empty input gives an empty list, and a null input throws NullPointerException at the loop.
 */
package com.valrorio.app.component.house.model.conversion;

import com.valrorio.app.component.common.entitiy.BannerNewsEntity;
import com.valrorio.app.component.common.entitiy.CmsArticleListEntity;
import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.house.entity.BaseLifeEntity;
import com.valrorio.app.http.res.CmsResArticleListDto;
import com.valrorio.app.http.res.MobileCmsArticleResListDto;

import java.util.ArrayList;
import java.util.List;

public class MainPageConversion {

    /**
     * Keeps only titles, so the result has the same size as res and may hold null titles
     * unchanged.
     */
    public static List<String> getNoticeData(List<MobileCmsArticleResListDto> res){
        List<String> list = new ArrayList<>();
        for (MobileCmsArticleResListDto data : res) {
            list.add(data.getTitle());
        }
        return list;
    }

    public static List<BannerNewsEntity> getNewsData(List<MobileCmsArticleResListDto> res){
        List<BannerNewsEntity> list = new ArrayList<>();
        for (MobileCmsArticleResListDto data : res) {
            BannerNewsEntity bannerNewsEntity = new BannerNewsEntity();
            bannerNewsEntity.setId(data.getCmsId());
            // The cover is used as-is here, whereas getLifeData and getList prefix it with
            // BaseUrl.getFileAction().
            bannerNewsEntity.setUrl(data.getCover());
            bannerNewsEntity.setTitle(data.getTitle());
            list.add(bannerNewsEntity);
        }
        return list;
    }

    public static List<BaseLifeEntity> getLifeData(List<MobileCmsArticleResListDto> res){
        List<BaseLifeEntity> list = new ArrayList<>();
        for (MobileCmsArticleResListDto data : res) {
            BaseLifeEntity lifeEntity = new BaseLifeEntity();
            lifeEntity.setTitle(data.getTitle());
            // String concatenation: a cover of "a.png" yields the file-action base followed by
            // "a.png", and a null cover appends the text "null".
            lifeEntity.setIcon(BaseUrl.getFileAction()+data.getCover());
            lifeEntity.setId(data.getCmsId());
            list.add(lifeEntity);
        }
        return list;
    }

    public static List<CmsArticleListEntity> getList(List<CmsResArticleListDto> res){
        List<CmsArticleListEntity> list = new ArrayList<>();
        for (CmsResArticleListDto data : res) {
            CmsArticleListEntity listEntity = new CmsArticleListEntity();
            listEntity.setImage(BaseUrl.getFileAction()+data.getCover());
            // The display time comes from the update time, while the creation time is kept
            // separately below.
            listEntity.setTime(data.getUpdataTime());
            listEntity.setTitle(data.getTitle());
            listEntity.setCreateTime(data.getCreateTime());
            // The url field receives the article id, not an address.
            listEntity.setUrl(data.getArticleId());
            listEntity.setSortOrder(data.getSortOrder());
            listEntity.setChannelIcon(data.getChannelIcon());
            listEntity.setChannelName(data.getChannelName());
            list.add(listEntity);
        }
        return list;
    }
}
