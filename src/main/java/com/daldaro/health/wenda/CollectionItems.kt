/*
 * Maps each chat item to its row layout: the view type is the item's own itemType(), and
 * getLayoutId turns that number into the matching item class's layout. A single shared INSTANCE is
 * exposed.
 */
package com.daldaro.health.wenda

import com.daldaro.commonadapter.IMulItemViewType
import com.daldaro.ptbasicres.mutitype.AbstractItem

/**
 *   desc   : 集合
 */
class CollectionItems : IMulItemViewType<AbstractItem<*>> {

    /**
     * A null item throws here instead of falling back to a default type.
     */
    override fun getItemViewType(position: Int, item: AbstractItem<*>?) = item!!.itemType()

    override fun getLayoutId(viewType: Int) = when (viewType) {
        1 -> MessageTextItem.getLayout()
        2 -> PatientEduItem.getLayout()
        3 -> FeedbackItem.getLayout()
        4 -> EvaluateReportItem.layout
        5 -> PictureItem.getLayout()
        6 -> ScaleTheTopicItem.getLayout()
        7 -> ExamplePictureItem.layout
        8 -> UploadPicAgain.layout
        9 -> QuestionAnswerFeedBack.getLayout()
        10 -> ExampleVideoItem.layout
        else -> throw  IllegalArgumentException("unKnow viewType $viewType")
    }

    override fun getViewTypeCount() = 11

    companion object {
        @JvmStatic
        val INSTANCE = CollectionItems()
    }

}
