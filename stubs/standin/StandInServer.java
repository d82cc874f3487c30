// Stand-in for a Minecraft server: enables the plugin that plugin.yml names, makes the server's world "world"
// (its generator from the argument, as bukkit.yml's worlds.world.generator: Plugin or Plugin:id), puts a player
// at its spawn, and takes typed commands: a line starting with / from the player, any other from the console.
// After each it prints a top view around the player, standing in for a client's rendering.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	// top view characters, by Material ordinal
	private static final String SYMBOLS = ".s#Bg-W";

	public static void main(String[] args) throws Exception {
		Map<String,Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		System.out.println(yml.get("name") + " " + yml.get("version") + " enabled");

		ChunkGenerator generator = null;
		if(args.length > 0) {
			String[] parts = args[0].split(":", 2);
			if(parts[0].equals(yml.get("name"))) {
				generator = plugin.getDefaultWorldGenerator("world", parts.length > 1 ? parts[1] : null);
			}
		}
		World world = new WorldCreator("world").generator(generator).createWorld();
		StandInPlayer player = new StandInPlayer(world.getSpawnLocation());
		CommandSender console = new CommandSender() {};
		Map<?,?> commands = (Map<?,?>) yml.get("commands");
		show(player.getLocation());

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			boolean fromPlayer = line.startsWith("/");
			String[] words = line.substring(fromPlayer ? 1 : 0).trim().split("\\s+");
			if(commands.containsKey(words[0])) {
				boolean answered = plugin.onCommand(fromPlayer ? player : console, new Command() {}, words[0], Arrays.copyOfRange(words, 1, words.length));
				System.out.println((fromPlayer ? "player ran /" : "console ran ") + words[0] + ", answered " + answered);
			} else {
				System.out.println("Unknown command. Type \"/help\" for help.");
			}
			show(player.getLocation());
		}
		plugin.onDisable();
	}

	// the highest block of each of the 64 by 64 columns around the player, the player as @
	private static void show(Location at) {
		World world = at.getWorld();
		int px = (int) Math.floor(at.getX()), pz = (int) Math.floor(at.getZ());
		System.out.println("player in world \"" + world.getName() + "\" at " + at.getX() + ", " + at.getY() + ", " + at.getZ());
		String legend = "top view, x across, z down: @ player";
		for(Material material : Material.values()) {
			legend += ", " + SYMBOLS.charAt(material.ordinal()) + " " + material;
		}
		System.out.println(legend);
		for(int z = pz - 32; z < pz + 32; z++) {
			StringBuilder row = new StringBuilder();
			for(int x = px - 32; x < px + 32; x++) {
				int y = 127;
				while(y > 0 && world.getBlockAt(x, y, z).getTypeId() == Material.AIR.getId()) {
					y--;
				}
				row.append(x == px && z == pz ? '@' : symbol(world.getBlockAt(x, y, z).getTypeId()));
			}
			System.out.println(row);
		}
	}

	private static char symbol(int id) {
		for(Material material : Material.values()) {
			if(material.getId() == id) {
				return SYMBOLS.charAt(material.ordinal());
			}
		}
		return '?';
	}
}
