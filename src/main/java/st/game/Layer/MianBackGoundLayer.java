package st.game.Layer;

import android.view.KeyEvent;

import com.t3.t3opengl.log;
import com.t3.t3window.Graphics;
import com.t3.t3window.Window;

/**
 * Draws and updates the background of the current scene, chosen by SceneIndex among four scene
 * objects, and draws adom_one and adomManager above it. The static world_x, world_y and
 * worldMoveSpeend hold world scroll state that other code can reach without an instance. initScene
 * picks the scene and puts world_y back to 0. upDate moves the scene only while MainGameLayer.run
 * is true, so pausing gameplay also stops the background. getDownLineAstrict forwards to the
 * active scene, and every input handler returns false.
 */
public class MianBackGoundLayer extends Window {
    /**
     * Set in the constructor; MainGameLayer reaches this instance through it in enter and paint.
     */
    public static MianBackGoundLayer object = null;
    public static float world_y = 0;
    public static float worldMoveSpeend = 0.05f;
    public static float world_x = 0;
    public Adom_one adom_one = null;
    public Scene1 scene1 = null;
    public Scene2 scene2 = null;
    public Scene3 scene3 = null;
    public Scene4 scene4 = null ;
    public AdomManager adomManager = null ;
    /**
     * Values 1 to 4 select a scene. With 0 or any other value, paint and upDate handle only the
     * two adom objects, and getDownLineAstrict returns -1.
     */
    public int SceneIndex =1 ;
    public MianBackGoundLayer() {
        object = this;
        setSize(800, 480);
        setAnchorf(0, 0);
        setPosition(0, 0);
        adom_one = new Adom_one();
        scene1= new Scene1();
        scene2 =new  Scene2();
        scene3 =new Scene3();
        scene4 =new Scene4();
        adomManager = new AdomManager();
    }
    public  void initScene(int SceneIndex){
        // The parameter has the same name as the field, so this. is needed to store it.
        this.SceneIndex =SceneIndex;
        world_y =0 ;
        log.v("world=0"+world_y);
    }
    public float getDownLineAstrict() {
        // Stays -1 when SceneIndex is not between 1 and 4, since the default branch does nothing.
        // For example, with index 0 the result is -1.
        float downLine = -1;
        switch (SceneIndex){
            case 1:
                downLine = scene1.getDownLineAstrict();
                break;
            case 2:
                downLine = scene2.getDownLineAstrict();
                break;
            case 3:
                downLine = scene3.getDownLineAstrict();
                break;
            case 4:
                downLine = scene4.getDownLineAstrict();
                break;
            default:
        }
        return downLine;
    }
    @Override
    public void paint(Graphics g) {

            // Uses the same 0,0,800,480 rectangle that the constructor gives the window.
            g.Scissor(0, 0, 800, 480);
            switch (SceneIndex){
                case 0:
                    break;
                case 1:
                    scene1.paint(g);
                    break;
                case 2:
                    scene2.paint(g);
                    break;
                case 3:
                    scene3.paint(g);
                    break;
                case 4:
                    // Runs on into the empty default branch, so it has the same effect as the
                    // other cases.
                    scene4.paint(g);
                default:
            }
            // Drawn after the switch, so these sit above the scene for every SceneIndex.
            adom_one.paint(g);
            adomManager.paint(g);
    }
    @Override
    public void upDate() {
        // While run is false, the scenes and adom objects keep their state, and paint redraws that
        // same frame.
        if (MainGameLayer.run){
            switch (SceneIndex){
                case 0:
                    break;
                case 1:
                    scene1.upDate();
                    break;
                case 2:
                    scene2.upDate();
                    break;
                case 3:
                    scene3.upDate();
                    break;
                case 4:
                    scene4.upDate();
                    break;
            }
            adom_one.upDate();
            adomManager.upDate();
        }

    }
    @Override
    public void action_end(int action) {
    }
    @Override
    public boolean OnTouchPressed(int ID, float X, float Y) {
        return false;
    }
    @Override
    public boolean OnTouchMoved(int ID, float X, float Y) {
        return false;
    }
    @Override
    public boolean OnTouchReleased(int ID, float X, float Y) {
        return false;
    }
    @Override
    public boolean KeyPressed(int key, KeyEvent e) {
        return false;
    }
    @Override
    public boolean KeyReleased(int key, KeyEvent e) {
        return false;
    }
    @Override
    public void this_event(int event) {
    }
    @Override
    public void father_event(int event) {
    }
    @Override
    public void child_event(int event, int handle) {
    }

}
