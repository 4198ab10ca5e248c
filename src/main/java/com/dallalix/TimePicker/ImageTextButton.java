/*
 * A button that draws a bitmap icon centred at its top and pushes its own text down below it. The
 * icon comes from the "icon" attribute or from either setIcon method.
 */
package com.dallalix.TimePicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

import com.dallalix.IpcMc.main.R;

public class ImageTextButton extends Button{
	private final String namespace = "http://www.javaeye.com/custom";//里面随便写
	private Bitmap bitmap;//资源文件
	private int resourceId = 0;//资源ID
	/**
	 * If the icon attribute is absent, R.drawable.ic_launcher is used instead.
	 */
	public ImageTextButton(Context context, AttributeSet attrs) { 
	           super(context, attrs); 
	           setClickable(true);//设置可以点击 
	           //通过属性获取图片资源ID 
	           resourceId = attrs.getAttributeResourceValue(namespace, "icon", R.drawable.ic_launcher); 
	          //根据图片资源ID生成图片对象 
	           bitmap = BitmapFactory.decodeResource(getResources(), resourceId); 
	           this.setTextSize(12.0f);
	} 
	/**
	 * The icon's x position is (width - bitmap width) >> 1, so a width of 120 and a bitmap of 48
	 * give 36, with y at 0.
	 */
	protected void onDraw(Canvas canvas){ 
	         //将图片画到画布上 
			canvas.drawBitmap(bitmap, (this.getMeasuredWidth()-bitmap.getWidth())>>1, 0, null);
			// Moves the text down by half the height minus the text size in pixels, so a height of
			// 100 and a size of 24 give 26.
			canvas.translate(0.0f, (this.getMeasuredHeight()>>1) - (int)(this.getTextSize()));
			 super.onDraw(canvas); 
	        } 
	public void setIcon(Bitmap bitmap) { 
	          this.bitmap = bitmap; 
	          this.invalidate();//按钮刷新 
	} 
	public void setIcon(int id) { 
		          bitmap = BitmapFactory.decodeResource(getResources(), id); 
		          this.invalidate(); 
		} 
}
