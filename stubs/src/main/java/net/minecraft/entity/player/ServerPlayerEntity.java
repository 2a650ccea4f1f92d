// Stand-in for Minecraft 1.16.5 (not the real game): server-side player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	public ServerPlayerEntity(ServerWorld world, GameProfile profile) {
		super(world, profile);
	}
}
