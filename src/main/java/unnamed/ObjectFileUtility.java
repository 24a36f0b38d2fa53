/*
 * Saves and loads a single object through Java serialization, reporting any failure as null or
 * false with a printed trace instead of an exception.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class ObjectFileUtility {
	public static Object readObjectFromFile(String path) {
		Object temp = null;
		FileInputStream fileStream = null;
		ObjectInputStream input = null;
		try {
			fileStream = new FileInputStream(path);
			input = new ObjectInputStream(fileStream);
			temp = input.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the ObjectInputStream also closes the file stream beneath it, so
				// fileStream is closed directly only when the wrapper was never built.
				if (input != null) {
					input.close();
				} else if (fileStream != null) {
					fileStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return temp;
	}
    
    public static boolean writeObjectToFile(Object obj, String file) {
    	boolean success = false;
    	ObjectOutputStream output = null;
		try {
			output = new ObjectOutputStream(new FileOutputStream(file));
			output.writeObject(obj);
			output.flush();
			// Reached only after the write and flush succeed; a later failure while closing does
			// not change the result.
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (output != null) {
					output.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return success;
    }
    
}
