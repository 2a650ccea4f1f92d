// Stand-in for Minecraft 1.16.5 (not the real game): fluid block (every one here is a source block).
package net.minecraft.block;

public class FlowingFluidBlock extends Block {
	/**
	 * This takes no fluid, unlike the game's constructors, which all need one.
	 */
	public FlowingFluidBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
