/*
 * Tests ObaHebiumRingItem: its toggle and what an active ring gives its wearer. wearer() puts the
 * ring in inventory index 0 and calls func_226284_e_(true), which the second test shows is
 * required, because with false the use returns FAIL and writes no tag. Each use with it true flips
 * the "ring_activated" tag and ends the last status message with ON or OFF. Later func_70071_h_
 * calls apply or undo the wearer's state. The remaining checks swing, post events or deal damage,
 * then count entities, ItemEntity stacks and recorded sounds in the world.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.block.DenseCoalBlock;

import java.util.UUID;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ObaHebiumRingItemTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	static ServerPlayerEntity wearer(ServerWorld world) {
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Ring" + UUID.randomUUID()));
		world.func_217376_c(player);
		player.field_71071_by.field_70462_a.set(0, new ItemStack(ObaHebiumRingItem.block));
		player.func_226284_e_(true);
		return player;
	}

	static ActionResultType use(ServerPlayerEntity player) {
		// Passes the player's own field_70170_p as the world, so the use runs in whatever world
		// the player was created in.
		return player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND).func_188397_a();
	}

	/**
	 * Generic so callers keep the concrete entity type; only x is chosen, with y and z 0.
	 */
	static <T extends Entity> T add(World world, T entity, double x) {
		entity.func_70107_b(x, 0, 0);
		world.func_217376_c(entity);
		return entity;
	}

	static long count(ServerWorld world, Class<?> type) {
		return world.getEntities().stream().filter(type::isInstance).count();
	}

	/**
	 * Reads the newest status message; with none recorded, get(-1) throws
	 * IndexOutOfBoundsException.
	 */
	static String last(ServerPlayerEntity player) {
		return player.statusMessages.get(player.statusMessages.size() - 1).getString();
	}

	@Test
	void ringOnMakesItsWearerInvulnerableFlyingAndMighty() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = wearer(world);
		player.func_195064_c(new EffectInstance(Effects.field_82731_v, 200));
		// Health 4 and food 3 are set low so the later checks against the maximum and 20 show the
		// ring restored both.
		player.func_70606_j(4);
		player.func_71024_bL().func_75114_a(3);
		use(player);
		assertTrue(player.func_184614_ca().func_77978_p().func_74767_n("ring_activated"));
		assertTrue(last(player).endsWith("ON"));
		// Turning the ring on is expected to create exactly one LightningBoltEntity and record the
		// boss_sign_sfx sound.
		assertEquals(1, count(world, LightningBoltEntity.class));
		assertTrue(world.sounds.stream().anyMatch(s -> s.sound.getRegistryName().toString().equals("heaven_block:boss_sign_sfx")));

		player.func_70071_h_();
		assertFalse(player.func_70644_a(Effects.field_82731_v));
		assertTrue(player.func_70644_a(Effects.field_76428_l));
		assertEquals(player.func_110138_aP(), player.func_110143_aJ());
		assertEquals(20, player.func_71024_bL().func_75116_a());
		assertTrue(player.field_71075_bZ.field_75101_c);
		player.field_70172_ad = 0;
		// A hit of 1000 returns false and leaves health at its maximum.
		assertFalse(player.func_70097_a(DamageSource.func_76358_a(new ZombieEntity(EntityType.field_200725_aD, world)), 1000));
		assertEquals(player.func_110138_aP(), player.func_110143_aJ());
		assertFalse(player.func_225503_b_(60, 1));
		player.func_70664_aZ();
		assertTrue(player.func_213322_ci().field_72448_b > 0.42);

		// near at x 60 dies from the swing and far at x 100 survives, so the reach lies between 60
		// and 100.
		ZombieEntity near = add(world, new ZombieEntity(EntityType.field_200725_aD, world), 60);
		ZombieEntity far = add(world, new ZombieEntity(EntityType.field_200725_aD, world), 100);
		player.func_184609_a(Hand.MAIN_HAND);
		assertFalse(near.func_70089_S());
		assertTrue(far.func_70089_S());

		// Everything but players is removed so the counts that follow see only the entities added
		// next.
		world.getEntities().stream().filter(e -> !(e instanceof ServerPlayerEntity)).forEach(Entity::func_70106_y);
		// Items at x 6 and x −6 are gathered by the swing while the one at x 20 stays; the orb's 7
		// ends up in field_71067_cb and no orb remains.
		ItemEntity apple = add(world, new ItemEntity(world, 0, 0, 0, new ItemStack(Items.field_151073_bk)), 6);
		ItemEntity stick = add(world, new ItemEntity(world, 0, 0, 0, new ItemStack(Items.field_190930_cZ)), 20);
		add(world, new ExperienceOrbEntity(world, 0, 0, 0, 7), -6);
		// The first swing ran with func_226284_e_ true and this one with false, and the two swings
		// are expected to act differently.
		player.func_226284_e_(false);
		player.func_184609_a(Hand.MAIN_HAND);
		assertFalse(apple.func_70089_S());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Items.field_151073_bk)));
		assertTrue(stick.func_70089_S());
		assertEquals(7, player.field_71067_cb);
		assertEquals(0, count(world, ExperienceOrbEntity.class));

		BlockPos pos = new BlockPos(0, 10, 0);
		world.func_175656_a(pos, DenseCoalBlock.block.func_176223_P());
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, Direction.UP));
		assertEquals(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
		// Removing the stick leaves the coal drop as the only ItemEntity, so findFirst reads it.
		stick.func_70106_y();
		assertEquals(DenseCoalBlock.block.func_199767_j(), ((ItemEntity) world.getEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().get()).func_92059_d().func_77973_b());

		SkeletonEntity skeleton = add(world, new SkeletonEntity(EntityType.field_200741_ag, world), 3);
		skeleton.func_70097_a(DamageSource.func_76365_a(player), 1);
		assertFalse(skeleton.func_70089_S());
		// One point of player damage kills the skeleton and exactly one field_196183_dw entity is
		// expected.
		assertEquals(1, world.getEntities().stream().filter(e -> e instanceof ItemEntity && ((ItemEntity) e).func_92059_d().func_77973_b() == Items.field_196183_dw).count());
		GhastEntity ghast = add(world, new GhastEntity(EntityType.field_200811_y, world), 3);
		ghast.func_70097_a(DamageSource.func_76365_a(player), 1);
		// The earlier item was picked up and left no entity, so this sum of 5 counts only the
		// ghast's drops.
		assertEquals(5, world.getEntities().stream().filter(e -> e instanceof ItemEntity && ((ItemEntity) e).func_92059_d().func_77973_b() == Items.field_151073_bk)
				.mapToInt(e -> ((ItemEntity) e).func_92059_d().func_190916_E()).sum());
	}

	@Test
	void onlyASneakUseTogglesAndRingOffResetsTheWearer() {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = wearer(world);
		player.func_226284_e_(false);
		// Without func_226284_e_(true) the use fails and the stack still has no tag.
		assertEquals(ActionResultType.FAIL, use(player));
		assertNull(player.func_184614_ca().func_77978_p());
		player.func_226284_e_(true);
		use(player);
		player.func_70071_h_();
		assertTrue(player.field_71075_bZ.field_75101_c);
		// Reach reads 7.0 while the ring is on and 5.0 once it is off.
		assertEquals(7.0, player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111125_b());

		use(player);
		assertFalse(player.func_184614_ca().func_77978_p().func_74767_n("ring_activated"));
		assertTrue(last(player).endsWith("OFF"));
		player.func_70071_h_();
		assertFalse(player.field_71075_bZ.field_75101_c);
		assertEquals(5.0, player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111125_b());
		assertEquals(0, player.func_110139_bj());
		assertFalse(player.func_70644_a(Effects.field_76428_l));
		ZombieEntity zombie = add(world, new ZombieEntity(EntityType.field_200725_aD, world), 30);
		// The zombie at x 30 survives the swing, so the swing's range comes only with the ring on.
		player.func_184609_a(Hand.MAIN_HAND);
		assertTrue(zombie.func_70089_S());
		player.field_70172_ad = 0;
		assertTrue(player.func_70097_a(DamageSource.func_76358_a(zombie), 5));
		// With the ring off, 5 damage from 20 health leaves 15, with no reduction applied.
		assertEquals(15, player.func_110143_aJ());

		// a curse on the ring is gone after a tick in the inventory
		player.func_184614_ca().func_77966_a(Enchantments.field_190940_C, 1);
		player.func_70071_h_();
		// One func_70071_h_ call is expected to strip field_190940_C from the held ring, checked
		// through the full enchantment map.
		assertFalse(EnchantmentHelper.func_82781_a(player.func_184614_ca()).containsKey(Enchantments.field_190940_C));
	}
}
