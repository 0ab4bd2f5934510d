/*
 * Holds the footer row of the device-connect list, looking up its help TextView once so binding
 * code can reuse it.
 */
package com.daldaro.health.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldanor.health.R

class DeviceConnectFootViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val helperTv:TextView = itemView.findViewById(R.id.connect_device_help_tv)
}
