/*
 * Base for drifting background pictures: it holds an image set, a position and a speed, and leaves
 * drawing and per-frame movement to subclasses.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;

//移动图类
abstract class  Adom {

	    float moveSpeed;
	//x y 
	float x=0,y=0;
	//图片
	Image[] image;
	public Adom(Image []im,float startx,float starty,float moveSpeed) {

		image=im;
		x=startx;
		y=starty;
		this.moveSpeed=moveSpeed;
	}

	public abstract  void paint(Graphics g);
	public abstract void upDate();

}
