// Stand-in for Minecraft 1.16.5 (not the real game): the one integrated server, holding its worlds and command manager.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
	private static final MinecraftServer INTEGRATED = new MinecraftServer();

	/** Stand-in plumbing: every ServerWorld made, in order. */
	public final List<ServerWorld> worlds = new ArrayList<>();
	private final Commands commands = new Commands();

	private MinecraftServer() {
	}

	/** Stand-in plumbing: the integrated server. */
	public static MinecraftServer integrated() {
		return INTEGRATED;
	}

	public Commands func_195571_aL() {
		return commands;
	}

	/** Stand-in plumbing: the server-side player with this profile name, newest world first; null if none. */
	public static ServerPlayerEntity getPlayerByName(String name) {
		List<ServerWorld> worlds = INTEGRATED.worlds;
		for (int i = worlds.size() - 1; i >= 0; i--)
			for (Entity e : worlds.get(i).getEntities())
				if (e instanceof ServerPlayerEntity && name.equals(((ServerPlayerEntity) e).func_146103_bH().getName()))
					return (ServerPlayerEntity) e;
		return null;
	}
}
