/*
 * Registers one single-stack ranged item of Rarity.EPIC and the projectile type it fires, and adds
 * both to the mod's element lists in initElements. The projectile is spawned when the item is used
 * on the server by a player whose persistent flag isAdvancedGoldenSpinUser is set, or whenever
 * ObaHebiumRingItem.ObaHebun.ringOn reports true. It flies along the player's look vector, plays a
 * shot sound and cannot be picked up. The projectile tags whatever it hits with inSpinDamage and
 * deals infinite damage, and its tick method sets off zero-strength explosions along the way.
 */
package com.teltavel.woh.heaven_block.item;

import com.teltavel.woh.heaven_block.HeavenBlockModElements;
import com.teltavel.woh.heaven_block.entity.renderer.HebiumBallRenderer;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@HeavenBlockModElements.ModElement.Tag
public class HebiumBallItem extends HeavenBlockModElements.ModElement {
	/**
	 * Forge's ObjectHolder injection fills this in once an item named heaven_block:hebium_ball is
	 * registered, so it stays null until then.
	 */
	@ObjectHolder("heaven_block:hebium_ball")
	public static final Item block = null;
	/**
	 * Built once at class load and shared by the item, by the spawn-packet constructor and by
	 * initElements. The builder enables velocity updates, sets tracking range 64, update interval
	 * 1, a 0.5 by 0.5 size and the client factory, and registers the type as steel_bullet.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.AMBIENT).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("steel_bullet")
					.setRegistryName("steel_bullet");
	public HebiumBallItem(HeavenBlockModElements instance) {
		super(instance, 9);
		// HebiumBallRenderer.ModelRegisterHandler goes onto the mod event bus at construction
		// time, before any element supplier runs.
		FMLJavaModLoadingContext.get().getModEventBus().register(new HebiumBallRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Suppliers are stored instead of instances, so ItemRanged is only built when the list is
		// consumed; the entity supplier hands back the shared static type.
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> arrow);
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(HeavenTabItemGroup.tab).func_200917_a(1).func_234689_a_().func_208103_a(Rarity.EPIC));
			setRegistryName("hebium_ball");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			ItemStack itemstack = entity.func_184586_b(hand);
			entity.func_184609_a(hand);
			super.onEntitySwing(itemstack, entity);
			// Because && binds tighter than ||, this reads (server and flag set) or
			// ringOn(entity). With the ring on, the branch also runs on the client, while the flag
			// alone counts only on the server. Example: client world, flag true, ring off gives
			// PASS.
			if((!world.field_72995_K && entity.getPersistentData().func_74767_n("isAdvancedGoldenSpinUser") || ObaHebiumRingItem.ObaHebun.ringOn(entity))) {
				ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
				// The three components of the player's look vector set the direction, and 6 and 0
				// are passed as the last two arguments of func_70186_c.
				entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, 6, 0);
				entityarrow.func_174810_b(true);
				entityarrow.func_70243_d(true);
				// Short.MAX_VALUE is 32767; this value and the 3 and 1000 below are fixed. The hit
				// handlers further down deal Float.POSITIVE_INFINITY regardless.
				entityarrow.func_70239_b(Short.MAX_VALUE);
				entityarrow.func_70240_a(3);
				entityarrow.func_70015_d(1000);
				// The entity joins the world before the sound plays and before pickup is set. The
				// later pickup change still applies because it is made to the same object.
				world.func_217376_c(entityarrow);
				double x = entity.func_226277_ct_();
			
			double y = entity.func_226278_cu_();
			
			double z = entity.func_226281_cx_();
			
		        
			// Example pitch: nextFloat() in [0, 1) makes the divisor [1, 1.5), so 1 divided by it
			// is (0.667, 1]. Adding 0.8091999 gives a pitch between about 1.476 and 1.809.
			world.func_184148_a(null, x, y, z,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
						SoundCategory.PLAYERS, 1, 1 / (field_77697_d.nextFloat() * 0.5f + 1) + 0.8091999f);
		        // DISALLOWED keeps the spent projectile from being collected. func_184550_j also
		        // returns the empty stack.
		        entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
			}
			// Reached when neither condition holds; the held stack is returned unchanged.
			return new ActionResult(ActionResultType.PASS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			// Together with the use duration of 1 below and the empty func_77615_a, holding or
			// releasing the item does nothing beyond the initial use.
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 1;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
		}

		@Override
		public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
			// The target is tagged, then Item's own onLeftClickEntity is called, not the override
			// below. The two overrides each call the superclass version of the other, so they
			// never recurse.
			if(sourceentity instanceof PlayerEntity) {
				entity.getPersistentData().func_74757_a("inSpinDamage", true);
				super.onLeftClickEntity(itemstack, (PlayerEntity) sourceentity, entity);
			}
			return true;
		}
		@Override
		public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
			if(entity instanceof LivingEntity) {
				entity.getPersistentData().func_74757_a("inSpinDamage", true);
				super.func_77644_a(stack, (LivingEntity) entity, player);
			}
			// Returning false lets the normal attack carry on after the target has been tagged.
			return false;
		}
	}
	  /**
	   * The _interface form of OnlyIn strips only IRendersAsItem off the server side, so the
	   * entity class itself still loads there.
	   */
	  @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	  public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
	    /**
	     * Client factory target: the packet contents are ignored and the static arrow type is
	     * used.
	     */
	    public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
	      super(arrow, world);
	    }

	    public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
	      super(type, world);
	    }

	    public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
	      super(type, x, y, z, world);
	    }

	    public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
	      super(type, entity, world);
	    }

	    public IPacket<?> func_213297_N() {
	      // Forge's spawning packet is what makes the client build this entity through the custom
	      // factory set on the type.
	      return NetworkHooks.getEntitySpawningPacket(this);
	    }

	    @OnlyIn(Dist.CLIENT)
	    @Override
	    public ItemStack func_184543_l() {
	      // The projectile is drawn as SpinningSteelItem.block, not as the hebium ball item.
	      return new ItemStack(SpinningSteelItem.block);
	    }

	    @Override
	    protected ItemStack func_184550_j() {
	      return ItemStack.field_190927_a;
	    }

	    @Override
	    public void func_70100_b_(PlayerEntity entity) {
	      // The projectile is removed first. Then, on the server only, a 0.25 explosion with
	      // Explosion.Mode.NONE goes off, the player is tagged, func_110149_m and field_70172_ad
	      // are zeroed, and infinite damage is applied.
	      super.func_70100_b_(entity);
	      // Casting to int truncates toward zero, so an x of -3.7 becomes -3, not -4.
	      int x = (int) this.func_226277_ct_();
	      int y = (int) this.func_226278_cu_();
	      int z = (int) this.func_226281_cx_();
	      World world = this.field_70170_p;
	      this.func_70106_y();
	      if (!world.field_72995_K) {
	        world.func_217398_a(null, x, y, z, 0.25F, false, Explosion.Mode.NONE);
				entity.getPersistentData().func_74757_a("inSpinDamage", true);
				entity.func_110149_m(0);
				entity.field_70172_ad = 0;
				entity.func_184224_h(false);
				// The damage source is built from this projectile and its owner, chained through
				// three modifiers, and paired with Float.POSITIVE_INFINITY.
				entity.func_70097_a(DamageSource.func_188403_a(this, (LivingEntity) this.func_234616_v_()).func_76359_i().func_76348_h().func_151518_m(),
						Float.POSITIVE_INFINITY);
	      }
	    }

	    @Override
	    public void func_184548_a(LivingEntity entity) {
	      // Same tagging and infinite damage as func_70100_b_, but without the explosion or the
	      // func_110149_m reset.
	      super.func_184548_a(entity);
	      World world = this.field_70170_p;
	      this.func_70106_y();
	      if (!world.field_72995_K) {
				entity.getPersistentData().func_74757_a("inSpinDamage", true);
				entity.field_70172_ad = 0;
				entity.func_184224_h(false);
				entity.func_70097_a(DamageSource.func_188403_a(this, (LivingEntity) this.func_234616_v_()).func_76359_i().func_76348_h().func_151518_m(),
						Float.POSITIVE_INFINITY);
			}
	    }

	    @Override
	    public void func_70071_h_() {
	      super.func_70071_h_();
	      double x = this.func_226277_ct_();
	      double y = this.func_226278_cu_();
	      double z = this.func_226281_cx_();
	      World world = this.field_70170_p;
	      Entity entity = this.func_234616_v_();
	      // field_70254_i is checked twice. Removal here does not end the method, so the second
	      // check below still fires its 0.25 explosion.
	      if (this.field_70254_i)
	        this.func_70106_y();
	      // harmless zero-strength explosions along the flight path
	      if (((this.field_70173_aa % 2 == 0 || this.field_70173_aa == 1) && !world.field_72995_K)) {
	        // Fires when field_70173_aa is even or equals 1, that is on 1, 2, 4, 6 and so on. It
	        // uses field_70142_S and field_70136_U with the current y, and passes the owner as the
	        // source entity.
	        world.func_217398_a(entity, this.field_70142_S, y, this.field_70136_U, 0, false, Explosion.Mode.NONE);
	      } 
	      if (this.field_70254_i) {
	        world.func_217398_a(null, x, y, z, 0.25F, false, Explosion.Mode.NONE);
	        this.func_70106_y();
	      } 
	      // A set field_70122_E also ends the projectile.
	      if (this.field_70122_E)
	        this.func_70106_y();
	    }
	  }
}
