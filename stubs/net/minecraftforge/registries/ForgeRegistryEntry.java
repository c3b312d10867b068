package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

// Stand-in for Forge's ForgeRegistryEntry: the name a thing is registered under.
public abstract class ForgeRegistryEntry<V> {
	private ResourceLocation registryName;

	/**
	 * A second call replaces the name, unlike Forge, which throws.
	 */
	@SuppressWarnings("unchecked")
	public final V setRegistryName(String name) {
		registryName = new ResourceLocation(name);
		return (V) this;
	}

	public ResourceLocation getRegistryName() {
		return registryName;
	}
}
