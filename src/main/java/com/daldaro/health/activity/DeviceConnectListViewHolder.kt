/*
 * Holds one row of the device-connect list, looking up its connection-state and device-name
 * TextViews once when the holder is created, so binding code can set them directly.
 */
package com.daldaro.health.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldanor.health.R

class DeviceConnectListViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
    val connectStateTv:TextView = itemView.findViewById(R.id.device_connect_state_tv)
    val connectDeviceNameTv:TextView = itemView.findViewById(R.id.device_connect_name_tv)
}
