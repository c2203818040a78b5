/*
 * Pause overlay drawn centred over the game, with a continue button that calls GameScene.hidePause
 * and a menu button that hides the pause and then sends GameScene to the "MainMenu" scene.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

import st.game.Scene.GameScene;
import st.game.warDiary.Main;

public class PauseLayer extends Layer
{
    Image backgound;

    public PauseLayer()
    {
        super(Main.d_bufWidth / 2f, Main.d_bufHeight / 2f, 800f, 480f, 0.5f, 0.5f);
        backgound = t3.image("pause_backgound");
        Button comeOn = new Button(Main.d_bufWidth / 2f, 213, t3.image("btn_comeon"))
        {
            @Override
            public void down(int handle)
            {
                GameScene.object.hidePause();
            }
        };
        addChild(comeOn);
        Button backGound = new Button(Main.d_bufWidth / 2f, 295, t3.image("btn_backmenu"))
        {
            @Override
            public void down(int handle)
            {
                // The pause layer is hidden before the scene switch is requested.
                GameScene.object.hidePause();
                GameScene.object.gotoScene(true, "MainMenu", true);
            }
        };
        addChild(backGound);
    }

    @Override
    public void paint(Graphics g)
    {
        g.drawImagef(backgound, Main.d_bufWidth / 2f, Main.d_bufHeight / 2f, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
    }

    @Override
    public void upDate()
    {

    }
}
