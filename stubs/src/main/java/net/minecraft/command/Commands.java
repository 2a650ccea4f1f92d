// Stand-in for Minecraft 1.16.5 (not the real game): command manager; keeps each command with its source, executes nothing.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	/** Stand-in plumbing: every command handed in, in order. */
	public final List<Issued> issued = new ArrayList<>();

	/**
	 * Only records it; the game runs it.
	 */
	public int func_197059_a(CommandSource source, String command) {
		issued.add(new Issued(command, source));
		return 1;
	}

	/** Stand-in plumbing: a command with its source (position, permission level, entity). */
	public static final class Issued {
		public final String command;
		public final CommandSource source;

		Issued(String command, CommandSource source) {
			this.command = command;
			this.source = source;
		}
	}
}
