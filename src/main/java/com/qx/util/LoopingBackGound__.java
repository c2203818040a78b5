package com.qx.util;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3window.Graphics;

/***********************************************
 * 
 * 循环地图 (一格)
 *
 ***********************************************/

public class LoopingBackGound__ {
	
	float x1 = 0,y1 = 0;
	public void drawLoopingBackGound(Graphics g ,Image im ,float x ,float y,float anchor_x ,float anchor_y,float scale_x,float scale_y ,float rotate ,int colour ,float moveSpeed){
		// x1 moves left by elapsed frame time times moveSpeed on every call.
		x1 = x1 - MainGame.lastTime() * moveSpeed;
		for(int i = 0 ; i<2 ; i++){
			g.drawImagef(im, x + x1 + i * im.getWidth(), y, anchor_x , anchor_y, scale_x,scale_y, rotate , colour);
		}
		if(x1+im.getWidth() <= 0)x1 =0;
	}
	
}
