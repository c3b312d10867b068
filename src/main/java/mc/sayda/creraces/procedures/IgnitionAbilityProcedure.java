/*
 * Reacts to living-entity attack events by packing the attacked entity, its position, the damage
 * amount, the world, both source entities and the event into a string-keyed map and passing it to
 * executeProcedure. executeProcedure reads only the attacked entity and the source entity from
 * that map. When the source entity's player-variables capability shows SkillSelect 3 and
 * PassiveStacks exactly 567, its Skill3Level (1 to 4) picks a cooldown of 130 to 160 and an
 * argument of 3 to 6 for func_70015_d on the attacked entity. The cooldown is stored in A1CD and
 * then copied into UltimateCooldown, and PassiveStacks drops to 0, with each change synced on its
 * own.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class IgnitionAbilityProcedure {
	/**
	 * The annotation registers this class on the Forge event bus, so onEntityAttacked runs for
	 * each LivingAttackEvent without being registered by hand.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onEntityAttacked(LivingAttackEvent event) {
			// Only the event and its entity are checked here; the source entities may be null and
			// are stored in the map as null values.
			if (event != null && event.getEntity() != null) {
				Entity entity = event.getEntity();
				Entity sourceentity = event.getSource().func_76346_g();
				Entity immediatesourceentity = event.getSource().func_76364_f();
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				double amount = event.getAmount();
				World world = entity.field_70170_p;
				// These keys must match the ones executeProcedure looks up: a missing key logs a
				// warning there, while a key holding null returns silently.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("amount", amount);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("sourceentity", sourceentity);
				dependencies.put("immediatesourceentity", immediatesourceentity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Any map may be passed in, but only "entity" and "sourceentity" are read, and both are cast
	 * to Entity without a type check.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure IgnitionAbility!");
			return;
		}
		// GlobalTrigger always puts this key, so an attack with no source entity returns here
		// without a warning.
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				CreracesMod.LOGGER.warn("Failed to load dependency sourceentity for procedure IgnitionAbility!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// Both values are doubles compared exactly, so the ability fires only on a hit where
		// PassiveStacks is precisely 567. Without the capability, the check reads a freshly built
		// PlayerVariables instead.
		if ((((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 3.0)
				&& ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks) == 567.0)) {
			// Skill3Level selects one of four branches that differ only in numbers: level n gives
			// A1CD 120 + 10n and func_70015_d(n + 2), so level 1 gives 130 and 3. Any other level
			// changes nothing, and PassiveStacks keeps its value.
			if (((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill3Level) == 1.0) {
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(
							capability -> {
								// This is written and synced first because the UltimateCooldown
								// step below copies from A1CD.
								capability.A1CD = 130;
								capability.syncPlayerVariables(sourceentity);
							});
				}
				entity.func_70015_d(3);
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								// A1CD is read back from the capability, so this copies the 130
								// just stored; swapping these blocks would copy the previous
								// cooldown.
								capability.UltimateCooldown = capability.A1CD;
								capability.syncPlayerVariables(sourceentity);
							});
				}
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								// Clearing the stacks makes the 567 check fail on later hits until
								// the stacks reach 567 again.
								capability.PassiveStacks = 0;
								capability.syncPlayerVariables(sourceentity);
							});
				}
			} else if (((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill3Level) == 2.0) {
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(
							capability -> {
								capability.A1CD = 140;
								capability.syncPlayerVariables(sourceentity);
							});
				}
				// Level 2 gives a cooldown of 140 and an argument of 4.
				entity.func_70015_d(4);
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.UltimateCooldown = capability.A1CD;
								capability.syncPlayerVariables(sourceentity);
							});
				}
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.PassiveStacks = 0;
								capability.syncPlayerVariables(sourceentity);
							});
				}
			} else if (((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill3Level) == 3.0) {
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(
							capability -> {
								capability.A1CD = 150;
								capability.syncPlayerVariables(sourceentity);
							});
				}
				// Level 3 gives 150 and 5.
				entity.func_70015_d(5);
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.UltimateCooldown = capability.A1CD;
								capability.syncPlayerVariables(sourceentity);
							});
				}
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.PassiveStacks = 0;
								capability.syncPlayerVariables(sourceentity);
							});
				}
			} else if (((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).Skill3Level) == 4.0) {
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(
							capability -> {
								capability.A1CD = 160;
								capability.syncPlayerVariables(sourceentity);
							});
				}
				// Level 4 gives 160 and 6, the highest level handled.
				entity.func_70015_d(6);
				{
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.UltimateCooldown = capability.A1CD;
								capability.syncPlayerVariables(sourceentity);
							});
				}
				{
					// As in every branch, the reset comes last, after the cooldown has been
					// copied.
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.PassiveStacks = 0;
								capability.syncPlayerVariables(sourceentity);
							});
				}
			}
		}
	}
}
