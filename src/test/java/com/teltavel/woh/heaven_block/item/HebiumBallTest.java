/*
 * Tests HebiumBallItem. It covers the hand use that fires an ArrowCustomEntity, hits through
 * func_77644_a that mark a target with the persistent flag "inSpinDamage", and the RightClickItem
 * event that hurts players according to spin-stage flags. Firing is allowed either by
 * "isAdvancedGoldenSpinUser" in persistent data or by a ring stack tagged "ring_activated" in the
 * inventory. bullet() finds the first projectile in the world, and the tests drive it by calling
 * its methods directly. Marked mobs and players are then checked through repeated func_70071_h_
 * calls and recorded combat entries.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HebiumBallTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	/**
	 * The caller passes a distinct name per player, while the UUID is random.
	 */
	static ServerPlayerEntity holder(ServerWorld world, String name) {
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), name));
		world.func_217376_c(player);
		player.func_184201_a(net.minecraft.inventory.EquipmentSlotType.MAINHAND, new ItemStack(HebiumBallItem.block));
		return player;
	}

	/**
	 * Only z varies, so the distance to the bullet is set by that one argument.
	 */
	static ZombieEntity zombie(ServerWorld world, double z) {
		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, world);
		zombie.func_70107_b(0, 0, z);
		world.func_217376_c(zombie);
		return zombie;
	}

	static HebiumBallItem.ArrowCustomEntity bullet(ServerWorld world) {
		// Returns null when no projectile exists, which the plain-player test relies on.
		return (HebiumBallItem.ArrowCustomEntity) world.getEntities().stream().filter(e -> e instanceof HebiumBallItem.ArrowCustomEntity).findFirst().orElse(null);
	}

	@Test
	void spinUserFiresBulletThatMarksAndKillsAndMarkedMobsBleed() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = holder(world, "BallSpin");
		// The flag must be set before the use for it to return SUCCESS and fire.
		player.getPersistentData().func_74757_a("isAdvancedGoldenSpinUser", true);
		// Placed 4 along z; after one func_70071_h_ call on the bullet, this zombie is expected to
		// be flagged inSpinDamage and func_70089_S to be false.
		ZombieEntity target = zombie(world, 4);
		assertEquals(ActionResultType.SUCCESS, HebiumBallItem.block.func_77659_a(world, player, Hand.MAIN_HAND).func_188397_a());
		bullet(world).func_70071_h_();
		assertTrue(target.getPersistentData().func_74767_n("inSpinDamage"));
		assertFalse(target.func_70089_S());

		ZombieEntity marked = zombie(world, 20);
		// The base value and health are both set to 100 so a loss can be measured: two calls later
		// the reading is 50 within 0.001.
		marked.func_110148_a(Attributes.field_233818_a_).func_111128_a(100);
		marked.func_70606_j(100);
		HebiumBallItem.block.func_77644_a(player.func_184614_ca(), marked, player);
		marked.func_70071_h_();
		marked.func_70071_h_();
		assertEquals(50, marked.func_110143_aJ(), 0.001);
	}

	@Test
	void onADedicatedServerSpinDamageIsTheKillOfThePlayerWhoHit() {
		// Cleared so the hit runs with no client player, matching the dedicated-server case in the
		// test name.
		Minecraft.func_71410_x().field_71439_g = null;
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity hitter = holder(world, "BallHitter");
		WolfEntity wolf = new WolfEntity(EntityType.field_200724_aC, world);
		world.func_217376_c(wolf);
		// The wolf is first damaged by the hitter, so the player is tied to the later death that
		// the blood-drop check depends on.
		wolf.func_70097_a(DamageSource.func_76365_a(hitter), 1);
		HebiumBallItem.block.func_77644_a(hitter.func_184614_ca(), wolf, hitter);
		wolf.func_70071_h_();
		assertFalse(wolf.func_70089_S());
		// a wolf killed by a player drops blood
		assertTrue(world.getEntities().stream().anyMatch(e -> e instanceof ItemEntity && ((ItemEntity) e).func_92059_d().func_77973_b() == BloodDropletItem.block));
	}

	@Test
	void onlySpinUsersAndRingWearersFireAndOthersAreHurt() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity plain = holder(world, "BallPlain");
		// Without either permission the use returns PASS and no bullet exists.
		assertEquals(ActionResultType.PASS, HebiumBallItem.block.func_77659_a(world, plain, Hand.MAIN_HAND).func_188397_a());
		assertNull(bullet(world));
		// Holding the ball is expected to cost a plain player health after one call, and to leave
		// field_233820_c_ at base 1.0.
		plain.func_70071_h_();
		assertTrue(plain.func_110143_aJ() < 20);
		assertEquals(1.0, plain.func_110148_a(Attributes.field_233820_c_).func_111125_b());

		ServerPlayerEntity spin = holder(world, "BallSpinHold");
		spin.getPersistentData().func_74757_a("isAdvancedGoldenSpinUser", true);
		// A spin user holding the ball is expected to keep full health, 20.
		spin.func_70071_h_();
		assertEquals(20, spin.func_110143_aJ());

		// a right click with the ball hurts by spin stage: none kills, learning 30, amateur 19, average 7
		String[][] stages = { {}, { "learningSpin" }, { "learningSpin", "amateurSpinUser" }, { "amateurSpinUser", "averageSpinUser" } };
		// Starting from 20: no stage loses 20 (0 left); learning's 30 exceeds 20, so 0 as well;
		// amateur 20−19 = 1; average 20−7 = 13. Stage 3 carries both the amateur and average flags
		// yet loses 7, so the higher stage decides.
		float[] left = { 0, 0, 1, 13 };
		for (int i = 0; i < stages.length; i++) {
			ServerPlayerEntity p = holder(world, "BallStage" + i);
			for (String flag : stages[i])
				p.getPersistentData().func_74757_a(flag, true);
			// Posted straight to the event bus rather than through the item, so the hurt comes
			// from an event handler.
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, Hand.MAIN_HAND));
			assertEquals(left[i], p.func_110143_aJ(), 0.001, "stage " + i);
		}

		ServerPlayerEntity ringer = holder(world, "BallRing");
		ItemStack ring = new ItemStack(ObaHebiumRingItem.block);
		ring.func_196082_o().func_74757_a("ring_activated", true);
		// The ring sits in inventory index 5, not in the hand, so activation is found anywhere in
		// field_70462_a.
		ringer.field_71071_by.field_70462_a.set(5, ring);
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(ringer, Hand.MAIN_HAND));
		// An active ring exempts the player from the right-click hurt and lets the use fire.
		assertEquals(20, ringer.func_110143_aJ());
		assertEquals(ActionResultType.SUCCESS, HebiumBallItem.block.func_77659_a(world, ringer, Hand.MAIN_HAND).func_188397_a());
		assertNotNull(bullet(world));

		// a player touching the bullet is marked and dies through its absorption
		ServerPlayerEntity touched = holder(world, "BallTouched");
		// Huge health plus 1000 from func_110149_m, yet the touch still ends at 0.
		touched.func_110148_a(Attributes.field_233818_a_).func_111128_a(65536);
		touched.func_70606_j(65536);
		touched.func_110149_m(1000);
		bullet(world).func_70100_b_(touched);
		assertTrue(touched.getPersistentData().func_74767_n("inSpinDamage"));
		assertEquals(0, touched.func_110143_aJ());
		// the shooter dealt that hit through the bullet
		List<Object[]> hits = touched.func_110142_aN().entries;
		DamageSource hit = (DamageSource) hits.get(hits.size() - 1)[0];
		assertSame(ringer, hit.func_76346_g());
		assertTrue(hit.func_76364_f() instanceof HebiumBallItem.ArrowCustomEntity);
	}
}
