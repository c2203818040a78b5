/*
 * Stores an axis-aligned rectangle as its top-left corner, width and height. It keeps the centre
 * cached in d_center_x and d_center_y, and draws its outline shifted down by the background
 * layer's world_y. The centre is recomputed only in the constructor and the setXY overloads, so
 * call setXY after setWH.
 */
package qx.game.util;

import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.log;
import com.t3.t3window.Graphics;

import st.game.Layer.MianBackGoundLayer;

/**
 *  用于快速判断两矩形快是否碰撞
 *
 * */
public class Collide {

    public float d_x,d_y,d_width,d_hight,d_center_x,d_center_y;

    public Collide(float x,float y,float width,float hight){
        d_x=x;
        d_y=y;
        d_width=width;
        d_hight=hight;
        d_center_x=getCenter_x();
        d_center_y=getCenter_y();
    }

    public Collide(){
        d_x=0;
        d_y=0;
        d_width=0;
        d_hight=0;
        d_center_x=0;
        d_center_y=0;
    }

    public float getCenter_x(){
        return d_x+d_width/2;
    }

    public float getCenter_y(){
        return d_y+d_hight/2;
    }

    public void setXY(float x,float y){
        d_x=x;
        d_y=y;
        // For x 10 and width 20, the centre x becomes 20.
        d_center_x=d_x+d_width/2;
        d_center_y=d_y+d_hight/2;
        if(d_width==0||d_hight==0){
            log.v("未初始化快高");
        }
    }

    public void setXY(Vector2 vec){
        d_x=vec.d_x;
        d_y=vec.d_y;
        d_center_x=d_x+d_width/2;
        d_center_y=d_y+d_hight/2;
    }

    /**
     * Changes the size only; the cached centre keeps its old value until the next setXY.
     */
    public void setWH(float w,float h){
        d_hight=h;
        d_width=w;
    }

    public void paint(Graphics g) {
        float screen_y=d_y+MianBackGoundLayer.world_y;
        g.drawRect(d_x, screen_y, d_x+d_width, screen_y, d_x+d_width, screen_y+d_hight,d_x, screen_y+d_hight, -1);
    }
}
