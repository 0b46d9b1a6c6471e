/*
 * Decodes Base64 image text to bytes: "prefix,AAAA" decodes the second comma-separated block, and
 * "AAAA" decodes in full.
 */
package com.valrorio.app.component.lib.core.utils

import android.util.Base64

object Base64ImgUtil {
    fun getBytes(base64: String): ByteArray {
        // Trailing empty blocks are dropped, so "AAAA," is still treated as a single block.
        val blocks = base64.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        return when {
            blocks.size == 1 -> Base64.decode(blocks[0], Base64.DEFAULT)
            blocks.size > 1 -> Base64.decode(blocks[1], Base64.DEFAULT)
            else -> Base64.decode(base64, Base64.DEFAULT)
        }
    }
}
