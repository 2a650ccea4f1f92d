/*
 * Defines four armour pieces that share one material, plus a Forge event handler that gives each
 * piece, and the full set, its effects. initElements builds one anonymous IArmorMaterial and
 * queues one ArmorItem supplier per slot. The @ObjectHolder fields then receive the registered
 * items, and every check in abilityHandler compares worn stacks against those fields by identity.
 * Each piece's tick method keeps its stack at damage 0 and re-adds a fixed set of enchantments.
 * abilityHandler remembers, per player key, which pieces were worn on the previous update, so
 * effects are applied while a piece is worn and undone on the first update after it comes off; the
 * full set also cancels attack, hurt, damage and death events.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Registered both as a mod element and as an event subscriber. The four static item fields are
 * filled by registry injection, and the handlers compare against them by identity.
 */
@HeavenBlockModElements.ModElement.Tag
@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
public class HebiumArmorItem extends HeavenBlockModElements.ModElement {
	/**
	 * Forge injects the item registered as "heaven_block:hebium_helmet" here; the field holds null
	 * until then. isInUltimateArmor and playerHasHat compare worn items against this exact
	 * instance.
	 */
	@ObjectHolder("heaven_block:hebium_helmet")
	public static final Item helmet = null;
	/**
	 * Injected with "heaven_block:hebium_chestplate"; compared by identity in isInUltimateArmor
	 * and playerHasChest.
	 */
	@ObjectHolder("heaven_block:hebium_chestplate")
	public static final Item body = null;
	/**
	 * Injected with "heaven_block:hebium_leggings"; compared by identity in isInUltimateArmor and
	 * playerHasLeg.
	 */
	@ObjectHolder("heaven_block:hebium_leggings")
	public static final Item legs = null;
	/**
	 * Injected with "heaven_block:hebium_boots"; compared by identity in isInUltimateArmor,
	 * playerHasFoot and onPlayerFall.
	 */
	@ObjectHolder("heaven_block:hebium_boots")
	public static final Item boots = null;

	/**
	 * Passes the 1 on to the ModElement constructor unchanged.
	 */
	public HebiumArmorItem(HeavenBlockModElements instance) {
		super(instance, 1);
	}

	/**
	 * Only queues suppliers, so each ArmorItem is built when its supplier in elements.items is
	 * invoked, not when this method runs.
	 */
	@Override
	public void initElements() {
		// All four suppliers capture this one material instance, so changing any value here
		// changes every piece. The slot-indexed arrays are read with the index from
		// func_188454_b(), so both must keep four entries.
		IArmorMaterial armormaterial = new IArmorMaterial() {

			// One entry per armour slot index; func_200896_a multiplies the looked-up entry by 25.
			final int[] durabilityMultiplier = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE};
			// Every slot gets 20 from func_200902_b, so no piece differs from another in this
			// value.
			final int[] damageReduction = {20, 20, 20, 20};

			@Override
			public int func_200896_a(EquipmentSlotType slot) {
				return durabilityMultiplier[slot.func_188454_b()] * 25;
			}

			@Override
			public int func_200902_b(EquipmentSlotType slot) {
				return damageReduction[slot.func_188454_b()];
			}

			@Override
			public int func_200900_a() {
				// Returned as is; all pieces share this 127.
				return 127;
			}

			@Override
			public SoundEvent func_200899_b() {
				// The equip sound is looked up by registry name on every call rather than cached.
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_netherite"));
			}

			@Override
			public Ingredient func_200898_c() {
				// Built from HebiumIngotItem.block at call time, so that field must already be
				// populated when this is called.
				return Ingredient.func_193369_a(new ItemStack(HebiumIngotItem.block));
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public String func_200897_d() {
				// Client-only; the same name serves all four slots.
				return "hebium";
			}

			// Fixed float values shared by all four pieces: 20 here and 2 in the next method.
			@Override
			public float func_200901_e() {
				return 20f;
			}

			@Override
			public float func_230304_f_() {
				return 2f;
			}
		};
		// The helmet, listed in HeavenTabItemGroup.tab with Rarity.EPIC. Its overrides pin damage
		// to 0, put a pre-enchanted stack in the creative listing and reapply the enchantments on
		// every inventory tick. It is registered as "hebium_helmet".
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD,
				new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_234689_a_().func_208103_a(Rarity.EPIC)) {

			// Together with getDamage below, this reports the stack as never damageable and always
			// at damage 0, whatever durability the material gives.
			public boolean isDamageable(ItemStack stack) {
				return false;
			}

			// Replaces the default listing with one prepared stack instead of a bare item. Nothing
			// is added when func_194125_a reports that this tab does not list the item.
			public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items) {
				if (this.func_194125_a(tab)) {
					ItemStack stack = new ItemStack(this);
					// Writes the "Unbreakable" boolean and the "HideFlags" byte 4 into the stack's
					// tag, so the listed stack carries both alongside its enchantments.
					stack.func_196082_o().func_74757_a("Unbreakable", true);
					stack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
					// Five enchantments at level 10, shared by all four pieces; the tick method
					// restores these same five at the same level.
					stack.func_77966_a(Enchantments.field_180310_c, 10);
					stack.func_77966_a(Enchantments.field_77329_d, 10);
					stack.func_77966_a(Enchantments.field_185297_d, 10);
					stack.func_77966_a(Enchantments.field_180308_g, 10);
					stack.func_77966_a(Enchantments.field_92091_k, 10);
					// Two extra enchantments at level 1 that only the helmet gets.
					stack.func_77966_a(Enchantments.field_185298_f, 1);
					stack.func_77966_a(Enchantments.field_185299_g, 1);
					items.add(stack);
				}
			}

			// Runs on every inventory tick of the stack, in this order: the super call, a reset
			// through func_196085_b(0), removal of two unwanted enchantments, then one block per
			// wanted enchantment that re-adds it when its level reads below the target. For
			// example, if the first enchantment has been stripped to level 0, it fails the "< 10"
			// test and func_77966_a adds it back at 10 in that same tick.
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				super.func_77663_a(itemstack, world, entity, slot, selected);
				// Passes 0 to func_196085_b on every tick, so any value set elsewhere is
				// overwritten before the next read.
				itemstack.func_196085_b(0);
				// The enchantment map is read from the stack, so removing a key only takes effect
				// once func_82782_a writes the edited map back onto the same stack.
				if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_190941_k)) {
					Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemstack);
					enchantments.remove(Enchantments.field_190941_k);
					EnchantmentHelper.func_82782_a(enchantments, itemstack);
				}
				if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_190940_C)) {
					Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemstack);
					enchantments.remove(Enchantments.field_190940_C);
					EnchantmentHelper.func_82782_a(enchantments, itemstack);
				}
				// Every wanted enchantment follows the same pattern: compare its current level
				// with the target, add it at the target if below, then call super again. Once
				// every level meets its target, none of these blocks run.
				if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_180310_c, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_180310_c)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_180310_c, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_77329_d, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_77329_d)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_77329_d, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_185297_d, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185297_d)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185297_d, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_180308_g, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_180308_g)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_180308_g, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_92091_k, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_92091_k)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_92091_k, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				// The targets for the helmet-only pair are 1, so any level of 1 or more skips
				// these two blocks.
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185298_f, itemstack) < 1) {
					itemstack.func_77966_a(Enchantments.field_185298_f, 1);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185298_f)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185298_f, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185299_g, itemstack) < 1) {
					itemstack.func_77966_a(Enchantments.field_185299_g, 1);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185299_g)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185299_g, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
			}

			// Always 0, matching the reset in the tick method.
			public int getDamage(ItemStack stack) {
				return 0;
			}

			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The leggings slot uses layer 2 and every other slot uses layer 1; all four
				// pieces share the same texture base.
				return "heaven_block:textures/models/armor/ultimate_armor__layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("hebium_helmet"));
		// Chestplate: the same overrides as the helmet, but its listing and tick method handle
		// only the five shared enchantments at level 10.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST,
				new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_234689_a_().func_208103_a(Rarity.EPIC)) {

			public boolean isDamageable(ItemStack stack) {
				return false;
			}

			public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items) {
				if (this.func_194125_a(tab)) {
					ItemStack stack = new ItemStack(this);
					stack.func_196082_o().func_74757_a("Unbreakable", true);
					stack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
					stack.func_77966_a(Enchantments.field_180310_c, 10);
					stack.func_77966_a(Enchantments.field_77329_d, 10);
					stack.func_77966_a(Enchantments.field_185297_d, 10);
					stack.func_77966_a(Enchantments.field_180308_g, 10);
					stack.func_77966_a(Enchantments.field_92091_k, 10);
					items.add(stack);
				}
			}

			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				super.func_77663_a(itemstack, world, entity, slot, selected);
				itemstack.func_196085_b(0);
				if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_190941_k)) {
					Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemstack);
					enchantments.remove(Enchantments.field_190941_k);
					EnchantmentHelper.func_82782_a(enchantments, itemstack);
				}
				if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_190940_C)) {
					Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemstack);
					enchantments.remove(Enchantments.field_190940_C);
					EnchantmentHelper.func_82782_a(enchantments, itemstack);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_180310_c, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_180310_c)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_180310_c, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_77329_d, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_77329_d)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_77329_d, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_185297_d, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185297_d)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185297_d, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_180308_g, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_180308_g)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_180308_g, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_92091_k, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_92091_k)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_92091_k, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
			}

			public int getDamage(ItemStack stack) {
				return 0;
			}

			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "heaven_block:textures/models/armor/ultimate_armor__layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("hebium_chestplate"));
		// Leggings: identical to the chestplate apart from the slot and the registry name.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_234689_a_().func_208103_a(Rarity.EPIC)) {

			public boolean isDamageable(ItemStack stack) {
				return false;
			}

			public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items) {
				if (this.func_194125_a(tab)) {
					ItemStack stack = new ItemStack(this);
					stack.func_196082_o().func_74757_a("Unbreakable", true);
					stack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
					stack.func_77966_a(Enchantments.field_180310_c, 10);
					stack.func_77966_a(Enchantments.field_77329_d, 10);
					stack.func_77966_a(Enchantments.field_185297_d, 10);
					stack.func_77966_a(Enchantments.field_180308_g, 10);
					stack.func_77966_a(Enchantments.field_92091_k, 10);
					items.add(stack);
				}
			}

			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				super.func_77663_a(itemstack, world, entity, slot, selected);
				itemstack.func_196085_b(0);
				if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_190941_k)) {
					Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemstack);
					enchantments.remove(Enchantments.field_190941_k);
					EnchantmentHelper.func_82782_a(enchantments, itemstack);
				}
				if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_190940_C)) {
					Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemstack);
					enchantments.remove(Enchantments.field_190940_C);
					EnchantmentHelper.func_82782_a(enchantments, itemstack);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_180310_c, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_180310_c)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_180310_c, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_77329_d, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_77329_d)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_77329_d, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_185297_d, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185297_d)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185297_d, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_180308_g, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_180308_g)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_180308_g, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_92091_k, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_92091_k)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_92091_k, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
			}

			public int getDamage(ItemStack stack) {
				return 0;
			}

			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "heaven_block:textures/models/armor/ultimate_armor__layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("hebium_leggings"));
		// Boots: the five shared enchantments plus three more, two with target level 3 and one
		// with target 1, applied both in the listing and on every tick.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_234689_a_().func_208103_a(Rarity.EPIC)) {

			public boolean isDamageable(ItemStack stack) {
				return false;
			}

			public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items) {
				if (this.func_194125_a(tab)) {
					ItemStack stack = new ItemStack(this);
					stack.func_196082_o().func_74757_a("Unbreakable", true);
					stack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
					stack.func_77966_a(Enchantments.field_180310_c, 10);
					stack.func_77966_a(Enchantments.field_77329_d, 10);
					stack.func_77966_a(Enchantments.field_185297_d, 10);
					stack.func_77966_a(Enchantments.field_180308_g, 10);
					stack.func_77966_a(Enchantments.field_92091_k, 10);
					// These boot-only extras are restored by the tick method with the same targets
					// of 3, 3 and 1.
					stack.func_77966_a(Enchantments.field_185300_i, 3);
					stack.func_77966_a(Enchantments.field_234847_l_, 3);
					stack.func_77966_a(Enchantments.field_185301_j, 1);
					items.add(stack);
				}
			}

			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				super.func_77663_a(itemstack, world, entity, slot, selected);
				itemstack.func_196085_b(0);
				if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_190941_k)) {
					Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemstack);
					enchantments.remove(Enchantments.field_190941_k);
					EnchantmentHelper.func_82782_a(enchantments, itemstack);
				}
				if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_190940_C)) {
					Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(itemstack);
					enchantments.remove(Enchantments.field_190940_C);
					EnchantmentHelper.func_82782_a(enchantments, itemstack);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_180310_c, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_180310_c)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_180310_c, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_77329_d, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_77329_d)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_77329_d, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_185297_d, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185297_d)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185297_d, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_180308_g, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_180308_g)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_180308_g, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, itemstack) < 10) {
					itemstack.func_77966_a(Enchantments.field_92091_k, 10);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_92091_k)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_92091_k, 10);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				// The three boot-only blocks use the same compare-then-add pattern as the shared
				// five.
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185300_i, itemstack) < 3) {
					itemstack.func_77966_a(Enchantments.field_185300_i, 3);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185300_i)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185300_i, 3);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_234847_l_, itemstack) < 3) {
					itemstack.func_77966_a(Enchantments.field_234847_l_, 3);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_234847_l_)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_234847_l_, 3);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
				if (EnchantmentHelper.func_77506_a(Enchantments.field_185301_j, itemstack) < 1) {
					itemstack.func_77966_a(Enchantments.field_185301_j, 1);
					if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185301_j)) {
						EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185301_j, 1);
						EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
					}
					super.func_77663_a(itemstack, world, entity, slot, selected);
				}
			}

			public int getDamage(ItemStack stack) {
				return 0;
			}

			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "heaven_block:textures/models/armor/ultimate_armor__layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("hebium_boots"));
	}

	/**
	 * Holds the armour's event handlers. The four synchronized lists store player keys and act as
	 * per-piece "worn on the last update" flags. They are static, so every handler call and every
	 * player share them, and only updatePlayerAbilityStatus changes them.
	 */
	@Mod.EventBusSubscriber(modid = "heaven_block")
	public static class abilityHandler {
		/**
		 * HIGHEST priority lets these handlers act before lower-priority listeners; cancelling
		 * LivingDeathEvent keeps the entity from dying.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onDeath(LivingDeathEvent event) {
			if (event.getEntityLiving() instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) event.getEntityLiving();
				// Needs all four pieces; a partial set does not stop death.
				if (isInUltimateArmor(player)) {
					event.setCanceled(true);
					// Reads func_111125_b() from the field_233818_a_ attribute and, if it is below
					// 20.0, passes 20.0 to func_111128_a. This ensures the value is at least 20
					// before func_70606_j is called with func_110138_aP().
					if (player.func_110148_a(Attributes.field_233818_a_).func_111125_b() < 20.0) {
						player.func_110148_a(Attributes.field_233818_a_).func_111128_a(20.0);
					}
					player.func_70606_j(player.func_110138_aP());
					player.func_70066_B();
				}
			}
		}

		/**
		 * For a full-set wearer, the damage, hurt and attack events are all cancelled at the
		 * highest priority, and each handler also calls func_70606_j with func_110138_aP(). The
		 * early return filters out non-players, so the inner instanceof check always passes.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onGetDamage(LivingDamageEvent event) {
			if (!(event.getEntityLiving() instanceof PlayerEntity))
				return;
			{
				if (event.getEntityLiving() instanceof PlayerEntity) {
					PlayerEntity player = (PlayerEntity) event.getEntityLiving();
					if (isInUltimateArmor(player)) {
						// The amount is zeroed as well as the event cancelled, so any later
						// listener that still sees the event reads 0.
						event.setAmount(0);
						event.setCanceled(true);
						player.func_70606_j(player.func_110138_aP());
					}
				}
			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onGetHurt(LivingHurtEvent event) {
			if (!(event.getEntityLiving() instanceof PlayerEntity))
				return;
			{
				if (event.getEntityLiving() instanceof PlayerEntity) {
					PlayerEntity player = (PlayerEntity) event.getEntityLiving();
					if (isInUltimateArmor(player)) {
						event.setAmount(0);
						event.setCanceled(true);
						player.func_70606_j(player.func_110138_aP());
					}
				}
			}
		}

		/**
		 * Unlike the hurt and damage handlers, there is no amount to zero here: the attack event
		 * is cancelled outright and func_70606_j is called the same way.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onAttacked(LivingAttackEvent event) {
			if (!(event.getEntityLiving() instanceof PlayerEntity))
				return;
			{
				if (event.getEntityLiving() instanceof PlayerEntity) {
					PlayerEntity player = (PlayerEntity) event.getEntityLiving();
					if (isInUltimateArmor(player)) {
						event.setCanceled(true);
						player.func_70606_j(player.func_110138_aP());
					}
				}
			}
		}

		/**
		 * Forge fires this once per phase on each player tick; only the END phase is handled.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
			PlayerEntity player = event.player;
			if (event.phase == TickEvent.Phase.END) {
				if (isInUltimateArmor(player)) {
					// Loops over a copy so func_195063_d can remove effects without changing the
					// collection being iterated. An effect is removed only when func_188408_i() is
					// false and its type is not EffectType.NEUTRAL.
					List<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
					for (EffectInstance potion : effects) {
						if (!potion.func_188419_a().func_188408_i() && potion.func_188419_a().func_220303_e() != EffectType.NEUTRAL)
							player.func_195063_d(potion.func_188419_a());
					}
					// Passes the main-hand item to func_185142_b on the object returned by
					// func_184811_cZ().
					player.func_184811_cZ().func_185142_b(player.func_184614_ca().func_77973_b());
					player.canUpdate();
					player.canUpdate(true);
					// Both keys are first written as false and then removed, so afterwards the
					// persistent data holds neither key.
					player.getPersistentData().func_74757_a("inDamageLoop", false);
					player.getPersistentData().func_74757_a("inSpinDamage", false);
					player.getPersistentData().func_82580_o("inDamageLoop");
					player.getPersistentData().func_82580_o("inSpinDamage");
					// True only while the flag is unset or false, so the sound plays once each
					// time the full set is completed. Either branch below sets the flag and plays
					// the same sound at the player's position with volume 0.6 and pitch 1.
					if (!player.getPersistentData().func_74767_n("heardCrazyNoisyBizarreSound") == true) {
						if (player.field_70170_p instanceof World && !player.field_70170_p.func_201670_d()) {
							player.getPersistentData().func_74757_a("heardCrazyNoisyBizarreSound", true);
							player.field_70170_p.func_184134_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:boss_sign_sfx")),
									SoundCategory.MASTER, 0.6F, 1F, false);
						} else {
							player.getPersistentData().func_74757_a("heardCrazyNoisyBizarreSound", true);
							player.field_70170_p.func_184134_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("heaven_block:boss_sign_sfx")),
									SoundCategory.MASTER, 0.6F, 1F, false);
						}
					}
					// Set to 20 on every END tick while the set is worn.
					player.field_70172_ad = 20;
					player.func_70066_B();
					// Sets field_75101_c to true here; the piece-removal code in
					// updatePlayerAbilityStatus sets it back to false for players who pass its
					// creative/spectator-style check.
					if (player.field_71075_bZ.field_75101_c == false) {
						player.field_71075_bZ.field_75101_c = true;
					}
				} else {
					// Clearing the flag whenever the set is incomplete re-arms the one-time sound
					// for the next time the set is completed.
					player.getPersistentData().func_74757_a("heardCrazyNoisyBizarreSound", false);
				}
			}
		}

		/**
		 * Armour index 3 must hold the helmet, 2 the chestplate, 1 the leggings and 0 the boots.
		 * Items are compared by identity, so any other item, an empty slot or a piece in the wrong
		 * slot gives false.
		 */
		public static boolean isInUltimateArmor(PlayerEntity player) {
			if (player.field_71071_by.field_70460_b.get(3).func_77973_b() == helmet && player.field_71071_by.field_70460_b.get(2).func_77973_b() == body
					&& player.field_71071_by.field_70460_b.get(1).func_77973_b() == legs
					&& player.field_71071_by.field_70460_b.get(0).func_77973_b() == boots) {
				return true;
			}
			return false;
		}

		/**
		 * Each list holds keys made by playerKey. Because the key includes the world's side flag,
		 * one player can appear twice in a list, once per flag value, and each entry is added and
		 * removed independently.
		 */
		public static List<String> playersWithHat = Collections.synchronizedList(new ArrayList<String>());
		public static List<String> playersWithChest = Collections.synchronizedList(new ArrayList<String>());
		public static List<String> playersWithLeg = Collections.synchronizedList(new ArrayList<String>());
		public static List<String> playersWithFoot = Collections.synchronizedList(new ArrayList<String>());

		/**
		 * Reads armour slot 3 through func_70440_f, guards the returned stack against null and
		 * compares its item with the helmet field. The other three checks work the same way on
		 * slots 2, 1 and 0.
		 */
		public static boolean playerHasHat(PlayerEntity player) {
			ItemStack armour = player.field_71071_by.func_70440_f(3);
			return armour != null && armour.func_77973_b() == helmet;
		}

		public static boolean playerHasChest(PlayerEntity player) {
			ItemStack armour = player.field_71071_by.func_70440_f(2);
			return armour != null && armour.func_77973_b() == body;
		}

		public static boolean playerHasLeg(PlayerEntity player) {
			ItemStack armour = player.field_71071_by.func_70440_f(1);
			return armour != null && armour.func_77973_b() == legs;
		}

		public static boolean playerHasFoot(PlayerEntity player) {
			ItemStack armour = player.field_71071_by.func_70440_f(0);
			return armour != null && armour.func_77973_b() == boots;
		}

		public static String playerKey(PlayerEntity player) {
			// Joins the profile name and the world's boolean field_72995_K with a colon; for a
			// player named "p1" and a false flag, the key is "p1:false".
			return player.func_146103_bH().getName() + ":" + player.func_130014_f_().field_72995_K;
		}

		/**
		 * Called on every living update for each living entity, and non-players are ignored. Each
		 * of the four blocks runs the same three-state machine for one piece, keyed by playerKey.
		 */
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void updatePlayerAbilityStatus(LivingEvent.LivingUpdateEvent event) {
			if (event.getEntityLiving() instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) event.getEntityLiving();
				{
					// Computed once per update so all four blocks test and edit the same key.
					String key = playerKey(player);
					{
						Boolean hasHat = playerHasHat(player);
						// Three cases. If the key is listed but the piece is not worn, the piece
						// was just removed: its effects are undone and the key is dropped. If
						// listed and worn, the effects are refreshed. If not listed but worn, only
						// the key is added, so effects start on the following update. For example,
						// putting the helmet on gives one update that only adds the key; from the
						// next update on, the refresh branch runs.
						if (playersWithHat.contains(key)) {
							if (!hasHat) {
								player.func_195063_d(Effects.field_76439_r);
								// Players for whom field_75098_d is true or func_175149_v()
								// returns true keep their field_75101_c and field_75100_b values;
								// everyone else has both set to false.
								if (!player.field_71075_bZ.field_75098_d && !player.func_175149_v()) {
									player.field_71075_bZ.field_75101_c = false;
									player.field_71075_bZ.field_75100_b = false;
								}
								playersWithHat.remove(key);
							}
							// update part
							if (hasHat) {
								// The EffectInstance arguments are effect, duration, amplifier,
								// ambient and particle flag. The 618-tick effect is re-added on
								// every update, so it does not run out while the helmet stays on.
								player.func_195064_c(new EffectInstance(Effects.field_76439_r, 618, 0, false, false));
								player.func_70050_g(300);
							}
						} else if (hasHat) {
							playersWithHat.add(key);
						}
					}
					{
						Boolean hasChest = playerHasChest(player);
						if (playersWithChest.contains(key)) {
							if (!hasChest) {
								// func_110149_m(0) undoes the positive-infinity value that is set
								// while the chestplate is worn.
								player.func_110149_m(0);
								if (!player.field_71075_bZ.field_75098_d && !player.func_175149_v()) {
									player.field_71075_bZ.field_75101_c = false;
									player.field_71075_bZ.field_75100_b = false;
								}
								player.func_195063_d(Effects.field_76428_l);
								player.func_195063_d(Effects.field_76429_m);
								player.func_195063_d(Effects.field_76432_h);
								playersWithChest.remove(key);
							}
							// update part
							if (hasChest) {
								// The same floor of 20.0 that onDeath applies.
								if (player.func_110148_a(Attributes.field_233818_a_).func_111125_b() < 20.0) {
									player.func_110148_a(Attributes.field_233818_a_).func_111128_a(20.0);
								}
								// These 18-tick durations are refreshed on every update. When the
								// chestplate comes off, the three effects are removed directly
								// rather than left to expire.
								player.func_195064_c(new EffectInstance(Effects.field_76428_l, 18, 4, false, false));
								player.func_195064_c(new EffectInstance(Effects.field_76429_m, 18, 4, false, false));
								player.func_195064_c(new EffectInstance(Effects.field_76432_h, 18, 1, false, false));
								// The infinity value and the func_70606_j call are applied only
								// while func_110143_aJ() is above 1.
								if (player.func_110143_aJ() > 1) {
									player.func_110149_m(Float.POSITIVE_INFINITY);
									player.func_70606_j(player.func_110138_aP());
								}
								player.func_70066_B();
								player.func_71024_bL().func_75113_a(-20);
								player.func_71024_bL().func_75114_a(20);
								player.func_71024_bL().func_75119_b(20);
							}
						} else if (hasChest) {
							playersWithChest.add(key);
						}
					}
					{
						Boolean hasLeg = playerHasLeg(player);
						if (playersWithLeg.contains(key)) {
							if (!hasLeg) {
								if (!player.field_71075_bZ.field_75098_d && !player.func_175149_v()) {
									player.field_71075_bZ.field_75101_c = false;
									player.field_71075_bZ.field_75100_b = false;
								}
								// On removal, 0.1 goes to func_111128_a on the field_233821_d_
								// attribute and field_70747_aH is reset to 0.02, undoing the
								// values set while the leggings are worn.
								player.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.1);
								player.field_70747_aH = 0.02f;
								player.func_195063_d(Effects.field_76428_l);
								player.func_195063_d(Effects.field_76429_m);
								player.func_195063_d(Effects.field_76422_e);
								player.func_195063_d(Effects.field_76432_h);
								playersWithLeg.remove(key);
							}
							// update part
							if (hasLeg) {
								player.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.22499999403953552F);
								// Both factors depend on func_70051_ag(). When it is true, 0.02414
								// × 2.618 ≈ 0.0632; when false, 0.01618 × 2.414 ≈ 0.0391. The
								// value is recomputed on every update, so it follows the current
								// state.
								player.field_70747_aH = (float) (player.func_70051_ag() ? 0.02414 : 0.01618) * (float) (player.func_70051_ag() ? 2.618 : 2.414);
								// The amplifiers 256 and 100 are passed exactly as given.
								player.func_195064_c(new EffectInstance(Effects.field_76428_l, 18, 256, false, false));
								player.func_195064_c(new EffectInstance(Effects.field_76429_m, 18, 256, false, false));
								player.func_195064_c(new EffectInstance(Effects.field_76422_e, 18, 1, false, false));
								player.func_195064_c(new EffectInstance(Effects.field_76432_h, 18, 100, false, false));
							}
						} else if (hasLeg) {
							playersWithLeg.add(key);
						}
					}
					{
						Boolean hasFoot = playerHasFoot(player);
						if (playersWithFoot.contains(key)) {
							if (!hasFoot) {
								// Resets the swim-speed attribute to its own default from
								// func_111110_b, undoing the 3 applied while the boots are worn.
								player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111128_a(ForgeMod.SWIM_SPEED.get().func_111110_b());
								if (!player.field_71075_bZ.field_75098_d && !player.func_175149_v()) {
									player.field_71075_bZ.field_75101_c = false;
									player.field_71075_bZ.field_75100_b = false;
								}
								player.field_71075_bZ.func_195931_a(0.05F);
								playersWithFoot.remove(key);
							}
							// update part
							if (hasFoot) {
								// The swim-speed attribute gets 3 and func_195931_a gets 0.3F; on
								// removal the latter goes back to 0.05F.
								player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111128_a(3);
								player.field_71075_bZ.func_195931_a(0.3F);
							}
						} else if (hasFoot) {
							playersWithFoot.add(key);
						}
					}
				}
			}
		}

		/**
		 * Uses default priority, unlike the handlers above. Boots alone are enough: the event
		 * distance, the damage multiplier and field_70143_R are all zeroed, and the event is
		 * cancelled.
		 */
		@SubscribeEvent
		public void onPlayerFall(LivingFallEvent event) {
			if (!(event.getEntityLiving() instanceof PlayerEntity))
				return;
			{
				if (event.getEntityLiving() instanceof PlayerEntity) {
					PlayerEntity player = (PlayerEntity) event.getEntityLiving();
					if (playerHasFoot(player)) {
						event.setDistance(0);
						event.setDamageMultiplier(0);
						player.field_70143_R = 0;
						event.setCanceled(true);
					}
				}
			}
		}

		/**
		 * Leggings alone are enough, and the handler changes the velocity as read when the event
		 * fires.
		 */
		@SubscribeEvent
		public void onPlayerJump(LivingEvent.LivingJumpEvent event) {
			if (!(event.getEntityLiving() instanceof PlayerEntity))
				return;
			{
				if (event.getEntityLiving() instanceof PlayerEntity) {
					PlayerEntity player = (PlayerEntity) event.getEntityLiving();
					if (playerHasLeg(player)) {
						Vector3d motion = player.func_213322_ci();
						// The horizontal components become 1.309 times their value and the
						// vertical component gains 0.0618034. For a motion of (0.2, 0.42, 0), the
						// result is about (0.2618, 0.4818, 0).
						player.func_213293_j((motion.field_72450_a + motion.field_72450_a * 0.309f), (motion.field_72448_b + 0.0618034005165100f),
								(motion.field_72449_c + motion.field_72449_c * 0.309f));
						// Passes true to func_70637_d and also sets field_70160_al to true.
						player.func_70637_d(true);
						player.field_70160_al = true;
					}
				}
			}
		}
	}
}
