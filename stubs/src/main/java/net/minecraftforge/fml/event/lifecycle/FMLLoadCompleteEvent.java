// Stand-in for Forge 36 (not the real game): load complete, the last event on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLLoadCompleteEvent extends Event {
	public FMLLoadCompleteEvent() {
	}
}
