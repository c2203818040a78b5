/*
 * Shows the end-of-level panel over the game. showWin, showWin_1 and showLost each clear
 * MainGameLayer.run and reveal the buttons that fit the outcome, and paint chooses its art from
 * the win and win1 flags. The buttons call into GameScene, MianBackGoundLayer and MainGameLayer to
 * replay the level, start the next one or go back to the menu, then hide this layer. init must
 * clear the flags before the panel is reused, because each show method acts only once per flag.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

import st.game.Scene.GameScene;
import st.game.Scene.SceneAddShop;
import st.game.warDiary.Main;

//游戏过关或失败提示层
public class PassOrLost extends Layer
{
    /**
     * Set to the most recent instance by the constructor, giving other code one static handle to
     * the panel.
     */
    public static PassOrLost object;

    public boolean win = false;
    public boolean lost = false;
    /**
     * Set only by showWin_1, and always together with win; paint checks it first and draws the
     * passover image instead of the kill count.
     */
    public boolean win1 = false;
    Image backgound;

    Button btn_passlevel;
    Button btn_again;// 重试
    Button btn_backMenu;// 返回菜单

    public PassOrLost()
    {
        super(Main.d_bufWidth / 2f, Main.d_bufHeight / 2f,800f, 480f, 0.5f, 0.5f);
        object = this;
        backgound = t3.image("winorlostbg");

        btn_passlevel = new Button(Main.d_bufWidth / 2f, 360, t3.image("passLevel0"))
        {
            @Override
            public void down(int handle)
            {
                // Going on is gated by the stored "open" boolean. When it is false, no level is
                // loaded and the request goes to Main.object.shoufei with the "showfei_level" key
                // instead.
                if (Main.configUtil.loadBoolean("open"))
                {
                    GameScene.object.showThis();
                    // initScene gets the next index, and enter then reads SceneIndex again, so
                    // enter receives whatever value initScene leaves there; reordering these calls
                    // changes what enter sees.
                    MianBackGoundLayer.object.initScene(MianBackGoundLayer.object.SceneIndex + 1);
                    MainGameLayer.object.enter(MianBackGoundLayer.object.SceneIndex);
                    GameScene.object.passOrLostLayer.hide(false);
                }
                else
                {
                    Main.object.shoufei("showfei_level");
                }
            }
        };
        addChild(btn_passlevel);
        btn_again = new Button(Main.d_bufWidth / 2f, 222, t3.image("again0"))
        {
            @Override
            public void down(int handle)
            {

                GameScene.object.showThis();
                // Same sequence as the Next button but with the current SceneIndex, which reloads
                // the level just played.
                MianBackGoundLayer.object.initScene(MianBackGoundLayer.object.SceneIndex);
                MainGameLayer.object.enter(MianBackGoundLayer.object.SceneIndex);
                GameScene.object.passOrLostLayer.hide(false);
            }

        };
        addChild(btn_again);

        btn_backMenu = new Button(Main.d_bufWidth / 2f, 291, t3.image("backMenu0"))
        {
            @Override
            public void down(int handle)
            {
                GameScene.object.HidePassOrLostGoToMenu();
            }

        };

        addChild(btn_backMenu);
        // All three buttons start hidden; the show methods reveal only the ones that fit the
        // outcome.
        btn_again.hide(false);
        btn_backMenu.hide(false);
        btn_passlevel.hide(false);
    }

    /**
     * The show methods act only while their flag is false, so without this reset a later win or
     * loss would be ignored. Next is hidden again, so that only showWin shows it.
     */
    public void init()
    {
        win = false;
        lost = false;
        win1 = false;
        btn_passlevel.hide(false);
    }

    public void update()
    {
    }

    @Override
    public void paint(Graphics g)
    {
        // The layer is 800 by 480 and centred, so drawing at 400,240 with a 0.5 anchor centres the
        // background in it.
        g.drawImagef(backgound, 400, 240, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);

        // Three cases: a plain win shows the kill count and win text, win1 shows passover and win
        // text, and every other state, including both flags false, shows the kill count and lost
        // text.
        if (win && !win1)
        {
            g.drawImagef(t3.image("killedNubim"), 280, 122, 0, 0, 1, 1, 0, 0xffffffff);
            g.drawNumber(t3.image("killed_nubN"), 360, 130, 0, 0, 1, 1, 0, NpcManager.object.killed_nub, 2, 0xffffffff);
            // The title is anchored at its bottom centre, 30 pixels below the background's top
            // edge: a 480-high buffer with a 300-high background gives 30 + 240 - 150 = 120.
            g.drawImagef(t3.image("win_text"), Main.d_bufWidth / 2f,
                    (30 + (Main.d_bufHeight / 2f - backgound.getHeight() / 2f)), 0.5f, 1, 1, 1, 0,
                    0xffffffff);

        }
        else if (win1)
        {
            this.paint_win1(g);
            g.drawImagef(t3.image("win_text"), Main.d_bufWidth / 2f,
                    (30 + (Main.d_bufHeight / 2f - backgound.getHeight() / 2f)), 0.5f, 1, 1, 1, 0,
                    0xffffffff);
        }
        else
        {
            g.drawImagef(t3.image("killedNubim"), 280, 122, 0, 0, 1, 1, 0, 0xffffffff);
            g.drawNumber(t3.image("killed_nubN"), 360, 130, 0, 0, 1, 1, 0, NpcManager.object.killed_nub, 2, 0xffffffff);
            g.drawImagef(t3.image("lost_text"), Main.d_bufWidth / 2f,
                    (30 + (Main.d_bufHeight / 2f - backgound.getHeight() / 2f)), 0.5f, 1, 1, 1, 0,
                    0xffffffff);
        }
    }

    public void paint_lost(Graphics g)
    {
    }

    public void paint_win1(Graphics g)
    {
        // Draws only when win1 is set, so in any other state this call draws nothing.
        if (win1)
        {
            g.drawImagef(t3.image("passover"), Main.d_bufWidth / 2f, 122, 0.5f, 0f, 1, 1, 0,
                    0xffffffff);
        }
    }

    @Override
    public boolean OnTouchPressed(int id, float x, float y)
    {
        // Every press is reported as handled, and the move and release handlers below do the same.
        return true;
    }

    @Override
    public boolean OnTouchMoved(int id, float x, float y)
    {

        return true;
    }

    @Override
    public boolean OnTouchReleased(int id, float x, float y)
    {
        return true;
    }

    public void showWin()
    {
        if (!win)
        {
            btn_passlevel.show(false);
            btn_again.show(false);
            btn_backMenu.show(false);
            win = true;
            MainGameLayer.run = false;
            // Records SceneIndex + 1 through SceneAddShop. showWin_1 skips this save and also
            // leaves the Next button hidden.
            SceneAddShop.object.saveLevel(MianBackGoundLayer.object.SceneIndex + 1);

        }
    }

    public void showLost()
    {
        if (!lost)
        {
            btn_again.show(false);
            btn_backMenu.show(false);
            lost = true;
            MainGameLayer.run = false;
        }
    }

    public void showWin_1()
    {
        // Checks win rather than win1, so it does nothing once showWin has run; it sets both flags
        // so that paint takes the passover branch.
        if (!win)
        {
            btn_again.show(false);
            btn_backMenu.show(false);
            win = true;
            win1 = true;
            MainGameLayer.run = false;
        }
    }
}
