/*
 * Keeps a shared list of strings parsed from one semicolon-separated text and hands out one entry
 * at an index chosen through RandomUtil; each addBuffer replaces the whole list.
 */
package unnamed;

import com.calbedor.tools.android.LogUtil;

import java.util.Vector;

public final class BufferManager {
	
	public static Vector buffers = new Vector(3);
	
	public static void reset() {
		if (buffers == null) {
			buffers = new Vector(3);
		} else {
			buffers.clear();
		}
	}
	
	public static synchronized void addBuffer(String bufferText) {
		LogUtil.d("BufferManager", "addBuffer");
		// The text a;b;c yields three entries, while a text of only separators such as ;; splits
		// to an empty array and leaves the current entries untouched.
		String[] bufferArr = bufferText.split(";");
		if(bufferArr.length>0){
			synchronized (buffers) {
				reset();
				for (String buffer : bufferArr) {
					buffers.add(buffer);
				}
			}
		}
	}
	
	public static synchronized String getBuffer() {
		LogUtil.d("BufferManager", "getBuffer");
		String bufferStr = null;
		synchronized (buffers) {
			int index = RandomUtil.nextInt(buffers.size(), 0);
			try {
				bufferStr = (String) buffers.get(index);
			} catch (Exception e) {
				bufferStr = null;
			}
		}
		return bufferStr;
	}
}
