package de.ellano.spigotlib.nms.intercept;

import io.netty.channel.ChannelHandlerContext;

import org.bukkit.entity.Player;

/**
 * Represents a packet interceptor for a player.
 */
public interface PacketInterceptor {

    /**
     * Gets called once a new packet gets received and need intercepting
     *
     * @param player The player from who the packet is being processed
     * @param packet The packet itself
     * @param chc    The channel handler context
     */
    void onPacketReceive(Player player, Object packet, ChannelHandlerContext chc);
}
