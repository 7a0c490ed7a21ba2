/*
 * Copies one packet and parses its IPv4 and UDP headers once in the constructor; getUDPData then
 * returns the query payload. After prepareForReply swaps the endpoints, buildPacket creates new
 * IPv4/UDP packets in the reverse direction and computes both checksums. Reads go through u16,
 * which returns 0 past the end, so a short packet yields zero ports instead of an exception.
 */
package com.fenlazo.contentfiltering.vpn;

/**
 * Reads an IPv4 packet taken from the VPN interface (the only family the tunnel carries) and, once
 * switched to reply form, wraps a UDP payload into a packet going back the other way.
 */
class PacketDecoder {
    private static final int UDP_HEADER_LENGTH = 8;

    private final byte[] packet;
    private final int offset;
    private final int length;
    private final int headerLength;

    private byte[] sourceAddress = new byte[4];
    private byte[] destAddress = new byte[4];
    private int sourcePort;
    private int destPort;

    PacketDecoder(byte[] packet, int offset, int length) {
        // The read buffer is reused for the next packet, so the packet is copied.
        this.packet = new byte[length];
        System.arraycopy(packet, offset, this.packet, 0, length);
        // The copy starts at index 0, so offset is 0 throughout the code below.
        this.offset = 0;
        this.length = length;
        // The low nibble of byte 0 is the header length in 32-bit words, so 0x45 gives 5 × 4 = 20
        // bytes. Packets shorter than 20 bytes get 0, which isIpv4 rejects.
        this.headerLength = length >= 20 ? (this.packet[0] & 0x0F) * 4 : 0;
        // Addresses and ports stay zero unless the packet is IPv4 and long enough to hold the
        // whole UDP header.
        if (isIpv4() && length >= headerLength + UDP_HEADER_LENGTH) {
            System.arraycopy(this.packet, 12, sourceAddress, 0, 4);
            System.arraycopy(this.packet, 16, destAddress, 0, 4);
            sourcePort = u16(headerLength);
            destPort = u16(headerLength + 2);
        }
    }

    private boolean isIpv4() {
        // The version nibble must be 4 and the header length at least the 20-byte minimum.
        return length >= 20 && ((packet[offset] >> 4) & 0x0F) == 4 && headerLength >= 20;
    }

    int getProtocol() {
        // Byte 9 is the protocol number (17 for UDP); -1 marks a packet that is not IPv4.
        return isIpv4() ? packet[9] & 0xFF : -1;
    }

    int getSourcePort() {
        return sourcePort;
    }

    int getDestPort() {
        return destPort;
    }

    /**
     * The UDP payload, bounded by the UDP length field when it fits the packet.
     */
    byte[] getUDPData() {
        int start = headerLength + UDP_HEADER_LENGTH;
        // The UDP length field includes the 8-byte header, so a field of 40 gives 32 payload
        // bytes. A field below 8, or one larger than the bytes present, falls back to every byte
        // after the header, and a packet with fewer bytes yields an empty array.
        int udpLength = u16(headerLength + 4) - UDP_HEADER_LENGTH;
        int available = length - start;
        int dataLength = udpLength >= 0 && udpLength <= available ? udpLength : available;
        byte[] data = new byte[Math.max(dataLength, 0)];
        System.arraycopy(packet, start, data, 0, data.length);
        return data;
    }

    /**
     * Swaps source and destination, so the packets built afterwards go from the DNS address the
     * device asked back to the port it asked from.
     */
    void prepareForReply() {
        // Calling this twice restores the original direction.
        byte[] address = sourceAddress;
        sourceAddress = destAddress;
        destAddress = address;
        int port = sourcePort;
        sourcePort = destPort;
        destPort = port;
    }

    /**
     * An IPv4/UDP packet carrying the given payload between the current source and destination.
     */
    byte[] buildPacket(byte[] payload, int payloadLength) {
        // Only payloadLength bytes of payload are copied. For example, a 45-byte reply gives a UDP
        // length of 53 and a total length of 73.
        int udpLength = UDP_HEADER_LENGTH + payloadLength;
        int totalLength = 20 + udpLength;
        byte[] out = new byte[totalLength];

        // 0x45 means version 4 with a five-word header and no options; the identification and
        // fragment offset stay zero.
        out[0] = 0x45;
        put16(out, 2, totalLength);
        out[6] = 0x40; // don't fragment
        out[8] = 64; // TTL
        out[9] = 17; // UDP
        System.arraycopy(sourceAddress, 0, out, 12, 4);
        System.arraycopy(destAddress, 0, out, 16, 4);
        // The header checksum is computed while its own field is still zero, as the IPv4 checksum
        // requires.
        put16(out, 10, checksum(out, 0, 20, 0));

        put16(out, 20, sourcePort);
        put16(out, 22, destPort);
        put16(out, 24, udpLength);
        System.arraycopy(payload, 0, out, 28, payloadLength);

        // The pseudo header: addresses, protocol and UDP length.
        long pseudo = sum(sourceAddress, 0, 4) + sum(destAddress, 0, 4) + 17 + udpLength;
        int udpChecksum = checksum(out, 20, udpLength, pseudo);
        // A computed checksum of 0 is sent as 0xFFFF, because 0 in the UDP checksum field means
        // that no checksum was sent.
        put16(out, 26, udpChecksum == 0 ? 0xFFFF : udpChecksum);
        return out;
    }

    private int u16(int position) {
        // The check is against the copied length, so length − 2 is the last position that still
        // reads a full pair.
        if (position + 1 >= length) {
            return 0;
        }
        return ((packet[offset + position] & 0xFF) << 8) | (packet[offset + position + 1] & 0xFF);
    }

    private static void put16(byte[] out, int position, int value) {
        out[position] = (byte) (value >>> 8);
        out[position + 1] = (byte) value;
    }

    private static long sum(byte[] data, int start, int count) {
        long sum = 0;
        // Adds big-endian 16-bit words; an odd trailing byte is padded with a zero low byte.
        for (int i = 0; i < count; i += 2) {
            int high = data[start + i] & 0xFF;
            int low = i + 1 < count ? data[start + i + 1] & 0xFF : 0;
            sum += (high << 8) | low;
        }
        return sum;
    }

    private static int checksum(byte[] data, int start, int count, long initial) {
        long sum = initial + sum(data, start, count);
        // Folds carries back into the low 16 bits until none remain, then takes the ones'
        // complement; for example, 0x1FFFE folds to 0xFFFF, which gives a checksum of 0.
        while ((sum >> 16) != 0) {
            sum = (sum & 0xFFFF) + (sum >> 16);
        }
        return (int) (~sum & 0xFFFF);
    }
}
