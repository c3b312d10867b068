package net.minecraft.util;

// Stand-in for Minecraft's ResourceLocation: namespace:path, minecraft when the namespace is left out.
public class ResourceLocation {
	private final String name;

	/**
	 * No check of characters, unlike Minecraft, which throws on invalid ones.
	 */
	public ResourceLocation(String name) {
		this.name = name.contains(":") ? name : "minecraft:" + name;
	}

	public ResourceLocation(String namespace, String path) {
		this(namespace + ":" + path);
	}

	@Override
	public String toString() {
		return name;
	}
}
