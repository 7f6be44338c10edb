// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin{

	public static File dataFolder;
	public static Server server;

	private final File configFile = new File(dataFolder, "config.yml");
	private final FileConfiguration config = new YamlConfiguration();

	/**
	 * Reads config.yml and its bundled defaults at construction; Bukkit defers this to the first
	 * getConfig call.
	 */
	public JavaPlugin(){
		config.setDefaults(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
		try{
			if(configFile.exists()){
				config.load(configFile);
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public Server getServer(){
		return server;
	}

	public FileConfiguration getConfig(){
		return config;
	}

	public void saveConfig(){
		try{
			config.save(configFile);
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
