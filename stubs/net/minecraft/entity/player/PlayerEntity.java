package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

// Stand-in for Minecraft's PlayerEntity.
public class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);

	public PlayerEntity(World world) {
		super(world);
	}

	// In single player either side's close ends up closing the one client's screen.
	public void func_71053_j() {
		Minecraft.func_71410_x().func_147108_a(null);
	}
}
