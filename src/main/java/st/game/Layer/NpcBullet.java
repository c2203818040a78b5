/*
 * Abstract base for enemy bullets: subclasses move and draw them, and Death marks a bullet for
 * removal once it leaves the screen through the top, left or right.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

import qx.game.util.Magic_effect;

abstract class NpcBullet {
	protected float x;
 protected float y; 
 protected float w;
 protected float h;
protected float angle;
protected float speed; 
protected Image image;
protected Vector2 move;
protected Image []im;
public boolean  death;
public Magic_effect  magic_effect;

/**
 * 攻击的伤害
 */
public int hit=5;

	
	public abstract void render(Graphics g);
	
	public  void Death(){if(im!=null)
		if (y+MianBackGoundLayer.world_y <=-im[0].getHeight()||x<=-im[0].getWidth()||x>=MainGame.d_bufWidth+im[0].getWidth()) {
			
				death=true;
	
		}
		if (image!=null)
		if (y+MianBackGoundLayer.world_y <=-image.getHeight()||x<=-image.getWidth()||x>=MainGame.d_bufWidth+image.getWidth()) {
				death=true;
			}
	
	
	}
	
	public abstract void upDate();

}
