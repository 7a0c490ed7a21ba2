/*
 * Runs as one of the VPN's two worker threads, reading packets from the tunnel and forwarding each
 * UDP query bound for port 53 to the first configured DNS server. Each query is first rewritten to
 * carry the stored EDNS identifier as an extra record in the additional section. A new UDP channel
 * is opened for each client source port, stored in the shared inflight map and passed to the
 * network processor; later queries from the same port reuse it. The active flag, EDNS id and
 * server list come from observed preferences, which update fields that the loop reads.
 */
package com.fenlazo.contentfiltering.vpn;

import android.os.SystemClock;

import com.fenlazo.contentfiltering.dagger.DaggerWrapper;
import com.fenlazo.contentfiltering.utils.ResourcesUtils;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.util.debug.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.xbill.DNS.Header;
import org.xbill.DNS.Message;
import org.xbill.DNS.Record;
import org.xbill.DNS.ba;
import org.xbill.DNS.q;
import org.xbill.DNS.x;

/**
 * Reads DNS queries from the VPN interface, adds the EDNS identifier and
 * forwards them to the configured DNS server.
 */
public class FromDeviceProcessor extends BaseProcessor implements Runnable {
    private FileInputStream vpnInput;
    private FromNetworkProcessor networkProcessor;
    private ConcurrentHashMap<Short, InflightInfo> inflightRequests;
    private final LibPreferences preferences;
    /**
     * Decoded from the hex string in setEdnsId, and null until a non-empty id arrives.
     */
    private byte[] ednsIdBytes;
    private List<String> dnsServers;
    private CompositeDisposable disposables = new CompositeDisposable();

    private boolean active = true;
    /**
     * Volatile because the service thread polls this flag while this worker sets it.
     */
    private volatile boolean activationCompleted = false;

    /**
     * Sleep length for backOff, which starts at 1 ms and grows by 1 ms for each idle pass up to a
     * cap of 50 ms.
     */
    private long backoffMillis = 1;


    FromDeviceProcessor(ConcurrentHashMap<Short, InflightInfo> inflightRequests, FileInputStream vpnInput, FromNetworkProcessor networkProcessor) {
        this.vpnInput = vpnInput;
        this.networkProcessor = networkProcessor;
        this.inflightRequests = inflightRequests;


        preferences = DaggerWrapper.getLibraryComponent().getLibPreferences();

        Disposable activeDisposable = preferences.getVpnServiceActive().asObservable().subscribe(this::setActive);
        Disposable configDisposable = preferences.getEdnsIdentifier().asObservable().subscribe(this::setEdnsId);
        Disposable dnsDisposable = preferences.getDnsServers().asObservable().subscribe(this::setDnsServers);

        disposables.addAll(activeDisposable, configDisposable, dnsDisposable);
    }

    void setActive(boolean isActive) {
        active = isActive;
    }

    /**
     * Each pair of hex digits gives one byte, e.g. "0a1f" gives {0x0a, 0x1f}; null or empty input
     * keeps the previous bytes.
     */
    void setEdnsId(String edns) {
        if (edns != null && !edns.isEmpty()) {
            int len = edns.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(edns.charAt(i), 16) << 4) + Character.digit(edns.charAt(i + 1), 16));
            }

            ednsIdBytes = data;
        }
    }

    /**
     * Null or empty lists are ignored, so the last non-empty list stays in use.
     */
    void setDnsServers(List<String> dnsServers) {
        if (dnsServers != null && !dnsServers.isEmpty()) {
            this.dnsServers = dnsServers;
        }
    }

    boolean isActivationCompleted() {
        return activationCompleted;
    }

    /**
     * Closes the tunnel input and ends the preference subscriptions; both the service thread and
     * run itself call this.
     */
    final void shutdownProcessor() {
        ResourcesUtils.closeQuietly(vpnInput);

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void run() {
        Log.info("FromDeviceProcessor Thread starting");

        // Both buffers are allocated once and reused for every packet; 8192 bytes is larger than
        // the tunnel's 1400-byte MTU.
        byte[] packet = new byte[8192];
        ByteBuffer outBuffer = ByteBuffer.allocate(8192);

        // Set before the first read, so a CHECK_STATUS health check treats this processor as
        // started.
        activationCompleted = true;

        // Loops until the thread is interrupted, preferences mark the VPN inactive, or a read
        // fails.
        while (!Thread.interrupted() && active) {
            if (!processPacket(packet, outBuffer)) {
                shutdownProcessor();
                return;
            }
        }

        Log.infof("%s, stopping...", !active ? "VpnService is no longer active" : "Thread was interrupted");

        shutdownProcessor();
    }

    private boolean processPacket(byte[] packet, ByteBuffer outBuffer) {
        boolean result = true;

        int length;
        try {
            length = vpnInput.read(packet);
            // Passes the count to BaseProcessor, so -1 marks end of stream and a positive count
            // resets the stall timers.
            setLastRead(length);
        } catch (IOException e) {
            Log.error(e, "Exception reading the interface.");
            return false;
        }

            // Any data resets the backoff to 1 ms, while non-DNS packets and empty reads sleep and
            // lengthen it.
            if (length > 0) {
                backoffMillis = 1;
                PacketDecoder packetDecoder = new PacketDecoder(packet, 0, length);

                // Only UDP (IP protocol 17) to port 53 is treated as a DNS query.
                if (packetDecoder.getProtocol() == 17 &&
                        packetDecoder.getDestPort() == 53) {
                    byte[] data = packetDecoder.getUDPData();
                    byte[] dnsData;

                        try {
                            Message dnsMsg = new Message(data);

                            Object[] parsingTokens = new Object[] {
                                    dnsMsg.sections[0] == null || dnsMsg.sections[0].size() == 0 ? null : (Record) dnsMsg.sections[0].get(0)
                            };

                            x optRR = new x(ednsIdBytes);
                            List additionalRRs = new ArrayList(1);
                            additionalRRs.add(optRR);
                            ba optPSudoSection = new ba(additionalRRs);
                            // add the OPT record to the additional section
                            if( dnsMsg.sections[3] == null) {
                                dnsMsg.sections[3] = new LinkedList<>();
                            }

                            Header dnsHeader = dnsMsg.header;
                            // The additional-record count is a 16-bit field, so at 65535 it cannot
                            // grow and the message is rejected.
                            if (dnsHeader.counts[3] == 65535) {
                                throw new IllegalStateException("DNS section count cannot be incremented");
                            }
                            else {
                                dnsHeader.counts[3]++;
                            }

                            dnsMsg.sections[3].add(optPSudoSection);

                            q out = new q((byte) 0);
                            dnsMsg.b(out);
                            // The size and bytes of the rewritten message are taken from out and
                            // replace the original query bytes sent below.
                            dnsMsg.size = out.pos;
                            data = out.toByteArray();
                            dnsData = data;
                        } catch (IOException iox) {
                            // A packet that fails to parse is dropped after a backoff sleep, and
                            // the loop goes on.
                            Log.error(iox, "Error parsing DNS PACKET");
                            backOff();
                            return result;
                        }


                        DatagramChannel outputChannel = null;
                        // The key is the client's UDP source port cast to short, which is also the
                        // key used when the entry is stored.
                        InflightInfo inflightInfo = inflightRequests.get((short) packetDecoder.getSourcePort());

                        try {
                            if (inflightInfo == null) {
                                // Each new source port gets its own channel, connected to port 53
                                // on the first server and made non-blocking so the network
                                // processor's selector can poll it.
                                outputChannel = DatagramChannel.open();

                                try {
                                    outputChannel.connect(new InetSocketAddress(dnsServers.get(0), 53));
                                    outputChannel.configureBlocking(false);
                                } catch (ConnectException connectX) {
                                    // A refused connection drops this query without recording it,
                                    // and the loop goes on.
                                    return result;
                                }

                                InflightInfo info = new InflightInfo();
                                {
                                    info.time = SystemClock.elapsedRealtime();
                                    info.channel = outputChannel;
                                    info.sourcePort = packetDecoder.getSourcePort();
                                    packetDecoder.prepareForReply();
                                    info.decoder = packetDecoder;
                                }

                                // The entry is stored before the hand-off, so the network
                                // processor finds it when a reply comes back on this channel.
                                inflightRequests.put((short) info.sourcePort, info);
                                // hand the request over to the network processor and wake up its selector
                                networkProcessor.pendingRequests.add(info);
                                // Wakes the network thread out of a blocking select so it picks up
                                // the pending request.
                                networkProcessor.selector.wakeup();
                                inflightInfo = info;
                            } else {
                                // A repeat query from the same port reuses the open channel and
                                // only refreshes its timestamp.
                                inflightInfo.time = SystemClock.elapsedRealtime();
                            }

                            // Clear, put and flip leave the buffer holding exactly the rewritten
                            // message, ready to be written.
                            outBuffer.clear();
                            outBuffer.put(dnsData);
                            outBuffer.flip();

                            inflightInfo.channel.write(outBuffer);
                        } catch (IOException iox) {
                            Log.error(iox, "IOException");
                            ResourcesUtils.closeQuietly(outputChannel);

                            // Removing the entry makes the next query from that port open a fresh
                            // channel.
                            if (inflightInfo != null) {
                                inflightRequests.remove((short) inflightInfo.sourcePort);
                            }
                        }
                } else {
                    backOff();
                }
            } else {
                backOff();
            }

        return result;
    }

    private void backOff() { // When there are no short lived messages back off to only wake up periodically
        try {
            Thread.sleep(backoffMillis);
            backoffMillis += 1;
            // After 60 idle passes, for example, the sleep stays at the 50 ms cap.
            if (backoffMillis > 50) backoffMillis = 50;
        } catch (InterruptedException ignored) {
            // Restores the interrupt flag so the run loop's interrupt check ends the thread.
            Thread.currentThread().interrupt();
              }
    }
}
