/*
 * Pairs imgID, an int, with a SecondActivity.TYPE value; the constructor sets both and both stay
 * writable.
 */
package com.valrorio.app.component.map.adapter

import com.valrorio.app.component.map.activity.SecondActivity

class MapType {
    var imgID = 0
    var type: SecondActivity.TYPE = SecondActivity.TYPE.CIRCLE

    constructor(imgID: Int, type: SecondActivity.TYPE) {
        this.imgID = imgID
        this.type = type
    }
}
