/*
 * Runs the in-game shop screen, where the player picks one of three aircraft (indexes 0–2) or
 * three bullet types (indexes 3–5), then buys or equips it. Each selection button calls showIndex,
 * which stores the index, has the Shop_show preview play the matching animation, moves the
 * highlight and decides which of the buy, bought, equip and equipped buttons are visible. The buy
 * and equip buttons act on the stored index: aircraft ownership is saved as config booleans keyed
 * "buy_wj1".."buy_wj3", and bullet stock is kept in PlayerBulletManager's static counters. paint
 * draws the details for the current index, and the exit button asks MianUiLayer to hide the shop.
 */
package st.game.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

import qx.game.util.Util;

import st.game.Scene.SceneAddShop;
import st.game.warDiary.Main;

public class Shop_game extends Layer
{

    private Image shop_uit_nub_bg;
    private Image im_ac,// 命中率
            im_hit,// 穿透率
            im_star;//星星 数量
    private Image[] shop_wj1;// 武机1：动作1，动作2
    private Image[] shop_wj2;// 武机2：动作1，动作2
    private Image[] shop_wj3;// 武机3：动作1，动作2
    private Image[] shop_uit;// 炮弹:光束炮弹，闪电炮弹，圆月弯刀
    private Image[] wj_name_im, shop_uit_explain; // 3种飞机、3种炮弹
    private Image[] index_im;
    private Image show_shop_backgound;
    /**
     * Selected item: 0–2 are aircraft, 3–5 are bullet types; paint and both action buttons branch
     * on it.
     */
    private int index = 0;
    /**
     * Centre of the highlight marker; showIndex only overwrites it when it gets real coordinates,
     * not the -1 sentinel.
     */
    private float show_index_x, show_index_y;

    // 是否购买过武机？
    private String buy_wj1 = "buy_wj1";
    /**
     * These keys match the ones showIndex builds as "buy_wj" + (index + 1), so index 1 reads the
     * flag stored under buy_wj2.
     */
    private String buy_wj2 = "buy_wj2";
    private String buy_wj3 = "buy_wj3";
    /**
     * Index of the equipped aircraft; it starts at 0 on each construction and is not loaded from
     * config.
     */
    private int now_wj = 0;

    /**
     * Preview panel; its showId is kept equal to index by showIndex, so shop_show.showId picks the
     * price below.
     */
    Shop_show shop_show = new Shop_show();
    /**
     * Buy button; each case checks the gold against the price of the item on show and deducts it
     * only when there is enough.
     */
    private Button btn_buy = new Button(402.0f, 383.5f, t3.image("buy"))
    {

        public void down(int pointId)
        {

            switch (index)
            {
                // Aircraft 2: marks it owned, then refreshes the buttons so bought and equip
                // replace buy.
                case 1:
                    if (MianUiLayer.object.getGold() >= SceneAddShop.object.gold[shop_show.showId])
                    {
                        MianUiLayer.object
                                .cutGold(SceneAddShop.object.gold[shop_show.showId]);
                        Main.configUtil.saveBoolean(buy_wj2, true);
                    }
                    else
                    {
                        // Not enough gold: the request is passed to Main.object.shoufei and
                        // nothing is bought.
                        Main.object.shoufei("showfei_garld");
                    }

                    // Passing -1, -1 refreshes button visibility but keeps the highlight where it
                    // is.
                    showIndex(index, -1, -1);

                    break;
                // Aircraft 3, handled the same way as aircraft 2 with its own ownership key.
                case 2:
                    if (MianUiLayer.object.getGold() >= SceneAddShop.object.gold[shop_show.showId])
                    {
                        MianUiLayer.object
                                .cutGold(SceneAddShop.object.gold[shop_show.showId]);
                        Main.configUtil.saveBoolean(buy_wj3, true);
                    }
                    else
                    {
                        Main.object.shoufei("showfei_garld");

                    }

                    showIndex(index, -1, -1);

                    break;
                // Bullet types add 10 rounds per purchase and persist the counters before taking
                // the gold; buy stays visible, so the same item can be bought again.
                case 3:
                    if (MianUiLayer.object.getGold() >= SceneAddShop.object.gold[shop_show.showId])
                    {
                        PlayerBulletManager.Bullet_ray_nub += 10;
                        PlayerBulletManager.object.savebullet_nub();
                        MianUiLayer.object
                                .cutGold(SceneAddShop.object.gold[shop_show.showId]);
                    }
                    else
                    {
                        Main.object.shoufei("showfei_garld");
                    }
                    break;
                case 4:
                    if (MianUiLayer.object.getGold() >= SceneAddShop.object.gold[shop_show.showId])
                    {
                        PlayerBulletManager.Bullet_lightning_nub += 10;
                        PlayerBulletManager.object.savebullet_nub();
                        MianUiLayer.object
                                .cutGold(SceneAddShop.object.gold[shop_show.showId]);

                    }
                    else
                    {
                        Main.object.shoufei("showfei_garld");

                    }
                    break;
                case 5:
                    if (MianUiLayer.object.getGold() >= SceneAddShop.object.gold[shop_show.showId])
                    {
                        PlayerBulletManager.Bullet_yuanyuewandao_nub += 10;
                        PlayerBulletManager.object.savebullet_nub();
                        MianUiLayer.object
                                .cutGold(SceneAddShop.object.gold[shop_show.showId]);

                    }
                    else
                    {
                        Main.object.shoufei("showfei_garld");

                    }
                    break;

            }

        }
    };

    /**
     * Shown in place of buy once an aircraft is owned; tapping it does nothing.
     */
    private Button btn_buyed = new Button(402.0f, 383.5f, t3.image("buyed"))
    {

        public void down(int pointId)
        {

        }
    };

    /**
     * Equip button; it is only shown for an owned aircraft that is not already equipped.
     */
    private Button btn_equipe = new Button(545.0f, 383.5f, t3.image("equip"))
    {

        public void down(int pointId)
        {

            switch (index)
            {
                case 0:
                    now_wj = index;
                    showIndex(index, -1, -1);
                    // Player.playerIndex counts from 1, so aircraft index 0 is stored as 1.
                    Player.playerIndex = index + 1;
                    break;
                case 1:
                    now_wj = index;
                    showIndex(index, -1, -1);
                    Player.playerIndex = index + 1;
                    break;
                case 2:
                    now_wj = index;
                    showIndex(index, -1, -1);
                    Player.playerIndex = index + 1;
                    break;
            }

        }
    };

    /**
     * Shown when the selected aircraft is already equipped; tapping it does nothing.
     */
    private Button btn_equipeed = new Button(545.0f, 383.5f, t3.image("equiped"))
    {

        public void down(int pointId)
        {

        }
    };

    public Shop_game()
    {
        // Full 800×480 layer at the origin.
        super(0, 0, 800, 480, 0, 0);

        addChild(btn_buy);
        addChild(btn_buyed);
        addChild(btn_equipe);
        addChild(btn_equipeed);

        // All four action buttons start hidden; the showIndex call at the end of init_button
        // decides which ones appear.
        btn_buy.hide(false);
        btn_buyed.hide(false);
        btn_equipe.hide(false);
        btn_equipeed.hide(false);
        addChild(shop_show);
        // Aircraft 1 is always owned; this must come before init_button, whose showIndex(0, …)
        // reads the flag to show bought and equip instead of buy.
        Main.configUtil.saveBoolean(buy_wj1, true);
        // Images must load first because init_button builds buttons from shop_wj1[0], shop_uit[0]
        // and the others.
        init_Image();
        init_button();

        addChild(new Button(661.0f, 74.0f, t3.image("shop_exit"))
        {
            @Override
            public void down(int pointId)
            {
                // Closing is delegated to MianUiLayer.
                MianUiLayer.object.hide_shop();
            }
        });

    }

    /**
     * Lets other code read which aircraft the player last equipped in this shop.
     */
    public int get_now_wj()
    {

        return now_wj;
    }

    public void init_Image()
    {
        shop_wj1 = new Image[]
                {
                        t3.image("wj1_1"), t3.image("wj1_2")
                };
        shop_wj2 = new Image[]
                {
                        t3.image("wj2_1"), t3.image("wj2_2")
                };
        shop_wj3 = new Image[]
                {
                        t3.image("wj3_1"), t3.image("wj3_2")
                };
        shop_uit = new Image[]
                {
                        t3.image("shop_guangshu"),
                        t3.image("shop_shandian"),
                        t3.image("shop_wandao")
                };

        wj_name_im = new Image[]
                {
                        t3.image("wj1_name"),
                        t3.image("wj2_name"),
                        t3.image("wj3_name"),
                        t3.image("bullet1_name"),
                        t3.image("bullet2_name"), t3.image("bullet3_name")
                };

        // The three bullet explanation images are read in paint as shop_uit_explain[index - 3].
        shop_uit_explain = new Image[0];
        index_im = new Image[]
                {
                        t3.image("index_im_1"), t3.image("index_im_2")
                };

        show_shop_backgound = t3.image("shop_show");

        shop_uit_explain = new Image[]
                {
                        t3.image("bullet1_explain"),
                        t3.image("bullet2_explain"),
                        t3.image("bullet3_explain")
                };
        shop_uit_nub_bg = t3.image("shop_uit_nub_bg");

        im_ac = t3.image("im_ac");
        im_hit = t3.image("im_hit");
        // Star image drawn repeatedly by Util.paint_star for the ratings.
        im_star = t3.image("start");

    }

    /**
     * Builds the six selection buttons; each passes its fixed index and its own position so the
     * highlight is drawn over the tapped button.
     */
    public void init_button()
    {

        Button btn_wj1 = new Button(199.0f, 131.0f, shop_wj1[0], -0.8f, 0.8f)
        {
            @Override
            public void down(int pointId)
            {
                showIndex(0, x(), y());
            }
        };

        Button btn_wj2 = new Button(199.0f, 238.0f, shop_wj2[0], -0.8f, 0.8f)
        {
            @Override
            public void down(int pointId)
            {
                showIndex(1, x(), y());
            }
        };

        Button btn_wj3 = new Button(205.0f, 343.0f, shop_wj3[0], -0.8f, 0.8f)
        {
            @Override
            public void down(int pointId)
            {
                showIndex(2, x(), y());
            }
        };

        // The bullet buttons map to indexes 3 (beam), 4 (lightning) and 5 (crescent blade),
        // matching the order of shop_uit and the bullet cases elsewhere.
        Button btn_V = new Button(360.0f, 126.0f, shop_uit[0])
        {
            // 光束炮弹
            public void down(int pointId)
            {
                showIndex(3, x(), y());
            }
        };

        Button btn_L = new Button(485.0f, 126.0f, shop_uit[1])
        {
            // 闪电炮弹
            public void down(int pointId)
            {
                showIndex(4, x(), y());
            }
        };
        Button btn_R = new Button(611.0f, 126.0f, shop_uit[2])
        {
            // 圆月弯刀
            public void down(int pointId)
            {
                showIndex(5, x(), y());
            }
        };

        addChild(btn_wj1);
        addChild(btn_wj2);
        addChild(btn_wj3);
        addChild(btn_L);
        addChild(btn_R);
        addChild(btn_V);

        // 默认显示武机1
        showIndex(0, btn_wj1.x(), btn_wj1.y());
    }

    /**
     * Single entry point for changing the selection, called by the selection buttons, by the buy
     * and equip buttons and once at start-up.
     */
    public void showIndex(int index, float x, float y)
    {
        this.index = index;
        // Keeps the preview animation and price in step with the selection.
        shop_show.play_id(index);

        // x and y of -1 mean "keep the current highlight position".
        if (x != -1 && y != -1)
        {
            show_index_x = x;
            show_index_y = y;
        }
        if (index < 3)
        {
            // Aircraft ownership is read back from config on every call, so a purchase made by
            // btn_buy takes effect on the following refresh.
            if (Main.configUtil.loadBoolean("buy_wj" + (index + 1)))
            {
                btn_buy.hide(false);
                btn_buyed.show(false);

                // An owned aircraft shows equip if another aircraft is equipped, otherwise
                // equipped; for example, with now_wj 0, selecting owned aircraft 2 shows equip.
                if (get_now_wj() != index)
                {
                    btn_equipe.show(false);
                    btn_equipeed.hide(false);
                }
                else
                {
                    btn_equipeed.show(false);
                    btn_equipe.hide(false);
                }
            }
            else
            {
                // Unowned aircraft: only buy is offered.
                btn_buy.show(false);
                btn_buyed.hide(false);
                btn_equipe.hide(false);
                btn_equipeed.hide(false);
            }
        }
        else
        {

            // Bullet types are consumables, so only buy is shown, whatever the current stock.
            btn_buy.show(false);
            btn_buyed.hide(false);
            btn_equipe.hide(false);
            btn_equipeed.hide(false);

        }
    }

    @Override
    public void paint(Graphics g)
    {
        // Background is centred in the buffer using a 0.5 anchor.
        g.drawImagef(t3.image("shop_scene_backGound"), Main.d_bufWidth / 2f,
                Main.d_bufHeight / 2f, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);

        g.drawImagef(show_shop_backgound,
                283.0f,
                187.0f, 0, 0, 1, 1, 0,
                0xFFFFFFFF);
        // Aircraft and bullets use different highlight images (index_im[1] and index_im[0]).
        if (index < 3)
        {

            g.drawImagef(index_im[1], show_index_x, show_index_y, 0.5f, 0.5f,
                    1, 1, 0, 0xFFFFFFFF);
        }
        else
        {

            g.drawImagef(index_im[0], show_index_x, show_index_y, 0.5f, 0.5f,
                    1, 1, 0, 0xFFFFFFFF);
        }

        g.drawImagef(show_shop_backgound,
                283.0f,
                187.0f, 0, 0, 1, 1, 0,
                0xFFFFFFFF);

        // wj_name_im holds six names, so this check covers every index from 0 to 5.
        if (index < wj_name_im.length)
        {
            g.drawImagef(wj_name_im[index],
                    298.0f,
                    202.0f, 0, 0, 1, 1,
                    1, 0xFFFFFFFF);
        }
        if (index < 3)
        {

            g.drawImagef(im_hit,
                    300.0f,
                    260.0f, 0, 0, 1, 1,
                    1, 0xFFFFFFFF);

            g.drawImagef(im_ac,
                    300.0f,
                    306.0f, 0, 0, 1, 1,
                    1, 0xFFFFFFFF);

            // Aircraft ratings are shown as stars, using the values in Player.wj_hit_num and
            // Player.wj_ac_num for this aircraft plus 2.
            Util.paint_star(g, Player.wj_hit_num[index] + 2, 1, -7,
                    384.0f,
                    265.0f, im_star);
            Util.paint_star(g, Player.wj_ac_num[index] + 2, 1, -7,
                    384.0f,
                    306.0f, im_star);
        }
        else
        {

            g.drawImagef(im_hit,
                    300.0f,
                    260.0f, 0, 0, 1, 1,
                    1, 0xFFFFFFFF);

            // For bullets, the index itself (3 to 5) is passed as the star value.
            Util.paint_star(g, index, 1, -7,
                    384.0f,
                    265.0f, im_star);
            // index - 3 maps bullet indexes 3–5 onto explanation images 0–2.
            g.drawImagef(shop_uit_explain[index - 3],
                    300.0f,
                    306.0f, 0, 0,
                    1, 1, 1, 0xFFFFFFFF);

            g.drawImagef(shop_uit_nub_bg,
                    520.0f,
                    350.0f, 0, 0,
                    1, 1, 0, 0xFFFFFFFF);
            // Shows the current stock of the selected bullet type from the same static counter
            // btn_buy increases.
            switch (index)
            {
                case 3:
                    g.drawNumber(t3.image("shop_uit_nubN"),
                            600.0f,
                            355.0f, 0, 0, 1, 1, 0,
                            PlayerBulletManager.Bullet_ray_nub, 2, 0xFFFFFFFF);
                    break;
                case 4:
                    g.drawNumber(t3.image("shop_uit_nubN"),
                            600.0f,
                            355.0f, 0, 0, 1, 1, 0,
                            PlayerBulletManager.Bullet_lightning_nub, 2,
                            0xFFFFFFFF);
                    break;
                case 5:
                    g.drawNumber(t3.image("shop_uit_nubN"),
                            600.0f,
                            355.0f, 0, 0, 1, 1, 0,
                            PlayerBulletManager.Bullet_yuanyuewandao_nub, 2,
                            0xFFFFFFFF);
                    break;

            }

        }

        g.drawImagef(t3.image("goldText"), 307, 12, 0, 0, 1, 1, 0, 0xFFFFFFFF);

        // Current gold comes from MianUiLayer each frame, so the display changes as soon as
        // cutGold runs.
        g.drawNumber(t3.image("gold_nubN"), 367, 25, 0, 0, 1, 1, 0, MianUiLayer.object.getGold(), 2, 0xFFFFFFFF);

    }

    /**
     * All three touch callbacks return true, reporting every touch to the layer as handled.
     */
    @Override
    public boolean OnTouchPressed(int pointId, float x, float y)
    {
        return true;
    }

    @Override
    public boolean OnTouchMoved(int pointId, float x, float y)
    {
        return true;
    }

    @Override
    public boolean OnTouchReleased(int pointId, float x, float y)
    {
        return true;
    }

}
