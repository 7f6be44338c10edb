// Stands in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender{
	Location getLocation();
	/**
	 * Bukkit's teleport returns a boolean; this one returns nothing.
	 */
	void teleport(Location location);
	boolean hasPermission(String permission);
}
