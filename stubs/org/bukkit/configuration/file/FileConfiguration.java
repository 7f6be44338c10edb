// Stands in for Bukkit's FileConfiguration, over org.bspfsystems:yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration extends MemoryConfiguration{

	public interface Options{
		void copyDefaults(boolean value);
	}

	public Options options(){
		return value -> getOptions().setCopyDefaults(value);
	}

	public void load(File file) throws IOException, InvalidConfigurationException{
		var yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
		try{
			yaml.load(file);
		} catch(org.bspfsystems.yamlconfiguration.configuration.InvalidConfigurationException e){
			throw new InvalidConfigurationException(e);
		}
		yaml.getValues(false).forEach(this::set);
	}

	public void save(File file) throws IOException{
		var yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration(this);
		// Defaults are written even with copyDefaults off; Bukkit writes them only when it is on.
		yaml.getOptions().setCopyDefaults(true);
		file.getParentFile().mkdirs();
		yaml.save(file);
	}
}
