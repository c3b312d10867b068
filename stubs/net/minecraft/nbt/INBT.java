package net.minecraft.nbt;

// Stand-in for Minecraft's INBT.
public interface INBT {
}
