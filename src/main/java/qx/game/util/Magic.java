/*
 * Simulates one effect particle. The constructor turns its parameters into a burst velocity in a
 * random direction and a fixed directional velocity. Each move call advances position, a growing
 * gravity, scale and spin by the frame time. A particle sets del when its scale goes negative or
 * its position leaves the buffer area, and draw renders it centred at location plus the world
 * offset.
 */
package qx.game.util;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.Vector2;
import com.t3.t3window.Graphics;

import st.game.warDiary.Main;

    class Magic {
        private  Vector2 location,world = new Vector2(),scale;

        private float spinPower,angle,scalePower;
        private float bombPower,MoveAngle;
        private float movePower,GravityPower;
        private float bombAngle;
        private Vector2 bombMove,angleMove;

        public boolean del;

        private Image effect_img;

        public Magic(Image _img,Vector2 _location,float _scalePower,
              float _spinPower,float _bombPower,float _movePower,float _MoveAngle,float _gravityPower){//爆炸
            effect_img = _img;
            location = _location;
            // The scale, burst, move and gravity powers are divided by 1000 here, then multiplied
            // by MainGame.lastTime() in move.
            scalePower = _scalePower/1000;
            scale=new Vector2(1,1);
            spinPower = _spinPower;
            bombPower = _bombPower/1000;
            movePower = _movePower/1000;
            MoveAngle = _MoveAngle;
            GravityPower = _gravityPower/1000;
            // A whole-degree direction from 0 to 360 inclusive, since getRandom(min,max) includes
            // both ends.
            bombAngle = Util.getRandom(0,360);
            bombMove = new Vector2(
                    (float)-Math.cos(T3Math.DegToRad(bombAngle)) * bombPower,
                    (float)Math.sin(T3Math.DegToRad(bombAngle)) * bombPower);
            angleMove =new Vector2(
                    (float)-Math.cos(T3Math.DegToRad(MoveAngle)) * movePower,
                    (float)Math.sin(T3Math.DegToRad(MoveAngle)) * movePower);
        }

        public void draw(Graphics g,Colour colour){
            g.drawImagef(effect_img,location.d_x+world.d_x,location.d_y+world.d_y,
                    0.5f, 0.5f, scale.d_x,scale.d_y,angle,colour.d_argb);
        }

        public void upDate(){
            move();
        }

        /**
         * The vectors are kept by reference, so later move calls write into the caller's location
         * vector.
         */
        public void upDate_location(Vector2 location,Vector2 world){
            if(location!=null)
                this.location=location;
            if(world!=null)
                this.world=world;
        }

        public void move() {


            location.d_x += bombMove.d_x*MainGame.lastTime();

            location.d_y += bombMove.d_y*MainGame.lastTime();

            // Directional motion is multiplied by the current scale, so a growing particle drifts
            // faster.
            location.d_x += angleMove.d_x*MainGame.lastTime()*scale.d_x;

            location.d_y += angleMove.d_y*MainGame.lastTime()*scale.d_y;

            // Gravity compounds by 40% on every call, whatever the frame time: a gravityPower of
            // 100 starts at 0.1, then becomes 0.14, then 0.196.
            GravityPower += GravityPower*0.4f;
            location.d_y += GravityPower*MainGame.lastTime();

            scale.d_x += scalePower*MainGame.lastTime();
            scale.d_y += scalePower*MainGame.lastTime();

            angle += spinPower*Main.lastTime();
            if (angle > 360) {
                angle = 0;
            }

            // Bounds are checked on location alone, without the world offset that draw adds.
            if (scale.d_x < 0 || scale.d_y < 0
                    || location.d_x < 0 || location.d_y < 0|| location.d_x > Main.d_bufWidth || location.d_y > Main.d_bufHeight) {
                del = true;
            }

        }
    }
