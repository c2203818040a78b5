/*
 * Keeps the list of clouds, tops it up on every update and passes paint and update calls to each
 * cloud. The constructor stores the instance in the static object field, which each Cloud uses to
 * remove itself from the list.
 */
package st.game.Layer;

import com.qx.util.QxMath;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import java.util.ArrayList;

class AdomManager {
		public static AdomManager object=null;
		public ArrayList<Adom> clouds=new ArrayList<Adom>();
		public Image []cloud={t3.image("cloud1"),t3.image("cloud2")};
     public AdomManager(){
    	 object=this;
     }
     public void creadCloud(int startx,int starty,float moveSpeed){
    	 Adom adom=new Cloud(cloud,startx,starty,moveSpeed);
    	 clouds.add(adom);
     }
     
     public void paint(Graphics g){
    	 for(int i=0;i<clouds.size();i++){
    		 clouds.get(i).paint(g);
    	 }
     }
     public void upDate(){
    	 // With no clouds left, three are seeded at x 800, 1200 and 1600 so they arrive one after
    	 // another. Speeds of 0.1–0.3 divided by 16 come to about 0.006–0.019.
    	 if(clouds.size()==0){
    		 creadCloud(800, QxMath.getRandomForInt(0, 100), QxMath.getRandomForFloat(0.1f, 0.3f)/16); 
    		 creadCloud(1200, QxMath.getRandomForInt(0, 100), QxMath.getRandomForFloat(0.1f, 0.3f)/16); 
    		 creadCloud(1600, QxMath.getRandomForInt(0, 100), QxMath.getRandomForFloat(0.1f, 0.3f)/16); 
    	 }else if(clouds.size()<3){
    		 creadCloud(800, QxMath.getRandomForInt(0, 100), QxMath.getRandomForFloat(0.1f, 0.5f)/16); 
    	 }
    	 
    	 for(int i=0;i<clouds.size();i++){
    		 clouds.get(i).upDate();
     	}
     }

}
