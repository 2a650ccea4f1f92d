// Stand-in for Minecraft 1.16.5 (not the real game): world: blocks, entities, time, difficulty, and what was asked of it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.IWorldInfo;

public abstract class World implements IWorldReader {
	private static final DimensionType OVERWORLD = new DimensionType();

	public final boolean field_72995_K;
	/** Stand-in plumbing: the difficulty, for tests to set. */
	public Difficulty difficulty = Difficulty.NORMAL;
	/** Stand-in plumbing: what was asked of the world, for tests to read. */
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<EntityState> entityStates = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final GameRules gameRules = new GameRules();
	private long dayTime;

	protected World(boolean remote) {
		this.field_72995_K = remote;
	}

	public boolean func_201670_d() {
		return field_72995_K;
	}

	public MinecraftServer func_73046_m() {
		return null;
	}

	public DimensionType func_230315_m_() {
		return OVERWORLD;
	}

	// --- blocks ---
	public BlockState func_180495_p(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	/**
	 * Flags are ignored here; the game uses them to notify neighbours and update clients.
	 */
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		if (state.func_177230_c() == Blocks.field_150350_a)
			return blocks.remove(pos) != null;
		return blocks.put(pos, state) != state;
	}

	public boolean func_175656_a(BlockPos pos, BlockState state) {
		return func_180501_a(pos, state, 3);
	}

	// with drop, the block's drops join the (server) world as item entities at the block's centre
	public boolean func_175655_b(BlockPos pos, boolean drop) {
		BlockState state = func_180495_p(pos);
		if (state.func_177230_c() == Blocks.field_150350_a)
			return false;
		// Drops sit at the exact centre here; the game scatters them and plays the break effect.
		if (drop && this instanceof ServerWorld)
			for (ItemStack stack : state.func_177230_c().func_220076_a(state, new LootContext.Builder((ServerWorld) this)))
				if (!stack.func_190926_b())
					func_217376_c(new ItemEntity(this, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
		return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}

	// true when no block stands at or above the position
	public boolean func_226660_f_(BlockPos pos) {
		// Any block counts here, glass too; the game checks for full sky light instead.
		for (BlockPos p : blocks.keySet())
			if (p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p() && p.func_177956_o() >= pos.func_177956_o())
				return false;
		return true;
	}

	public boolean func_175660_a(PlayerEntity player, BlockPos pos) {
		return Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000;
	}

	// --- entities ---
	public boolean func_217376_c(Entity entity) {
		entity.field_70170_p = this;
		if (!entities.contains(entity))
			entities.add(entity);
		return true;
	}

	/** Stand-in plumbing: the entities in the world that are not removed. */
	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<>();
		for (Entity e : entities)
			if (!e.field_70128_L && e.field_70170_p == this)
				list.add(e);
		return list;
	}

	public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
		// Spectators are kept here; the game leaves them out of such lookups.
		List<Entity> list = func_217357_a(Entity.class, box);
		list.remove(except);
		return list;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
		List<T> list = new ArrayList<>();
		for (Entity e : getEntities())
			if (type.isInstance(e) && e.func_174813_aQ().func_72326_a(box))
				list.add((T) e);
		return list;
	}

	public List<? extends PlayerEntity> func_217369_A() {
		List<PlayerEntity> list = new ArrayList<>();
		for (Entity e : getEntities())
			if (e instanceof PlayerEntity)
				list.add((PlayerEntity) e);
		return list;
	}

	// The player nearest to the entity, within the distance (any distance when it is negative); null when there is none.
	public PlayerEntity func_217362_a(Entity entity, double distance) {
		PlayerEntity nearest = null;
		for (PlayerEntity player : func_217369_A())
			if ((distance < 0 || entity.func_70068_e(player) < distance * distance) && (nearest == null || entity.func_70068_e(player) < entity.func_70068_e(nearest)))
				nearest = player;
		return nearest;
	}

	public void func_72960_a(Entity entity, byte state) {
		entityStates.add(new EntityState(entity, state));
	}

	// --- difficulty, time, rules ---
	public Difficulty func_175659_aa() {
		return difficulty;
	}

	public DifficultyInstance func_175649_E(BlockPos pos) {
		return new DifficultyInstance(difficulty);
	}

	public void func_72877_b(long time) {
		this.dayTime = time;
	}

	// day from sunrise (tick 23000 of the day cycle) to nightfall (tick 13000)
	public boolean func_72935_r() {
		// Weather is ignored here; the game goes by sky darkness, which rain and thunder deepen.
		long t = Math.floorMod(dayTime, 24000L);
		return t < 13000 || t >= 23000;
	}

	public GameRules func_82736_K() {
		return gameRules;
	}

	public IWorldInfo func_72912_H() {
		return () -> gameRules;
	}

	// --- sounds and explosions: kept as asked ---
	public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		func_184148_a(player, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, sound, category, volume, pitch);
	}

	public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		sounds.add(new Sound(player, x, y, z, sound, category, volume, pitch, false));
	}

	// the local (client-side) variant: the game plays it only on a client world
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
		sounds.add(new Sound(null, x, y, z, sound, category, volume, pitch, true));
	}

	public Explosion func_217398_a(Entity entity, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
		Explosion explosion = new Explosion(entity, x, y, z, size, causesFire, mode);
		explosions.add(explosion);
		return explosion;
	}

	/** Stand-in plumbing: a sound the world was asked to play. */
	public static final class Sound {
		public final PlayerEntity player;
		public final double x, y, z;
		public final SoundEvent sound;
		public final SoundCategory category;
		public final float volume, pitch;
		public final boolean local;

		Sound(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean local) {
			this.player = player;
			this.x = x;
			this.y = y;
			this.z = z;
			this.sound = sound;
			this.category = category;
			this.volume = volume;
			this.pitch = pitch;
			this.local = local;
		}
	}

	/** Stand-in plumbing: an entity state the world was asked to broadcast. */
	public static final class EntityState {
		public final Entity entity;
		public final byte state;

		EntityState(Entity entity, byte state) {
			this.entity = entity;
			this.state = state;
		}
	}
}
