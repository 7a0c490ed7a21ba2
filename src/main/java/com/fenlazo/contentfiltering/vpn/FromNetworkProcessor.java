/*
 * Runs a selector loop on its own thread over the DNS forwarding channels. The sending side queues
 * each new channel's InflightInfo on pendingRequests, and the loop registers it for reading. Each
 * reply is relayed into the VPN output as an IPv4/UDP packet, and the answer's first address is
 * recorded in the DNS cache. inflightRequests is shared with the sending side and keyed by the
 * device-side port. Entries leave it on a registration or read error, after ten idle seconds, or
 * at shutdown, and closing the selector ends the loop.
 */
package com.fenlazo.contentfiltering.vpn;

import android.os.SystemClock;

import com.fenlazo.contentfiltering.utils.ResourcesUtils;
import com.fenlazo.util.debug.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Reads the DNS servers' replies from the channels FromDeviceProcessor opened, writes each one back
 * into the VPN interface as a packet to the port that asked, and remembers the addresses the
 * answers resolved to in the DnsCache.
 */
public class FromNetworkProcessor extends BaseProcessor implements Runnable {
    /**
     * A channel that has seen no query or reply for this long is closed.
     */
    private static final long IDLE_TIMEOUT_MILLIS = 10_000;

    /**
     * Filled by another thread and drained only by run. Registering channels on the loop thread
     * keeps register from blocking behind a select that is already in progress.
     */
    final ConcurrentLinkedQueue<InflightInfo> pendingRequests = new ConcurrentLinkedQueue<>();
    final Selector selector;

    /**
     * Keyed by the source port cast to short, so ports above 32767 become negative keys; for
     * example, 53000 becomes -12536. Every removal here applies the same cast so that the keys
     * match.
     */
    private final ConcurrentHashMap<Short, InflightInfo> inflightRequests;
    private final FileOutputStream vpnOutput;
    private final DnsCache dnsCache;

    /**
     * Written by the loop thread and read by others through isActivationCompleted; volatile makes
     * the write visible across threads.
     */
    private volatile boolean activationCompleted = false;

    FromNetworkProcessor(ConcurrentHashMap<Short, InflightInfo> inflightRequests, FileOutputStream vpnOutput, DnsCache dnsCache) {
        this.inflightRequests = inflightRequests;
        this.vpnOutput = vpnOutput;
        this.dnsCache = dnsCache;
        // Selector.open throws a checked IOException, which is rethrown unchecked so the selector
        // can be a final field that is opened exactly once.
        Selector opened;
        try {
            opened = Selector.open();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open a selector for the DNS replies", e);
        }
        this.selector = opened;
    }

    boolean isActivationCompleted() {
        return activationCompleted;
    }

    /**
     * Closes the selector and every forwarding channel, which ends the loop in run.
     */
    final void shutdownProcessor() {
        // Called both from run's exit and possibly from outside. Closing an already closed channel
        // or selector has no further effect, so running it twice does no harm.
        for (InflightInfo info : inflightRequests.values()) {
            ResourcesUtils.closeQuietly(info.channel);
        }
        inflightRequests.clear();
        // Closing the selector wakes a blocked select, after which the isOpen checks in run leave
        // the loop.
        ResourcesUtils.closeQuietly(selector);
    }

    @Override
    public void run() {
        Log.info("FromNetworkProcessor Thread starting");
        // One buffer is reused for every reply; readReply copies each reply out before the next
        // read, so replies never mix.
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        // Set before the first select, so isActivationCompleted turns true as soon as the loop is
        // about to run.
        activationCompleted = true;

        try {
            while (!Thread.interrupted() && selector.isOpen()) {
                registerPendingRequests();
                // Waits at most one second. Queued channels get registered and idle channels get
                // closed about once a second even when no reply arrives.
                selector.select(1000);
                // A close during select makes it return early, and this check stops before the
                // closed selector's key set is touched.
                if (!selector.isOpen()) {
                    break;
                }
                Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    // The selector never clears its selected set itself, so each key is removed by
                    // hand; a key left behind would be handled again on the next pass.
                    keys.remove();
                    // A key cancelled by a read error earlier in the same pass is no longer valid
                    // and is skipped.
                    if (key.isValid() && key.isReadable()) {
                        readReply(key, buffer);
                    }
                }
                // Runs after every pass, at most about a second apart. A silent channel is
                // therefore closed roughly ten to eleven seconds after its last recorded activity.
                closeIdleChannels();
            }
        } catch (IOException | ClosedSelectorException e) {
            Log.info("FromNetworkProcessor stopping: %s", e);
        }
        Log.info("FromNetworkProcessor, stopping...");
        shutdownProcessor();
    }

    private void registerPendingRequests() {
        InflightInfo info;
        while ((info = pendingRequests.poll()) != null) {
            try {
                // The InflightInfo is attached to the key, so readReply gets the decoder and port
                // straight from the key without a map lookup.
                info.channel.register(selector, SelectionKey.OP_READ, info);
            } catch (IOException e) {
                Log.error(e, "Cannot wait for the reply on %s", info.channel);
                ResourcesUtils.closeQuietly(info.channel);
                // The cast matters because remove takes an Object: a plain int would box to
                // Integer, match no Short key, and remove nothing. A channel that was already
                // closed fails here with ClosedChannelException and is dropped.
                inflightRequests.remove((short) info.sourcePort);
            }
        }
    }

    private void readReply(SelectionKey key, ByteBuffer buffer) {
        // The attachment set at registration carries the decoder built from the original query for
        // this port.
        InflightInfo info = (InflightInfo) key.attachment();
        DatagramChannel channel = (DatagramChannel) key.channel();
        try {
            buffer.clear();
            int count = channel.read(buffer);
            setLastRead(count);
            // Zero means no datagram was waiting and a negative count means end of stream; in both
            // cases nothing is relayed.
            if (count <= 0) {
                return;
            }
            // The idle clock is refreshed only when a reply arrives, so closeIdleChannels measures
            // idleness from the last reply or from whatever time the sending side stored.
            info.time = SystemClock.elapsedRealtime();
            // Copied into its own array because the shared buffer is cleared and overwritten for
            // the next key.
            byte[] reply = new byte[count];
            buffer.flip();
            buffer.get(reply);

            // rememberAnswers catches its own parse errors, so a reply it cannot read is still
            // written to the VPN below.
            rememberAnswers(reply);

            // Wraps the reply in new IPv4 and UDP headers addressed from the decoder's current
            // source to its current destination.
            byte[] packet = info.decoder.buildPacket(reply, count);
            // Holding the stream's lock across both write and flush keeps one packet whole against
            // any other thread that also locks vpnOutput.
            synchronized (vpnOutput) {
                vpnOutput.write(packet);
                vpnOutput.flush();
            }
        } catch (IOException e) {
            Log.error(e, "Error relaying a DNS reply");
            // On failure, the key is cancelled and the channel is closed and dropped from the map,
            // so no later reply on that port is relayed.
            key.cancel();
            ResourcesUtils.closeQuietly(channel);
            inflightRequests.remove((short) info.sourcePort);
        }
    }

    private void closeIdleChannels() {
        long now = SystemClock.elapsedRealtime();
        // Removing through the values iterator is allowed on a ConcurrentHashMap while the other
        // thread adds entries.
        Iterator<InflightInfo> infos = inflightRequests.values().iterator();
        while (infos.hasNext()) {
            InflightInfo info = infos.next();
            // For example, with now at 25000 and info.time at 14000, the gap of 11000 exceeds
            // 10000 and the channel closes; a gap of exactly 10000 keeps it open.
            if (now - info.time > IDLE_TIMEOUT_MILLIS) {
                // Closing the channel also cancels its selection key, so later selects no longer
                // report it.
                ResourcesUtils.closeQuietly(info.channel);
                infos.remove();
            }
        }
    }

    /**
     * Puts the first address of the answer into the cache under the name that was asked for, with
     * the answer's TTL. Replies that cannot be read are relayed all the same.
     */
    private void rememberAnswers(byte[] reply) {
        try {
            Answer answer = Answer.parse(reply);
            if (answer != null) {
                // This is the same lock that WebShieldAccessibilityService takes when it reads the
                // cache, so reads never see a half-made entry.
                synchronized (dnsCache) {
                    dnsCache.putResolvedIp(answer.question.toLowerCase(java.util.Locale.ROOT), answer.address, answer.ttl);
                }
            }
        } catch (RuntimeException | UnknownHostException e) {
            Log.w(e, "Unreadable DNS reply");
        }
    }

    /**
     * The question name of a DNS reply and the first A or AAAA record of its answer section.
     */
    static final class Answer {
        final String question;
        final String address;
        final long ttl;

        private Answer(String question, String address, long ttl) {
            this.question = question;
            this.address = address;
            this.ttl = ttl;
        }

        /**
         * Walks the message from the end of its 12-byte header. Returns null when there is no
         * question or no answer, when a record's data runs past the end, or when no answer is an
         * address record of the right size.
         */
        static Answer parse(byte[] message) throws UnknownHostException {
            if (message.length < 12) {
                return null;
            }
            // Bytes 4–5 of the header hold the question count and bytes 6–7 the answer count, both
            // big-endian.
            int questions = u16(message, 4);
            int answers = u16(message, 6);
            if (questions < 1 || answers < 1) {
                return null;
            }
            int[] position = {12};
            String question = readName(message, position);
            position[0] += 4; // type and class
            // Any further questions are read only to move past them; their names are dropped.
            for (int i = 1; i < questions; i++) {
                readName(message, position);
                position[0] += 4;
            }
            for (int i = 0; i < answers; i++) {
                readName(message, position);
                // After the owner name, each record has a type (2 bytes), a class (2), a TTL (4)
                // and a data length (2), so its data begins 10 bytes later.
                int type = u16(message, position[0]);
                // The TTL is built from two 16-bit halves into a long so that values above 2^31
                // stay positive; for example, halves 0x0001 and 0x0000 give 65536 seconds.
                long ttl = ((long) u16(message, position[0] + 4) << 16) | u16(message, position[0] + 6);
                int rdLength = u16(message, position[0] + 8);
                int rdata = position[0] + 10;
                if (rdata + rdLength > message.length) {
                    return null;
                }
                // Type 1 is A and type 28 is AAAA. The size check keeps a malformed record from
                // reaching getByAddress with the wrong length.
                if ((type == 1 && rdLength == 4) || (type == 28 && rdLength == 16)) {
                    byte[] raw = new byte[rdLength];
                    System.arraycopy(message, rdata, raw, 0, rdLength);
                    return new Answer(question, InetAddress.getByAddress(raw).getHostAddress(), ttl);
                }
                // Any other record, such as a CNAME ahead of the address, is skipped by jumping
                // past its data.
                position[0] = rdata + rdLength;
            }
            return null;
        }

        /**
         * Reads a big-endian value, so bytes 0x01 0xBB give 443. It throws instead of reading past
         * the last byte.
         */
        private static int u16(byte[] data, int position) {
            if (position + 1 >= data.length) {
                throw new IllegalArgumentException("truncated DNS message");
            }
            return ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
        }

        /**
         * A name at the position, following compression pointers; the position moves past it.
         */
        private static String readName(byte[] data, int[] position) {
            // Labels are length-prefixed, and a first byte with its top two bits set starts a
            // two-byte pointer to an earlier offset. resume keeps the spot just past the first
            // pointer, so the caller continues there and not at the pointer's target. Each label
            // gets a trailing dot, and the root name comes back empty.
            StringBuilder name = new StringBuilder();
            int p = position[0];
            int resume = -1;
            int jumps = 0;
            while (true) {
                if (p >= data.length) {
                    throw new IllegalArgumentException("truncated name");
                }
                int length = data[p] & 0xFF;
                if ((length & 0xC0) == 0xC0) {
                    if (resume < 0) {
                        resume = p + 2;
                    }
                    // More than 64 jumps is treated as a pointer loop, which would otherwise never
                    // end.
                    if (++jumps > 64) {
                        throw new IllegalArgumentException("compression loop");
                    }
                    // The low six bits of this byte and the next byte form a 14-bit offset; for
                    // example, C0 0C points to offset 12, where the first question name begins.
                    p = ((length & 0x3F) << 8) | (data[p + 1] & 0xFF);
                } else if (length == 0) {
                    p++;
                    break;
                } else {
                    if (p + 1 + length > data.length) {
                        throw new IllegalArgumentException("truncated label");
                    }
                    name.append(new String(data, p + 1, length, java.nio.charset.StandardCharsets.US_ASCII)).append('.');
                    p += length + 1;
                }
            }
            position[0] = resume >= 0 ? resume : p;
            return name.toString();
        }
    }
}
