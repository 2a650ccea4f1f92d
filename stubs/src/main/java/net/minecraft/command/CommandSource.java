// Stand-in for Minecraft 1.16.5 (not the real game): who runs a command, where, with what permission.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class CommandSource {
	public final Entity entity;
	public final Vector3d pos;
	public final World world;
	public final int permissionLevel;
	public final boolean feedbackDisabled;

	/**
	 * Permission level starts at 0 with feedback on; Minecraft's constructor takes these, a name,
	 * rotation and server as arguments.
	 */
	public CommandSource(Entity entity, Vector3d pos, World world) {
		this(entity, pos, world, 0, false);
	}

	private CommandSource(Entity entity, Vector3d pos, World world, int permissionLevel, boolean feedbackDisabled) {
		this.entity = entity;
		this.pos = pos;
		this.world = world;
		this.permissionLevel = permissionLevel;
		this.feedbackDisabled = feedbackDisabled;
	}

	public CommandSource func_197031_a() {
		return feedbackDisabled ? this : new CommandSource(entity, pos, world, permissionLevel, true);
	}

	public CommandSource func_197033_a(int level) {
		return level == permissionLevel ? this : new CommandSource(entity, pos, world, level, feedbackDisabled);
	}

	public CommandSource func_201009_a(Vector3d position) {
		return new CommandSource(entity, position, world, permissionLevel, feedbackDisabled);
	}
}
