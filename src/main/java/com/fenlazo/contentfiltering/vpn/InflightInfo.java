/*
 * Mutable record shared by the two tunnel threads; time is in elapsedRealtime milliseconds and
 * drives the idle close.
 */
package com.fenlazo.contentfiltering.vpn;

import java.nio.channels.DatagramChannel;

/**
 * One DNS query on its way through the tunnel: the channel it was forwarded on, the device-side
 * source port it came from, the decoder that builds the reply packet, and when it was last used.
 */
class InflightInfo {
    long time;
    DatagramChannel channel;
    int sourcePort;
    PacketDecoder decoder;
}
