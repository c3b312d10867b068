/*
 * Drives the mod through Main's text commands and checks the printed frames and the variables of
 * both players. In each test, vars sets and syncs the server copy, open builds a screen, click and
 * key act on it, and attack posts a LivingAttackEvent from the server player.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mc.sayda.creraces.CreracesModVariables.PlayerVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Plays the example's commands on the mod as the example loads it, with two new players for each test.
class CreracesModTest {
	/**
	 * SKILL1 and POINTS are the position suffixes of the first skill's level label and the
	 * SkillPoints label. STRENGTH is the click the tests use to press the Strength button.
	 */
	private static final String SKILL1 = "at 312,99\n", POINTS = "at 67,236\n", STRENGTH = "click 240 100";

	@BeforeEach
	void newPlayers() throws Exception {
		// Main.load loads the mod only on its first call, so every test shares one loaded mod but
		// gets new client and server players whose values are all 0.
		Main.load();
	}

	private static PlayerVariables server() {
		// The vars command writes this server copy and then syncs it, so tests set values here and
		// read results from both sides.
		return Main.variables(Minecraft.func_71410_x().serverPlayer);
	}

	/**
	 * Checks only that each expected line appears somewhere in the frame, so order and extra draws
	 * do not matter. The failure message shows the whole frame.
	 */
	private static void assertDraws(String frame, String... lines) {
		for (String line : lines)
			assertTrue(frame.contains(line), line + " in\n" + frame);
	}

	@Test
	void ignitionBurnsTheTargetAndStartsTheCooldownsOnBothPlayers() throws Exception {
		Main.run("vars SkillSelect=3 PassiveStacks=567 Skill3Level=3");
		String out = Main.run("attack");
		// One attack with SkillSelect 3, 567 stacks and Skill3Level 3 is expected to set the
		// target on fire for 100 ticks.
		assertTrue(out.startsWith("target fire ticks: 100\n"), out);
		// Both copies must show 150 for both cooldowns and stacks back at 0, which shows that the
		// change reached the client as well as the server.
		for (PlayerVariables vars : new PlayerVariables[] { server(), Main.variables(Minecraft.func_71410_x().field_71439_g) })
			assertEquals("150.0 150.0 0.0", vars.A1CD + " " + vars.UltimateCooldown + " " + vars.PassiveStacks);
	}

	@Test
	void ignitionNeedsSkill3ExactStacksALevelAndAnAttacker() throws Exception {
		// Each case breaks one condition of the passing test: 566 stacks instead of 567,
		// SkillSelect 2 instead of 3, or Skill3Level 0.
		for (String vars : new String[] { "SkillSelect=3 PassiveStacks=566 Skill3Level=1", "SkillSelect=2 PassiveStacks=567 Skill3Level=1",
				"SkillSelect=3 PassiveStacks=567 Skill3Level=0" }) {
			// Reloading for each case gives fresh players, so values from the previous case cannot
			// carry over.
			Main.load();
			Main.run("vars " + vars);
			assertTrue(Main.run("attack").startsWith("target fire ticks: 0\n"), vars);
			assertEquals(0, server().A1CD, vars);
		}
		// After the loop, the server copy still holds SkillSelect 3 and 567 stacks from the last
		// case. Raising Skill3Level to 1 then meets every condition except an attacker, which a
		// plain generic DamageSource does not have.
		LivingEntity target = new LivingEntity(Minecraft.func_71410_x().serverPlayer.field_70170_p);
		server().Skill3Level = 1;
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(target, new DamageSource("generic"), 1));
		assertEquals(0, target.fireTicks);
		// The value 567 shows that the stacks were not spent.
		assertEquals(567, server().PassiveStacks);
	}

	@Test
	void tabletDrawsSkillRowsAndPoints() throws Exception {
		// The expected offsets follow ContainerScreen's centring: (400 - 276) / 2 = 62 and (300 -
		// 166) / 2 = 67 for a background of 276 by 166.
		assertDraws(Main.run("open golem_gui"), "blit creraces:textures/golem_gui.png at 62,67 276x166", "blit creraces:textures/golem_splash.png at 47,20",
				"\"Strength\" at 235,92", "\"0/4\" " + SKILL1, "\"0/4\" at 312,207", "\"SkillPoints: 0\" " + POINTS);
	}

	@Test
	void infoDrawsThreePanelsAndHeadings() throws Exception {
		String png = "blit creraces:textures/stone_tablet.png at ";
		assertDraws(Main.run("open golem_info_gui"), png + "-7,38", png + "118,38", png + "244,38", "\"Passive\" at 47,47", "\"Primary Ability\" at 166,47",
				"\"Secondary Ability\" at 288,47");
	}

	@Test
	void legacyDrawsFiveLabels() throws Exception {
		// (400 - 176) / 2 = 112 and (300 - 266) / 2 = 17 place the 176 by 266 background in the
		// middle of the window.
		assertDraws(Main.run("open golem_legacy_gui"), "blit creraces:textures/golem_legacy_gui.png at 112,17 176x266", "\"Feet\" at 224,165",
				"\"Legs\" at 170,183", "\"Arms\" at 260,156", "\"Chest\" at 123,93", "\"Head\" at 251,57");
	}

	@Test
	void strengthRaisesSkill1OnBothPlayers() throws Exception {
		Main.run("vars SkillPoints=800");
		Main.run("open golem_gui");
		String out = Main.run(STRENGTH);
		// 800 points minus the 250 cost of level 1 leaves 550.
		assertDraws(out, "\"1/4\" " + SKILL1, "\"SkillPoints: 550\" " + POINTS);
		// The regex needs the server line and then the client line to show level 1 and 550 points,
		// which holds only once the sync message has reached the client.
		assertTrue(out.matches("(?s).*\nserver Skill1Level=1 [^\n]* SkillPoints=550 .*\nclient Skill1Level=1 [^\n]* SkillPoints=550 .*"), out);
	}

	@Test
	void raiseCostsDoubleEachLevelUpTo4() throws Exception {
		Main.run("open golem_gui");
		// There are three cases. With 249 points, level 1 costs 250, so nothing changes. Level 3
		// costs 250 * 2^3 = 2000, which leaves 0 points at level 4. Level 4 is the cap, so the
		// 9000 points stay.
		for (String[] step : new String[][] { { "Skill1Level=0 SkillPoints=249", "0/4", "249" }, { "Skill1Level=3 SkillPoints=2000", "4/4", "0" },
				{ "Skill1Level=4 SkillPoints=9000", "4/4", "9000" } }) {
			Main.run("vars " + step[0]);
			assertDraws(Main.run(STRENGTH), "\"" + step[1] + "\" " + SKILL1, "\"SkillPoints: " + step[2] + "\" " + POINTS);
		}
	}

	@Test
	void backLeavesTheInfoScreen() throws Exception {
		Main.run("open golem_info_gui");
		// The click at 0,250 is expected to press Back and leave no screen open.
		assertTrue(Main.run("click 0 250").startsWith("no screen open\n"));
	}

	@Test
	void escapeClosesEachScreen() throws Exception {
		for (String name : new String[] { "golem_gui", "golem_info_gui", "golem_legacy_gui" }) {
			Main.run("open " + name);
			// 256 is GLFW's code for the Escape key. Screen's own key handler returns false, so
			// each window has to close itself on that key.
			assertTrue(Main.run("key 256").startsWith("no screen open\n"), name);
		}
	}
}
