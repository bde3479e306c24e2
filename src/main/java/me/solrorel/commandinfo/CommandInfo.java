/*
 * Bukkit plugin that answers chat commands with framed info panels built from config values.
 * onEnable loads and saves the config first, and each command handler reads keys from it. Every
 * command except win needs a player sender and sends the panel only to that player, followed by a
 * particle effect at their position. The win command broadcasts a randomly chosen online player's
 * name to the whole server.
 */
package me.solrorel.commandinfo;

import java.io.File;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandInfo extends JavaPlugin implements Listener {

	/**
	 * Set in onEnable, but the handlers call getConfig() each time rather than reading this field.
	 */
	FileConfiguration config;
	File cfile;
	
	
	@Override
	public void onEnable(){
		// copyDefaults(true) fills keys missing on disk from the bundled defaults, and saveConfig
		// writes them out, so PREFIX, SITE and the rest exist before any command reads them.
		config = getConfig();
		config.options().copyDefaults(true);
		saveConfig();
		
		
	}
	
	
	@Override
		  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
			
	         // Console and command blocks are rejected here because every branch below needs a
	         // Player for sendMessage, getLocation or the win draw.
	         if (!(sender instanceof Player)) {
	        	 sender.sendMessage("Only players can use this command.");
	        	 return true;
	         }
	         Player player = (Player) sender;
	         // The branches are separate ifs, not else-if, and match the typed label, so an alias
	         // of a command reaches none of them; an unmatched label falls through to return true
	         // silently.
	         if(commandLabel.equalsIgnoreCase("site")){
	        	 // With PREFIX set to X the header shows "---------- [X] ----------"; a key
	        	 // missing from the config prints as "null", since getString returns null and
	        	 // string concatenation renders it that way.
	        	 player.sendMessage("§9§l---------- §f§l[§6§l" + ChatColor.YELLOW + getConfig().getString("PREFIX")+"§f§l]" +" §9§l----------");
	        	 player.sendMessage(" ");
	        	 player.sendMessage("§7§lWEB: " + ChatColor.GREEN + getConfig().getString("SITE"));
	        	 player.sendMessage(" ");
	        	 player.sendMessage("§9§l-----------------------------------");
	        	 //Visual effects
	     		 Location loc = player.getLocation();
	     		 // Plays the effect at the sender's position, where nearby players also see it.
	     		 loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 2003);
	        	 
	             
		}
        // Same panel layout as site; only the label text and config key differ.
        if(commandLabel.equalsIgnoreCase("youtube")){
                player.sendMessage("§9§l---------- §f§l[§6§l" + ChatColor.YELLOW + getConfig().getString("PREFIX")+"§f§l]" +" §9§l----------");
                player.sendMessage(" ");
				player.sendMessage("§7§lYOUTUBE: " + ChatColor.GREEN + getConfig().getString("YOUTUBE"));
                player.sendMessage(" ");
                player.sendMessage("§9§l-----------------------------------");
                //Visual effects
                Location loc = player.getLocation();
                loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 2003);
                                
               
		}
        if(commandLabel.equalsIgnoreCase("launcher")){
            player.sendMessage("§9§l---------- §f§l[§6§l" + ChatColor.YELLOW + getConfig().getString("PREFIX")+"§f§l]" +" §9§l----------");
            player.sendMessage(" ");
			player.sendMessage("§7§lLAUNCHER: " + ChatColor.GREEN + getConfig().getString("LAUNCHER"));
            player.sendMessage(" ");
            player.sendMessage("§9§l-----------------------------------");
            //Visual effects
            Location loc = player.getLocation();
            loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 2003);
                            
           
	}
        // Same panel layout as site; only the label text and config key differ.
        if(commandLabel.equalsIgnoreCase("mumble")){
            player.sendMessage("§9§l---------- §f§l[§6§l" + ChatColor.YELLOW + getConfig().getString("PREFIX")+"§f§l]" +" §9§l----------");
            player.sendMessage(" ");
			player.sendMessage("§7§lMUMBLE: " + ChatColor.GREEN + getConfig().getString("MUMBLE"));
            player.sendMessage(" ");
            player.sendMessage("§9§l-----------------------------------");
            //Visual effects
            Location loc = player.getLocation();
            loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 2003);
                            
           
	}
        if(commandLabel.equalsIgnoreCase("staff")){
            player.sendMessage("§9§l---------- §f§l[§6§l" + ChatColor.YELLOW + getConfig().getString("PREFIX")+"§f§l]" +" §9§l----------");
            player.sendMessage(" ");
			player.sendMessage("§7§lSTAFF: " + ChatColor.GREEN + getConfig().getString("STAFF"));
            player.sendMessage(" ");
            player.sendMessage("§9§l-----------------------------------");
            //Visual effects
            Location loc = player.getLocation();
            loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 2003);
                            
           
	}
        // Same panel layout as site; only the label text and config key differ.
        if(commandLabel.equalsIgnoreCase("news")){
            player.sendMessage("§9§l---------- §f§l[§6§l" + ChatColor.YELLOW + getConfig().getString("PREFIX")+"§f§l]" +" §9§l----------");
            player.sendMessage(" ");
			player.sendMessage("§7§lNEWS OF THE DAY: " + ChatColor.GREEN + getConfig().getString("NEWS"));
            player.sendMessage(" ");
            player.sendMessage("§9§l-----------------------------------");
            //Visual effects
            Location loc = player.getLocation();
            loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 2003);
                            
           
	}
        // Unlike the other branches, this one compares the registered command name, so any alias
        // of win also triggers it.
        if (cmd.getName().equalsIgnoreCase("win")) {
	 		
	 		Random r = new Random();
	 		
	 		// nextInt needs a bound above zero; the sender is an online player, so the array
	 		// normally has at least one entry, and the index falls between zero and length minus
	 		// one.
	 		int randomPlayerNumber = r.nextInt(Bukkit.getServer().getOnlinePlayers().length);
	 		
	 		Player target = Bukkit.getServer().getOnlinePlayers()[randomPlayerNumber];
	 		
	 		// broadcastMessage sends to everyone, not just the sender, and uses the PREFIXWIN key
	 		// instead of PREFIX.
	 		Bukkit.broadcastMessage("§9§l---------- §f§l[§6§l" + ChatColor.YELLOW + getConfig().getString("PREFIXWIN")+"§f§l]" +" §9§l----------");
	 		Bukkit.broadcastMessage(" ");
	 		Bukkit.broadcastMessage("§a§lThe winner of the game is: §c" + target.getName()+"§a§l !!");
	 		Bukkit.broadcastMessage(" ");
	 		Bukkit.broadcastMessage("§9§l-----------------------------------");
	 		
	 		
	 	}
	 
	 
	 // Same panel layout as site; only the label text and config key differ.
	 if (commandLabel.equalsIgnoreCase("ts")){
	 		player.sendMessage("§9§l---------- §f§l[§6§l" + ChatColor.YELLOW + getConfig().getString("PREFIX")+"§f§l]" +" §9§l----------");
	 		player.sendMessage(" ");
	 		player.sendMessage("§7§lTEAMSPEAK: " + ChatColor.GREEN + getConfig().getString("TEAMSPEAK"));
	 		player.sendMessage(" ");
	 		player.sendMessage("§9§l-----------------------------------");
	 		//Visual effects
	 		Location loc = player.getLocation();
	 		loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 2003);
	 			                     
	 		                         
	 	}
	         
		// Returning true for every label, matched or not, stops Bukkit from showing the command's
		// usage text.
		return true;
		  }  
	
	

}
