/*
 * Tests the EndlessCity plugin as a server would use it: the plugin is found through plugin.yml,
 * built by reflection and enabled. Each test then checks the world it creates, its endlesscity
 * command, or the generator it hands out as the default.
 */
package net.alletor.endlesscity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import standin.StandInPlayer;

class EndlessCityTest {

	// as a server does it: plugin.yml names the class and the command
	private EndlessCity enable() throws Exception {
		Map<String,Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		assertTrue(((Map<?,?>) yml.get("commands")).containsKey("endlesscity"));
		// Reflection throws if main names no class with a no-argument constructor, and the cast
		// fails if that class is not an EndlessCity.
		EndlessCity plugin = (EndlessCity) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	@Test
	void enablingCreatesTheTestWorld() throws Exception {
		EndlessCity plugin = enable();
		// onEnable must leave a world named test, with seed 0 and an EndlessCityGenerator, in the
		// plugin's test field.
		assertEquals("test", plugin.test.getName());
		assertEquals(0, plugin.test.getSeed());
		assertTrue(plugin.test.getGenerator() instanceof EndlessCityGenerator);
	}

	@Test
	void commandTeleportsPlayersOnly() throws Exception {
		EndlessCity plugin = enable();
		Location start = new WorldCreator("world").createWorld().getSpawnLocation();
		StandInPlayer player = new StandInPlayer(start);
		// An anonymous CommandSender plays the console: the command still answers true but moves
		// nobody, so the player keeps the same Location object.
		assertTrue(plugin.onCommand(new CommandSender() {}, null, "endlesscity", new String[0]));
		assertSame(start, player.getLocation());

		assertTrue(plugin.onCommand(player, null, "endlesscity", new String[0]));
		Location at = player.getLocation();
		assertSame(plugin.test, at.getWorld());
		// The player must stand on a step slab, which the generator tests show at y 8 on paths,
		// with air in its own block.
		assertEquals(Material.STEP.getId(), plugin.test.getBlockAt((int) at.getX(), (int) at.getY()-1, (int) at.getZ()).getTypeId());
		assertEquals(Material.AIR.getId(), plugin.test.getBlockAt((int) at.getX(), (int) at.getY(), (int) at.getZ()).getTypeId());
	}

	@Test
	void defaultWorldGeneratorMakesTheCity() {
		// The generator is asked for with no id; world 0, 8, 0 is layout 0, 0, which is path, and
		// world x 60 is layout x 60, which is road.
		World world = new WorldCreator("world").generator(new EndlessCity().getDefaultWorldGenerator("world", null)).createWorld();
		assertEquals(Material.STEP.getId(), world.getBlockAt(0, 8, 0).getTypeId());
		assertEquals(Material.COBBLESTONE.getId(), world.getBlockAt(60, 8, 0).getTypeId());
	}
}
