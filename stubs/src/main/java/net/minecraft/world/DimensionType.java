// Stand-in for Minecraft 1.16.5 (not the real game): dimension type (compared by identity).
package net.minecraft.world;

public class DimensionType {
}
