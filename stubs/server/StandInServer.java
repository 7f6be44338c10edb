// Stands in for the Minecraft server.
package server;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.bralerel.ProLSpawn;

public class StandInServer{

	public static void main(String[] args){
		JavaPlugin.dataFolder = new File(args[0], "plugins/ProLSpawn");
		// Any name yields a world here; Bukkit's getWorld gives null for a world that is not
		// loaded.
		JavaPlugin.server = name -> () -> name;
		ProLSpawn plugin = new ProLSpawn();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine()){
			String[] words = input.nextLine().split(" +");
			int command = words[0].equals("console") ? 1 : 8;
			String name = words[command].substring(1);
			plugin.onCommand(command == 1 ? message -> System.out.println("console: " + message) : player(words), new Command(name), name, Arrays.copyOfRange(words, command + 1, words.length));
		}
	}

	static Player player(String[] words){
		return new Player(){
			public void sendMessage(String message){
				System.out.println(words[0] + ": " + message);
			}

			public Location getLocation(){
				return new Location(JavaPlugin.server.getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]), Float.parseFloat(words[6]), Float.parseFloat(words[7]));
			}

			public void teleport(Location to){
				System.out.println(words[0] + " teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
			}

			public boolean hasPermission(String permission){
				return permission.equals(words[1]);
			}
		};
	}
}
