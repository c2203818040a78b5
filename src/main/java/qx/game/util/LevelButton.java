/*
 * A touch button window that tells a tap from a drag. A press records the touch point, a move
 * beyond 10 units on either axis marks a drag, and a release without a drag sets found. The next
 * upDate then calls down with the window handle, so the tap reaction runs on the update tick and
 * not inside the touch callback. Down and up actions play on press and release unless set to -1,
 * and paint draws the image at showIndex.
 */
package qx.game.util;

import android.view.KeyEvent;

import com.t3.ControlAction;
import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

public class LevelButton extends Window {

    int showIndex;
    float x,y;
    int action_down,action_up;
    boolean down,move,found;
    Image[] im;

    /**
     * Takes an explicit size, where the other constructor sizes the button from im[0]; both anchor
     * at the centre and accept one touch at a time.
     */
    public LevelButton(float _x,float _y,float width,float height,Image ...im){
        setSize(width, height);
        setAnchor(width/2, height/2);
        setMaxTouchCount(1);
        setPosition(_x, _y);
        length();
        action_down= ControlAction.button_down_action;
        action_up=ControlAction.button_up_action;
        down=move=found=false;
        this.im=im;
    }

    public LevelButton(float _x,float _y,Image ...im){
        setSize(im[0].width(), im[0].height());
        setAnchor(im[0].width()/2, im[0].height()/2);
        setMaxTouchCount(1);
        setPosition(_x, _y);
        action_down= ControlAction.button_down_action;
        action_up= ControlAction.button_up_action;
        down=move=found=false;
        this.im=im;
    }

    @Override
    public void child_event(int event, int handle) {

    }

    @Override
    public void father_event(int event) {

    }

    @Override
    public void this_event(int event) {

    }

    @Override
    public void action_end(int nextaction) {

    }

    @Override
    public boolean OnTouchPressed(int id, float x, float y) {
        this.x=x;
        this.y=y;
        if(action_down!=-1){play_action(action_down,1);}
        down=true;
        return true;
    }

    @Override
    public boolean OnTouchMoved(int id, float x, float y) {
        // A press at (100,100) followed by a move to (105,108) stays within 10 on both axes, so
        // the event is consumed and move stays false. Once set, move stays true until release.
        if(!move){
            if(Math.abs(this.x-x)>10||Math.abs(this.y-y)>10)
                move=true;
            else
                return true;
        }
        return false;
    }

    @Override
    public boolean OnTouchReleased(int id, float x, float y) {
        if(down&&move==false){
            found=true;
            if(action_up!=-1){play_action(action_up,1);}
            move=down=false;
            return true;
        }else{
            // A drag still plays the up action if the press was seen, but never sets found.
            if(down&&action_up!=-1){play_action(action_up,1);}
            move=down=false;
        }
        return false;
    }

    @Override
    public boolean KeyPressed(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean KeyReleased(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void paint(Graphics g) {
        g.drawImage(im[showIndex], 0, 0, 0, 0, 1, 1, 0, -1);
    }

    @Override
    public void upDate() {
        if(found){
            down(d_handle);
            found=false;
        }
    }

    public void setDownAction(int id){
        this.action_down=id;
    }

    public void setUpAction(int id){
        this.action_up=id;
    }

    /**
     * Switches display from image 0 to image 1 once and no shown code switches it back, so im
     * needs at least two images before this is called.
     */
    public void setIndex(){
        if(showIndex==0)
            showIndex=1;
    }

    /**
     * Empty here; called from upDate after each tap.
     */
    public void down(int handle){

    }
}
