/*
 * Defines a ring item whose stack carries a boolean "ring_activated" tag that a qualifying use
 * toggles. While that flag is set, the holder is shielded from damage, death and falls, and melee
 * hits, swings and block clicks become lethal or destructive. The outer element registers the
 * item, a client model property "ring_on" that reads the same flag, and an event-bus instance.
 * ObaHebiumRing handles stack upkeep, use, swing and hit behavior. ObaHebun's event handlers
 * decide whether to act from ringOn, which scans the inventory for an activated stack, and from
 * the shared playersActivatedRing list, which the tick handler fills and empties.
 */
package com.teltavel.woh.heaven_block.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.ShulkerEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ObaHebiumRingItem extends HeavenBlockModElements.ModElement {
	/**
	 * Filled with the registered item "heaven_block:oba_hebium_ring" once registries load, and
	 * null before that. ringOn builds its comparison stack from this field and heldRing compares
	 * the main-hand item against it, so both depend on registration having finished.
	 */
	@ObjectHolder("heaven_block:oba_hebium_ring")
	public static final Item block = null;

	public ObaHebiumRingItem(HeavenBlockModElements instance) {
		super(instance, 10);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Property registration is queued with enqueueWork rather than run directly in the setup
		// event. The getter maps the stack's "ring_activated" flag to 1 or 0, so a model can
		// switch on "ring_on".
		event.enqueueWork(() -> {
			ItemModelsProperties.func_239418_a_(block, new ResourceLocation("ring_on"), new IItemPropertyGetter() {
				public float call(ItemStack itemStack, @Nullable ClientWorld world, @Nullable LivingEntity living) {
					// A stack that has never been toggled may have no tag at all; that case reads
					// as 0, the same as an explicit false.
					if (itemStack.func_77978_p() != null) {
						return itemStack.func_77978_p().func_74767_n("ring_activated") ? 1 : 0;
					} else {
						return 0;
					}
				}
			});
		});
	}

	@Override
	public void initElements() {
		// A supplier is added instead of an instance, so the ring is constructed only when the
		// element list builds its items.
		elements.items.add(() -> new ObaHebiumRing());
	}

	/**
	 * The ring itself. Together, isDamageable, showDurabilityBar, getMaxDamage and the upkeep in
	 * func_77663_a keep the stack from ever showing or keeping wear.
	 */
	public static class ObaHebiumRing extends Item {
		public ObaHebiumRing() {
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(1).func_234689_a_().func_208103_a(Rarity.EPIC));
			setRegistryName("oba_hebium_ring");
		}

		@Override
		public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
			super.func_77663_a(itemstack, world, entity, slot, selected);
			// The enchantment map is read again for each check because the first removal writes a
			// new map back to the stack. Removing and writing back keeps any other enchantments in
			// place.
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
			itemstack.func_196085_b(0);
			// Writing only when the flag is not already true avoids touching the tag on calls
			// where it already holds.
			if (!itemstack.func_196082_o().func_74767_n("Unbreakable")) {
				itemstack.func_196082_o().func_74757_a("Unbreakable", true);
			}
			// Only raises HideFlags and never lowers it. For example, a stored 2 becomes 4, while
			// a stored 6 stays 6.
			if (itemstack.func_196082_o().func_74771_c("HideFlags") < 4) {
				itemstack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
			}
		}

		@Override
		public boolean isDamageable(ItemStack stack) {
			return false;
		}

		@Override
		public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
			if (equipmentSlot == EquipmentSlotType.MAINHAND) {
				ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
				builder.putAll(super.func_111205_h(equipmentSlot));
				builder.put(Attributes.field_233823_f_,
						new AttributeModifier(field_111210_e, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
				builder.put(Attributes.field_233825_h_,
						new AttributeModifier(field_185050_h, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
				builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(field_185050_h, "Tool modifier", 3f, AttributeModifier.Operation.ADDITION));
				return builder.build();
			}
			return super.func_111205_h(equipmentSlot);
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
			ItemStack itemstack = player.func_184586_b(hand);
			if (player.func_225608_bj_()) {
				// The position is captured before func_184597_cx runs, so the lightning and sounds
				// below use the spot where the use began.
				double x = player.func_226277_ct_();
				double y = player.func_226278_cu_();
				double z = player.func_226281_cx_();
				player.func_184597_cx();
				// The tag is created and attached when missing, so the toggle write at the end
				// lands on the stack and is not lost on a detached compound.
				CompoundNBT tags = itemstack.func_77978_p();
				if (tags == null) {
					tags = new CompoundNBT();
					itemstack.func_77982_d(tags);
				}

				// Both this block and the one below test the flag before it is flipped, so only
				// one runs per call. Trace: with the flag false, this "ON" block runs, the next
				// test is still false, and the final line stores true.
				if (!tags.func_74767_n("ring_activated")) {
					player.canUpdate();
					player.canUpdate(true);
					player.field_70725_aQ = 0;
					player.func_110149_m(Float.POSITIVE_INFINITY);
					player.func_70606_j(player.func_110138_aP());
					{
						Vector3d _center = player.func_70040_Z();
						LightningBoltEntity _ent = EntityType.field_200728_aG.func_200721_a(world);
						// The bolt lands half a block behind the player along the horizontal look
						// direction. For example, x = 10.3 with a look x-component of 1 gives 9.8,
						// which BlockPos floors to block 9.
						_ent.func_233576_c_(Vector3d.func_237492_c_(new BlockPos(x - (1 * 0.5 * _center.field_72450_a), y, z - (1 * 0.5 * _center.field_72449_c))));
						_ent.func_233623_a_(true);
						_ent.field_70264_a = 99;
						world.func_217376_c(_ent);
					}
					if (world instanceof World && !world.func_201670_d()) {
						world.func_184134_a(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue((new ResourceLocation("heaven_block:boss_sign_sfx"))),
								SoundCategory.MASTER, 0.7F, 1.0F, false);
					} else {
						world.func_184134_a(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue((new ResourceLocation("heaven_block:boss_sign_sfx"))),
								SoundCategory.MASTER, 0.7F, 1.0F, false);
					}
					player.func_146105_b(new StringTextComponent(new StringBuilder().append(TextFormatting.BOLD).append("ON").toString()), true);

				}
				// The "OFF" path puts back base values for reach, swim speed and one attack
				// attribute, and zeroes another attribute. It restores movement values and removes
				// the five effects that the tick handler keeps applying.
				if (tags.func_74767_n("ring_activated")) {
					player.func_110148_a(Attributes.field_233823_f_).func_111128_a(1f);
					player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111128_a(ForgeMod.SWIM_SPEED.get().func_111110_b());
					player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111128_a(ForgeMod.REACH_DISTANCE.get().func_111110_b());
					player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0);
					// Two ability flags are cleared only when field_75098_d is false and
					// func_175149_v is false; otherwise they are left as they were.
					if (!player.field_71075_bZ.field_75098_d && !player.func_175149_v()) {
						player.field_71075_bZ.field_75101_c = false;
						player.field_71075_bZ.field_75100_b = false;
					}
					player.field_70747_aH = 0.02f;
					player.field_70138_W = 0.618034f;
					player.field_71075_bZ.func_195931_a(0.1f);
					player.canUpdate();
					player.canUpdate(true);

					// These are the same five effects the tick handler adds at its effect lines
					// while the player is tracked, so switching off removes them at once instead
					// of waiting for them to expire.
					player.func_195063_d(Effects.field_76428_l);
					player.func_195063_d(Effects.field_76429_m);
					player.func_195063_d(Effects.field_76422_e);
					player.func_195063_d(Effects.field_76432_h);
					player.func_195063_d(Effects.field_76439_r);
					player.func_110149_m(0f);

					if (world instanceof World && !world.func_201670_d()) {
						world.func_184134_a(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue((new ResourceLocation("heaven_block:boss_off_sign_sfx"))),
								SoundCategory.MASTER, 0.3F, 1.0F, false);
					} else {
						world.func_184134_a(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue((new ResourceLocation("heaven_block:boss_off_sign_sfx"))),
								SoundCategory.MASTER, 0.3F, 1.0F, false);
					}

					player.func_146105_b(new StringTextComponent(new StringBuilder().append(TextFormatting.BOLD).append("OFF").toString()), true);

				}
				// The toggle comes after both branches so each branch sees the flag as it was when
				// the use began.
				tags.func_74757_a("ring_activated", !tags.func_74767_n("ring_activated"));
				return new ActionResult(ActionResultType.PASS, player.func_184586_b(hand));
			}
			return new ActionResult(ActionResultType.FAIL, player.func_184586_b(hand));
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public boolean func_77636_d(ItemStack stack) {
			// A missing tag is replaced with an empty one, so from then on the stack always
			// carries a tag. The glint shows when the superclass wants one or when the ring is
			// activated.
			if (stack.func_77978_p() == null) {
				stack.func_77982_d(new CompoundNBT());
				return super.func_77636_d(stack);
			}
			if (stack.func_77978_p() != null) {
				return super.func_77636_d(stack) || stack.func_77978_p().func_74767_n("ring_activated");
			}
			return super.func_77636_d(stack);
		}

		@Override
		public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
			if (entity instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) entity;
				// The search box is the player's box grown by 128 in every direction. The result
				// is copied into a new list so that removing the player does not change the
				// world's result.
				List<Entity> entities = new ArrayList<>(player.func_130014_f_().func_72839_b(player, player.func_174813_aQ().func_186662_g(128)));
				List<Entity> items = new ArrayList<>();
				entities.remove(player);
				CompoundNBT tags = stack.func_77978_p();
				if (tags == null) {
					tags = new CompoundNBT();
					stack.func_77982_d(tags);
				}
				if (tags.func_74767_n("ring_activated")) {
					if (player.func_225608_bj_()) {
						player.field_70170_p.func_184134_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
								ForgeRegistries.SOUND_EVENTS.getValue((new ResourceLocation("heaven_block:heavenly_smite_sfx"))),
								SoundCategory.MASTER, 0.6F, 1.0F, false);
						for (Entity entityiterator : entities) {
							if (entityiterator != null && player.func_70068_e(entityiterator) <= 69f * 69f && entityiterator != player
									&& !(entityiterator instanceof ExperienceOrbEntity) && !(entityiterator instanceof ItemEntity)) {
								// The player's health and food values are refilled once per
								// target, before that target is hit.
								player.func_70606_j(player.func_110138_aP());
								if (player.func_71024_bL().func_75116_a() < 20)
									player.func_71024_bL().func_75114_a(20);
								if (player.func_71024_bL().func_75116_a() < 20)
									player.func_71024_bL().func_75119_b(20F);
								player.func_71024_bL().func_75113_a(-20F);
								player.func_71024_bL().func_75122_a(20, 20F);
								player.func_71009_b(entityiterator);
								entityiterator.field_70172_ad = 0;
								entityiterator.func_184224_h(false);
								entityiterator.func_82142_c(false);
								// A PlayerEntity target also matches the LivingEntity test below,
								// so it receives two bolts and both sets of changes, the
								// player-only food zeroing included.
								if (entityiterator instanceof PlayerEntity) {
									PlayerEntity _entity = (PlayerEntity) entityiterator;
									_entity.func_110149_m(0f);

									{
										Vector3d _center = new Vector3d(_entity.func_226277_ct_(), _entity.func_226278_cu_(), _entity.func_226281_cx_());
										LightningBoltEntity _ent = EntityType.field_200728_aG.func_200721_a(_entity.field_70170_p);
										_ent.func_233576_c_(Vector3d.func_237492_c_(new BlockPos(_center.func_82615_a(), _center.func_82617_b(), _center.func_82616_c())));
										_ent.func_233623_a_(true);
										_ent.field_70264_a = 99;
										_entity.field_70170_p.func_217376_c(_ent);
									}
									if (_entity instanceof PlayerEntity) {
										_entity.func_190777_m(true);
									}
									player.func_70606_j(player.func_110138_aP());
									player.func_71024_bL().func_75122_a(20, 20F);
									_entity.func_71024_bL().func_75114_a(0);
									_entity.func_71024_bL().func_75119_b(0);
								}
								// Several attributes are zeroed before the damage call. Then
								// damage of positive infinity is applied through the chained
								// source, followed by func_70645_a and two zeroing setters. Each
								// step runs whether or not the previous one took effect.
								if (entityiterator instanceof LivingEntity) {
									LivingEntity _entity = (LivingEntity) entityiterator;
									_entity.func_110149_m(0f);

									{
										Vector3d _center = new Vector3d(_entity.func_226277_ct_(), _entity.func_226278_cu_(), _entity.func_226281_cx_());
										LightningBoltEntity _ent = EntityType.field_200728_aG.func_200721_a(_entity.field_70170_p);
										_ent.func_233576_c_(Vector3d.func_237492_c_(new BlockPos(_center.func_82615_a(), _center.func_82617_b(), _center.func_82616_c())));
										_ent.func_233623_a_(true);
										_ent.field_70264_a = 99;
										_entity.field_70170_p.func_217376_c(_ent);
									}
									player.func_70606_j(player.func_110138_aP());
									player.func_71024_bL().func_75122_a(20, 20F);
									_entity.func_110148_a(Attributes.field_233826_i_).func_111128_a(0);
									_entity.func_110148_a(Attributes.field_233827_j_).func_111128_a(0);
									_entity.func_110148_a(Attributes.field_233820_c_).func_111128_a(0);
									_entity.func_110148_a(Attributes.field_233818_a_).func_111128_a(0);
									_entity.func_70097_a(DamageSource.func_76365_a(player).func_76359_i().func_76348_h().func_151518_m(),
											Float.POSITIVE_INFINITY);
									_entity.func_70645_a(DamageSource.func_76365_a(player).func_76359_i().func_76348_h().func_151518_m());
									_entity.func_70606_j(0);
									_entity.func_110149_m(0);
								} else {
									{
										Vector3d _center = new Vector3d(entityiterator.func_226277_ct_(), entityiterator.func_226278_cu_(), entityiterator.func_226281_cx_());
										LightningBoltEntity _ent = EntityType.field_200728_aG.func_200721_a(entityiterator.field_70170_p);
										_ent.func_233576_c_(Vector3d.func_237492_c_(new BlockPos(_center.func_82615_a(), _center.func_82617_b(), _center.func_82616_c())));
										_ent.func_233623_a_(true);
										_ent.field_70264_a = 99;
										entityiterator.field_70170_p.func_217376_c(_ent);
									}
									entityiterator.field_70173_aa = 0;
									entityiterator.field_70128_L = true;
									entityiterator.func_70106_y();
									entityiterator.onRemovedFromWorld();
								}
								// PartEntity does not extend LivingEntity, so a part has already
								// gone through the removal branch above before this
								// infinite-damage call reaches it.
								if (entityiterator instanceof PartEntity) {
									PartEntity<?> _entity = (PartEntity<?>) entityiterator;
									player.func_70606_j(player.func_110138_aP());
									player.func_71024_bL().func_75122_a(20, 20F);
									_entity.func_184224_h(false);
									_entity.func_70097_a(DamageSource.func_76365_a(player).func_76359_i().func_76348_h().func_151518_m(),
											Float.POSITIVE_INFINITY);
								}
							}
							// In the smite branch, items and orbs are gathered in the same loop
							// but are excluded from the strike by the earlier condition.
							if (entityiterator != null && (entityiterator instanceof ExperienceOrbEntity || entityiterator instanceof ItemEntity))
								items.add(entityiterator);
						}

					} else {
						for (Entity entityiterator : entities) {
							if (entityiterator != null && (entityiterator instanceof ExperienceOrbEntity || entityiterator instanceof ItemEntity)
									&& player.func_70068_e(entityiterator) <= 100)
								items.add(entityiterator);
						}
					}
					// Transfers happen only when field_72995_K is false. On the other side the
					// list is still built but not used.
					if (!player.field_70170_p.field_72995_K) {
						for (Entity item : items) {
							if (item instanceof ItemEntity) {
								((ItemEntity) item).func_174868_q();
								((ItemEntity) item).func_70100_b_(player);
							} else if (item instanceof ExperienceOrbEntity) {
								// field_71090_bL is zeroed before every orb, not once before the
								// loop, so each orb call in the batch sees it at 0.
								player.field_71090_bL = 0;
								((ExperienceOrbEntity) item).func_70100_b_(player);
							}
						}
					}
				}
			}
			return false;
		}

		@Override
		public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
			itemstack.func_196085_b(0);
			boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
			if (sourceentity instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) sourceentity;
				if (entity instanceof PlayerEntity) {
					PlayerEntity _entity = (PlayerEntity) entity;
					_entity.func_190777_m(true);
					player.func_70606_j(player.func_110138_aP());
					player.func_71024_bL().func_75122_a(20, 20F);
					_entity.func_71024_bL().func_75114_a(0);
					_entity.func_71024_bL().func_75119_b(0);
				}
				if (entity instanceof LivingEntity) {
					player.func_70606_j(player.func_110138_aP());
					player.func_71024_bL().func_75122_a(20, 20F);
					entity.func_110148_a(Attributes.field_233826_i_).func_111128_a(0);
					entity.func_110148_a(Attributes.field_233827_j_).func_111128_a(0);
					entity.func_110148_a(Attributes.field_233820_c_).func_111128_a(0);
					entity.func_110148_a(Attributes.field_233818_a_).func_111128_a(0);
					entity.func_70097_a(DamageSource.func_76365_a(player).func_76359_i().func_76348_h().func_151518_m(),
							Float.POSITIVE_INFINITY);
					entity.func_70645_a(DamageSource.func_76365_a(player).func_76359_i().func_76348_h().func_151518_m());
					entity.func_70606_j(0);
					entity.func_110149_m(0);
				}
			}
			return retval;
		}

		@Override
		public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {

			player.func_70606_j(player.func_110138_aP());
			if (player.func_71024_bL().func_75116_a() < 20)
				player.func_71024_bL().func_75114_a(20);
			if (player.func_71024_bL().func_75116_a() < 20)
				player.func_71024_bL().func_75119_b(20F);
			player.func_71024_bL().func_75113_a(-20F);
			player.func_71024_bL().func_75122_a(20, 20F);
			player.func_71009_b(entity);
			entity.field_70172_ad = 0;
			entity.func_184224_h(false);
			entity.func_82142_c(false);
			if (entity instanceof PlayerEntity) {
				PlayerEntity _entity = (PlayerEntity) entity;
				_entity.func_110149_m(0f);
				if (_entity instanceof PlayerEntity) {
					_entity.func_190777_m(true);
				}
				player.func_70606_j(player.func_110138_aP());
				player.func_71024_bL().func_75122_a(20, 20F);
				_entity.func_71024_bL().func_75114_a(0);
				_entity.func_71024_bL().func_75119_b(0);
			}
			if (entity instanceof LivingEntity) {
				LivingEntity _entity = (LivingEntity) entity;
				_entity.func_110149_m(0f);
				// Knockback strength is 0.4, aimed along the attacker's yaw converted to radians
				// with 0.017453292 (pi/180). At yaw 90 degrees, sin gives 1 and -cos gives about
				// 0, so the push runs along +x.
				_entity.func_233627_a_(0.4f, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(player.field_70177_z * 0.017453292F));
				player.func_70606_j(player.func_110138_aP());
				player.func_71024_bL().func_75122_a(20, 20F);
				_entity.func_110148_a(Attributes.field_233826_i_).func_111128_a(0);
				_entity.func_110148_a(Attributes.field_233827_j_).func_111128_a(0);
				_entity.func_110148_a(Attributes.field_233820_c_).func_111128_a(0);
				_entity.func_110148_a(Attributes.field_233818_a_).func_111128_a(0);
				_entity.func_70097_a(DamageSource.func_76365_a(player).func_76359_i().func_76348_h().func_151518_m(),
						Float.POSITIVE_INFINITY);
				_entity.func_70645_a(DamageSource.func_76365_a(player).func_76359_i().func_76348_h().func_151518_m());
				_entity.func_70606_j(0);
				_entity.func_110149_m(0);
			} else {
				entity.field_70173_aa = 0;
				entity.field_70128_L = true;
				entity.func_70106_y();
				entity.onRemovedFromWorld();
			}
			// As in the swing handler, a PartEntity reaches here after the non-living removal
			// branch has already run on it.
			if (entity instanceof PartEntity) {
				PartEntity<?> _entity = (PartEntity<?>) entity;
				player.func_70606_j(player.func_110138_aP());
				player.func_71024_bL().func_75122_a(20, 20F);
				_entity.func_184224_h(false);
				_entity.func_70097_a(DamageSource.func_76365_a(player).func_76359_i().func_76348_h().func_151518_m(),
						Float.POSITIVE_INFINITY);
			}
			return true;
		}

		@Override
		public int getItemEnchantability(ItemStack stack) {
			return 0;
		}

		@Override
		public boolean showDurabilityBar(ItemStack stack) {
			return false;
		}

		@Override
		public int getMaxDamage(ItemStack stack) {
			// Integer.MAX_VALUE as the maximum, along with damage being reset to 0, leaves no
			// reachable wear value.
			return Integer.MAX_VALUE;
		}

		@Override
		public String func_77658_a() {
			return "item.heaven_block.oba_hebium_ring";
		}

		@Override
		public int func_77619_b() {
			return 127;
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, BlockState par2Block) {
			// Negative infinity for every block state, whatever the stack or state.
			return Float.NEGATIVE_INFINITY;
		}

		@Override
		public boolean func_150897_b(BlockState blockIn) {
			return false;
		}
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Registers a separate ObaHebiumRing instance on the Forge event bus, not the one created
		// by initElements.
		MinecraftForge.EVENT_BUS.register(new ObaHebiumRing());
	}

	@Mod.EventBusSubscriber(modid = "heaven_block", bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class ObaHebun {
		/**
		 * Keys have the form "name:flag", where flag is the world's field_72995_K, so the same
		 * player is tracked separately per side. It is synchronized because handlers may run on
		 * more than one thread. onPlayerUpdate adds a key only when it is absent, so that path
		 * adds no duplicates.
		 */
		public static List<String> playersActivatedRing = Collections.synchronizedList(new ArrayList<>());

		// True if any main, armor or offhand stack is an activated ring
		public static boolean ringOn(PlayerEntity player) {
			// Built once per call from `block` and used only for func_77969_a comparisons against
			// each slot.
			ItemStack stack = new ItemStack(ObaHebiumRingItem.block);
			// Covers the three inventory lists: main, armor and offhand. Empty stacks and stacks
			// without a tag are skipped.
			for (List<ItemStack> list : Arrays.asList(player.field_71071_by.field_70462_a, player.field_71071_by.field_70460_b, player.field_71071_by.field_184439_c)) {
				for (ItemStack itemstack : list) {
					if (!itemstack.func_190926_b() && itemstack.func_77969_a(stack)) {
						if (itemstack.func_77978_p() != null && itemstack.func_77978_p().func_74767_n("ring_activated")) {
							return true;
						}
					}
				}
			}
			return false;
		}

		public static boolean heldRing(PlayerEntity player) {
			// The activated stack does not have to be the one in the main hand. For example, an
			// activated ring in the offhand plus an inactive ring in the main hand returns true.
			String key = playerKey(player);
			if (ringOn(player) || playersActivatedRing.contains(key)) {
				if (player.func_184614_ca().func_77973_b() == ObaHebiumRingItem.block) {
					return true;
				}
			}
			return false;
		}

		public static String playerKey(PlayerEntity player) {
			// For example, a player named "name" gives "name:false" on one side and "name:true" on
			// the other.
			return player.func_146103_bH().getName() + ":" + player.func_130014_f_().field_72995_K;
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
			PlayerEntity player = event.player;
			World world = player.field_70170_p;
			double x = player.func_226277_ct_();
			double y = player.func_226278_cu_();
			double z = player.func_226281_cx_();
			String key = playerKey(player);
			if (ringOn(player)) {

				// Runs every tick while any activated ring is present, before and independent of
				// the list check; reach is set to 7 here, not added.
				player.field_70172_ad = 20;
				player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111128_a(7);

			}

			if (playersActivatedRing.contains(key)) {
				if (ringOn(player)) {
					player.func_184811_cZ().func_185142_b(player.func_184614_ca().func_77973_b());
					player.field_70170_p.func_72960_a(player, (byte) 1);
					player.field_71090_bL = 0;

					player.field_70172_ad = 20;
					if (!player.field_71075_bZ.field_75101_c) {
						player.field_71075_bZ.field_75101_c = true;
					}
					player.func_195064_c(new EffectInstance(Effects.field_76439_r, 618, 0, false, false));
					player.func_70050_g(300);
					// Only raises the base value to 20 when it is lower and never lowers a higher
					// value.
					if (player.func_110148_a(Attributes.field_233818_a_).func_111125_b() < 20.0) {
						player.func_110148_a(Attributes.field_233818_a_).func_111128_a(20.0);
					}
					// Effects are copied to a new list before removal so the loop does not iterate
					// the collection it changes. Only effects that fail both func_188408_i and the
					// NEUTRAL check are removed.
					List<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
					for (EffectInstance potion : effects) {
						if (!(potion.func_188419_a().func_188408_i() || potion.func_188419_a().func_220303_e() == EffectType.NEUTRAL)) {
							player.func_195063_d(potion.func_188419_a());
						}
					}
					player.func_110148_a(Attributes.field_233820_c_).func_111128_a(20);
					player.func_110149_m(Float.POSITIVE_INFINITY);
					player.func_70606_j(player.func_110138_aP());
					player.field_70144_Y = 1;
					player.func_70066_B();
					if (player.func_71024_bL().func_75116_a() < 20)
						player.func_71024_bL().func_75114_a(20);
					if (player.func_71024_bL().func_75116_a() < 20)
						player.func_71024_bL().func_75119_b(20F);
					player.func_71024_bL().func_75113_a(-20F);
					player.func_71024_bL().func_75122_a(20, 20F);
					// The short 18-tick durations are renewed every tick, so these effects last
					// only while tracking continues and run out soon after it stops.
					player.func_195064_c(new EffectInstance(Effects.field_76428_l, 18, 256, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76429_m, 18, 256, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76422_e, 18, 1, false, false));
					player.func_195064_c(new EffectInstance(Effects.field_76432_h, 18, 100, false, false));

					// Sprinting (func_70051_ag true) gives 0.02414 * 2.618, about 0.0632.
					// Otherwise it is 0.01618 * 2.414, about 0.0391. The OFF paths set it back to
					// 0.02.
					player.field_70747_aH = (player.func_70051_ag() ? 0.02414f : 0.01618f) * (player.func_70051_ag() ? 2.618f : 2.414f);
					player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111128_a(4);
					player.field_70138_W = 1.1618034f;
					player.field_71075_bZ.func_195931_a(0.3f);
					player.func_70645_a(DamageSource.func_76365_a(player).func_76359_i().func_76348_h().func_151518_m());
					player.field_70725_aQ = 0;
					player.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.22499999403953552);

					// Both persistent keys are deleted on every tracked tick, so a value written
					// by other code lasts at most until the next tick.
					player.getPersistentData().func_82580_o("inDamageLoop");
					player.getPersistentData().func_82580_o("inSpinDamage");

				} else {
					// Removing the key first means this reset branch runs on a single tick only;
					// after that the player falls into the untracked path.
					playersActivatedRing.remove(key);

					player.field_70172_ad = 0;
					player.field_70144_Y = 0;
					player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111128_a(ForgeMod.REACH_DISTANCE.get().func_111110_b());
					player.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111128_a(ForgeMod.SWIM_SPEED.get().func_111110_b());
					player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0);
					player.func_110148_a(Attributes.field_233823_f_).func_111128_a(1);
					player.func_110148_a(Attributes.field_233818_a_).func_111128_a(20);

					if (!player.field_71075_bZ.field_75098_d && !player.func_175149_v()) {
						player.field_71075_bZ.field_75101_c = false;
						player.field_71075_bZ.field_75100_b = false;
					}
					player.field_70747_aH = 0.02f;
					player.field_70138_W = 0.618034f;
					player.field_71075_bZ.func_195931_a(0.05f);
					player.func_195063_d(Effects.field_76428_l);
					player.func_195063_d(Effects.field_76429_m);
					player.func_195063_d(Effects.field_76422_e);
					player.func_195063_d(Effects.field_76432_h);
					player.func_195063_d(Effects.field_76439_r);
					player.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.10000000149011612);
					player.func_110149_m(0f);
				}
			} else {
				if (ringOn(player)) {
					// The persistent flag makes the sign sound play on the first activation only.
					// It is not removed by any handler here, so later activations stay silent
					// while the player's persistent data keeps it.
					if (!player.getPersistentData().func_74767_n("heardCrazyNoisyBizarreSound")) {
						if (world instanceof World && !world.func_201670_d()) {
							player.getPersistentData().func_74757_a("heardCrazyNoisyBizarreSound", true);
							world.func_184134_a(x, y, z,
									(SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue((new ResourceLocation("heaven_block:boss_sign_sfx"))),
									SoundCategory.MASTER, 0.7F, 1.0F, false);
						} else {
							player.getPersistentData().func_74757_a("heardCrazyNoisyBizarreSound", true);
							world.func_184134_a(x, y, z,
									(SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue((new ResourceLocation("heaven_block:boss_sign_sfx"))),
									SoundCategory.MASTER, 0.7F, 1.0F, false);
						}
					}
					// Adds the key without the effect block running, so the first active tick only
					// plays the sound and starts tracking.
					playersActivatedRing.add(key);
				}
			}

		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onPlayerDeath(LivingDeathEvent event) {
			Entity entity = event.getEntityLiving();
			if (entity instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) event.getEntityLiving();
				String key = playerKey(player);
				if (playersActivatedRing.contains(key) || ringOn(player)) {
					player.field_70170_p.func_72960_a(player, (byte) 1);
					{
						if (!event.isCanceled()) {
							event.setCanceled(true);
						}
					}
					player.field_70172_ad = 20;
					player.func_70066_B();
					player.func_110149_m(Float.POSITIVE_INFINITY);
					player.func_70606_j(player.func_110138_aP());
				}

			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onPlayerDamaged(LivingDamageEvent event) {
			if (event.getEntityLiving() instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) event.getEntityLiving();
				String key = playerKey(player);
				if (playersActivatedRing.contains(key) || ringOn(player)) {
					player.field_70170_p.func_72960_a(player, (byte) 1);
					player.func_70645_a(DamageSource.func_76365_a(player));
					player.func_70606_j(player.func_110138_aP());
					event.setAmount(0);
					{
						if (!event.isCanceled()) {
							event.setCanceled(true);
						}
					}
				}

			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onPlayerGetHurt(LivingHurtEvent event) {
			if (event.getEntityLiving() instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) event.getEntityLiving();
				String key = playerKey(player);
				if (playersActivatedRing.contains(key) || ringOn(player)) {
					player.field_70170_p.func_72960_a(player, (byte) 1);
					player.func_70645_a(DamageSource.func_76365_a(player));
					player.func_70606_j(player.func_110138_aP());
					event.setAmount(0);
					{
						if (!event.isCanceled()) {
							event.setCanceled(true);
						}
					}
				}

			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onPlayerBeingAttacked(LivingAttackEvent event) {
			if (event.getEntityLiving() instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) event.getEntityLiving();
				String key = playerKey(player);
				if (playersActivatedRing.contains(key) || ringOn(player)) {
					player.field_70170_p.func_72960_a(player, (byte) 1);
					player.func_70645_a(DamageSource.func_76365_a(player));
					player.func_70606_j(player.func_110138_aP());
					{
						if (!event.isCanceled()) {
							event.setCanceled(true);
						}
					}
				}

			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onLivingGetDamaged(LivingDamageEvent event) {
			if (event.getSource().func_76346_g() != null) {
				Entity entity = event.getEntity();
				Entity src = event.getSource().func_76346_g();
				if (src instanceof PlayerEntity && entity != src) {
					PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();

					if (heldRing(player) && entity != player) {
						entity.field_70172_ad = 0;
						entity.func_184224_h(false);
						player.func_70606_j(player.func_110138_aP());
						if (player.func_71024_bL().func_75116_a() < 20)
							player.func_71024_bL().func_75114_a(20);
						if (player.func_71024_bL().func_75116_a() < 20)
							player.func_71024_bL().func_75119_b(20F);
						player.func_71024_bL().func_75122_a(20, 20F);
						if (entity instanceof LivingEntity) {
							LivingEntity _entity = (LivingEntity) entity;
							{
								// The amount is written only when it is not already infinite, so a
								// higher-priority handler's infinite value is not rewritten.
								if (event.getAmount() != Float.POSITIVE_INFINITY) {
									event.setAmount(Float.POSITIVE_INFINITY);
								}
							}
							event.getSource().func_76359_i().func_76348_h().func_151518_m();
							_entity.func_70015_d(10000);
						}
					}
				}
			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onLivingGetHurt(LivingHurtEvent event) {
			if (event.getSource().func_76346_g() != null) {
				Entity entity = event.getEntity();
				Entity src = event.getSource().func_76346_g();
				if (src instanceof PlayerEntity && entity != src) {
					PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
					if (heldRing(player) && entity != player) {
						entity.field_70172_ad = 0;
						entity.func_184224_h(false);
						player.func_70606_j(player.func_110138_aP());
						if (player.func_71024_bL().func_75116_a() < 20)
							player.func_71024_bL().func_75114_a(20);
						if (player.func_71024_bL().func_75116_a() < 20)
							player.func_71024_bL().func_75119_b(20F);
						player.func_71024_bL().func_75122_a(20, 20F);
						if (entity instanceof LivingEntity) {
							LivingEntity _entity = (LivingEntity) entity;
							_entity.func_70015_d(10000);
							{
								if (event.getAmount() != Float.POSITIVE_INFINITY) {
									event.setAmount(Float.POSITIVE_INFINITY);
								}
							}
							event.getSource().func_76359_i().func_76348_h().func_151518_m();
						}
					}
				}
			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onLivingBeingAttacked(LivingAttackEvent event) {
			if (event.getSource().func_76346_g() != null) {
				Entity entity = event.getEntity();
				Entity src = event.getSource().func_76346_g();
				if (src instanceof PlayerEntity) {
					PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
					if (heldRing(player) && entity != player) {
						entity.field_70172_ad = 0;
						entity.func_184224_h(false);
						player.func_70606_j(player.func_110138_aP());
						if (player.func_71024_bL().func_75116_a() < 20)
							player.func_71024_bL().func_75114_a(20);
						if (player.func_71024_bL().func_75116_a() < 20)
							player.func_71024_bL().func_75119_b(20F);
						player.func_71024_bL().func_75122_a(20, 20F);
						if (entity instanceof LivingEntity) {
							LivingEntity _entity = (LivingEntity) entity;
							_entity.func_70015_d(10000);
							event.getSource().func_76359_i().func_76348_h().func_151518_m();
						} else {
							entity.field_70173_aa = 0;
							entity.field_70128_L = true;
							entity.func_70106_y();
							entity.onRemovedFromWorld();
						}
					}
				}
			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onPlayerMine(PlayerInteractEvent.LeftClickBlock event) {
			// Returns early when field_72995_K is set, when the event has no phase, or when the
			// player's field_75098_d is true.
			if (event.getWorld().field_72995_K) {
				return;
			} else if (event.getPhase() == null) {
				return;
			} else if (event.getPlayer().field_71075_bZ.field_75098_d) {
				return;
			}
			World world = event.getWorld();
			// Coordinates are copied to doubles and rebuilt into a BlockPos. i1 is the y just
			// above the block, where experience is spawned.
			double i = event.getPos().func_177958_n();
			double j = event.getPos().func_177956_o();
			double k = event.getPos().func_177952_p();
			BlockPos pos = new BlockPos(i, j, k);
			BlockState state = world.func_180495_p(pos);
			Block block = state.func_177230_c();
			Block defaultBlock = state.func_177230_c().func_176223_P().func_177230_c();
			PlayerEntity player = event.getPlayer();
			double i1 = j + 1;
			if (!world.field_72995_K) {
				ServerWorld worldServer = (ServerWorld) world;
				if (heldRing(player)) {
					{
						if (!event.isCanceled()) {
							// With a held ring the normal click handling is cancelled and the
							// block is removed by one of three paths below.
							event.setCanceled(true);
						}
					}
					// One specific block drops a different block's item and is destroyed without
					// its normal drops.
					if (block == Blocks.field_185778_de) {
						world.func_217376_c(new ItemEntity(world, i + 0.5, j + 0.5, k + 0.5, new ItemStack(Blocks.field_150432_aD)));
						world.func_175655_b(new BlockPos(i, j, k), false);
					} else if (block != Blocks.field_150477_bB && block != Blocks.field_150458_ak && block != Blocks.field_150357_h && block != Blocks.field_180401_cv && block != Blocks.field_150378_br && block != Blocks.field_150474_ac && state.func_185904_a() != Material.field_151588_w && state.func_185904_a() != Material.field_151598_x
							&& state.func_185904_a() != Material.field_151568_F && state.func_185904_a() != Material.field_151597_y && state.func_185904_a() != Material.field_151596_z && state.func_185904_a() != Material.field_151592_s && state.func_185887_b(worldServer, pos) >= 0f) {
						block.func_180637_b(worldServer, new BlockPos(i, i1, k), block.getExpDrop(state, world, pos, 1, 0));
						world.func_175655_b(new BlockPos(i, j, k), true);
					} else {
						// Everything the normal path excludes drops the stack from
						// defaultBlock.func_185473_a at the block's center, and is destroyed with
						// drops disabled.
						world.func_217376_c(new ItemEntity(world, i + 0.5, j + 0.5, k + 0.5, defaultBlock.func_185473_a(worldServer, pos, state)));
						world.func_175655_b(new BlockPos(i, j, k), false);
					}

				}
			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onLivingDrops(LivingDropsEvent event) {
			// Only kills by a player holding a ring, and only while the checked game rule is on,
			// get extra loot.
			if (event.getSource().func_76346_g() instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
				if (!heldRing(player))
					return;
				if (player.func_130014_f_().func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e)) {
					// Both skeleton kinds add one item whenever recently hit, on top of any
					// existing drops.
					if (event.isRecentlyHit() && (event.getEntityLiving() instanceof WitherSkeletonEntity
							|| event.getEntityLiving() instanceof SkeletonEntity)) {
						addDrop(event, new ItemStack(Items.field_196183_dw, 1));
					}
						if (event.isRecentlyHit() && event.getEntityLiving() instanceof EnderDragonEntity
								&& event.getSource().func_76346_g() instanceof PlayerEntity) {
							addDrop(event, new ItemStack(Items.field_196151_dA, 1));
							addDrop(event, new ItemStack(Items.field_221832_dz, 1));
						}
						if (event.isRecentlyHit() && event.getEntityLiving() instanceof GhastEntity
								&& event.getSource().func_76346_g() instanceof PlayerEntity) {
							// Ghasts, endermen and shulkers add their stacks, of 5, 10 and 10,
							// only when the drop list is empty, so they fill an empty list instead
							// of adding to existing loot.
							if (event.getDrops().isEmpty()) {
								addDrop(event, new ItemStack(Items.field_151073_bk, 5));
							}
						}
						if (event.isRecentlyHit() && event.getEntityLiving() instanceof EndermanEntity
								&& event.getSource().func_76346_g() instanceof PlayerEntity) {
							if (event.getDrops().isEmpty()) {
								addDrop(event, new ItemStack(Items.field_151079_bi, 10));
							}
						}
						if (event.isRecentlyHit() && event.getEntityLiving() instanceof ShulkerEntity
								&& event.getSource().func_76346_g() instanceof PlayerEntity) {
							if (event.getDrops().isEmpty()) {
								addDrop(event, new ItemStack(Items.field_190930_cZ, 10));
							}
						}
				}
			}
		}

		private void addDrop(LivingDropsEvent event, ItemStack drop) {
			// The drop spawns at the dying entity's position. func_174869_p is called on it before
			// it is added to the event's list, so it is spawned together with the other drops.
			ItemEntity itemEntity = new ItemEntity(event.getEntityLiving().field_70170_p, event.getEntityLiving().func_226277_ct_(),
					event.getEntityLiving().func_226278_cu_(), event.getEntityLiving().func_226281_cx_(), drop);
			itemEntity.func_174869_p();
			event.getDrops().add(itemEntity);
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onPlayerFall(LivingFallEvent event) {
			Entity entity = event.getEntityLiving();
			if (entity instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) event.getEntityLiving();
				String key = playerKey(player);
				if (playersActivatedRing.contains(key) || ringOn(player)) {
					{
						if (!event.isCanceled()) {
							event.setCanceled(true);
						}
					}
					event.setDistance(0);
					event.setDamageMultiplier(0);
					player.field_70143_R = 0;
				}

			}
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void onPlayerJump(LivingEvent.LivingJumpEvent event) {
			if (event.getEntityLiving() instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) event.getEntityLiving();
				String key = playerKey(player);
				if (playersActivatedRing.contains(key) || ringOn(player)) {
					{
						Vector3d _vec = player.func_213322_ci();
						// Horizontal speed is multiplied by 1.309 and vertical speed gains
						// 0.0618034. For example, an x velocity of 0.2 becomes 0.2618.
						player.func_213293_j(_vec.field_72450_a + _vec.field_72450_a * 0.309f, _vec.field_72448_b + 1f * 0.06180340f, _vec.field_72449_c + _vec.field_72449_c * 0.309f);
					}
				}

			}
		}
	}
}
