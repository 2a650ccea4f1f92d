// Stand-in for Minecraft 1.16.5 (not the real game): spawn data.
package net.minecraft.entity;

public interface ILivingEntityData {
}
