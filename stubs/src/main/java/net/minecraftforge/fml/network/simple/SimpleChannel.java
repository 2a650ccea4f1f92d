// Stand-in for Forge 36 (not the real game): channel that keeps its messages and hands them to their handlers.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
	private final ResourceLocation name;
	/**
	 * The version is kept but never compared, unlike Forge, where each side's channel version is
	 * checked.
	 */
	private final String protocolVersion;
	private final List<Message<?>> messages = new ArrayList<>();

	public SimpleChannel(ResourceLocation name, String protocolVersion) {
		this.name = name;
		this.protocolVersion = protocolVersion;
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
			Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		for (Message<?> m : messages)
			if (m.index == index || m.type == messageType)
				throw new IllegalArgumentException("Message " + index + " / " + messageType.getName() + " is already registered on " + name);
		messages.add(new Message<MSG>(index, messageType, encoder, decoder, messageConsumer));
	}

	/** Encodes the message, decodes it and hands it to its handler with the client player's server-side player as sender. */
	@SuppressWarnings("unchecked")
	public <MSG> void sendToServer(MSG message) {
		Message<MSG> registered = null;
		for (Message<?> m : messages)
			if (m.type == message.getClass())
				registered = (Message<MSG>) m;
		if (registered == null)
			throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
		PlayerEntity client = Minecraft.func_71410_x().field_71439_g;
		if (client == null)
			throw new IllegalStateException("No client player to send " + message.getClass().getSimpleName() + " from");
		ServerPlayerEntity sender = MinecraftServer.getPlayerByName(client.func_146103_bH().getName());
		PacketBuffer buffer = new PacketBuffer();
		buffer.writeInt(registered.index);
		registered.encoder.accept(message, buffer);
		if (buffer.readInt() != registered.index)
			throw new IllegalStateException("Corrupt packet on " + name);
		MSG received = registered.decoder.apply(buffer);
		final NetworkEvent.Context context = new NetworkEvent.Context(sender);
		// The handler runs at once on the calling thread with no connection involved; in Forge the
		// packet is sent over the network and handled later on the server's network thread.
		registered.handler.accept(received, () -> context);
	}

	public static final class Message<MSG> {
		public final int index;
		public final Class<MSG> type;
		final BiConsumer<MSG, PacketBuffer> encoder;
		final Function<PacketBuffer, MSG> decoder;
		final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

		Message(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
				BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
			this.index = index;
			this.type = type;
			this.encoder = encoder;
			this.decoder = decoder;
			this.handler = handler;
		}
	}
}
