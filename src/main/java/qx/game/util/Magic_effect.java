/*
 * Owns a list of Magic particles. create adds Number particles at a copy of one point, upDate
 * advances them and drops those with del set, and render draws them all with one white colour
 * whose alpha comes from setAlpha. The constructor stores the newest instance in the static object
 * field.
 */
package qx.game.util;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

import java.util.Vector;

public class Magic_effect {

    public Vector<Magic> magics = new Vector<Magic>();
    public static Magic_effect object;

    Colour colour=new Colour(0xFFFFFF);

    private int Alpha=0xFF;
    
    public Magic_effect(){
        object=this;
    }
    
    public void render(Graphics g){
        colour.setAlpha(Alpha);
        for (int i=0;i<magics.size();i++){
            Magic sMagic = magics.elementAt(i);
            sMagic.draw(g,colour);
        }
    }
    
    //单例生成
    public void create(Image img,Vector2 location,float scalePower,float spinPower,float bombPower,float movePower,float MoveAngle,float gravityPower,int Number){
              for (int i=0;i<Number;i++){
              // Each particle gets its own copy of location, so its motion moves neither the
              // caller's vector nor the other particles.
              Magic magic = new Magic(img,new Vector2(location.d_x, location.d_y),scalePower, spinPower,bombPower,movePower,MoveAngle,gravityPower);
              magics.add(magic);}
    }

    //数组生成
    public void create(Image[] img,Vector2 location,float scalePower,float spinPower,float bombPower,float movePower,float MoveAngle,float gravityPower,int Number){
                  for (int i=0;i<Number;i++){
                  // getRandom(0, length-1) can pick any index, the last one included.
                  Magic magic = new Magic(img[Util.getRandom(0,img.length-1)],new Vector2(location.d_x, location.d_y),scalePower, spinPower,bombPower,movePower,MoveAngle,gravityPower);
                  magics.add(magic);}
    }

    //更新魔法效果
    public void upDate(){
        for(int i=0;i<magics.size() ;i++){
            Magic sMagic = magics.elementAt(i);
            sMagic.upDate();
            if(sMagic.del==true){
                // Stepping back after a removal keeps the element that slid into slot i from being
                // skipped.
                i--;
                magics.removeElement(sMagic);
            }
        }
    } 

    public void upDate_location(Vector2 location,Vector2 world){
        for(int i=0;i<magics.size() ;i++){
            Magic sMagic = magics.elementAt(i);
            // Every particle receives the same location and world vectors, so each move adds its
            // own motion to that one shared vector in turn.
            sMagic.upDate_location(location,world);
            sMagic.upDate();
            if(sMagic.del==true){
                i--;
                magics.removeElement(sMagic);
            }
        }
    }
    
    public int getAlpha(){
        return Alpha;
    }
    
    public void setAlpha(int alpha){
        Alpha=alpha;
    }
    
}
