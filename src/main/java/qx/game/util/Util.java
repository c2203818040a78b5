/*
 * Static helpers that share one Random: integer random ranges, a row of star images and a
 * rectangle overlap test. IsIntersect takes four corners per rectangle in order around it and
 * builds axes from the two edges at corner 0. It asks separated about each axis; the rectangles
 * intersect only when no axis separates them.
 */
package qx.game.util;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

import java.util.Random;

public class Util {

    private static Random random = new Random();

    public static int getRandom(int s) {
        // The result lies in 0..s-1 for positive s; an s of 0 throws ArithmeticException.
        return Math.abs(random.nextInt() % s);
    }
    //根据最大、最小随机数得到的数
    public static int getRandom(int min, int max){
        // Both ends are included: min 0 and max 360 gives 0 to 360.
        return getRandom(max - min + 1) + min;
    }

	public static void paint_star(Graphics g,int number,int max_number,int interval,float x,float y,Image...im){
		if(im==null)
			return;
		// With two or more images, max_number slots of im[0] are drawn and the first number slots
		// are then overdrawn with im[1]. Slot i sits at x + i*(interval + width of im[0]), so x
		// 10, width 20 and interval 5 put slot 2 at 60.
		if(im.length>1){
			for (int i=0;i<max_number;i++){
				g.drawImagef(im[0],
						i*interval + (i*im[0].getWidth()+x),
						y,
						0, 0, 1, 1, 0, -1);
			}
			for (int i=0;i<number;i++){
				g.drawImagef(im[1],
						i*interval+ (i*im[0].getWidth()+x),
						y,
						0, 0, 1, 1, 0, -1);
			}
		}else{
			for (int i=0;i<number;i++){
				g.drawImagef(im[0],
						i*interval+(i*im[0].getWidth()+x),
						y,
						0, 0, 1, 1, 0, -1);
			}
		}
	}

    //检测矩形A与矩形B是否相交
    public static boolean IsIntersect(Vector2 A[],Vector2 B[]){

        Vector2 AX=new Vector2();
        Vector2 AY=new Vector2();
        Vector2 BX=new Vector2();
        Vector2 BY=new Vector2();
        AX.d_x= A[0].d_x-A[1].d_x;
        AX.d_y= A[0].d_y-A[1].d_y;

        AY.d_x= A[0].d_x-A[3].d_x;
        AY.d_y= A[0].d_y-A[3].d_y;

        BX.d_x= B[0].d_x-B[1].d_x;
        BX.d_y= B[0].d_y-B[1].d_y;

        BY.d_x= B[0].d_x-B[3].d_x;
        BY.d_y= B[0].d_y-B[3].d_y;

        return (!separated(AX, A, B)&&!separated(AY, A, B)&&!separated(BX, A, B)&&!separated(BY, A, B));

    }

    //A与B在IS上的投影不重叠时返回true
    private static boolean separated(Vector2 IS,Vector2[] A,Vector2[] B){
        float[] v=new float[4];
        for(int i=0;i<4;i++){//A在IS上的投影
            // tmp times the squared length of IS gives back IS·P, so each stored value is a dot
            // product, which is enough to order points along IS.
            float tmp=(IS.d_x*A[i].d_x+IS.d_y*A[i].d_y)/(IS.d_x*IS.d_x+IS.d_y*IS.d_y);
            v[i]=(IS.d_x*tmp*IS.d_x+IS.d_y*tmp*IS.d_y);
        }
        float[] vv=new float[4];
        for(int i=0;i<4;i++){//B在IS上的投影
            float tmp=(IS.d_x*B[i].d_x+IS.d_y*B[i].d_y)/(IS.d_x*IS.d_x+IS.d_y*IS.d_y);
            vv[i]=(IS.d_x*tmp*IS.d_x+IS.d_y*tmp*IS.d_y);
        }
        // Intervals that only touch, with the max of one equal to the min of the other, count as
        // separated.
        if(!(Math.max(Math.max(v[0], v[1]), Math.max(v[2], v[3])) > //不大于则不重叠
                Math.min(Math.min(vv[0], vv[1]), Math.min(vv[2], vv[3])))
                || !(Math.min(Math.min(v[0], v[1]), Math.min(v[2], v[3])) < //不小于则不重叠
                    Math.max(Math.max(vv[0], vv[1]), Math.max(vv[2], vv[3])))){
            return true;
        }
        return false;
    }
}
