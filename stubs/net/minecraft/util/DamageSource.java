package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

// Stand-in for Minecraft's DamageSource: a player's melee source, or one with no entity.
public class DamageSource {
	private Entity entity;

	/**
	 * Ignores the type, unlike Minecraft, which keeps it.
	 */
	public DamageSource(String type) {
	}

	public static DamageSource func_76365_a(PlayerEntity player) {
		DamageSource source = new DamageSource("player");
		source.entity = player;
		return source;
	}

	public Entity func_76346_g() {
		return entity;
	}

	public Entity func_76364_f() {
		return entity;
	}
}
