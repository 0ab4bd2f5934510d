/*
 * Shows each device group with its code and a connect status button whose text and color come from
 * the connection states of the group's BLE devices. Tapping the status text reports click type 1,
 * the group and its position to clickListener. setDatas replaces the held list rather than merging
 * into it.
 */
package com.daldaro.health.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daldaro.commonadapter.ViewHolder
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter
import com.daldaro.health.entity.DeviceGroupEntity
import com.taldanor.health.R

class WearDeviceAdapter(
    mContext: Context,
    datas: List<DeviceGroupEntity>
) : RecyclerViewBaseAdapter<DeviceGroupEntity>(
    mContext, R.layout.adapter_wear_device, datas
) {

    var clickListener: OnClickListener? = null
    override fun convert(vh: ViewHolder?, c: DeviceGroupEntity, inPos: Int) {
        vh?.getView<TextView>(R.id.tv_title)?.text = c.groupCode

        val textView = vh?.getView<TextView>(R.id.tv_status)
        /**
         * 连接按钮状态: 根据组内的设备连接状态来决定
         * 全部连接 -> 状态已连接（灰色）
         * 部分连接 -> 状态立即连接
         * 全部未连接 -> 状态立即连接
         */
        var connectState = 0
        // The scan skips devices in state 3 and stops at the first device in any other state, so 3
        // survives only when every device is in state 3. States [3, 2, 1] give 2, states [3, 1, 2]
        // give 1, and an empty group leaves 0.
        for (bleDevice in c.bleDevices) {
            when (bleDevice.state) {
                3 -> {
                    connectState = 3

                }
                2 -> {
                    connectState = 2
                    break
                }
                else -> {
                    connectState = 1
                    break
                }
            }
        }
        // Every state other than all connected, including the empty-group 0, uses color_F06035 and
        // shows either the connecting text for 2 or the connect-now text.
        if (connectState != 3) {
            textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_F06035))
            if (connectState == 2) {
                textView?.text = "正在连接..."
            } else {
                textView?.text = "立即连接"
            }
        } else {
            textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            textView?.text = "已连接"
        }
        textView?.setOnClickListener {
            clickListener?.onItemClick(1, c, inPos)
        }
    }

    override fun setDatas(datas: List<DeviceGroupEntity>?) {
        // The old list is dropped for a new empty one before replacing it, so passing null or empty
        // leaves an empty list.
        if (mDatas != null && mDatas.isNotEmpty()) {
            mDatas = ArrayList<DeviceGroupEntity>()
        }
        if (datas != null && datas.isNotEmpty()) {
            // The passed list is kept by reference as the new data.
            mDatas = datas
        }
    }

    interface OnClickListener {
        fun onItemClick(clickType: Int, item: DeviceGroupEntity, cPos: Int)
    }
}
