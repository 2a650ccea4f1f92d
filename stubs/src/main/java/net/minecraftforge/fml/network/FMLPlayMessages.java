// Stand-in for Forge 36 (not the real game): the entity spawn message.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;

public class FMLPlayMessages {
	public static class SpawnEntity {
		private final Entity entity;

		public SpawnEntity(Entity entity) {
			this.entity = entity;
		}

		/** Stand-in plumbing: the entity the message spawns. */
		public Entity getEntity() {
			return entity;
		}
	}
}
