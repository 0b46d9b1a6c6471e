/*
 * Converts lists of HouseApplyAttchEntity into picture entities for display or into attachment
 * DTOs for requests. A null receiver gives null from the picture variant and an empty list from
 * the DTO variants. The DTO variants default a blank fileType to "image".
 */
package com.valrorio.app.component.user.utils

import com.valrorio.app.component.common.entitiy.TakePituresEntity
import com.valrorio.app.component.user.entity.HouseApplyAttchEntity
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseApplyReqAttchDto
import com.valrorio.app.http.req.MobileMatterReqAttchDto

/**
 * Keeps only entries whose attchType equals type, in their original order. For a null receiver,
 * run is skipped and null comes back, since there is no empty-list fallback.
 */
fun List<HouseApplyAttchEntity>?.getAttchList(type:String):List<TakePituresEntity>?{

    return  this?.run {
        this.filter { it.attchType == type }.map {
            TakePituresEntity().apply {
                var entity=it

                fileId= entity.fileId
                // Runs after fileId is assigned, so inside apply the fileId passed here is the one
                // just copied from the entity.
                path=Request().getFileUrl(fileId)
            }
        }
    }
}

/**
 * Maps every entry with no filtering. A fileType of "" or "  " becomes "image", while "pdf" is
 * kept as is.
 */
fun List<HouseApplyAttchEntity>?.getAttchList():List<MobileHouseApplyReqAttchDto>{

    return  this?.run {
        this.map {
            MobileHouseApplyReqAttchDto().apply {
                var entity=it
                attchType=entity.attchType
                fileId= entity.fileId
                fileType= if(entity.fileType.isNullOrBlank()) "image" else entity.fileType
            }
        }
    }?: emptyList()
}

/**
 * Keeps entries whose attchType is any of the given types. For example, ("a","b") keeps "a" and
 * "b" entries, and a call with no arguments yields an empty list.
 */
fun List<HouseApplyAttchEntity>?.getAttchList2(vararg type:String):List<MobileHouseApplyReqAttchDto>{

    return  this?.run {
        this.filter { type.contains(it.attchType) }.map {
            MobileHouseApplyReqAttchDto().apply {
                var entity=it
                attchType=entity.attchType
                fileId= entity.fileId
                fileType=if(entity.fileType.isNullOrBlank()) "image" else entity.fileType
            }
        }
    }?: emptyList()
}

/**
 * Same mapping as getAttchList(), but it builds MobileMatterReqAttchDto instead of the house-apply
 * DTO.
 */
fun List<HouseApplyAttchEntity>?.getAttchList3():List<MobileMatterReqAttchDto>{

    return  this?.run {
        this.map {
            MobileMatterReqAttchDto().apply {
                var entity=it
                attchType=entity.attchType
                fileId= entity.fileId
                fileType= if(entity.fileType.isNullOrBlank()) "image" else entity.fileType
            }
        }
    }?: emptyList()
}
