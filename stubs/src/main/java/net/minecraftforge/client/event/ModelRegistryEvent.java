// Stand-in for Forge 36 (not the real game): model registry event (fired on the mod bus after client setup).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
	public ModelRegistryEvent() {
	}
}
