// Stand-in for Forge 36 (not the real game): event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/** An object: its instance @SubscribeEvent methods; a Class: its static ones. */
	void register(Object target);

	<T extends Event> void addListener(Consumer<T> consumer);

	/** Runs the listeners; true when the event ended canceled. */
	boolean post(Event event);
}
