/*
 * Defines a multi-type list item for one MessageDto that reports item type 8 and exposes the
 * adapter_upload_pic layout through its companion, with a service interface that hands the message
 * back to the host on click.
 */
package com.daldaro.health.wenda

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.LayoutRes
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.ptbasicres.mutitype.AbstractItem
import com.daldaro.ptbasicres.mutitype.IService
import com.taldanor.health.R

class UploadPicAgain(private val entity: MessageDto) :
    AbstractItem<UploadPicAgain.MyService> {

    companion object {
        /**
         * The value itemType() returns for every instance of this item.
         */
        const val ITEM_ID = 8
        val layout: Int
            /**
             * A getter, so the resource ID is read on each access instead of being stored in a
             * field.
             */
            @LayoutRes
            get() = R.layout.adapter_upload_pic
    }


    @SuppressLint("SetTextI18n")
    override fun fillItem(
        context: Context,
        holder: ViewHolder,
        position: Int,
        factory: IService.Factory<MyService>?
    ) {


    }


    override fun itemType(): Int = ITEM_ID

    /**
     * The host implements this, and fillItem receives a factory for it that may be null.
     */
    interface MyService : IService {
        fun onItemClick(entity: MessageDto)
    }
}
