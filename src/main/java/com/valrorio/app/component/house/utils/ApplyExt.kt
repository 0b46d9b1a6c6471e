/*
 * Converts house-apply attachment entities into either photo-evidence display entries or
 * submission DTOs. The display helpers build each entry's file URL from its fileId. The submission
 * helpers copy attchType and fileId, and default a missing fileType. A null input list gives an
 * empty result everywhere except the first getAttchList, which returns null.
 */
package com.valrorio.app.component.house.utils

import com.valrorio.app.component.common.entitiy.TakePituresEntity
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseApplyReqAttchDto
import com.valrorio.app.http.req.MobileMatterReqAttchDto

/**
 * 获取影像取证列表
 */
fun getAttchList(list: List<HouseApplyAttchEntity>?, type: String): List<TakePituresEntity>? {
    // Keeps only entries whose attchType equals type. fileId is assigned before path because path
    // is built from the receiver's fileId, and each entry creates its own Request.
    return list?.filter { it.attchType==type }?.map {
        TakePituresEntity().apply {
            fileId=it.fileId
            path= Request().getFileUrl(fileId)
        }
    }
}

/**
 * 获取影像取证转为提交数据结构列表
 */
fun getAttchList(list: List<HouseApplyAttchEntity>?): List<MobileHouseApplyReqAttchDto> {
    return list?.map {
        MobileHouseApplyReqAttchDto().apply {
            attchType=it.attchType
            fileId=it.fileId
            // A null or blank fileType becomes "image". For example, "" gives "image", while "pdf"
            // stays "pdf".
            fileType=if (it.fileType.isNullOrBlank()) "image" else it.fileType
        }
    }?: listOf()
}

/**
 * 按类型筛选影像取证并转为提交数据结构列表
 */
fun getAttchList2(list: List<HouseApplyAttchEntity>?, vararg type:String): List<MobileHouseApplyReqAttchDto> {
    // An entry is kept when its attchType is any of the given types. If no types are passed, the
    // vararg array is empty and the result is empty.
    return list?.filter { type.contains(it.attchType) }?.map {
        MobileHouseApplyReqAttchDto().apply {
            attchType=it.attchType
            fileId=it.fileId
            fileType=if (it.fileType.isNullOrBlank()) "image" else it.fileType
        }
    }?: listOf()
}

/**
 * 获取影像取证转为提交数据结构列表
 */
fun getAttchList3(list: List<HouseApplyAttchEntity>?): List<MobileMatterReqAttchDto> {
    // Same mapping as getAttchList, but it produces MobileMatterReqAttchDto items.
    return list?.map {
        MobileMatterReqAttchDto().apply {
            attchType=it.attchType
            fileId=it.fileId
            fileType=if (it.fileType.isNullOrBlank()) "image" else it.fileType
        }
    }?: listOf()
}

/**
 * 文件id列表转为影像取证列表
 */
fun List<String>?.getAttchList4(): List<TakePituresEntity> {
    // Each string is used as the fileId, and its path is built from it. A null receiver list gives
    // an empty list.
    return this?.map {
        TakePituresEntity().apply {
            fileId=it
            path= Request().getFileUrl(fileId)
        }
    }?: listOf()
}
