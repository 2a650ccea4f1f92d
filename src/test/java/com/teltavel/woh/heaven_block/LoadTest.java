/*
 * Loads the whole mod through StandInLoader.load and checks the result end to end. It covers
 * element count and order, registry contents under heaven_block, ObjectHolder injection, the
 * creative tab, a tooltip listener, an item property, renderer factories for every mod entity and
 * an attribute field. Everything sits in one test method, so an early failure hides the checks
 * after it.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.block.DenseCoalBlock;
import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.item.AdvancementIconItem;
import com.teltavel.woh.heaven_block.item.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.itemgroup.HeavenTabItemGroup;
import com.teltavel.woh.heaven_block.modEventsAndUtils.MobEvents;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import org.junit.jupiter.api.Test;

class LoadTest {
	/**
	 * Keeps only keys whose func_110624_b() equals heaven_block, in registry key order; the result
	 * is a new list, empty when the mod registered nothing there.
	 */
	static List<ResourceLocation> modIds(IForgeRegistry<?> registry) {
		List<ResourceLocation> ids = new ArrayList<>();
		for (ResourceLocation id : registry.getKeys())
			if (id.func_110624_b().equals("heaven_block"))
				ids.add(id);
		return ids;
	}

	@Test
	void loadBuildsRegistersAndSetsUpTheMod() throws Exception {
		HeavenBlockMod mod = (HeavenBlockMod) StandInLoader.load();

		List<HeavenBlockModElements.ModElement> elements = mod.elements.elements;
		// 61 instantiated elements are expected; any class whose construction throws ends the scan
		// and lowers this count.
		assertEquals(61, elements.size());
		// Each adjacent pair must be non-decreasing in sortid, which holds only if the
		// constructor's sort ran.
		for (int i = 1; i < elements.size(); i++)
			assertTrue(elements.get(i - 1).sortid <= elements.get(i).sortid);
		// MobEvents must not appear among the instantiated elements.
		assertTrue(elements.stream().noneMatch(e -> e.getClass() == (Class<?>) MobEvents.class));

		assertEquals(14, modIds(ForgeRegistries.BLOCKS).size());
		// Every mod block id must also name a BlockItem in the item registry; the message gives
		// the failing id.
		for (ResourceLocation id : modIds(ForgeRegistries.BLOCKS))
			assertTrue(ForgeRegistries.ITEMS.getValue(id) instanceof BlockItem, id.toString());
		assertEquals(4, modIds(ForgeRegistries.ITEMS).stream().filter(id -> ForgeRegistries.ITEMS.getValue(id) instanceof SpawnEggItem).count());
		assertEquals(5, modIds(ForgeRegistries.ENTITIES).size());
		// 11 matches the eleven sound names put into the map by the HeavenBlockModElements
		// constructor.
		assertEquals(11, modIds(ForgeRegistries.SOUND_EVENTS).size());

		// getFields returns only public fields, including inherited ones; field.get(null) reads
		// the static value, and each annotated static must be non-null after injection.
		for (HeavenBlockModElements.ModElement element : elements)
			for (Field field : element.getClass().getFields())
				if (field.isAnnotationPresent(ObjectHolder.class) && Modifier.isStatic(field.getModifiers()))
					assertNotNull(field.get(null), field.toString());
		assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("heaven_block:dense_coal")), DenseCoalBlock.block);

		// func_200300_c of the tab must return tabheaven_tab, and its func_151244_d stack must
		// hold AdvancementIconItem.block.
		assertEquals("tabheaven_tab", HeavenTabItemGroup.tab.func_200300_c());
		assertEquals(AdvancementIconItem.block, HeavenTabItemGroup.tab.func_151244_d().func_77973_b());
		assertEquals(300.0, new ArmorGuardianEntity.AbelEntity(ArmorGuardianEntity.abel, new ServerWorld()).func_110138_aP());

		List<ITextComponent> tooltip = new ArrayList<>();
		// Posts a tooltip event for a Blocks.field_150357_h stack with an empty list; a mod
		// listener must add this text as the first entry.
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(Blocks.field_150357_h), null, tooltip, null));
		assertEquals("Craftable in the Heaven Block way", tooltip.get(0).getString());

		assertNotNull(ItemModelsProperties.func_239417_a_(ObaHebiumRingItem.block, new ResourceLocation("ring_on")));
		// A type with no factory makes get return null and throws; the two renderer handlers above
		// supply HuskRenderer factories for abel and thawne.
		for (ResourceLocation id : modIds(ForgeRegistries.ENTITIES)) {
			EntityType<?> type = ForgeRegistries.ENTITIES.getValue(id);
			assertNotNull(RenderingRegistry.getFactories().get(type).createRenderFor(new EntityRendererManager()), id.toString());
		}
		// Expects field_111118_b of Attributes.field_233818_a_ to read 65536.0 after loading.
		assertEquals(65536.0, ((RangedAttribute) Attributes.field_233818_a_).field_111118_b);
	}
}
