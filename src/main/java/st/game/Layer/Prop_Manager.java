/*
 * Spawns pickups and keeps, moves and draws them in one shared list. Each time the timer runs out,
 * upDate rolls getRandom(0, cread_probability), and only a roll of 0 spawns an hp or defense
 * pickup just past the right edge. Gold coins are spawned only through cread(x, y, id). Every coin
 * plays the same gold frame sequence, which the constructor builds once.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.ArrayList;

import qx.game.util.Util;

import st.game.warDiary.Main;

public class Prop_Manager {
	public static final int Prop_hp=0;
	public static final int Prop_defense=1;
	public static final int Prop_gold=2;
	/**
	 * Both timed kinds come from getRandom(0, PropMax-1), so it picks between 0 (hp) and 1
	 * (defense), never gold.
	 */
	public   static final int PropMax=2;
	public static Prop_Manager object;
	public ArrayList<Prop> props =new ArrayList<Prop>();
	private final int cread_prop_gad_time=1000;
	private final int cread_probability=10;
	private int cread_prop_timer;
	
	public Image []prop_gold_im;
	public FrameSequence goldFrameSequence;
	
	public Prop_Manager() {
		object = this;
        // The spawn timer starts here, so the first roll waits one full gap.
        cread_prop_timer=t3.timerMgr.request_timer();
        t3.timerMgr.timer_start(cread_prop_timer, cread_prop_gad_time);
        
        prop_gold_im=new Image[]{
        		t3.image("gold1"), t3.image("gold2"),
        		t3.image("gold3"), t3.image("gold4"),
        		t3.image("gold5")
        };
        
        goldFrameSequence=t3.frameMgr.createFrameSequence("gold", prop_gold_im[0].getWidth(), prop_gold_im[0].getHeight());
        // Five gold frames are added with 300; the coins share this sequence, and each coin plays
        // it through its own FrameAnimation.
        goldFrameSequence.addFrame(300, prop_gold_im);
	}
	
	public void init(){
		props.removeAll(props);
	}

	public void render(Graphics g) {
		for (int i = 0; i < props.size(); i++) {
			props.get(i).render(g);
		}
	}
	public void upDate() {
		for (int i = 0; i < props.size(); i++) {
			props.get(i).upDate();
		}
		creadProp_Ai();
	}
	public void creadProp_Ai(){
		if(t3.timerMgr.timer_isOvertime(cread_prop_timer)){
			if( Util.getRandom(0, cread_probability)==0)
				cread();
			t3.timerMgr.timer_start(cread_prop_timer, cread_prop_gad_time);
		}
	}
	
	public void cread(){
		// With maxWay_y at 380, y falls between -200 and 80.
		float creatY=Util.getRandom(-200,(int)MianBackGoundLayer.object.scene1.getMaxWay_y()-300);
		// Spawned 20 past the buffer width, so it slides into view from the right.
		float creatX=Main.d_bufWidth + 20;
		switch (Util.getRandom(0, PropMax-1)) {
		case Prop_hp:
			// Both timed kinds are built as Prop_hp and differ only by ID and image.
			Prop prop=new Prop_hp( creatX, creatY, Prop_hp, t3.image("prop_hp"));
			props.add(prop);
			break;
		case Prop_defense:
			Prop prop1=new Prop_hp( creatX, creatY, Prop_defense, t3.image("prop_fang"));
    		props.add(prop1);
			break;
		default:
			break;
		}
	}
	
	public void cread(float x,float y,int id){
		switch (id) {
		case Prop_gold:
			// The coin drifts toward a target 50 to 80 away on each axis, in a random direction.
			// Example: tempx 60 and tempy -70 give a target of (x-60, y+70).
			float tempx=Util.getRandom(0, 1)==0?Util.getRandom(50,80):-Util.getRandom(50,80);
			float tempy=Util.getRandom(0, 1)==0?Util.getRandom(50,80):-Util.getRandom(50,80);
			Prop prop=new Prop_gold( x, y, Prop_gold,prop_gold_im ,new Vector2(x-tempx,y-tempy),goldFrameSequence);
			log.v("创建金币道具");
	    	props.add(prop);
			break;

		default:
			break;
		}
	}

}
