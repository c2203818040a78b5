/*
 * Shared state for player bullets: start position, damage, id, images and a die flag, plus an
 * off-screen test. Subclasses move the bullet in upDate and set its size and center in render.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;

import st.game.warDiary.Main;

abstract class Bullet {
	
	    protected  float showWight;
	    protected float showHight;
	    protected float center_x,center_y;//子弹中心点
	//x y 
		protected	float startX=0,startY=0;
	//图片
		protected	Image[] imbullet;
		protected int hurt;
		protected final float moveSpeed=0.5f;
		protected boolean die=false;
		protected int ID=0;
	public Bullet(Image[] imBullet,float startx,float starty,int hurt,int id) {
			imbullet=imBullet;
			startX=startx;
			startY=starty;
			this.hurt=hurt;
			ID=id;
	}
	
	/**
	 * Sets die once the bullet passes the right or bottom buffer edge, or moves a full image size
	 * beyond the left or top edge. The vertical tests add world_y.
	 */
	public void die(){
		if(startX>Main.d_bufWidth || startY+MianBackGoundLayer.world_y>Main.d_bufHeight){
			die=true;
		}
		if(startX<-imbullet[0].getWidth()||startY+MianBackGoundLayer.world_y<-imbullet[0].getHeight()){
			die=true;
		}
	}
	public abstract void render(Graphics g);
	public abstract void upDate();
}
