// Stand-in for Minecraft 1.16.5 (not the real game): vanilla blocks the mod names (plus air, water and lava), those with an item in the game get a block item.
package net.minecraft.block;

import net.minecraft.block.AbstractBlock.Properties;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.common.ToolType;

/**
 * Each block here is a plain Block, and water is a FlowingFluidBlock, where the game uses its own
 * block classes. So ice does not melt, frosted ice does not fade, farmland neither dries out nor
 * gets trampled, and leaves do not decay.
 */
public class Blocks {
	public static final Block field_150350_a = new Block(Properties.func_200945_a(Material.field_151579_a)).setRegistryName("minecraft", "air");
	public static final Block field_150355_j = new FlowingFluidBlock(Properties.func_200945_a(Material.field_151586_h).func_200948_a(100, 100)).setRegistryName("minecraft", "water");
	public static final Block field_150357_h = register("bedrock", new Block(Properties.func_200945_a(Material.field_151576_e).func_200948_a(-1, 3600000)));
	public static final Block field_150343_Z = register("obsidian", pickaxe(Material.field_151576_e, 50, 1200, 3));
	public static final Block field_150432_aD = register("ice", new Block(Properties.func_200945_a(Material.field_151588_w).func_200948_a(0.5f, 0.5f)));
	public static final Block field_185778_de = new Block(Properties.func_200945_a(Material.field_151588_w).func_200948_a(0.5f, 0.5f)).setRegistryName("minecraft", "frosted_ice");
	public static final Block field_150477_bB = register("ender_chest", pickaxe(Material.field_151576_e, 22.5f, 600, 0));
	public static final Block field_150458_ak = register("farmland", new Block(Properties.func_200945_a(Material.field_151578_c).func_200948_a(0.6f, 0.6f)));
	public static final Block field_180401_cv = register("barrier", new Block(Properties.func_200945_a(Material.field_175972_I).func_200948_a(-1, 3600000.8f)));
	public static final Block field_150378_br = register("end_portal_frame", new Block(Properties.func_200945_a(Material.field_151576_e).func_200948_a(-1, 3600000)));
	public static final Block field_150474_ac = register("spawner", pickaxe(Material.field_151576_e, 5, 5, 0));
	public static final Block field_150475_bE = register("emerald_block", pickaxe(Material.field_151573_f, 5, 6, 2));
	public static final Block field_150484_ah = register("diamond_block", pickaxe(Material.field_151573_f, 5, 6, 2));
	public static final Block field_235397_ng_ = register("netherite_block", pickaxe(Material.field_151573_f, 50, 1200, 3));
	public static final Block field_196704_eN = skull("wither_skeleton_skull");
	public static final Block field_196705_eO = skull("wither_skeleton_wall_skull");
	public static final Block field_196574_ab = register("dark_oak_leaves", new Block(Properties.func_200945_a(Material.field_151584_j).func_200948_a(0.2f, 0.2f)));

	private static Block pickaxe(Material material, float hardness, float resistance, int level) {
		return new Block(Properties.func_200945_a(material).func_200948_a(hardness, resistance).func_235861_h_().harvestTool(ToolType.PICKAXE).harvestLevel(level));
	}

	// the floor and wall skulls share the skull item, as in the game
	private static Block skull(String name) {
		Block block = new Block(Properties.func_200945_a(Material.field_151594_q).func_200948_a(1, 1)).setRegistryName("minecraft", name);
		Item.field_179220_a.put(block, Items.field_196183_dw);
		return block;
	}

	// air, the fluids and frosted ice have no item, as in the game
	private static Block register(String name, Block block) {
		block.setRegistryName("minecraft", name);
		new BlockItem(block, new Item.Properties()).setRegistryName("minecraft", name);
		return block;
	}
}
