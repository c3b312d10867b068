package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;

// Stand-in for Minecraft's Container.
public abstract class Container {
	/**
	 * Ignores both arguments, unlike Minecraft, which keeps them.
	 */
	protected Container(ContainerType<?> type, int windowId) {
	}

	public abstract boolean func_75145_c(PlayerEntity player);
}
