/*
 * Click callback giving the item's position, its data of type T and an integer type code.
 */
package com.daldaro.health.home.listener

interface OnMultiViewClickListener<T> {

    fun onViewClick(position:Int,data:T,type:Int);
}
