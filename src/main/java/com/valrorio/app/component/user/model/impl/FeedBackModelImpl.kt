/*
 * Wraps the feedback endpoints of Request: fetching one item by id, paging through a list, and
 * submitting new feedback. Each method builds its request DTO or takes one from the caller, opens
 * a new Request, and passes the reply through valrorioData. info and list then convert the reply
 * to typed objects.
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.user.entity.FeedBackEntity
import com.valrorio.app.component.user.model.FeedBackModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileMemberFeedBackReqInfoDto
import com.valrorio.app.http.req.MobileMemberReqMemberFeedBackAddDto
import com.valrorio.app.http.req.MobileMemberReqMemberFeedBackListDto
import com.valrorio.app.http.res.MobileMemberFeedBackResInfoDto
import com.valrorio.app.http.res.MobileMemberResMemberFeedBackListDto

import io.reactivex.Observable

class FeedBackModelImpl : AbsModel(), FeedBackModel {

    override fun info(feedId: String): Observable<MobileMemberFeedBackResInfoDto> {
        val dto = MobileMemberFeedBackReqInfoDto()
        dto.feedId = feedId
        return Request()
                .getMobileMemberFeedBackInfo(dto)
                .map { it -> valrorioData(it) }
                .map { it -> toObject(it, MobileMemberFeedBackResInfoDto::class.java) }
    }

    override fun list(type: String, start: Int, size: Int): Observable<List<FeedBackEntity>> {
        val dto = MobileMemberReqMemberFeedBackListDto()
        dto.type = type
        // Paging values are sent as strings, with start and size passed on as given and no range
        // check here.
        dto.start = start.toString()
        dto.size = size.toString()
        // Newest feedback comes first, ordered by create_time descending.
        dto.sortField = "create_time"
        dto.sortType = "DESC"
        return Request()
                .getMobileMemberFeedBackFeedBackList(dto)
                .map { it -> valrorioData(it) }
                .map { it -> toArray(it, MobileMemberResMemberFeedBackListDto::class.java) }
                .map { it ->
                    tranArray(it, {
                        // Each list DTO becomes a FeedBackEntity carrying the question, the answer
                        // and both ids.
                        val entity = FeedBackEntity()
                        entity.question = it.feedContent
                        entity.answer = it.answerConetnt
                        entity.answerId = it.answerId
                        entity.feedId = it.feedId
                        entity

                    })
                }
    }

    override fun submit(param: MobileMemberReqMemberFeedBackAddDto): Observable<String> {
        // The result is the string valrorioData extracts from the reply, with no further parsing.
        return Request()
                .getMobileMemberFeedBackFeedBackAdd(param)
                .map { it -> valrorioData(it) }
    }

}
