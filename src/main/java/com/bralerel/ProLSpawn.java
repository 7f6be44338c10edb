/*
 * Keeps one lobby spawn point in lobby.yml inside the plugin data folder and teleports players to
 * it. onEnable must run first, because it creates the lobby file handle and configuration that
 * every other method reads and writes. The /prols command either records the player's current
 * position through saveLocation, deletes it, or reads it back and teleports through TeleportLobby.
 * Message text comes from the main config by key, with '&' colour codes translated.
 */
package com.bralerel;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ProLSpawn extends JavaPlugin{

	FileConfiguration lobby;
	File lfile;
	
	/**
	 * Evaluated once, when the plugin instance is constructed and before onEnable runs, so it
	 * reflects the config as it stands at that moment.
	 */
	private String prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix"));
	
	public void onEnable(){
		//create files of lobbys
		lfile = new File(getDataFolder(), "lobby.yml");
		lobby = new YamlConfiguration();
		
		//load files
		if(lfile.exists()){
			try{
				lobby.load(lfile);
			} catch(IOException | InvalidConfigurationException e){
				
				e.printStackTrace();
				// Rethrowing makes enabling fail rather than run with an empty lobby after a read
				// or parse error.
				throw new RuntimeException(e);
			}	
		} else {
			try {
				lobby.save(lfile);;
			} catch (IOException e) {	
				e.printStackTrace();
			}
		}
		
		//create defaut config
		lobby.options().copyDefaults(true);
		// Copies defaults into the main config and writes config.yml, so the message keys used
		// later are present.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	
	}
	
	/**
	 * Write failures are only printed, so the in-memory lobby can differ from the file until a
	 * later save succeeds.
	 */
	public void saveLobby (){
		try {
			lobby.save(lfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Keys written here must match those read in TeleportLobby; the message key is "Set" plus the
	 * name, e.g. "SetLobbySpawn".
	 */
	public void saveLocation (Player p, String l){
		// Each value goes under the section named by l, e.g. "LobbySpawn.x"; pitch is stored under
		// ".pi".
		lobby.set(l + ".world", p.getLocation().getWorld().getName());
		lobby.set(l + ".x", p.getLocation().getX());
		lobby.set(l + ".y", p.getLocation().getY());
		lobby.set(l + ".z", p.getLocation().getZ());
		lobby.set(l + ".yaw", p.getLocation().getYaw());
		lobby.set(l + ".pi", p.getLocation().getPitch());
		saveLobby();
		String m = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Set" + l));
		p.sendMessage(prefix + m);
	}
	
	
	public void TeleportLobby (Player p, String l){
		World w = this.getServer().getWorld(lobby.getString(l + ".world"));
		double x = lobby.getDouble(l + ".x");
		double y = lobby.getDouble(l + ".y");
		double z = lobby.getDouble(l + ".z");
		// Yaw and pitch were stored as floats but are read back as doubles and narrowed again.
		float yaw = (float) lobby.getDouble(l + ".yaw");
		float pitch = (float) lobby.getDouble(l + ".pi");
		
		p.teleport(new Location(w, x, y, z, yaw, pitch));
		// The key is "Welcome" plus the name, e.g. "WelcomeLobbySpawn", and this message is sent
		// without the prefix.
		String m = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Welcome" + l));
		p.sendMessage(m);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args){
		// Console and other non-player senders get a message and true, so Bukkit shows no usage
		// text.
		if(!(sender instanceof Player)){
			sender.sendMessage(prefix + "You must to be a player for do this.");
			return true;
		}
			
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("prols")){
			if(args.length == 0){
				
				// The section exists only after setspawn has run and before remove has cleared it.
				if(lobby.getConfigurationSection("LobbySpawn") == null){
					String m = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Lobby-No-Set"));
					p.sendMessage(prefix + m);
					
					return true;
				}
				TeleportLobby(p, "LobbySpawn");
	
				return true;
			}
			
			if(args[0].equalsIgnoreCase("setspawn")){ 
					
				if(!p.hasPermission("prolobbyspawn.admin")){
					String m = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermissions"));
					p.sendMessage(prefix + m);
					
					return true;
				} 
				
				this.saveLocation(p, "LobbySpawn");
						
				return true;
			}
			
			if(args[0].equalsIgnoreCase("remove")){
				if(!p.hasPermission("prolobbyspawn.admin")){
					String m = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NoPermissions"));
					p.sendMessage(prefix + m);
					
					return true;
				}
				
				// Setting the section to null drops all six coordinate keys at once.
				lobby.set("LobbySpawn", null);
				p.sendMessage(prefix + "Lobby remove");
				this.saveLobby();
					
				return true;
			}
		
			// Any unrecognised first argument reaches this check before teleporting.
			if (lobby.getConfigurationSection("LobbySpawn") == null){
				String m = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Lobby-No-Set"));
				p.sendMessage(prefix + m);
				
				return true;
			}
		}
	
		// Command names other than prols also land here without the section check.
		TeleportLobby(p, "LobbySpawn");
				
		return true;	
	}

}
