package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

/**
 * Base for pickups. One image fills image and a longer array fills im. Size always comes from the
 * first frame.
 */
abstract class Prop {
	protected Image image; //单一式子贴画
	
	protected Image[] im; //动画贴画
	
	protected float wight;//图片的宽度
	
	protected float hight;//图片的高度

	protected float startx;
	
	protected float starty;
		
	protected boolean die=false;
	
	protected int id;
	
	protected Vector2  center=new Vector2();
	

	/**
	 * At least one image is required, because im[0] is read in both branches.
	 */
	public Prop(float startx, float starty, int ID, Image...im ) {
		this.startx = startx;
		this.starty = starty;
		this.id = ID;
	if(im.length<2){
		this.image = im[0];
		wight = im[0].getWidth();
		hight = im[0].getHeight();
	}
	if(im.length>1){
	   this.im= im;
		 wight = im[0].getWidth();
		 hight = im[0].getHeight();
	}

	}

	public abstract void render(Graphics g);

	public abstract void upDate();
	/**
	 * Dies once fully past the left edge with a 20 margin. Example: wight 30 dies when startx <
	 * -50.
	 */
	public void moveDie(){
		if(startx<-wight-20){
			die=true;
		}
	}
	/**
	 * Returns the same shared Vector2 each time, so a later call changes what earlier callers
	 * hold. A prop drawn from frames (the gold coin) is drawn about its middle, so its position is
	 * its centre.
	 */
	public Vector2 getCenter(){
		if(image!=null){
		center.d_x=startx+image.getWidth()/2;
		center.d_y=starty+image.getHeight()/2;
		}else{
			center.d_x=startx;
			center.d_y=starty;
		}
		return center;
	}
	public float getWight(){
		return image!=null?image.getWidth():im[0].getWidth();
	}
	public float getHight(){
		return image!=null?image.getHeight():im[0].getHeight();
	}
}
