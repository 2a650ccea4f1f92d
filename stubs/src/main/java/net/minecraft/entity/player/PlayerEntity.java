// Stand-in for Minecraft 1.16.5 (not the real game): player with inventory, abilities, food, cooldowns, stats and messages.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Food;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.stats.Stat;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	private final Container inventoryContainer = new Container(null, 0) {
		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	};
	public Container field_71070_bA = inventoryContainer; // the open container (its own inventory when no screen is open)
	public int field_71090_bL; // experience pickup cooldown
	public int field_71067_cb; // total experience (stand-in: collected orbs add their value)
	private final FoodStats foodStats = new FoodStats();
	private final CooldownTracker cooldowns = new CooldownTracker();
	private final GameProfile profile;
	// Stand-in plumbing: what the host would show or count, kept for reading.
	public boolean spectator;
	public int ticksSinceLastSwing;
	public final Map<Stat<?>, Integer> stats = new HashMap<Stat<?>, Integer>();
	public final List<ITextComponent> statusMessages = new ArrayList<ITextComponent>();
	public final List<Entity> criticalHits = new ArrayList<Entity>();
	public int sweepAttacks;

	public PlayerEntity(World world, GameProfile profile) {
		super(EntityType.field_200729_aH, world);
		this.profile = profile;
	}

	public GameProfile func_146103_bH() {
		return profile;
	}

	public FoodStats func_71024_bL() {
		return foodStats;
	}

	public CooldownTracker func_184811_cZ() {
		return cooldowns;
	}

	public boolean func_184812_l_() {
		return field_71075_bZ.field_75098_d;
	}

	public boolean func_175149_v() {
		return spectator;
	}

	public boolean func_175151_a(BlockPos pos, Direction face, ItemStack stack) {
		return !func_175149_v();
	}

	public void func_71029_a(Stat<?> stat) {
		Integer count = stats.get(stat);
		stats.put(stat, count == null ? 1 : count + 1);
	}

	public void func_146105_b(ITextComponent message, boolean actionBar) {
		statusMessages.add(message);
	}

	// Closes the open screen: its container is told, and the player's own container is open again.
	public void func_71053_j() {
		if (field_71070_bA != inventoryContainer)
			field_71070_bA.func_75134_a(this);
		field_71070_bA = inventoryContainer;
	}

	// Attack strength 0..1: ticks since the last swing over the attack period (20 / attack speed).
	public float func_184825_o(float partialTicks) {
		ModifiableAttributeInstance speed = func_110148_a(Attributes.field_233825_h_);
		double period = 20.0 / (speed == null ? 4.0 : speed.func_111126_e());
		return (float) Math.max(0.0, Math.min(1.0, (ticksSinceLastSwing + partialTicks) / period));
	}

	// An axe always disables a held shield (100 ticks), otherwise one time in four.
	public void func_190777_m(boolean byAxe) {
		if (byAxe || Math.random() < 0.25)
			cooldowns.func_185145_a(Items.field_185159_cQ, 100);
	}

	public void func_71009_b(Entity target) {
		criticalHits.add(target);
	}

	public void func_184810_cG() {
		sweepAttacks++;
	}

	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot) {
		switch (slot) {
			case MAINHAND:
				return isHotbar(field_71071_by.field_70461_c) ? field_71071_by.field_70462_a.get(field_71071_by.field_70461_c) : ItemStack.field_190927_a;
			case OFFHAND:
				return field_71071_by.field_184439_c.get(0);
			default:
				return field_71071_by.field_70460_b.get(armourIndex(slot));
		}
	}

	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND:
				if (isHotbar(field_71071_by.field_70461_c))
					field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
				break;
			case OFFHAND:
				field_71071_by.field_184439_c.set(0, stack);
				break;
			default:
				field_71071_by.field_70460_b.set(armourIndex(slot), stack);
		}
	}

	private static boolean isHotbar(int slot) {
		return slot >= 0 && slot < 9;
	}

	private static int armourIndex(EquipmentSlotType slot) {
		switch (slot) {
			case FEET:
				return 0;
			case LEGS:
				return 1;
			case CHEST:
				return 2;
			default:
				return 3;
		}
	}

	// Creative players and disabled damage are invulnerable to what cannot harm creative players.
	@Override
	public boolean func_180431_b(DamageSource source) {
		return super.func_180431_b(source) || (field_71075_bZ.field_75102_a || field_71075_bZ.field_75098_d) && !source.func_76357_e();
	}

	// Player tick: PlayerTickEvent START, the living tick, cooldowns and inventory/armour ticks, PlayerTickEvent END.
	@Override
	public void func_70071_h_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.func_70071_h_();
		ticksSinceLastSwing++;
		cooldowns.func_185144_a();
		field_71071_by.func_70429_k();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	// Eating feeds the player by the food's hunger and saturation before the living part runs.
	@Override
	public ItemStack func_213357_a(World world, ItemStack stack) {
		Food food = stack.func_77973_b().func_219967_s();
		if (food != null)
			foodStats.func_75122_a(food.func_221466_a(), food.func_221469_b());
		return super.func_213357_a(world, stack);
	}
}
