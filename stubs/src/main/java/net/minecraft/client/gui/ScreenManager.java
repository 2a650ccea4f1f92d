// Stand-in for Minecraft 1.16.5 (not the real game): keeps the screen factory of each container type.
package net.minecraft.client.gui;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new LinkedHashMap<>();

	public static synchronized <M extends Container, U extends ContainerScreen<M>> void func_216911_a(ContainerType<? extends M> type,
			IScreenFactory<M, U> factory) {
		// Throws before the put, so a duplicate keeps the first factory; the game puts first and
		// then throws, which leaves the new one in place.
		if (FACTORIES.containsKey(type))
			throw new IllegalStateException("Duplicate screen factory for " + type.getRegistryName());
		FACTORIES.put(type, factory);
	}

	/** Stand-in plumbing: the factories registered so far. */
	public static synchronized Map<ContainerType<?>, IScreenFactory<?, ?>> getFactories() {
		return Collections.unmodifiableMap(new LinkedHashMap<>(FACTORIES));
	}

	public interface IScreenFactory<T extends Container, U extends ContainerScreen<T>> {
		U create(T container, PlayerInventory inventory, ITextComponent title);
	}
}
