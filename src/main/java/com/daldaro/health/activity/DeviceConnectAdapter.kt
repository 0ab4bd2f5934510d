/*
 * Shows device groups in a RecyclerView, one row per group with a connection-state label, followed
 * by a footer row that opens NoDeviceActivity. getItemViewType treats the list's last entry as the
 * footer, so that entry is never shown as a group. setData appends an empty DeviceGroupEntity to
 * fill that slot. Row binding works out the label from each group's bleDevices states and
 * isShowTag flags, and passes taps on connectable rows to mConnectDeviceItemClickCall.
 */
package com.daldaro.health.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daldaro.bluetooth.BLEDevice
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.entity.DeviceGroupEntity
import com.taldanor.health.R

class DeviceConnectAdapter(context: Context, data: List<DeviceGroupEntity>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var mListData: MutableList<DeviceGroupEntity>? = null
    /**
     * Receives the bound position and group when a "立即连接" or "重新连接" label is tapped. While it is
     * null, those taps do nothing.
     */
    var mConnectDeviceItemClickCall: ConnectDeviceItemClickCall? = null
    private var mContext: Context

    init {
        mContext = context
        // The list passed here is kept as given, without the footer placeholder that setData adds.
        mListData = data as MutableList<DeviceGroupEntity>?
    }

    override fun getItemCount(): Int {
        return mListData?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null list gives a count of 0, so no position is ever asked about. Otherwise the last
        // index is the footer, for example 4 for five entries.
        return if (position == (mListData?.size ?: 1) - 1) {
            CONNECT_DEVICE_FOOT
        } else {
            CONNECT_DEVICE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DeviceConnectListViewHolder) {
            val connectStateTv = holder.connectStateTv
            val deviceGroupEntity = mListData?.get(position)
            deviceGroupEntity?.let {
                holder.connectDeviceNameTv.text = it.groupCode
            }
            val bleDevices = deviceGroupEntity?.bleDevices
            // 3: every device connected, 2: a device is connecting, 1: a device is not connected
            var deviceState = 0
            if (deviceGroupEntity != null && bleDevices != null) {
                // The first device not in state 3 decides the result: states [3, 2, 1] give 2, [1,
                // 2] give 1, and only a list where every state is 3 gives 3. An empty or null list
                // leaves 0, which falls to the connect-now branch.
                for (plg in bleDevices) {
                    when (plg.state) {
                        2 -> {
                            deviceState = 2
                            break
                        }
                        3 -> {
                            deviceState = 3
                        }
                        else -> {
                            deviceState = 1
                            break
                        }
                    }
                }
            }
            connectStateTv.setOnClickListener(null)
            when (deviceState) {
                3 -> {
                    connectStateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    connectStateTv.text = "已连接"
                }
                2 -> {
                    connectStateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_F06035))
                    connectStateTv.text = "正在连接..."
                }
                else -> {
                    connectStateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_F06035))
                    connectStateTv.text = "立即连接"
                    // Views are recycled, so a listener set here stays on the view until replaced;
                    // it is cleared above before each binding.
                    connectStateTv.setOnClickListener {
                        if (mConnectDeviceItemClickCall != null) {
                            mConnectDeviceItemClickCall?.onItemClick(position, deviceGroupEntity)
                        }
                    }
                }
            }

            // Any device with isShowTag set replaces the label chosen above with "重新连接" and a
            // click listener, whatever the connection state is.
            var isFound = false
            if (deviceGroupEntity != null) {
                val thisBleDevices = deviceGroupEntity.bleDevices
                if (thisBleDevices != null) {
                    for (plg in thisBleDevices) {
                        if (plg.isShowTag) {
                            isFound = true
                        }
                    }
                }
            }
            if (isFound) {
                connectStateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_F06035))
                connectStateTv.text = "重新连接"
                connectStateTv.setOnClickListener {
                    if (mConnectDeviceItemClickCall != null) {
                        mConnectDeviceItemClickCall?.onItemClick(position, deviceGroupEntity)
                    }
                }
            }
        }
        if (holder is DeviceConnectFootViewHolder) {
            holder.helperTv.setOnPreventQuickClickListener {
                // The adapter's context must be an Activity; otherwise this cast throws when the
                // footer is tapped.
                val intent = Intent(mContext as Activity, NoDeviceActivity::class.java)
                intent.putExtra("isShowChangeDevice", 2)
                (mContext as Activity).startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than CONNECT_DEVICE_ITEM gets the footer layout.
        if (viewType == CONNECT_DEVICE_ITEM) {
            val itemView = layoutInflater.inflate(R.layout.device_connect_list_item, parent, false)
            return DeviceConnectListViewHolder(itemView)
        }
        val itemView = layoutInflater.inflate(R.layout.device_connect_list_foot, parent, false)
        return DeviceConnectFootViewHolder(itemView)
    }

    fun setData(listData: MutableList<DeviceGroupEntity>?) {
        // A null or empty list is ignored and the current data is kept. Otherwise the caller's
        // list itself is stored and gains a placeholder entry at its end, which getItemViewType
        // turns into the footer.
        if (listData != null && !listData.isEmpty()) {
            this.mListData = listData
            listData?.add(DeviceGroupEntity(""))
            notifyDataSetChanged()
        }
    }

}
