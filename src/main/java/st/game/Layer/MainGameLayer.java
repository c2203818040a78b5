/*
 * Runs the gameplay objects: the player, the two bullet managers, npcManager, txManger and
 * prop_Manager, all created in the constructor. enter(sceen) resets each of them, along with the
 * UI, PassOrLost and background layers, and then sets the shared run flag through init. upDate
 * advances the objects only while run is true, so any code that clears run freezes gameplay, while
 * paint still draws every frame. Touches are passed to the player, and every input handler returns
 * false.
 */
package st.game.Layer;

import android.view.KeyEvent;

import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class MainGameLayer extends Layer {

    /**
     * Shared pause flag. MianUiLayer's shop button clears it and hide_shop sets it again;
     * MianBackGoundLayer.upDate also reads it, so the background freezes too.
     */
    public static boolean run = true;
    public static MainGameLayer object = null ;
    public Player player = null;
    public PlayerBulletManager playerBulletManager= null;
    public NpcManager npcManager= null;
    public NpcBulletManager npcBulletManager = null ;
    public TxManger txManger = null;
    public Prop_Manager prop_Manager = null ;
    /**
     * Needs MianUiLayer.object, PassOrLost.object and MianBackGoundLayer.object to exist already,
     * because it calls through them. init runs last, so run becomes true only after every reset
     * has finished.
     */
    public void enter(int sceen) {

        playerBulletManager.init();
        npcManager.init(sceen);
        npcBulletManager.init();
        txManger.init();
        prop_Manager.init();
        MianUiLayer.object.init();
        PassOrLost.object.init();
        player.init_wj();
        MianBackGoundLayer.object.initScene(sceen);
        init();
    }
    public MainGameLayer() {
        super(0, 0, 800, 480, 0, 0);
        object = this;
        player = new Player();
        playerBulletManager = new PlayerBulletManager();
        npcManager = new NpcManager();
        npcBulletManager = new NpcBulletManager();
        txManger= new TxManger();
        prop_Manager = new Prop_Manager();

    }
    public void init(){
        run= true;
    }
    @Override
    public void paint(Graphics g) {
        // Each call draws over the ones before it, so NPC bullets are the bottom layer and the
        // background's adom_one is the top.
        npcBulletManager.render(g);
        npcManager.render(g);
        prop_Manager.render(g);
        playerBulletManager.render(g);
        player.paint(g);
        txManger.render(g);
        // adom_one is also painted by MianBackGoundLayer.paint; this second call draws it again
        // above the gameplay objects.
        MianBackGoundLayer.object.adom_one.paint(g);
    }
    @Override
    public void upDate() {
        if (run) {
            player.upDate();
            playerBulletManager.upDate();
            npcManager.upDate();
            npcBulletManager.upDate();
            txManger.upDate();
            prop_Manager.upDate();
        }
    }

    @Override
    public boolean OnTouchPressed(int ID, float X, float Y) {
        player.touchDown(X,Y);
        return false;
    }

    @Override
    public boolean OnTouchMoved(int ID, float X, float Y) {

        player.touchMove(X,Y);
        return false;
    }

    @Override
    public boolean OnTouchReleased(int ID, float X, float Y) {
        player.touchUp(X,Y);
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
}
