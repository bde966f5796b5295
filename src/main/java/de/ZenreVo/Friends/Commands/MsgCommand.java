/*
 * Handles a private-message command by chaining callbacks through FriendPlayer checks: the target
 * exists, has a UUID, is online, is the sender's friend and has not set the no-message option.
 * Each failed check tells the sender why and stops the chain. When all pass, the words are joined
 * and delivered either directly on this server or as a BungeeCord plugin message.
 */
package de.ZenreVo.Friends.Commands;

import de.ZenreVo.Friends.Friends;
import de.ZenreVo.Friends.SQL.Callback;
import de.ZenreVo.Friends.Utilities.FriendPlayer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MsgCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender,Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Friends.getString("Messages.Commands.NoPlayer"));
			return false;
		}
		final Player p = (Player) sender;
		if(args.length<2) {
			p.sendMessage(Friends.getString("Messages.Commands.WrongUsage").replace("%USAGE%", "/msg <Player> <Message>"));
			return false;
		}
		
		// The checks run inside callbacks, so the sender learns any failure from those messages
		// rather than from this method's return value.
		FriendPlayer.exists(args[0], new Callback<Boolean>() {
			
			@Override
			public void call(Boolean exists) {
				if(!exists) {
					p.sendMessage(Friends.getString("Messages.Commands.PlayerUnknown"));
					return;
				}
				FriendPlayer.getUUID(args[0], new Callback<String>() {
					
					@Override
					public void call(String bUUID) {
						final FriendPlayer bp = FriendPlayer.getPlayer(bUUID);
						// Friendship is checked from the sender's side, against the target's UUID.
						final FriendPlayer fp = FriendPlayer.getPlayer(p.getUniqueId().toString());
						bp.isOnline(new Callback<Boolean>() {
							
							@Override
							public void call(Boolean isOnline) {
								if(!isOnline) {
									p.sendMessage(Friends.getString("Messages.Commands.MSG.PlayerOffline").replace("%NAME%", args[0]));
									return;
								}
								
								fp.isFriend(bUUID, new Callback<Boolean>() {
									
									@Override
									public void call(Boolean isFriend) {
										if(!isFriend) {
											p.sendMessage(Friends.getString("Messages.Commands.MSG.NoFriend").replace("%NAME%", args[0]));
											return;
										}
										
										bp.hasOption("option_noMsg", new Callback<Boolean>() {
											
											@Override
											public void call(Boolean hasOpt) {
												if(hasOpt) {
													p.sendMessage(Friends.getString("Messages.Commands.MSG.NoMSG").replace("%NAME%", args[0]));
													return;
												}
												
												// Joins every word after the target name with single
												// spaces, e.g. ["Bob","hi","there"] becomes "hi
												// there "; the earlier length check guarantees at
												// least one word, so trimming the final character is
												// safe.
												String msg = "";
												for(int i = 1; i<args.length; i++) {
													msg+=args[i] + " ";
												}
												msg = msg.substring(0, msg.length()-1);
												p.sendMessage(Friends.getString("Messages.Commands.MSG.Send").replace("%NAME%", args[0]).replace("%MESSAGE%", msg));
												if(!Friends.isBungee()) {
													// Without BungeeCord, the recipient is looked up by
													// name among players on this server.
													Bukkit.getPlayer(args[0]).sendMessage(Friends.getString("Messages.Commands.MSG.Format").replace("%NAME%", p.getName()).replace("%MESSAGE%", msg));
													return;
												}
												
												ByteArrayOutputStream b = new ByteArrayOutputStream();
											    DataOutputStream out = new DataOutputStream(b);

											    try {
											        // Writes a "Message" subchannel, then the target
											        // name and the text, each as a length-prefixed UTF
											        // string.
											        out.writeUTF("Message");
											        out.writeUTF(args[0]);
											        out.writeUTF(msg);
											    } catch (IOException e) {
											        // writing to an in-memory stream
											    }

											    // The plugin message is sent through the sender's
											    // own connection.
											    p.sendPluginMessage(Friends.getInstance(), "BungeeCord", b.toByteArray());
											}
										});
									}
								});
							}
						});
					}
				});
				
			}
		});
		
		return true;
	}

}
