/*
 * Defines the armor guardian, a boss mob built on the husk, and wires up its registration: the
 * entity type, a spawn egg, a renderer handler and an attribute handler are hooked in from the
 * constructor and initElements. Each new instance names itself and equips enchanted armor and a
 * sword, with the drop chance for all six equipment slots set to zero. Its AI keeps the inherited
 * goals and adds melee, player targeting and retaliation. A server-side boss bar is shown to
 * players when they start tracking the entity, hidden when they stop, and its progress follows
 * current over maximum health on each AI update.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.entity.renderer.ArmorGuardianRenderer;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.BossInfo;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@HeavenBlockModElements.ModElement.Tag
public class ArmorGuardianEntity extends HeavenBlockModElements.ModElement {
	/**
	 * Built once when the class loads. The custom client factory lets the client construct the
	 * entity from the spawn packet returned by func_213297_N. The hitbox is 0.6 wide and 1.95
	 * tall.
	 */
	public static EntityType<? extends AbelEntity> abel = (EntityType<AbelEntity>) EntityType.Builder.<AbelEntity>func_220322_a(AbelEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(AbelEntity::new).func_220321_a(0.6f, 1.95f).func_206830_a("armor_guardian").setRegistryName("armor_guardian");

	public ArmorGuardianEntity(HeavenBlockModElements instance) {
		super(instance, 43);
		// Registering in the constructor puts both handlers on the mod event bus; without the
		// attribute handler this code gives the type no attribute map.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ArmorGuardianRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// The registry supplier and the spawn egg both point at the same static type instance.
		elements.entities.add(() -> abel);
		elements.items.add(
				() -> new SpawnEggItem(abel, -13421773, -6710887, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("armor_guardian_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the parent's default map, and each call overrides one attribute value;
			// the final call adds one attribute at its default value, and the built map is stored
			// for the abel type.
			AttributeModifierMap.MutableAttribute ammma = AbelEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 300);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 20);
			ammma = ammma.func_233815_a_(Attributes.field_233827_j_, 20);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 15);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 64);
			ammma = ammma.func_233814_a_(Attributes.field_233829_l_);
			event.put(abel, ammma.func_233813_a_());
		}
	}

	public static class AbelEntity extends HuskEntity {
		public AbelEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet is ignored; the client-side path delegates to the main constructor with
			// the static type.
			this(abel, world);
		}

		public AbelEntity(EntityType<? extends AbelEntity> abel, World world) {
			super(abel, world);
			field_70728_aV = 100;
			func_94061_f(false);
			func_110163_bv();
			// The name is wrapped in gray and then reset, so only the name text renders gray.
			func_200203_b(new StringTextComponent(TextFormatting.GRAY + "Abel" + TextFormatting.RESET));
			ItemStack helmet = new ItemStack(Items.field_234763_ls_, 1);
			ItemStack chestplate = new ItemStack(Items.field_234764_lt_, 1);
			ItemStack leggings = new ItemStack(Items.field_234765_lu_, 1);
			ItemStack boots = new ItemStack(Items.field_234766_lv_, 1);
			ItemStack sword = new ItemStack(Items.field_151040_l, 1);
			// Enchantments go onto fresh stacks before they are equipped: each armor piece gets
			// the same enchantment at level 5, and the sword gets two enchantments at level 1.
			sword.func_77966_a(Enchantments.field_185302_k, 1);
			sword.func_77966_a(Enchantments.field_77334_n, 1);
			helmet.func_77966_a(Enchantments.field_180310_c, 5);
			chestplate.func_77966_a(Enchantments.field_180310_c, 5);
			leggings.func_77966_a(Enchantments.field_180310_c, 5);
			boots.func_77966_a(Enchantments.field_180310_c, 5);
			this.func_184201_a(EquipmentSlotType.MAINHAND, sword);
			this.func_184201_a(EquipmentSlotType.HEAD, helmet);
			this.func_184201_a(EquipmentSlotType.CHEST, chestplate);
			this.func_184201_a(EquipmentSlotType.LEGS, leggings);
			this.func_184201_a(EquipmentSlotType.FEET, boots);
			// A drop chance of zero in every slot, including the empty off hand, keeps this gear
			// from dropping on death.
			this.func_184642_a(EquipmentSlotType.MAINHAND, 0.0F);
			this.func_184642_a(EquipmentSlotType.OFFHAND, 0.0F);
			this.func_184642_a(EquipmentSlotType.HEAD, 0.0F);
			this.func_184642_a(EquipmentSlotType.CHEST, 0.0F);
			this.func_184642_a(EquipmentSlotType.LEGS, 0.0F);
			this.func_184642_a(EquipmentSlotType.FEET, 0.0F);
		}

		public IPacket<?> func_213297_N() {
			// A modded entity needs Forge's spawning packet so that the client can rebuild it
			// through the custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Calling super keeps the husk's own goals. The additions use priorities 1 to 6 across
			// the goal and target selectors, and lower numbers take precedence.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false) {
				// Reach threshold is 4.5 plus the square of the target's width; a width of 0.6
				// gives 4.5 + 0.36 = 4.86.
				protected double func_179512_a(LivingEntity entity) {
					return 4.5 + entity.func_213311_cf() * entity.func_213311_cf();
				}
			});
			// Player targeting at priority 2 takes precedence over retaliation at 3.
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false));
			this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(6, new RandomWalkingGoal(this, 1.0));
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Each call looks the sound up in the Forge registry by resource name; the sound is
			// not cached.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingdata,
				@Nullable CompoundNBT tag) {
			// After the parent's spawn setup, health is set to the maximum so the raised attribute
			// applies at once, func_82227_f(false) is forced, and the parent's return value is
			// passed through.
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);

			this.func_70606_j(this.func_110138_aP());
			this.func_82227_f(false);
			return retval;
		}
		/**
		 * Each entity has its own white, six-notch bar, titled independently of the entity's
		 * display name.
		 */
		private final ServerBossInfo bossInfo = new ServerBossInfo(new StringTextComponent("Armor Guardian"), BossInfo.Color.WHITE, BossInfo.Overlay.NOTCHED_6);

		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			// Adding the player here and removing them in func_184203_c keeps the bar's viewers in
			// step with the players tracking the entity.
			super.func_184178_b(player);
			this.bossInfo.func_186760_a(player);
		}

		@Override
		public void func_184203_c(ServerPlayerEntity player) {
			super.func_184203_c(player);
			this.bossInfo.func_186761_b(player);
		}

		@Override
		public void func_70619_bc() {
			super.func_70619_bc();
			// Progress is the health fraction, updated on every server AI update; 150 of a 300
			// maximum gives 0.5.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}
	}

}
