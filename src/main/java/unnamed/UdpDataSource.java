/*
 * Receives UDP datagrams on the host and port named in the URI and serves them as a byte stream.
 * open binds a socket, joining the group first for a multicast address, and sets the receive
 * timeout. read hands out one packet at a time and receives the next only after the current one is
 * fully copied out. close leaves the group, closes the socket and ends the transfer.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

@Deprecated
public final class UdpDataSource extends BaseDataSource {
    private InetAddress address;
    private boolean opened;
    private final DatagramPacket packet;
    private final byte[] packetBuffer;
    private int packetRemaining;
    private MulticastSocket multicastSocket;
    private DatagramSocket socket;
    private Uri uri;
    private final int timeoutMs;

    public UdpDataSource() {
        // Defaults to a 2000-byte packet buffer and an 8000 ms receive timeout.
        this(2000);
    }

    public UdpDataSource(int maxPacketSize) {
        this(maxPacketSize, 8000);
    }

    public UdpDataSource(int maxPacketSize, int socketTimeoutMs) {
        super(true);
        this.timeoutMs = socketTimeoutMs;
        // Every packet lands in this one buffer, so DatagramPacket cuts any datagram longer than
        // maxPacketSize down to that size.
        this.packetBuffer = new byte[maxPacketSize];
        this.packet = new DatagramPacket(this.packetBuffer, 0, maxPacketSize);
    }

    @Override
    public void close() {
        this.uri = null;
        MulticastSocket multicastSocket2 = this.multicastSocket;
        if (multicastSocket2 != null) {
            try {
                // A failure to leave the group is ignored so that the socket below still gets
                // closed.
                multicastSocket2.leaveGroup(BufferUtil.checkNotNull(this.address));
            } catch (IOException unused) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket multicastSocket3 = this.socket;
        if (multicastSocket3 != null) {
            // For a multicast source this is the same object as multicastSocket, so one close
            // covers both.
            multicastSocket3.close();
            this.socket = null;
        }
        this.address = null;
        this.packetRemaining = 0;
        // The opened flag makes transferEnded fire once per successful open, even if close is
        // called twice or after a failed open.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws UdpDataSourceException {
        Uri uri = dataSpec.uri;
        this.uri = uri;
        String checkNotNull = BufferUtil.checkNotNull(uri.getHost());
        int port = this.uri.getPort();
        transferInitializing(dataSpec);
        try {
            this.address = InetAddress.getByName(checkNotNull);
            InetSocketAddress inetSocketAddress = new InetSocketAddress(this.address, port);
            if (this.address.isMulticastAddress()) {
                MulticastSocket multicastSocket = new MulticastSocket(inetSocketAddress);
                this.multicastSocket = multicastSocket;
                multicastSocket.joinGroup(this.address);
                this.socket = this.multicastSocket;
            } else {
                this.socket = new DatagramSocket(inetSocketAddress);
            }
            // Without a timeout, read would block for as long as no datagram arrives. With it,
            // receive throws SocketTimeoutException, which is reported as code 2002.
            this.socket.setSoTimeout(this.timeoutMs);
        } catch (SecurityException e) {
            throw new UdpDataSourceException(e, 2006);
        } catch (IOException e2) {
            throw new UdpDataSourceException(e2, 2001);
        }
        this.opened = true;
        transferStarted(dataSpec);
        // Returns -1 rather than a byte count, since a datagram stream has no length known at
        // open.
        return -1L;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws UdpDataSourceException {
        // A zero-length read returns at once and does not consume a datagram.
        if (length == 0) {
            return 0;
        }
        if (this.packetRemaining == 0) {
            try {
                BufferUtil.checkNotNull(this.socket).receive(this.packet);
                this.packetRemaining = this.packet.getLength();
                // Each received datagram counts as transferred in full when it arrives, before any
                // of it is copied out.
                bytesTransferred(this.packetRemaining);
            } catch (SocketTimeoutException e) {
                throw new UdpDataSourceException(e, 2002);
            } catch (IOException e2) {
                throw new UdpDataSourceException(e2, 2001);
            }
        }
        // Copies the unread tail of the current packet.
        int packetLength = this.packet.getLength();
        int remaining = this.packetRemaining;
        int min = Math.min(remaining, length);
        // Example: a 1000-byte packet read with length 300 copies bytes 0 to 299 and leaves 700.
        // The next call starts at 1000 - 700 = 300.
        System.arraycopy(this.packetBuffer, packetLength - remaining, buffer, offset, min);
        this.packetRemaining -= min;
        return min;
    }

    public static final class UdpDataSourceException extends ErrorCodeException {
        public UdpDataSourceException(Throwable cause, int errorCode) {
            super(cause, errorCode);
        }
    }
}
