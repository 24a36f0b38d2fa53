/*
 * Downloads the image named by an ImageInfoEntity, scales it to the screen width with its aspect
 * ratio kept, and posts the result to the handler. The constructor fixes the target width and the
 * cache file name, which getSaveName exposes. run sends code 1 with the scaled bitmap, -2 when
 * ImageUtility returns no bitmap, and -1 when there is no network.
 */
package com.calbedor.hahaqiqu.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calbedor.hahaqiqu.module.ImageInfoEntity;
import com.calbedor.tools.android.AppUtils;
import com.calbedor.tools.android.LogUtil;

import unnamed.ApiUrls;
import unnamed.DataDecoder;
import unnamed.ImageUtility;
import unnamed.NetworkChecker;

/**
 * 获取图片
 */
public class ImageRunnable extends BaseRunnable {
	private Context context;
	private ImageInfoEntity infoEntity = null;
	private int width;
	private String saveFileName = null;

	public ImageRunnable(Context context, ImageInfoEntity entity, Handler handler) {
		super(handler);
		this.context = context;
		infoEntity =entity;
		width = AppUtils.getScreenRect(context).right;
		
		saveFileName = ApiUrls.imageCacheDir + DataDecoder.encode(infoEntity.getImgUrl());
	}

	public String getSaveName() {
		return saveFileName;
	}
	@Override
	public void run() {
		Bitmap bitmap = null;
		int code = 1;
		if (NetworkChecker.isAvailable(context)) {
			Bitmap source = ImageUtility.getBitmap(infoEntity.getImgUrl(), saveFileName);
			if (null != source) {
				// 按屏幕宽度等比缩放
				int srcWidth = source.getWidth();
				int srcHeight = source.getHeight();
				LogUtil.debug("ImageUtility", "zoomBitmap:w=" + srcWidth + ";h=" + srcHeight);
				// The height keeps the source ratio at the screen width and is truncated to an
				// int. For example, a 540x300 image on a 1080-wide screen gives 1080*300/540 =
				// 600, so both scale factors below are 2.0.
				int newHeight = (int) (width * srcHeight * 1.0 / srcWidth * 1.0);
				LogUtil.debug("ImageUtility", "zoomBitmapNew:w=" + width + ";h=" + newHeight);
				Matrix matrix = new Matrix();
				matrix.postScale((float) width / srcWidth, (float) newHeight / srcHeight);
				bitmap = Bitmap.createBitmap(source, 0, 0, srcWidth, srcHeight, matrix, true);
				// The source is recycled only when createBitmap returned a different object,
				// because recycling the result itself would leave nothing usable to post. Errors
				// while recycling are ignored.
				if (!source.equals(bitmap) && source != null) {
					try {
						if (!source.isRecycled()) {
							source.recycle();
						}
					} catch (Exception e) {
					}
				}
			} else {
				code = -2;
			}
		} else {
			code = -1;
		}
		sendMessage(code, bitmap);
	}
	@Override
	protected void sendMessage(int code, Object obj) {
		if (code == 1 ) {
			Message request =mHandler.obtainMessage(code,obj);
			
			Bundle bundle = new Bundle();
			// The description travels in the message data under the key photoDesc, separately from
			// the bitmap in obj.
			bundle.putString("photoDesc",infoEntity.getNewsDesc());
			request.setData(bundle);

			mHandler.sendMessage(request);
		} else {
			mHandler.sendEmptyMessage(code);
		}
	}

	@Override
	public void setStop(boolean stop) {
		mStop = stop;
	}
}
