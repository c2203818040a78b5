/*
 * Draws a health bar from two images, a background at index 0 and a fill at index 1, and keeps the
 * fill's on-screen width in step with the current health. init_HpStrand must run first: it stores
 * the images, scale factors and maximum, and fills health to the maximum. Each health change then
 * recomputes the fill width as Hp_now/Hp_max times the bar width. Rendering draws the background,
 * clips the fill to that width, then restores a clip covering the whole buffer.
 */
package qx.game.util;

import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;

import st.game.warDiary.Main;

public class HpStrand {
    public float Hp_max=100;

    public float Hp_now=100;

    protected float Hp_im_now_wight,Hp_im_high,Hp_im_wight;

    private float Hp_zoom_x;

    private float Hp_zoom_y;

    protected boolean HpStrand=false;

    public Image[] hpStrand;


    /***
     * 初始化血条
     * @param im
     *        血条图片，前者为底图，背景
	 * @param Hp_im_wight
	 *        血条长度
	 * @param Hp_im_hight
	 *        血条高度
	 * @param Hp_max
	 *        血的上限
	 * @param show
	 *        是否展示
	 */
    public void init_HpStrand(Image im[],
                              float Hp_im_wight, float Hp_im_hight,float Hp_max,boolean show) {


        hpStrand = im;
        // Both scale factors come from the background image and are applied to both images when
        // drawing.
        Hp_zoom_x =Hp_im_wight/hpStrand[0].getWidth();//缩放比例
        Hp_zoom_y =Hp_im_hight/hpStrand[0].getHeight();

        Hp_im_high=Hp_im_hight;//血条实际长宽
        this.Hp_im_wight =Hp_im_wight;
        this.Hp_max=Hp_max;
        Hp_now=Hp_max;

        Hp_im_now_wight =Hp_now/Hp_max* this.Hp_im_wight;

        HpStrand =show;
    }

    /**
     * 设置即时血条
     * @param Hp
     *          设置即时血条数值
     *
     * **/
    public void setHp(int Hp) {
        Hp_now =Hp;

        Hp_im_now_wight =Hp_now/Hp_max* this.Hp_im_wight;
    }

    /**
     * 添加血条
     * @param addHp
     *          增加的血量
     *
     *
     *  **/
    public void addHp(int addHp) {
        Hp_now =Hp_now+addHp;

        Hp_im_now_wight =Hp_now/Hp_max* this.Hp_im_wight;
    }

    /***
     * 削减血条
     *
     *  @param cutHp
     *         减少的血量
     *
     * **/
    public void cutHp(int cutHp) {
        // Health is not clamped here: with Hp_max 100 and width 200, cutHp(30) from full gives
        // Hp_now 70 and a fill width of 140. Going below zero gives a negative width.
        Hp_now =Hp_now-cutHp;

        Hp_im_now_wight =Hp_now/Hp_max* this.Hp_im_wight;
    }

    /**
     *血条返回
     */
    public float getHp() {
        return Hp_now;
    }

    /***
     * 血条渲染
     *
     * @param center_x
     *        血条中心点
     */
    public void render_HpStrand(Graphics g,float center_x,float center_y){
        if(HpStrand){

            // A negative width from health below zero draws as an empty bar; widths above the full
            // bar are left as they are.
            if(Hp_im_now_wight <0) {
                Hp_im_now_wight =0;
            }

            g.drawImagef(hpStrand[0],center_x ,
                    center_y ,
                    0.5f, 0.5f, Hp_zoom_x,
                    Hp_zoom_y,
                    0, -1);

            // The clip starts at the scaled fill's left edge, which is the centre minus half its
            // scaled width, and spans the current fill width, so only that part of the fill shows.
            // Its vertical range is fixed at 0 to 480 whatever center_y is.
            g.Scissor(//缩放后的宽除以2得到实际中点坐标
                    (int)(center_x-(hpStrand[1].getWidth()* Hp_zoom_x/2)),//float x,
                    0,// float y,
                    (int)Hp_im_now_wight,// int width,
                    480);//int height)

            g.drawImagef(hpStrand[1],center_x ,
                    center_y,
                    0.5f, 0.5f,
                  Hp_zoom_x,
                    Hp_zoom_y,
                    0,-1);

            g.Scissor(0,//float x,
                    0,// float y,
                    (int) Main.d_bufWidth,// int width,
                    (int)Main.d_bufHeight);//int height)

        }
    }

}
