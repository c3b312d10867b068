package net.minecraft.entity;

import net.minecraft.world.World;

// Stand-in for Minecraft's LivingEntity.
public class LivingEntity extends Entity {
	public LivingEntity(World world) {
		super(world);
	}
}
