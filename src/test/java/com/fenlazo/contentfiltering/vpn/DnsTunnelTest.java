/*
 * Tests the VPN's DNS path with real threads, real files and a real UDP socket.
 * FromDeviceProcessor reads a raw IPv4/UDP query packet from a file that takes the tunnel's place,
 * and sends the query to the configured DNS server with the EDNS id added. FromNetworkProcessor
 * writes the answer as a packet into a second file and records it in the DnsCache. Both processors
 * share one inflight map and run on their own threads until the shutdown in finally. A one-shot
 * server thread answers the query and keeps the bytes it received, for the checks on the EDNS
 * option.
 */
package com.fenlazo.contentfiltering.vpn;

import static com.fenlazo.contentfiltering.CfTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A DNS query packet read from the tunnel goes, tagged with the device's EDNS id, to the DNS
 * server the configuration names (a real UDP server on this machine), and the server's answer
 * comes back into the tunnel as a packet to the asking port.
 */
@RunWith(RobolectricTestRunner.class)
public class DnsTunnelTest {

    /** A loopback address of its own, so that no resolver of this machine is in the way. */
    private static final String DNS_SERVER = "127.53.0.1";

    @Test
    public void aQueryGoesOutTaggedAndItsAnswerComesBackThroughTheTunnel() throws Exception {
        CfTestSupport.module();
        LibPreferences preferences = CfTestSupport.library().getLibPreferences();
        preferences.getEdnsIdentifier().set("0a0b0c0d");
        // The preferences are set before the processors are built, so the forwarded query carries
        // this id and goes to this server.
        preferences.getDnsServers().set(Collections.singletonList(DNS_SERVER));

        // the tunnel forwards to port 53; CI runs as root, so it may bind it
        DatagramSocket server = new DatagramSocket(new InetSocketAddress(DNS_SERVER, 53));
        AtomicReference<byte[]> received = new AtomicReference<>();
        Thread serverThread = new Thread(() -> answerOnce(server, received));
        // The server answers one datagram and then ends; it must be listening before the tunnel
        // file is read.
        serverThread.start();

        File tunnelIn = File.createTempFile("tunnel-in", ".bin");
        File tunnelOut = File.createTempFile("tunnel-out", ".bin");
        // The tunnel input holds one packet: a query with id 0x1234 for bad.example from source
        // port 40000.
        Files.write(tunnelIn.toPath(), ipv4Udp(40000, query(0x1234, "bad.example")));
        // The same map goes to both processors, and the device side is given the network side to
        // hand queries to.
        ConcurrentHashMap<Short, InflightInfo> inflight = new ConcurrentHashMap<>();
        DnsCache dnsCache = CfTestSupport.library().dnsCache();
        FromNetworkProcessor fromNetwork = new FromNetworkProcessor(inflight, new FileOutputStream(tunnelOut), dnsCache);
        FromDeviceProcessor fromDevice = new FromDeviceProcessor(inflight, new FileInputStream(tunnelIn), fromNetwork);
        new Thread(fromNetwork).start();
        new Thread(fromDevice).start();
        try {
            await("the reply in the tunnel", () -> tunnelOut.length() > 0);
        } finally {
            // Shutdown runs in finally, so a timed-out wait still stops the processors and closes
            // the socket; closing it also ends a receive still blocking in answerOnce.
            preferences.getVpnServiceActive().set(false);
            fromNetwork.shutdownProcessor();
            server.close();
        }

        // The query reached the server with the OPT record carrying the EDNS id.
        byte[] query = received.get();
        // The OPT record is 19 bytes: a 1-byte root name, type, class, 4-byte TTL, data length,
        // then an 8-byte option; its type therefore sits 18 to 16 bytes before the end and reads
        // 0x0029.
        assertArrayEquals(new byte[] {0x00, 0x29}, Arrays.copyOfRange(query, query.length - 18, query.length - 16));
        // The last 8 bytes are the option: its code, a length of 4 and the four bytes of the id.
        assertArrayEquals(new byte[] {(byte) 0xFD, (byte) 0xE9, 0x00, 0x04, 0x0a, 0x0b, 0x0c, 0x0d},
                Arrays.copyOfRange(query, query.length - 8, query.length));

        // The reply packet goes from the tunnel's DNS address, port 53, to the asking port.
        ByteBuffer packet = ByteBuffer.wrap(Files.readAllBytes(tunnelOut.toPath()));
        // 0x45 is IPv4 with a 20-byte header; byte 9 is the protocol, 17 for UDP.
        assertEquals(0x45, packet.get(0));
        assertEquals(17, packet.get(9));
        assertArrayEquals(new byte[] {100, 127, (byte) 254, 1}, Arrays.copyOfRange(packet.array(), 12, 16));
        assertArrayEquals(new byte[] {100, 127, (byte) 255, 1}, Arrays.copyOfRange(packet.array(), 16, 20));
        assertEquals(53, packet.getShort(20));
        // 40000 does not fit in a signed short and reads as -25536; masking with 0xFFFF gives back
        // 40000.
        assertEquals(40000, packet.getShort(22) & 0xFFFF);
        // The DNS id sits right after the 20-byte IP header and the 8-byte UDP header, at offset
        // 28.
        assertEquals(0x1234, packet.getShort(28));
        // The answer's address is its last four bytes, since the reply ends with the A record's
        // data.
        byte[] answerAddress = Arrays.copyOfRange(packet.array(), packet.limit() - 4, packet.limit());
        assertArrayEquals(new byte[] {127, 0, 0, 1}, answerAddress);
        // The answer also went into the DNS cache, under the queried name.
        assertEquals("127.0.0.1", dnsCache.domainCache.get("bad.example").getName());
    }

    /** Answers one query with the address 127.0.0.1 for its question. */
    private static void answerOnce(DatagramSocket server, AtomicReference<byte[]> received) {
        try {
            DatagramPacket request = new DatagramPacket(new byte[1500], 1500);
            server.receive(request);
            byte[] query = Arrays.copyOf(request.getData(), request.getLength());
            received.set(query);
            // The question starts after the 12-byte header; each label is skipped by its length
            // byte plus one, so for bad.example the scan goes 12 → 16 → 24 and stops at the zero
            // byte.
            int questionEnd = 12;
            while (query[questionEnd] != 0) {
                questionEnd += (query[questionEnd] & 0xFF) + 1;
            }
            // Five more bytes step past the zero byte and the 2-byte type and class, to 29 for
            // bad.example; anything after the question, such as the OPT record, is left out of the
            // reply.
            questionEnd += 5;
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // The reply keeps the query's id, then sets response flags with one question, one
            // answer and no other records.
            reply.write(query, 0, 2);
            reply.write(new byte[] {(byte) 0x81, (byte) 0x80, 0, 1, 0, 1, 0, 0, 0, 0});
            reply.write(query, 12, questionEnd - 12);
            // The answer points back to the name at offset 12 and gives type A, class IN, a TTL of
            // 300, a length of 4 and 127.0.0.1.
            reply.write(new byte[] {(byte) 0xC0, 0x0C, 0, 1, 0, 1, 0, 0, 0x01, 0x2C, 0, 4, 127, 0, 0, 1});
            server.send(new DatagramPacket(reply.toByteArray(), reply.size(), request.getSocketAddress()));
        } catch (IOException e) {
            // closed by the test
        }
    }

    /**
     * A standard query: the id big-endian, recursion desired, one question, the name as
     * length-prefixed labels ending in a zero byte, then type A and class IN.
     */
    private static byte[] query(int id, String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(id >> 8);
        out.write(id);
        out.writeBytes(new byte[] {0x01, 0x00, 0, 1, 0, 0, 0, 0, 0, 0});
        for (String label : name.split("\\.")) {
            out.write(label.length());
            out.writeBytes(label.getBytes());
        }
        out.writeBytes(new byte[] {0, 0, 1, 0, 1});
        return out.toByteArray();
    }

    /** The packet a phone app sends the tunnel's DNS address: 100.127.255.1 to 100.127.254.1:53. */
    private static byte[] ipv4Udp(int sourcePort, byte[] payload) {
        // 28 bytes of headers: 20 for IPv4 without options and 8 for UDP, followed by the payload.
        ByteBuffer packet = ByteBuffer.allocate(28 + payload.length);
        packet.put((byte) 0x45).put((byte) 0).putShort((short) (28 + payload.length));
        // Identification and fragment fields are zero, the TTL is 64, the protocol 17 (UDP), and
        // the checksum is left 0.
        packet.putInt(0).put((byte) 64).put((byte) 17).putShort((short) 0);
        packet.put(new byte[] {100, 127, (byte) 255, 1}).put(new byte[] {100, 127, (byte) 254, 1});
        // The UDP length counts its own 8-byte header plus the payload.
        packet.putShort((short) sourcePort).putShort((short) 53).putShort((short) (8 + payload.length)).putShort((short) 0);
        packet.put(payload);
        return packet.array();
    }
}
