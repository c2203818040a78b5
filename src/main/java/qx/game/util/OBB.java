/*
 * Represents an oriented box by its centre, half width and half height, a scale per axis, and two
 * unit axes built from a rotation in radians. It tests two boxes for overlap with the separating
 * axis theorem. isCollision projects both boxes and their centre distance onto each of the four
 * box axes, and reports no collision as soon as one axis separates them.
 */
package qx.game.util;

/**
 *@ClassName OBB
 *@comment 碰撞检测，定向包围盒
 **/
public class OBB {

    private float scale_x,scale_y,rotation;

    private float[] axisX=new float[2],axisY=new float[2];

    private float halfWidth,halfHeight;//宽高一半

    private float[] centerPoint;//中点坐标

    public OBB(float x,float y,float width,float height){

        setRotation(0);
        setScale(1,1);

        halfWidth=width/2;
        halfHeight=height/2;

        centerPoint=new float[2];
        // The given x and y are the unrotated top-left corner; only the centre is stored.
        setXY(x,y);
    }

    //计算投影半径
    public float getProjectionRadius(float[] axis){
        float projectionAxisX=dot(axis,axisX);
        float projectionAxisY=dot(axis,axisY);

        // Sums the scaled half extents, each weighted by how closely that box axis lines up with
        // the given axis; scale never moves the stored centre.
        return halfWidth*scale_x*projectionAxisX+halfHeight*scale_y*projectionAxisY;
    }

    // 碰撞检测（分离轴定理）
    public boolean isCollision(OBB obb){
        //新建一个向量，即两个方行框中点之间的向量，用来判断两个中点之间的距离
        float[] centerDistanceVertor={
                centerPoint[0]-obb.centerPoint[0],
                centerPoint[1]-obb.centerPoint[1]
        };

        //定义判断的四个轴（两个方行框各自的两条轴）
        float[][] axes={
                axisX,axisY,obb.axisX,obb.axisY
        };

        //运用分离轴定理进行逻辑判断
        for (int i = 0; i < axes.length; i++) {
            //当矢量之和小于两个盒子的中点矢量，说明两个方行没有碰撞
            if (getProjectionRadius(axes[i])+obb.getProjectionRadius(axes[i])
                    <=dot(centerDistanceVertor,axes[i]))
                return false;
        }
        //运用以上的分离轴定理一步步判断和运算后都说明没有不碰撞的发生，即表示有碰撞发生
        return true;
    }

    //点积点积计算得到一个二维向量在另一个二维向量上的投影
    private float dot(float[] axisA,float[] axisB){
        // For unit axes this is the projection length. isCollision also applies it to the centre
        // distance, where a radius sum equal to the distance counts as no collision.
        return Math.abs(axisA[0] *axisB[0] +axisA[1] *axisB[1]);
    }

    //旋转
    public OBB setRotation(float rotation) {
        this.rotation = rotation;
        //轴旋转
        axisX[0]=(float)Math.cos(rotation);
        // The axes are unit vectors from cos and sin of the angle; rotation 0 gives (1,0) and
        // (0,1).
        axisX[1]=(float)Math.sin(rotation);
        axisY[0]=(float)-Math.sin(rotation);
        axisY[1]=(float)Math.cos(rotation);
        return this;
    }

    /**
     * Two unrotated 10 by 10 boxes at (0,0) and (10,0) have centres 10 apart on the x axis, equal
     * to the radius sum of 10, so isCollision returns false. Moving the second box to (9,0) makes
     * them collide.
     */
    public OBB setXY(float x,float y){
        centerPoint[0]=halfWidth+x;
        centerPoint[1]=halfHeight+y;
        return this;
    }

    public OBB setScale(float sx,float sy) {
        scale_x=sx;
        scale_y=sy;
        return this;
    }

    public float getRotation(){
        return rotation;
    }

    /**
     * Reverses setXY, giving the unrotated top-left x.
     */
    public float getX(){
        return centerPoint[0]-halfWidth;
    }

    public float getY(){
        return centerPoint[1]-halfHeight;
    }

    public float getWidth(){
        return halfWidth*2;
    }

    public float getHeight(){
        return halfHeight*2;
    }

    public float getScaleX(){
        return scale_x;
    }

    public float getScaleY(){
        return scale_y;
    }
}
