/*
 * Drives the player character. It chooses the sprite, barrel offsets and hitbox from the static
 * playerIndex, eases its position toward a target set by touch drags, and scrolls the world by
 * moving MianBackGoundLayer.world_y. Each upDate also spawns a trail effect, picks up overlapping
 * props and moves the hitbox. After show_die_show the sprite falls instead, and once it is off
 * screen GameScene.showLost is called. Positions are in world space, and world_y is added only
 * when drawing or when testing screen edges.
 */
package st.game.Layer;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Vector2;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

import qx.game.util.Collide;
import qx.game.util.Magic_effect;

import st.game.Scene.GameScene;
import st.game.warDiary.Main;
import st.game.warDiary.SoundManger;

public class Player
{
    public static Player object;
    public static final int[] wj_hit_num =
    { 1, 2, 3 };

    public static final int[] wj_ac_num =
    { 1, 2, 3 };
    /**
     * Read by upDate every frame; changing it re-runs init_wj on the next update, which switches
     * sprite, barrels and hitbox.
     */
    public static int playerIndex = 1;// 玩家选择的武将

    float wjDownx;
    float wjDowny;
    /**
     * Compared with playerIndex in upDate to detect a change of selected character.
     */
    public int nowplayerindex = 1;// 这个变量里面存的值 是在进入游戏之前的playerIndex
    private float wjx = 200;
    private float wjy = 110;

    private float targetx = wjx;
    private float targety = wjy;
    /**
     * Points at one of the per-character vectors below, reassigned by init_wj; all three pairs
     * currently hold the same offsets.
     */
    public Vector2 player_barrel_1 = new Vector2(40, 63);
    public Vector2 player_barrel_2 = new Vector2(98, 49);
    public final Vector2 player_1_barrel_1 = new Vector2(40, 63);
    public final Vector2 player_1_barrel_2 = new Vector2(98, 49);
    public final Vector2 player_2_barrel_1 = new Vector2(40, 63);
    public final Vector2 player_2_barrel_2 = new Vector2(98, 49);
    public final Vector2 player_3_barrel_1 = new Vector2(40, 63);
    public final Vector2 player_3_barrel_2 = new Vector2(98, 49);
    /**
     * Recomputed in paint and paint_die without the world offset, so hit_prop in upDate uses the
     * value from the last drawn frame.
     */
    public Vector2 center = new Vector2();
    /**
     * Duration handed to die_show_timer whenever that timer is started.
     */
    private int die_show_time = 1000;
    private boolean die_show = false;

    public Player()
    {
        object = this;
        // Each playFrameSequence below replaces the previous one, so the animation ends up on
        // character 1's frames until init_wj chooses.
        wjAnimation = new FrameAnimation()
        {
            @Override
            public void playEnd(String name)
            {

            }
        };
        wj_3_live = new Image[]
        { t3.image("wj3_1"), t3.image("wj3_2") };
        wjlives_3_Sequence = t3.frameMgr.createFrameSequence("wjlive", wj_3_live[0].getWidth(), wj_3_live[0].getHeight());
        wjlives_3_Sequence.addFrame(150, wj_3_live);
        wjAnimation.playFrameSequence(wjlives_3_Sequence);
        wjAnimation.setMode(FrameAnimation.MODE_LOOP);

        wj_2_live = new Image[]
        { t3.image("wj2_1"), t3.image("wj2_2") };
        wjlives_2_Sequence = t3.frameMgr.createFrameSequence("wjlive", wj_2_live[0].getWidth(), wj_2_live[0].getHeight());
        wjlives_2_Sequence.addFrame(150, wj_2_live);
        wjAnimation.playFrameSequence(wjlives_2_Sequence);
        wjAnimation.setMode(FrameAnimation.MODE_LOOP);

        wj_1_live = new Image[]
        { t3.image("wj1_1"), t3.image("wj1_2") };
        wjlives_1_Sequence = t3.frameMgr.createFrameSequence("wjlive", wj_1_live[0].getWidth(), wj_1_live[0].getHeight());
        wjlives_1_Sequence.addFrame(150, wj_1_live);
        wjAnimation.playFrameSequence(wjlives_1_Sequence);
        wjAnimation.setMode(FrameAnimation.MODE_LOOP);
        hangover = new Image[]
        { t3.image("hangover0"), t3.image("hangover1"), t3.image("hangover2"), t3.image("hangover3") };
        magic_effect = new Magic_effect();
        magic_effect.setAlpha(100);
        // The trail timer's first interval is 50; upDate restarts it at 30 after each spawn.
        magic_Time = t3.timerMgr.request_timer();
        t3.timerMgr.timer_start(magic_Time, 50);
        effect_Hp = new Effect_Hp();
        effect_defense = new Effect_defense();
        // Starts with character 1's hitbox size; init_wj resets it for the chosen character.
        collide = new Collide(wjx, wjy, 13, 9);

        die_show_timer = t3.timerMgr.request_timer();
    }

    /**
     * Runs only once until init_wj clears die_show; later calls do not restart the timer.
     */
    public void show_die_show()
    {
        if (!die_show)
        {
            die_show = true;
            t3.timerMgr.timer_start(die_show_timer, die_show_time);
        }
    }

    public void init_wj()
    {
        // Resets the world scroll to 0 and sets the target equal to the position, so the easing in
        // upDate starts at rest.
        tempworldvy = 0;
        MianBackGoundLayer.world_y = 0;
        wjx = 200;
        wjy = 110;
        targetx = wjx;
        targety = wjy;
        nowplayerindex = playerIndex;
        // Values outside 1 to 3 match no case and keep the previous barrels, animation and hitbox.
        switch (playerIndex)
        {
        case 1:
            player_barrel_1 = player_1_barrel_1;
            player_barrel_2 = player_1_barrel_2;
            wjAnimation.playFrameSequence(wjlives_1_Sequence);
            wjAnimation.setMode(FrameAnimation.MODE_LOOP);
            collide.setWH(13, 9);
            break;
        case 2:
            player_barrel_1 = player_2_barrel_1;
            player_barrel_2 = player_2_barrel_2;

            wjAnimation.playFrameSequence(wjlives_2_Sequence);
            wjAnimation.setMode(FrameAnimation.MODE_LOOP);
            collide.setWH(22, 30);
            break;
        case 3:
            player_barrel_1 = player_3_barrel_1;
            player_barrel_2 = player_3_barrel_2;

            wjAnimation.playFrameSequence(wjlives_3_Sequence);
            wjAnimation.setMode(FrameAnimation.MODE_LOOP);
            collide.setWH(22, 24);
            break;
        }
        // showWJ.init takes a zero-based index, hence playerIndex - 1.
        MianUiLayer.object.showWJ.init(playerIndex - 1);
        die_show = false;
        // The timer is started and paused at once, so it holds its duration without running until
        // show_die_show starts it again.
        t3.timerMgr.timer_start(die_show_timer, die_show_time);
        t3.timerMgr.timer_pause(die_show_timer);
    }

    public void paint(Graphics g)
    {
        magic_effect.render(g);
        if (die_show)
            paint_die(g);
        else
            wjAnimation.paint(g, wjx, wjy + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, 0xffffffff);

        // Center is in world space; drawing adds world_y, but the effects below are rendered at
        // this unshifted point.
        center.d_x = this.wjx + this.wjAnimation.getShowImageWight() / 2;
        center.d_y = this.wjy + this.wjAnimation.getShowImageHight() / 2;

        effect_Hp.render(g, center.d_x, center.d_y);
        effect_defense.render(g, center.d_x, center.d_y);
    }

    public void paint_die(Graphics g)
    {
        switch (playerIndex)
        {
        case 1:
            g.drawImagef(t3.image("wj1_die"), wjx, wjy + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, 0xffffffff);
            break;

        case 2:
            g.drawImagef(t3.image("wj2_die"), wjx, wjy + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, 0xffffffff);
            break;
        case 3:
            g.drawImagef(t3.image("wj3_die"), wjx, wjy + MianBackGoundLayer.world_y, 0, 0, 1, 1, 0, 0xffffffff);
            break;
        }
        center.d_x = this.wjx + this.wjAnimation.getShowImageWight() / 2;
        center.d_y = this.wjy + this.wjAnimation.getShowImageHight() / 2;
    }

    private void hit_prop()
    {
        for (int i = 0; i < Prop_Manager.object.props.size(); i++)
        {
            Prop prop = Prop_Manager.object.props.get(i);
            // Overlap uses the sum of both full sizes, not half sizes: a 100-wide character and a
            // 40-wide prop touch when their centres are less than 140 apart on x, and likewise on
            // y.
            if (Math.abs(center.d_x - prop.getCenter().d_x) < wjAnimation.getShowImageWight() + prop.getWight()
                    && Math.abs(center.d_y - prop.getCenter().d_y) < wjAnimation.getShowImageHight() + prop.getHight())
            {
                // 进行 属性操作

                switch (prop.id)
                {

                // hp 道具

                case Prop_Manager.Prop_hp:
                    effect_Hp.play();
                    MianUiLayer.object.showWJ.addHp(10);
                    Prop_Manager.object.props.remove(prop);
                    SoundManger.playerSfx("click");// 捡道具的声音
                    break;

                // 防御道具

                case Prop_Manager.Prop_defense:
                    effect_defense.Play();

                    Prop_Manager.object.props.remove(prop);
                    SoundManger.playerSfx("click");// 捡道具的声音
                    break;

                // 金币道具

                case Prop_Manager.Prop_gold:

                    Prop_Manager.object.props.remove(prop);

                    MianUiLayer.object.gold.add_gold(1);

                    SoundManger.playerSfx("gold");// 捡道具的声音
                    break;

                }

            }
        }
    }

    public void upDate()
    {

        if (nowplayerindex != playerIndex)
        {
            init_wj();
        }

        if (die_show)
        {
            // While dying, the sprite only falls, by half of MainGame.lastTime() per update;
            // easing, effects and prop pickup stop.
            this.wjy += 0.5 * MainGame.lastTime();
            // Tested on screen position; showLost is requested on every update for as long as the
            // sprite stays below the buffer.
            if (wjy + MianBackGoundLayer.world_y > Main.d_bufHeight)
            {
                GameScene.object.showLost();
            }
        }
        else
        {
            wjAnimation.upDate();
            magic_effect.upDate();
            // Moves a fifth of the remaining distance each update: from 200 toward 300 the steps
            // are 20, then 16, then 12.8, approaching but never exactly reaching the target.
            float tempvx = (targetx - wjx) / 5;
            float tempvy = (targety - wjy) / 5;

            wjx += tempvx;
            wjy += tempvy;

            // The world scroll eases toward targetworldY in the same one-fifth steps.
            tempworldvy = (targetworldY - MianBackGoundLayer.world_y) / 5;
            MianBackGoundLayer.world_y += tempworldvy;

            if (t3.timerMgr.timer_isOvertime(magic_Time))
            {
                // Spawns the trail at wjx + 20, halfway down the sprite, in screen space because
                // world_y is added here.
                magic_effect.create(hangover,
                        new Vector2(this.wjx + 20, this.wjy + this.wjAnimation.getShowImageHight() / 2 + MianBackGoundLayer.world_y), -1f, 0, 0, 250, 0, 0, 0x01);
                t3.timerMgr.timer_start(magic_Time, 30);
            }
            effect_Hp.upDate();
            effect_defense.upDate();
            hit_prop();
            // Each character's hitbox sits at its own offset from the sprite's top-left corner.
            switch (playerIndex)
            {
            case 1:
                this.collide.setXY(wjx + 92, wjy + 77);

                break;
            case 2:
                this.collide.setXY(wjx + 100, wjy + 70);
                break;
            case 3:
                this.collide.setXY(wjx + 106, wjy + 54);
                break;
            }
        }

    }

    float touchDownx = 0, touchDowny = 0;
    float tempworldvy = 0;
    /**
     * Set only by touchMove, so until the first drag the scroll eases toward 0.
     */
    float targetworldY;

    /**
     * World scroll stays within 0 to 240; targetWorldY_min is used as the lower bound for world_y.
     */
    int targetWorldY_max = 240;
    int targetWorldY_min = 0;

    public void touchDown(float x, float y)
    {
        // A drag is measured from this touch point and from the character position saved with it,
        // not from the previous move event.
        touchDownx = x;
        touchDowny = y;
        wjDownx = wjx;
        wjDowny = wjy;

    }

    public void touchMove(float x, float y)
    {

        float MoveX = x - touchDownx;
        float MoveY = y - touchDowny;
        // Caps how far above the world origin the character's current position can sit.
        if (wjy < -240)
        {
            wjy = -240;
        }
        // 武将靠近屏幕上下边缘时滚动世界，否则移动武将
        if (wjy + MianBackGoundLayer.world_y > 280 && (wjDowny + MoveY) - wjy > 0)
        {

            targetworldY = (MianBackGoundLayer.world_y - ((wjDowny + MoveY) - wjy));

            // The target is kept within 0 to 240; at world_y 0 a downward drag here clamps to 0,
            // so neither the world nor the character moves.
            if (targetworldY < targetWorldY_min)
            {
                targetworldY = targetWorldY_min;
            }

            if (targetworldY > targetWorldY_max)
            {
                targetworldY = targetWorldY_max;
            }
        }
        else if (wjy + MianBackGoundLayer.world_y < 100 && (wjDowny + MoveY) - wjy < 0)
        {
            targetworldY = (MianBackGoundLayer.world_y - ((wjDowny + MoveY) - wjy));

            if (targetworldY < targetWorldY_min)
            {
                targetworldY = targetWorldY_min;
            }

            if (targetworldY > targetWorldY_max)
            {
                targetworldY = targetWorldY_max;
            }
        }
        else
        {
            targetx = wjDownx + MoveX;
            targety = wjDowny + MoveY;

            // Keeps the sprite's bottom above scene1's down line: with a line at 400, height 80
            // and world_y 20, targety is capped at 300.
            if (targety + this.wjAnimation.getShowImageHight() + MianBackGoundLayer.world_y >= MianBackGoundLayer.object.scene1.getDownLineAstrict())
            {
                targety = MianBackGoundLayer.object.scene1.getDownLineAstrict() - this.wjAnimation.getShowImageHight() - MianBackGoundLayer.world_y;
            }
        }

        // world_y itself is clamped at once, separately from the eased target.
        if (MianBackGoundLayer.world_y < targetWorldY_min)
        {
            MianBackGoundLayer.world_y = targetWorldY_min;
        }

        if (MianBackGoundLayer.world_y > targetWorldY_max)
        {
            MianBackGoundLayer.world_y = targetWorldY_max;
        }

        // Repeats the bottom limit using the current scene's own line; any other SceneIndex keeps
        // only the scene1 limit applied above.
        switch (MianBackGoundLayer.object.SceneIndex)
        {
        case 1:
            if (targety + this.wjAnimation.getShowImageHight() + MianBackGoundLayer.world_y >= MianBackGoundLayer.object.scene1.getDownLineAstrict())
            {
                targety = MianBackGoundLayer.object.scene1.getDownLineAstrict() - this.wjAnimation.getShowImageHight() - MianBackGoundLayer.world_y;
            }
            break;

        case 2:
            if (targety + this.wjAnimation.getShowImageHight() + MianBackGoundLayer.world_y >= MianBackGoundLayer.object.scene2.getDownLineAstrict())
            {
                targety = MianBackGoundLayer.object.scene2.getDownLineAstrict() - this.wjAnimation.getShowImageHight() - MianBackGoundLayer.world_y;
            }
            break;
        case 3:
            if (targety + this.wjAnimation.getShowImageHight() + MianBackGoundLayer.world_y >= MianBackGoundLayer.object.scene3.getDownLineAstrict())
            {
                targety = MianBackGoundLayer.object.scene3.getDownLineAstrict() - this.wjAnimation.getShowImageHight() - MianBackGoundLayer.world_y;
            }
            break;
        case 4:
            if (targety + this.wjAnimation.getShowImageHight() + MianBackGoundLayer.world_y >= MianBackGoundLayer.object.scene4.getDownLineAstrict())
            {
                targety = MianBackGoundLayer.object.scene4.getDownLineAstrict() - this.wjAnimation.getShowImageHight() - MianBackGoundLayer.world_y;
            }

            break;

        }
    }

    public void touchUp(float x, float y)
    {

    }

    public float getWjx()
    {
        return wjx;
    }

    public void setWjx(float wjx)
    {
        this.wjx = wjx;
    }

    public float getWjy()
    {
        return wjy;
    }

    public void setWjy(float wjy)
    {
        this.wjy = wjy;
    }

    /**
     * Same world-space centre that paint stores in center, computed on demand from the current
     * animation frame.
     */
    public float getPlayerCenterX()
    {
        return this.wjx + this.wjAnimation.getShowImageWight() / 2;
    }

    public float getPlayerCenterY()
    {
        return this.wjy + this.wjAnimation.getShowImageHight() / 2;
    }

    public float getPlayer_W()
    {
        return this.wjAnimation.getShowImageWight();
    }

    public float getPlayer_H()
    {
        return this.wjAnimation.getShowImageHight();
    }

    private FrameAnimation wjAnimation;// 武将动画

    private Image[] wj_3_live;// 武将3的动画帧

    /*
     * 武将3帧集合
     */
    FrameSequence wjlives_3_Sequence;

    private Image[] wj_2_live;// 武将2的动画帧

    /*
     * 武将2帧集合
     */
    FrameSequence wjlives_2_Sequence;
    private Image[] wj_1_live;// 武将1的动画帧

    /*
     * 武将1帧集合
     */
    FrameSequence wjlives_1_Sequence;

    /**
     * Four frames used by each trail effect spawned in upDate.
     */
    private Image[] hangover;

    private Magic_effect magic_effect;
    /**
     * Timer handle that paces trail spawning; checked and restarted in upDate.
     */
    protected int magic_Time;
    public Effect_Hp effect_Hp;// 道具hp的效果
    public Effect_defense effect_defense;// 道具defense的效果
    public Collide collide;
    /**
     * Handle started by show_die_show and by init_wj, which pauses it right away.
     */
    private int die_show_timer;

}
