/*
 * Scrolls a ground strip to the left by drawing three copies of "backgound1" along the bottom of
 * the background layer. The offset wraps back to 0 once a full image width has scrolled out.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

class Adom_one {
    private float x1=0,y1=0;
    private Image im;
    private float move1=0.03f;
	public Adom_one() {
		im=t3.image("backgound1");
		y1=MianBackGoundLayer.object.height()-im.getHeight();
	}
	public  void paint(Graphics g){

		for(int i=0;i<3;i++){
        // Each copy is shifted half a pixel left per index, so neighbouring copies overlap
        // slightly.
        g.drawImagef(im, x1+i*im.getWidth()-i*0.5f, y1+MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, 0xffffffff);	
		}
	}
	public   void upDate(){
		x1-=move1*MainGame.lastTime();
		if(x1+im.getWidth()<=0){
			x1=0;
		}
	}

}
