// Stand-in for Forge 36 (not the real game): the registries the mod uses; vanilla sounds are in from the start.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class);
	public static final IForgeRegistry<Item> ITEMS = make("item", Item.class);
	public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", EntityType.class);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", SoundEvent.class);
	public static final IForgeRegistry<ContainerType<?>> CONTAINERS = make("menu", ContainerType.class);

	static {
		// Only sounds get vanilla entries; the other four registries start empty, whereas Forge's
		// hold every vanilla entry.
		for (SoundEvent sound : SoundEvents.standInVanillaSounds())
			SOUND_EVENTS.register(sound);
	}

	@SuppressWarnings("unchecked")
	private static <V> IForgeRegistry<V> make(String name, Class<?> type) {
		return new ForgeRegistry<V>(new ResourceLocation(name), (Class<V>) type);
	}
}
