/*
 * Declares native methods whose bodies come from the common-jni library, which the static block
 * loads when the class is first initialized; the class cannot initialize without it.
 */
package com.calbedor.jtools;

public class ToolsHelper {

	public native String getFieldString(int nClass, int nFieldId);

	public native byte[] getFieldByte(int nClass, int nFieldId);
	
	public native String ZipCodeCompress(int nCodeOffset, int nDataOffset, int nCodeLen, int nDataLen, String szInputPath, String szOutputPath);
	
	public native String base64EncodeFrom2Native(String szUrl);
	
	public native String base64DecodeFrom2Native(String szUrl);
	
	public native int GetZipCode();
	
	static {
		System.loadLibrary("common-jni");
	}
}
