// Stand-in for Minecraft 1.16.5 (not the real game): packet (real networking is not rebuilt).
package net.minecraft.network;

public interface IPacket<T> {
}
