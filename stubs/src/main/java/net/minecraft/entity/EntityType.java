// Stand-in for Minecraft 1.16.5 (not the real game): entity type that builds, places and spawns its entities.
package net.minecraft.entity;

import java.util.function.BiFunction;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.ShulkerEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityType<T extends Entity> extends net.minecraftforge.registries.ForgeRegistryEntry<EntityType<?>> {
	public static final EntityType<ExperienceOrbEntity> field_200807_u = vanilla("experience_orb", ExperienceOrbEntity::new, EntityClassification.MISC, 0.5F, 0.5F);
	public static final EntityType<ItemEntity> field_200765_E = vanilla("item", ItemEntity::new, EntityClassification.MISC, 0.25F, 0.25F);
	public static final EntityType<LightningBoltEntity> field_200728_aG = vanilla("lightning_bolt", LightningBoltEntity::new, EntityClassification.MISC, 0.0F, 0.0F);
	public static final EntityType<PlayerEntity> field_200729_aH = vanilla("player", null, EntityClassification.MISC, 0.6F, 1.8F);
	public static final EntityType<ZombieEntity> field_200725_aD = vanilla("zombie", ZombieEntity::new, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<HuskEntity> field_200763_C = vanilla("husk", HuskEntity::new, EntityClassification.MONSTER, 0.6F, 1.95F);
	public static final EntityType<SkeletonEntity> field_200741_ag = vanilla("skeleton", SkeletonEntity::new, EntityClassification.MONSTER, 0.6F, 1.99F);
	public static final EntityType<WitherSkeletonEntity> field_200722_aA = vanilla("wither_skeleton", WitherSkeletonEntity::new, EntityClassification.MONSTER, 0.7F, 2.4F);
	public static final EntityType<CreeperEntity> field_200797_k = vanilla("creeper", CreeperEntity::new, EntityClassification.MONSTER, 0.6F, 1.7F);
	public static final EntityType<EndermanEntity> field_200803_q = vanilla("enderman", EndermanEntity::new, EntityClassification.MONSTER, 0.6F, 2.9F);
	public static final EntityType<GhastEntity> field_200811_y = vanilla("ghast", GhastEntity::new, EntityClassification.MONSTER, 4.0F, 4.0F);
	public static final EntityType<ShulkerEntity> field_200738_ad = vanilla("shulker", ShulkerEntity::new, EntityClassification.MONSTER, 1.0F, 1.0F);
	public static final EntityType<WolfEntity> field_200724_aC = vanilla("wolf", WolfEntity::new, EntityClassification.CREATURE, 0.6F, 0.85F);
	public static final EntityType<WitherEntity> field_200760_az = vanilla("wither", WitherEntity::new, EntityClassification.MONSTER, 0.9F, 3.5F);
	public static final EntityType<EnderDragonEntity> field_200802_p = vanilla("ender_dragon", EnderDragonEntity::new, EntityClassification.MONSTER, 16.0F, 8.0F);

	private final IFactory<T> factory;
	private final EntityClassification classification;
	private final float width;
	private final float height;

	public EntityType(IFactory<T> factory, EntityClassification classification, float width, float height) {
		this.factory = factory;
		this.classification = classification;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> vanilla(String id, IFactory<T> factory, EntityClassification classification, float width, float height) {
		EntityType<T> type = new EntityType<>(factory, classification, width, height);
		type.setRegistryName("minecraft", id);
		return type;
	}

	public float func_220333_h() {
		return width;
	}

	public float func_220334_j() {
		return height;
	}

	public T func_200721_a(World world) {
		return factory == null ? null : factory.create(this, world);
	}

	/** Builds the entity at the block position, runs a mob's initial-spawn hook and adds it to the world. */
	public T func_220331_a(ServerWorld world, ItemStack stack, PlayerEntity player, BlockPos pos, SpawnReason reason, boolean offset, boolean dropToGround) {
		T entity = func_200721_a(world);
		if (entity == null)
			return null;
		// The stack, player, offset and dropToGround arguments are ignored; in Minecraft the
		// stack's name and entity data are applied and offset or dropToGround move the entity off
		// the block or down to the ground.
		entity.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
		if (entity instanceof MobEntity)
			((MobEntity) entity).func_213386_a(world, world.func_175649_E(pos), reason, null, null);
		world.func_217376_c(entity);
		return entity;
	}

	public interface IFactory<T extends Entity> {
		T create(EntityType<T> type, World world);
	}

	public static class Builder<T extends Entity> {
		private final IFactory<T> factory;
		private final EntityClassification classification;
		private float width = 0.6F;
		private float height = 1.8F;
		/** Stand-in plumbing: the Forge settings, kept as given. */
		public boolean shouldReceiveVelocityUpdates;
		public int trackingRange;
		public int updateInterval;
		public BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory;

		private Builder(IFactory<T> factory, EntityClassification classification) {
			this.factory = factory;
			this.classification = classification;
		}

		public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
			return new Builder<>(factory, classification);
		}

		public Builder<T> func_220321_a(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			this.shouldReceiveVelocityUpdates = value;
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			this.trackingRange = range;
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			this.updateInterval = interval;
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> factory) {
			this.customClientFactory = factory;
			return this;
		}

		/**
		 * The Forge tracking settings and client factory stay on the builder and are not passed to
		 * the type, unlike Minecraft, where the new EntityType keeps them.
		 */
		public EntityType<T> func_206830_a(String id) {
			return new EntityType<>(factory, classification, width, height);
		}
	}
}
