/*
 * Limits how many bytes can be read or skipped after mark, and reports end of stream once that
 * allowance is used up; reset removes the limit. limit holds the remaining allowance, where
 * Integer.MIN_VALUE means no limit. allowedBytes trims each request to the allowance, and consume
 * subtracts what the wrapped stream actually delivered.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    /**
     * Bytes still allowed since the last mark. Integer.MIN_VALUE is the "no limit" marker and is
     * never decremented.
     */
    private int limit;

    public LimitedInputStream(InputStream in) {
        super(in);
        this.limit = Integer.MIN_VALUE;
    }

    private long allowedBytes(long requestedBytes) {
        if (this.limit == 0) {
            // -1 means the allowance is exhausted. For example, after mark(4) and four single-byte
            // reads, limit is 0 and read returns -1 without touching the wrapped stream.
            return -1L;
        } else {
            return this.limit != Integer.MIN_VALUE && requestedBytes > (long)this.limit ? (long)this.limit : requestedBytes;
        }
    }

    private void consume(long bytesConsumed) {
        // A -1 from the wrapped stream at real end of input is ignored, so subtracting it cannot
        // raise the allowance.
        if (this.limit != Integer.MIN_VALUE && bytesConsumed != -1L) {
            this.limit = (int)((long)this.limit - bytesConsumed);
        }
    }

    @Override
    public int available() throws IOException {
        // The wrapped stream's count is capped by the remaining allowance.
        return this.limit != Integer.MIN_VALUE ? Math.min(this.limit, super.available()) : super.available();
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        this.limit = readlimit;
    }

    @Override
    public int read() throws IOException {
        if (this.allowedBytes(1L) == -1L) {
            return -1;
        } else {
            int read = super.read();
            this.consume(1L);
            return read;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int allowed = (int)this.allowedBytes((long)len);
        if (allowed == -1) {
            return -1;
        } else {
            // With limit 3 and len 10, only 3 bytes are requested here, and limit drops by the
            // count actually read.
            int read = super.read(b, off, allowed);
            this.consume((long)read);
            return read;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long n) throws IOException {
        long allowed = this.allowedBytes(n);
        if (allowed == -1L) {
            // An exhausted allowance reports zero bytes skipped rather than -1.
            return 0L;
        } else {
            long skipped = super.skip(allowed);
            this.consume(skipped);
            return skipped;
        }
    }

    
}
