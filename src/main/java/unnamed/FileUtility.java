/*
 * Static helpers for local file work: opening, copying and writing byte streams, checking a file's
 * age against an hour limit, and creating or deleting files and directory trees. Failures mostly
 * come back as null or false returns or printed traces rather than exceptions. The exceptions are
 * copyFile and writeFile, which pass IOException on to the caller.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import com.calbedor.tools.android.LogUtil;

public final class FileUtility {
	
	/**
	 * Returns null when the file cannot be opened, so callers must check for null before reading.
	 */
	public static InputStream openFileStream(String filePath) {
		InputStream fin = null;
		try {
			fin = new FileInputStream(filePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return fin;
	}
	
	/**
	 * Does nothing unless sourceFile is an existing regular file; copies in 8 KB chunks and closes
	 * both buffered streams in finally.
	 */
	public static void copyFile(File sourceFile, File targetFile) throws IOException {
		if (sourceFile.isFile()) {
			FileInputStream input = new FileInputStream(sourceFile);
			FileOutputStream output = new FileOutputStream(targetFile);
			BufferedInputStream inBuff = new BufferedInputStream(input);
			BufferedOutputStream outBuff = new BufferedOutputStream(output);
			try {
				byte[] b = new byte[1024 * 8];
				int len = inBuff.read(b);
				while (len != -1) {
					outBuff.write(b, 0, len);
					len = inBuff.read(b);
				}
			} finally {
				inBuff.close();
				outBuff.close();
			}
		}
	}
	
	/**
	 * Consumes and closes contents as well as the output file, so the caller must not reuse the
	 * stream; errors while closing are ignored.
	 */
	public static void writeFile(InputStream contents,String fileName) throws IOException {
		LogUtil.log(FileUtility.class.getSimpleName(), "writeFile(InputStream in,String tagetFileName)  tagetFileName="+fileName);
		if (contents == null || fileName == null) {
			throw new FileNotFoundException("文件名为空或者内容为空！");
		}
		File targetFile = new File(fileName);
		if (!targetFile.exists()) {
			targetFile.createNewFile();
		}
		FileOutputStream out = new FileOutputStream(targetFile);
		try {
			byte[] buff = new byte[1024];
			int len = contents.read(buff);
			while (len != -1) {
				out.write(buff, 0, len);
				len = contents.read(buff);
			}
			out.flush();
		} finally {
			try {
				out.close();
				contents.close();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Age is counted in whole hours by integer division. A file modified 30 hours ago with exTime
	 * 24 gives 30 > 24, so true, while 24.9 hours truncates to 24 and gives false. A missing file
	 * keeps time 0, so its gap is the hours since the epoch and it normally reports expired.
	 */
	public static boolean isCacheExpired(String input, long exTime) {
		LogUtil.log(FileUtility.class.getSimpleName(), "checkCacheFileIsExpired  filename="+input+"--exprietime="+exTime);
		try {
			File file = new File(input);
			long time = 0;
			if (file.exists()) {
				time = file.lastModified();
			}
			long currentDateTime = Calendar.getInstance().getTimeInMillis();
			long gap = (currentDateTime - time) / (1000 * 60 * 60);
			if (gap > exTime) {
				return true;
			} 
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * Recurses into subdirectories before deleting each entry. The result is false if any delete
	 * fails or an exception occurs; a null path also gives false.
	 */
	public static boolean deleteDir(String strFilePath, boolean isDeleteFile) {
		boolean success = true;
		try {
			if (strFilePath == null) {
				return false;
			}
			LogUtil.log(FileUtility.class.getSimpleName(), "delDir  filepath="+strFilePath+"--mode="+isDeleteFile);
			File path = new File(strFilePath);
			if (path.exists() && path.isDirectory()) {
				if (path.listFiles().length == 0) {
					if (isDeleteFile) {
						success = path.delete();
					}
				} else {
					File[] files = path.listFiles();
					int size = path.listFiles().length;
					for (int i = 0; i < size; i++) {
						if (files[i].isDirectory()) {
							deleteDir(files[i].getAbsolutePath(),isDeleteFile);
						}
						// delete() is evaluated before && so every entry is still attempted after
						// an earlier failure.
						success = files[i].delete() && success;
					}
				}
			}
		} catch (Exception e) {
			success = false;
		}
		return success;
	}
	
	public static void createDir(String path){
		File file = new File(path);
		if(!file.exists()){
			file.mkdirs();
		}
	}
	
	/**
	 * Returns false both when the file is absent and when deletion fails.
	 */
	public static boolean deleteFile(String file) {
		boolean success = false;
		File f = new File(file);
		if (f.exists()) {
			success = f.delete();
		}
		return success;
	}
	
	/**
	 * Null-safe, so a null cache path simply reads as absent.
	 */
	public static boolean fileExists(String fileName) {
		return fileName != null && new File(fileName).exists();
	}
}
