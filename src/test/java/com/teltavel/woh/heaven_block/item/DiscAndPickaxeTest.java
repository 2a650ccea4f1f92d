/*
 * Tests the two music discs' sounds and the numbers of two custom pickaxes. disc and pickaxe hold
 * the checks, and each test method calls them once per item with that item's expected values.
 */
package com.teltavel.woh.heaven_block.item;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.block.ArtificialBedrockBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedOverPlusBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockBlock;

import net.minecraft.block.Block;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.MusicDiscItem;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DiscAndPickaxeTest {
	@BeforeAll
	static void load() {
		StandInLoader.load();
	}

	@Test
	void musicDiscsPlayTheirRecords() {
		disc(WeekendHasComeItem.block, "heaven_block:record_weekend_has_come");
		disc(AduAngSengItem.block, "heaven_block:record_adu_ang_seng");
	}

	private static void disc(Item item, String sound) {
		// The sound must be set, and it must be the exact SoundEvent registered under the given
		// name.
		assertNotNull(((MusicDiscItem) item).func_185075_h(), sound);
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(sound)), ((MusicDiscItem) item).func_185075_h());
	}

	@Test
	void pickaxesHaveTheirTiersAndAreRepairedByTheirBlock() {
		pickaxe(OverCompressedObsidianPickaxeItem.block, 32768, 795000f, 9, 5, 25, HardenedObsidianCompressedOverPlusBlock.block);
		pickaxe(PreArtificialBedrockPickaxeItem.block, 65536, 143100000f, 16, 6, 30, PreArtificialBedrockBlock.block);
	}

	/**
	 * Speed is measured against hardened obsidian, and the harvest level against pre-artificial
	 * bedrock. Both pickaxes must be able to harvest pre-artificial bedrock but not artificial
	 * bedrock.
	 */
	private static void pickaxe(Item item, int durability, float speed, double damage, int level, int enchantability, Block repair) {
		ItemStack stack = new ItemStack(item);
		assertEquals(durability, stack.func_77958_k());
		assertEquals(speed, item.func_150893_a(stack, HardenedObsidianBlock.block.func_176223_P()));
		AttributeModifier attack = item.func_111205_h(EquipmentSlotType.MAINHAND).get(Attributes.field_233823_f_).iterator().next();
		assertEquals(damage, attack.func_111164_d());
		assertEquals(level, item.getHarvestLevel(stack, ToolType.PICKAXE, null, PreArtificialBedrockBlock.block.func_176223_P()));
		assertTrue(item.func_150897_b(PreArtificialBedrockBlock.block.func_176223_P()));
		assertFalse(item.func_150897_b(ArtificialBedrockBlock.block.func_176223_P()));
		assertEquals(enchantability, item.getItemEnchantability(stack));
		// Each pickaxe is repaired only by its own block; hardened obsidian must be refused for
		// both.
		assertTrue(item.func_82789_a(stack, new ItemStack(repair)));
		assertFalse(item.func_82789_a(stack, new ItemStack(HardenedObsidianBlock.block)));
	}
}
