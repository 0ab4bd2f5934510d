package com.daldaro.modulationsdk.define

import com.daldaro.commlibrary.data.DataUtils
import com.daldaro.container.api.IContainerApi

object ContainerDefine {
    val ID_TO_VIEW_TYPE: MutableMap<Int, Int> = HashMap()
    // Known containers count from 1: 0 is the view type of an unknown container (ContainerFactory).
    private var sIndex = 1
    /**
     * Calling this again keeps counting from the last index, so view types shift upward rather
     * than restarting at one.
     */
    fun loadViewType(){
        for (key in IContainerApi.mContainerMap.keys){
            // Keys that fail to convert all map to 0 and overwrite one another.
            ID_TO_VIEW_TYPE[DataUtils.convertToInt(key, 0)] = sIndex++
        }
    }
}
