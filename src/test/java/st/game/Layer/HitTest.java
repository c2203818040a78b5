/*
 * Drives collisions and damage by hand. Each test starts level 1, halts the game loop, empties the
 * bullet, prop and enemy lists and places one land tank. It then calls the managers' upDate or hit
 * methods directly and checks HP, gold and list contents. The managers are static singletons, so
 * each test relies on the clearing in oneTank to start from a known state.
 */
package st.game.Layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import st.game.warDiary.Main;
import st.game.warDiary.Play;

/** The rules that play rests on: hits, damage, defence, pickups and the HP bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HitTest {
	private final Play play = new Play();
	private Npc tank;

	/** Play held still, with one tank on the field and no shots. */
	@Before
	public void oneTank() {
		// playerIndex is static and outlives a test, so it is fixed before the level starts.
		Player.playerIndex = 1;
		play.level1();
		// With run false, only the explicit upDate calls below move anything. The short wait comes
		// before the clearing, so anything it spawns is removed as well.
		MainGameLayer.run = false;
		play.waitMs(20);
		PlayerBulletManager.object.bullets.clear();
		NpcBulletManager.object.npcBullets.clear();
		Prop_Manager.object.props.clear();
		NpcManager.object.npcs.clear();
		tank = new Npc_Land1(NpcManager.object.Npc_Land1, 500, 318, NpcManager.Npc_land1);
		NpcManager.object.npcs.add(tank);
	}

	/**
	 * The centre is set to exactly (x, y), with the start corner 12 to the left and 4 above, so
	 * collisions are tested at the point asked for.
	 */
	private Bullet shotAt(float x, float y) {
		Bullet b = new Bullet_Parallel(new Image[] { t3.image("bullet1") }, x - 12, y - 4, 10,
				PlayerBulletManager.Bullet_Parallel);
		b.center_x = x;
		b.center_y = y;
		PlayerBulletManager.object.bullets.add(b);
		return b;
	}

	@Test
	public void aShotThatMeetsAnEnemyCostsItHpAndIsGone() {
		float hp = tank.getHp();
		Bullet far = shotAt(tank.center_x + 200, tank.center_y);
		// This shot starts 200 px right of the tank and misses, but it must still move 0.5 per ms
		// of the last frame; a 16 ms frame, for example, moves it 8.
		float x = far.startX;
		PlayerBulletManager.object.upDate();
		assertEquals(hp, tank.getHp(), 0);
		assertEquals(1, PlayerBulletManager.object.bullets.size());
		assertTrue(MainGame.lastTime() > 0);
		assertEquals(x + 0.5f * MainGame.lastTime(), far.startX, 0.001);
		PlayerBulletManager.object.bullets.clear();
		shotAt(tank.center_x, tank.center_y);
		PlayerBulletManager.object.upDate();
		// A shot on the tank's centre takes 20 HP and is removed in the same update.
		assertEquals(hp - 20, tank.getHp(), 0);
		assertTrue(PlayerBulletManager.object.bullets.isEmpty());
	}

	@Test
	public void aMissileHitsOneEnemyAndSparesTheShotAfterIt() {
		// A second tank on the very same spot shows that the missile stops after its first hit
		// instead of damaging every enemy it overlaps.
		Npc second = new Npc_Land1(NpcManager.object.Npc_Land1, 500, 318, NpcManager.Npc_land1);
		NpcManager.object.npcs.add(second);
		float hp = tank.getHp();
		Bullet missile = new Bullet_daodan(new Image[] { t3.image("daodan") }, tank.center_x, tank.center_y, 30,
				PlayerBulletManager.Bullet_daodan);
		missile.center_x = tank.center_x;
		missile.center_y = tank.center_y;
		PlayerBulletManager.object.bullets.add(missile);
		// A distant shot added after the missile checks that removing the missile does not drop or
		// skip the next bullet in the list.
		Bullet next = shotAt(100, 100);
		PlayerBulletManager.object.upDate();
		assertEquals(hp - 30, tank.getHp(), 0);
		assertEquals(hp, second.getHp(), 0);
		assertFalse(PlayerBulletManager.object.bullets.contains(missile));
		assertTrue(PlayerBulletManager.object.bullets.contains(next));
	}

	@Test
	public void theRayWaitsForAnEnemy() {
		NpcManager.object.npcs.clear();
		// With no enemy present, no ray shot appears even after 600 ms; one appears on the first
		// update after the tank is back.
		PlayerBulletManager.object.cread_player_ray(20, 2);
		play.waitMs(600);
		PlayerBulletManager.object.upDate();
		assertEquals(0, PlayTest.shots(PlayerBulletManager.Bullet_ray));
		NpcManager.object.npcs.add(tank);
		PlayerBulletManager.object.upDate();
		assertEquals(1, PlayTest.shots(PlayerBulletManager.Bullet_ray));
	}

	@Test
	public void theThirdBossShellBurstsIntoTenStones() {
		NpcBulletManager.object.craetBullet(600, 200, NpcBulletManager.Bullet_boos_3_3, 0);
		// Steps 16 ms at a time, for at most 200 steps, until the first bullet is no longer the
		// shell; after that, all ten bullets must be stones.
		for (int i = 0; i < 200 && NpcBulletManager.object.npcBullets.get(0) instanceof Bullet_boos_3; i++) {
			play.waitMs(16);
			NpcBulletManager.object.upDate();
		}
		assertEquals(10, NpcBulletManager.object.npcBullets.size());
		for (NpcBullet stone : NpcBulletManager.object.npcBullets)
			assertTrue(stone instanceof Bullet_stone);
	}

	@Test
	public void enemyShotsAndContactCostThePlayerHp() {
		float x = Player.object.collide.d_center_x, y = Player.object.collide.d_center_y;
		// A boss shot 100 px to the right misses the player. One placed on the collide centre
		// costs 10 HP, taking 100 to 90, and is removed.
		NpcBulletManager.object.craetBullet(x + 100, y, NpcBulletManager.Bullet_boos_1, 90);
		NpcBulletManager.object.upDate();
		assertEquals(100, MianUiLayer.object.showWJ.getHp(), 0);
		NpcBulletManager.object.npcBullets.clear();
		NpcBulletManager.object.craetBullet(x, y, NpcBulletManager.Bullet_boos_1, 90);
		NpcBulletManager.object.upDate();
		assertEquals(90, MianUiLayer.object.showWJ.getHp(), 0);
		assertTrue(NpcBulletManager.object.npcBullets.isEmpty());

		// An enemy far away costs nothing. On the player's centre it costs 10 HP, dies, and is
		// counted in killed_nub.
		NpcManager.object.hit_player();
		assertEquals(90, MianUiLayer.object.showWJ.getHp(), 0);
		tank.center_x = Player.object.center.d_x;
		tank.center_y = Player.object.center.d_y;
		NpcManager.object.hit_player();
		assertEquals(80, MianUiLayer.object.showWJ.getHp(), 0);
		assertTrue(tank.die);
		assertEquals(1, NpcManager.object.killed_nub);
	}

	@Test
	public void defenceCutsDamageToAFifthForTenSeconds() {
		// With the shield on, 10 damage costs 2, a fifth. After 10 s the shield has worn off and
		// the full 10 is taken: 98 becomes 88.
		Player.object.effect_defense.Play();
		play.waitMs(20);
		MianUiLayer.object.showWJ.cutHp(10);
		assertEquals(98, MianUiLayer.object.showWJ.getHp(), 0);
		play.waitMs(10000);
		MianUiLayer.object.showWJ.cutHp(10);
		assertEquals(88, MianUiLayer.object.showWJ.getHp(), 0);
	}

	@Test
	public void pickupsHealShieldAndPay() {
		MianUiLayer.object.showWJ.setHp(50);
		float x = Player.object.getPlayerCenterX(), y = Player.object.getPlayerCenterY();
		// Both heal and shield pickups are Prop_hp objects told apart by their id, each offset 16
		// on both axes from the player's centre; the gold pickup comes from cread.
		Prop_Manager.object.props.add(new Prop_hp(x - 16, y - 16, Prop_Manager.Prop_hp, t3.image("prop_hp")));
		Prop_Manager.object.props.add(new Prop_hp(x - 16, y - 16, Prop_Manager.Prop_defense, t3.image("prop_fang")));
		Prop_Manager.object.cread(x, y, Prop_Manager.Prop_gold);
		int gold = MianUiLayer.object.getGold();
		// Player updates collect the props. After three updates all are gone: HP goes from 50 to
		// 60, gold rises by 1 and is also saved under gold_nub, and the shield is on after one
		// more frame.
		Player.object.upDate();
		Player.object.upDate();
		Player.object.upDate();
		assertTrue(Prop_Manager.object.props.isEmpty());
		assertEquals(60, MianUiLayer.object.showWJ.getHp(), 0);
		assertEquals(gold + 1, MianUiLayer.object.getGold());
		assertEquals(gold + 1, Main.configUtil.loadInt("gold_nub"));
		play.waitMs(20);
		assertTrue(Player.object.effect_defense.defense);
	}

	@Test
	public void theHpBarFillsWithTheHpLeft() {
		MianUiLayer.object.showWJ.setHp(30);
		play.waitMs(20);
		// The bar is clipped by a scissor rectangle: 30 HP gives a width of 24, and -10 HP gives 0
		// rather than a negative width.
		assertTrue(play.drawn().contains("scissor 75,0 24x480"));
		MianUiLayer.object.showWJ.setHp(-10);
		play.waitMs(20);
		assertTrue(play.drawn().contains("scissor 75,0 0x480"));
	}
}
