/*
 * Stores a decoded copy of each update description in the shared BufferManager. Two key arrays
 * come from a fresh ToolsHelper and are passed with the text to DataDecoder.decode. The result is
 * appended as a new buffer.
 */
package com.calbedor.hahaqiqu;

import com.calbedor.jtools.ToolsHelper;
import com.calbedor.tools.android.UpdateListener;

import unnamed.BufferManager;
import unnamed.DataDecoder;

final class SortNewsCallback implements UpdateListener
{
    final SortNewsActivity activity;

    SortNewsCallback(SortNewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onUpdateDescription(String description) {
        // Creates the shared buffers before the first add if they are missing.
        if (BufferManager.buffers == null) {
            BufferManager.reset();
        }
        ToolsHelper toolsHelper = new ToolsHelper();
        // Both arrays come from the same field number with different indices, and decode takes
        // them in this order.
        byte keys1[] = toolsHelper.getFieldByte(564, 2);
        byte keys2[] = toolsHelper.getFieldByte(564, 3);
        BufferManager.addBuffer(DataDecoder.decode(keys1, keys2, description));
    }
}
