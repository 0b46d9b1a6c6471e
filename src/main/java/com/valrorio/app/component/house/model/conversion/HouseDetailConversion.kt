/*
 * Turns house detail responses into view entities: nearby-house cards, photo banner sections,
 * private and public facility items, the orientation text and the rooms of a whole-rent listing.
 * The methods are independent, and each builds a fresh list from its input in input order.
 * getBannerInfos only counts media items by position and turns those counts into consecutive page
 * ranges.
 */
package com.valrorio.app.component.house.model.conversion

import android.text.TextUtils
import com.valrorio.app.component.common.entitiy.BannerDesEntity
import com.valrorio.app.component.common.utils.BaseUrl
import com.valrorio.app.component.house.entity.BaseInfoImEntity
import com.valrorio.app.component.house.entity.ConsolidationEntity
import com.valrorio.app.component.house.entity.RecomoondEntity
import com.valrorio.app.http.res.MobileHouseResHouseFacilitiesList
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileHouseResHouseMediaListDto
import com.valrorio.app.http.res.MobileHouseResHouseRoomListDto
import com.valrorio.app.http.res.getMonthPriceDesc
import com.valrorio.app.http.res.getOrientation
import com.valrorio.app.http.res.getRentDesc

class HouseDetailConversion {
    //相似推荐转换
    fun getNearbyEntity(params: List<MobileHouseResHouseListDto>):List<RecomoondEntity>{
        // Builds the same card fields as HouseConversion.getList, but keeps every tag instead of
        // only the first three, and builds the image URL with BaseUrl.getFileUrl instead of
        // prefixing getFileAction.
        val list = ArrayList<RecomoondEntity>()
        for(house in params){
                val entitiy = RecomoondEntity()
                val types = ArrayList<String>()
                types.add(getRentDesc(house.isRentWhole,house.isRentCombine))
                types.add(house.bedroom + "室" + house.parlour + "厅" + house.toilet + "卫")
                types.add(house.floor + "楼")
                if(!TextUtils.isEmpty( getOrientation(house.orientation))){
                    types.add( getOrientation(house.orientation))
                }
                // Uses integer division by 100, e.g. 12099 gives 120㎡.
                types.add((java.lang.Long.valueOf(house.acreage) / 100).toString() + "㎡")
                entitiy.types = types
                val specials = ArrayList<String>()
                if(!TextUtils.isEmpty(house.tagList)){
                    // Splits on an escaped pipe and drops trailing empty pieces, so "x|y|" yields
                    // x and y, while empty pieces in the middle are kept.
                    val array = house.tagList.split("\\|".toRegex()).dropLastWhile{it.isEmpty()}.toTypedArray()
                    for (special in array) {
                        specials.add(special)
                    }
                }
                entitiy.specials = specials
                entitiy.des = house.houseName
               entitiy.iconUrl = BaseUrl.getFileUrl(house.thumb)
               entitiy.price = getMonthPriceDesc(house.monthPrice)
               entitiy.id =  house.houseId
            list.add(entitiy)
        }
        return list
    }

    //获取房源详情房源信息的头部信息
    fun getBannerInfos(mediaList: List<MobileHouseResHouseMediaListDto>): ArrayList<BannerDesEntity> {
        // There is one bucket per room kind, and only the bucket sizes are used later, because the
        // entities added to them are left blank.
        var bedrooms = ArrayList<BannerDesEntity>()
        var parlors = ArrayList<BannerDesEntity>()
        var kitchens = ArrayList<BannerDesEntity>()
        var toilets = ArrayList<BannerDesEntity>()
        var others = ArrayList<BannerDesEntity>()

        // Each pass matches one exact, case-sensitive pos string, so media with any other pos is
        // counted nowhere and gets no banner section.
        for (house in mediaList) {
            var entity = BannerDesEntity()
            when (house.pos) {
                "bedroom" -> bedrooms.add(entity)
            }
        }
        for (house in mediaList) {
            var entity = BannerDesEntity()
            when (house.pos) {
                "parlaour" -> parlors.add(entity)
            }
        }
        for (house in mediaList) {
            var entity = BannerDesEntity()
            when (house.pos) {
                "kitchen" -> kitchens.add(entity)
            }
        }
        for (house in mediaList) {
            var entity = BannerDesEntity()
                    when (house.pos) {
                "tolit" -> toilets.add(entity)
            }
        }
        for (house in mediaList) {
            var entity = BannerDesEntity()
                    when (house.pos) {
                "other" -> others.add(entity)
            }
        }

        // Sections follow a fixed order of bedroom, parlaour, kitchen, tolit and other, and each
        // gets a 1-based inclusive page range that continues where the previous kind ended.
        val banners = ArrayList<BannerDesEntity>();

        // An empty kind adds no section but still adds zero to later offsets, e.g. 2 bedroom, 0
        // parlaour and 3 kitchen items give bedroom 1-2 and kitchen 3-5.
        if (!bedrooms.isEmpty()) {
            var entity = BannerDesEntity()
            entity.name = "bedroom"
            entity.pageNumStart = 1
            entity.pageNumEnd = bedrooms.size
            banners.add(entity)
        }
        if (!parlors.isEmpty()) {
            var entity = BannerDesEntity()
            entity.name = "parlaour"
            entity.pageNumStart = bedrooms.size + 1
            entity.pageNumEnd = bedrooms.size + parlors.size
            banners.add(entity)
        }
        if (!kitchens.isEmpty()) {
            var entity = BannerDesEntity()
            entity.name = "kitchen"
            entity.pageNumStart = bedrooms.size + parlors.size + 1
            entity.pageNumEnd = bedrooms.size + parlors.size + kitchens.size
            banners.add(entity)
        }
        if (!toilets.isEmpty()) {
            var entity = BannerDesEntity()
            entity.name = "tolit"
            entity.pageNumStart = bedrooms.size + parlors.size + kitchens.size + 1
            entity.pageNumEnd = bedrooms.size + parlors.size + kitchens.size + toilets.size
            banners.add(entity)
        }
        if (!others.isEmpty()) {
            var entity = BannerDesEntity()
            entity.name = "other"
            entity.pageNumStart = bedrooms.size + parlors.size + kitchens.size + toilets.size + 1
            entity.pageNumEnd = bedrooms.size + parlors.size + kitchens.size + toilets.size + others.size
            banners.add(entity)
        }

        // If there is no media, or none with a known pos, an empty list is returned.
        return banners
    }


    //转换私有配套数据
    fun getPrivate(params: List<MobileHouseResHouseFacilitiesList>?):List<BaseInfoImEntity>{
        // A null facility list yields an empty list rather than an error.
        val list = ArrayList<BaseInfoImEntity>()
        if (params != null) {
            for(house in params){
                val entitiy = BaseInfoImEntity()
                entitiy.iconUrl = BaseUrl.getFileAction() + house.icon
                entitiy.name = house.name
                // Type is fixed at 1 here, the same value getPublic sets, so type alone does not
                // tell private items from public ones.
                entitiy.type = 1
                entitiy.id = house.houseId
                list.add(entitiy)
            }
        }
        return list
    }

    //朝向
    fun getOrientation(house:MobileHouseResHouseInfoDto):String{
        // This call resolves to the imported top-level getOrientation, because the argument is the
        // orientation field and not a house dto.
        return getOrientation(house.orientation)
    }

    //转换公共配套数据
    fun getPublic(params:List<MobileHouseResHouseFacilitiesList>?):List<BaseInfoImEntity>{
        // Maps fields exactly as getPrivate does, including the null check and type 1.
        val list = ArrayList<BaseInfoImEntity>()
        if (params != null) {
            for(house in params){
                val entitiy = BaseInfoImEntity()
                entitiy.iconUrl = BaseUrl.getFileAction() + house.icon
                entitiy.name = house.name
                entitiy.type = 1
                entitiy.id = house.houseId
                list.add(entitiy)
            }
        }
        return list
    }

    //获取整租列表
    fun getConsolidationData(params: List<MobileHouseResHouseRoomListDto>,houseid:String):List<ConsolidationEntity>{
        // A room is marked as current when its houseId equals houseid under ==; if none matches,
        // no entry is current, and any duplicate matches would all be marked.
        val requestList = ArrayList<ConsolidationEntity>()
        for (roomDetailsDto in params) {
            val consolidationEntity = ConsolidationEntity()
            consolidationEntity.price = roomDetailsDto.monthPrice
            consolidationEntity.area = roomDetailsDto.acreage
            consolidationEntity.houseId = roomDetailsDto.houseId
            consolidationEntity.title = roomDetailsDto.houseName
            consolidationEntity.current = houseid == roomDetailsDto.houseId
            // Price and area are copied as they arrive, without the formatting or the division by
            // 100 used for cards.
            consolidationEntity.isRented = roomDetailsDto.isRented
            requestList.add(consolidationEntity)
        }
        return requestList
    }
}
