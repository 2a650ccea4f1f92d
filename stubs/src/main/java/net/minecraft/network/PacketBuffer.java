// Stand-in for Minecraft 1.16.5 (not the real game): packet data buffer backed by a plain byte array.
package net.minecraft.network;

import java.util.Arrays;

import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
	private byte[] data = new byte[16];
	private int writerIndex;
	private int readerIndex;

	public PacketBuffer() {
	}

	public PacketBuffer writeInt(int value) {
		if (writerIndex + 4 > data.length)
			data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + 4));
		for (int shift = 24; shift >= 0; shift -= 8)
			data[writerIndex++] = (byte) (value >>> shift);
		return this;
	}

	public int readInt() {
		if (readerIndex + 4 > writerIndex)
			throw new IndexOutOfBoundsException("Reading an int past the written data (" + readerIndex + "/" + writerIndex + ")");
		int value = 0;
		for (int i = 0; i < 4; i++)
			value = (value << 8) | (data[readerIndex++] & 0xFF);
		return value;
	}

	/** Writes a block position. */
	public PacketBuffer func_179255_a(BlockPos pos) {
		return writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p());
	}

	/** Reads a block position. */
	public BlockPos func_179259_c() {
		int x = readInt();
		int y = readInt();
		return new BlockPos(x, y, readInt());
	}
}
