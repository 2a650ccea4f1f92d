// Stand-in for Minecraft 1.16.5 (not the real game): server-side world of the one integrated server; keeps the particles asked of it.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class ServerWorld extends World implements IServerWorld {
	/** Stand-in plumbing: particles the world was asked to send, for tests to read. */
	public final List<Particle> particles = new ArrayList<>();

	public ServerWorld() {
		super(false);
		MinecraftServer.integrated().worlds.add(this);
	}

	@Override
	public MinecraftServer func_73046_m() {
		return MinecraftServer.integrated();
	}

	// returns the number of players it would be sent to
	public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
		particles.add(new Particle(type, x, y, z, count, xOffset, yOffset, zOffset, speed));
		return func_217369_A().size();
	}

	/** Stand-in plumbing: a particle request. */
	public static final class Particle {
		public final IParticleData type;
		public final double x, y, z;
		public final int count;
		public final double xOffset, yOffset, zOffset, speed;

		Particle(IParticleData type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
			this.type = type;
			this.x = x;
			this.y = y;
			this.z = z;
			this.count = count;
			this.xOffset = xOffset;
			this.yOffset = yOffset;
			this.zOffset = zOffset;
			this.speed = speed;
		}
	}
}
