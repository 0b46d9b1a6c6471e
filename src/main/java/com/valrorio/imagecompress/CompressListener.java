/*
 * Callback for batch compression that receives the output file paths in one list.
 */
package com.valrorio.imagecompress;

import java.util.List;

public interface CompressListener {
    void result(List<String> outpots);
}
