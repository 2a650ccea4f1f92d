/*
 * Checks that the two guardian spawn eggs each hatch a boss with a fixed name, attributes, gear
 * and a boss bar. hatch uses an egg from the player's main hand on a fixed block and returns the
 * newest mob, then check compares that mob with the expected values. The test puts both guardians
 * into one world with one player, so the second hatch runs while the first guardian is still
 * present.
 */
package com.teltavel.woh.heaven_block.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.teltavel.woh.heaven_block.item.WitherSwordItem;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GuardianTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	// The player uses the egg on the top face of the block at (0, 63, 3): the guardian hatches on it and the egg is used up.
	static MobEntity hatch(ServerWorld world, ServerPlayerEntity player, String egg) {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("heaven_block", egg)));
		player.func_184201_a(EquipmentSlotType.MAINHAND, stack);
		stack.func_77973_b().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 64, 3.5), Direction.UP, new BlockPos(0, 63, 3), false)));
		// The egg stack must end up empty, so a creative-style use that keeps the egg fails here.
		assertTrue(stack.func_190926_b());
		// reduce keeps the final MobEntity in the world's iteration order. When Scar hatches, Abel
		// is already in the world, so this relies on the newer entity being listed later. get()
		// throws if no mob was spawned.
		MobEntity guardian = (MobEntity) world.getEntities().stream().filter(e -> e instanceof MobEntity).reduce((first, last) -> last).get();
		// The egg targets block (0, 63, 3) on its UP face, so the guardian must stand one block
		// higher at (0, 64, 3).
		assertEquals(new BlockPos(0, 64, 3), guardian.func_233580_cy_());
		return guardian;
	}

	/**
	 * attrs is read by index against the five keys below, so callers must pass at least five
	 * values in that order. For Abel they are 300, 0.3, 20, 15 and 64.
	 */
	static void check(MobEntity guardian, ServerPlayerEntity player, String name, Item weapon, int sharpness, Item helmet, int protection, double... attrs) throws Exception {
		assertEquals(name, guardian.func_200201_e().getString());
		assertFalse(guardian.func_70631_g_());
		// Health is exactly 300, and the boss-bar check below divides by the same 300.
		assertEquals(300.0f, guardian.func_110143_aJ());
		Attribute[] keys = { Attributes.field_233818_a_, Attributes.field_233821_d_, Attributes.field_233826_i_, Attributes.field_233823_f_, Attributes.field_233819_b_ };
		for (int i = 0; i < keys.length; i++)
			assertEquals(attrs[i], guardian.func_110148_a(keys[i]).func_111126_e(), keys[i].toString());
		assertSame(weapon, guardian.func_184614_ca().func_77973_b());
		assertEquals(sharpness, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, guardian.func_184614_ca()));
		assertSame(helmet, guardian.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
		assertEquals(protection, EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, guardian.func_184582_a(EquipmentSlotType.HEAD)));
		for (EquipmentSlotType slot : EquipmentSlotType.values()) {
			// Every slot in the ARMOR group must be filled, and every slot, hands included, must
			// have a drop chance of 0.
			assertFalse(slot.func_188453_a() == EquipmentSlotType.Group.ARMOR && guardian.func_184582_a(slot).func_190926_b(), slot.toString());
			assertEquals(0.0f, guardian.getDropChance(slot), slot.toString());
		}

		// getDeclaredField looks only at the concrete runtime class, so bossInfo must be declared
		// there and not inherited.
		Field field = guardian.getClass().getDeclaredField("bossInfo");
		field.setAccessible(true);
		ServerBossInfo bar = (ServerBossInfo) field.get(guardian);
		guardian.func_184178_b(player);
		assertTrue(bar.func_186757_c().contains(player));
		// A 30-point hit from the player must lower health below 300. The bar is then compared
		// with health / 300 within 1e-6: at 285 health, for example, it must read 0.95.
		guardian.func_70097_a(DamageSource.func_76365_a(player), 30);
		// One tick runs between the damage and the bar check.
		guardian.func_70071_h_();
		assertTrue(guardian.func_110143_aJ() < 300);
		assertEquals(guardian.func_110143_aJ() / 300f, bar.func_186738_f(), 1e-6);
		// Removing the player must leave the bar with no players at all.
		guardian.func_184203_c(player);
		assertTrue(bar.func_186757_c().isEmpty());
	}

	@Test
	void guardiansHatchNamedAndEquippedWithAttributesAndABossBar() throws Exception {
		ServerWorld world = new ServerWorld();
		ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
		world.func_217376_c(player);
		MobEntity abel = hatch(world, player, "armor_guardian_spawn_egg");
		assertTrue(abel instanceof ArmorGuardianEntity.AbelEntity);
		check(abel, player, "\u00a77Abel\u00a7r", Items.field_151040_l, 1, Items.field_234763_ls_, 5, 300, 0.3, 20, 15, 64);
		// This extra attribute, 20, is checked only for Abel.
		assertEquals(20.0, abel.func_110148_a(Attributes.field_233827_j_).func_111126_e());
		MobEntity scar = hatch(world, player, "sword_guardian_spawn_egg");
		assertTrue(scar instanceof SwordGuardianEntity.ScarEntity);
		// Scar differs from Abel in its weapon (WitherSwordItem at sharpness 5), helmet,
		// protection 1 and a fourth attribute of 25 instead of 15.
		check(scar, player, "\u00a77Scar\u00a7r", WitherSwordItem.block, 5, Items.field_151028_Y, 1, 300, 0.3, 20, 25, 64);
	}
}
