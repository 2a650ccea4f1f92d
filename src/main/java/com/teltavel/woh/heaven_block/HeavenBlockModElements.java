/*
 * Collects the mod's elements when constructed. It fills the shared static sound map, then scans
 * the heaven_block mod file's annotation data for classes tagged with ModElement.Tag. It builds
 * each direct ModElement subclass with this instance, sorts them by sortid and calls initElements
 * on each in that order. During initElements, elements add block, item and entity suppliers to the
 * public lists, and they register network messages through addNetworkMessage, which hands out ids
 * starting at 0.
 */
package com.teltavel.woh.heaven_block;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class HeavenBlockModElements {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	/**
	 * Static, so every instance writes into the same map that registerSounds reads; each key
	 * equals the ResourceLocation its SoundEvent is built on.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public HeavenBlockModElements() {
		// Eleven names, each under the heaven_block namespace; LoadTest expects exactly 11 mod
		// sound events.
		for (String sound : new String[]{"ability_activated_sfx", "ability_activated_quick_sfx", "ability_deactivated_sfx", "boss_sign_sfx",
				"boss_off_sign_sfx", "distance_shorten_sfx", "distance_shorten_quick_sfx", "distance_shorten_alt_sfx", "heavenly_smite_sfx",
				"record_weekend_has_come", "record_adu_ang_seng"})
			sounds.put(new ResourceLocation("heaven_block", sound), new SoundEvent(new ResourceLocation("heaven_block", sound)));
		// One try wraps the whole scan, so the first exception is printed and ends the loop:
		// elements built before it are kept, and later tagged classes are skipped.
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("heaven_block").getFile().getScanResult();
			for (ModFileScanData.AnnotationData annotationData : modFileInfo.getAnnotations()) {
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses pass, so a class extending another ModElement
					// subclass is ignored; getConstructor needs a public constructor taking
					// exactly this class, or it throws and ends the scan.
					if (clazz.getSuperclass() == HeavenBlockModElements.ModElement.class)
						elements.add((HeavenBlockModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Uses compareTo, so initElements runs in ascending sortid; Collections.sort is stable, so
		// equal ids keep scan order.
		Collections.sort(elements);
		elements.forEach(HeavenBlockModElements.ModElement::initElements);
	}

	/**
	 * Registers every map entry after setting the SoundEvent's registry name to its key; because
	 * the map is static, entries from any instance are included.
	 */
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	/**
	 * Each addNetworkMessage call uses this value and then increments it, so ids follow call
	 * order: the first message gets 0 and the second gets 1.
	 */
	private int messageID = 0;

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		HeavenBlockMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final HeavenBlockModElements elements;
		protected final int sortid;

		public ModElement(HeavenBlockModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Negative, zero or positive as this sortid is below, equal to or above the other; for
			// example 11 against 14 gives -3, so the element with id 11 sorts first.
			return this.sortid - other.sortid;
		}
	}
}
