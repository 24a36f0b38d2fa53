/*
 * Loads an image from a cache file when that file decodes. Otherwise it fetches the image from an
 * HTTP url or a local path, rewrites the cache file with those bytes and decodes from there.
 * getDrawable and getBitmap take the same path and differ only in the image type produced and in
 * how a local source is checked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.ClientProtocolException;

import com.calbedor.tools.android.LogUtil;

public final class ImageUtility {
	public static Drawable getDrawable(String url, String cacheFilePath) {
		LogUtil.log(ImageUtility.class.getSimpleName(), "getDrawableFromUrl uri="+url+"--cachFileName="+cacheFilePath);
		Drawable drawable = null;
		if (FileUtility.fileExists(cacheFilePath)) {
			try {
				drawable = Drawable.createFromPath(cacheFilePath);
				// A cache file that exists but does not decode is deleted, so the fetch below
				// replaces it.
				if (drawable != null) {
					return drawable;
				} else {
					FileUtility.deleteFile(cacheFilePath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		InputStream is = null;
		// Network errors are printed and leave is null, so the method returns null rather than
		// throwing.
		if (NetworkChecker.isHttpUrl(url)) {
			try {
				is = NetworkChecker.openHttpStream(url);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			if (url.length() > 0) {
				is = FileUtility.openFileStream(url);
			}
		}
		if (is != null) {
			// writeFile closes the stream, so the image is then decoded from the written cache
			// file; with no cache path it is decoded straight from the stream.
			if(cacheFilePath != null){
				try {
					FileUtility.deleteFile(cacheFilePath);
					FileUtility.writeFile(is, cacheFilePath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				drawable = Drawable.createFromPath(cacheFilePath);
			} else {
				drawable = Drawable.createFromStream(is,"src");
			}
		}
		return drawable;
	}
	
	public static Bitmap getBitmap(String url, String cacheFilePath){
		Bitmap bitmap = null;
		if (FileUtility.fileExists(cacheFilePath)) {
			try {
				bitmap = BitmapFactory.decodeFile(cacheFilePath);
				if (bitmap != null) {
					return bitmap;
				} else {
					FileUtility.deleteFile(cacheFilePath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		InputStream is = null;
		if (NetworkChecker.isHttpUrl(url)) {
			try {
				is = NetworkChecker.openHttpStream(url);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Unlike getDrawable, a local source is opened only when the file exists.
			if (FileUtility.fileExists(url)) {
				is = FileUtility.openFileStream(url);
			}
		}
		if (is != null) {
			if(cacheFilePath != null){
				try {
					FileUtility.deleteFile(cacheFilePath);
					FileUtility.writeFile(is, cacheFilePath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				bitmap = BitmapFactory.decodeFile(cacheFilePath);
			} else {
				bitmap = BitmapFactory.decodeStream(is);
			}
		}
		return bitmap;
	}
}
