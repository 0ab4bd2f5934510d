/*
 * Click handler whose onItemClick ignores every entity, so item clicks do nothing.
 */
package com.daldaro.health.wenda

class RecyclerItemService : MessageTextItem.MyService {
    override fun onItemClick(entity: MessageDto) {

    }
}
