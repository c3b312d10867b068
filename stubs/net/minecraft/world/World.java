package net.minecraft.world;

// Stand-in for Minecraft's World: a client world is remote, a server world is not.
public class World {
	public final boolean field_72995_K;

	public World(boolean remote) {
		field_72995_K = remote;
	}
}
