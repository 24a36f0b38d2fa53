package com.calbedor.hahaqiqu.view.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

/**
 * 可使用多点缩放和手指拖拽方式控制应用图片显示进行缩放和移动的控件，此控件主要用于处理事件
 */
public abstract class MulitPointTouchListener implements View.OnTouchListener {
	/**
	 * 保存变化矩阵
	 */
	protected Matrix savedMatrix = new Matrix();
	/**
	 * 当前变化矩阵
	 */
	protected Matrix matrix = new Matrix();

	/** 操作模式 */
	protected int mode = 0;

	/**
	 * 开始触摸点
	 */
	protected PointF startPoint = new PointF();
	/**
	 * 缩放点
	 */
	protected PointF midPoint = new PointF();

	/**
	 * 旧距离
	 */
	protected float oldDistance = 1f;

	/**
	 * 矩阵值数组
	 */
	protected final float[] matrixValues = new float[9];
};
