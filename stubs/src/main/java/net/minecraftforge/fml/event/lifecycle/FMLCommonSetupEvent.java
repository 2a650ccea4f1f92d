// Stand-in for Forge 36 (not the real game): common setup, fired on the mod bus after registration.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge, this stub has no enqueueWork method.
 */
public class FMLCommonSetupEvent extends Event {
	public FMLCommonSetupEvent() {
	}
}
