package unnamed;

import java.io.IOException;

@Deprecated
public class DelegatingExtractorInput implements ExtractorInput {
    private final ExtractorInput input;

    public DelegatingExtractorInput(ExtractorInput input) {
        this.input = input;
    }

    @Override
    public long a() {
        return this.input.a();
    }

    @Override
    public boolean b(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.input.b(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public boolean c(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.input.c(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public long d() {
        return this.input.d();
    }

    @Override
    public void e(int count) throws IOException {
        this.input.e(count);
    }

    @Override
    public int f(int count) throws IOException {
        return this.input.f(count);
    }

    @Override
    public int g(byte[] buffer, int offset, int length) throws IOException {
        return this.input.g(buffer, offset, length);
    }

    @Override
    public long getPosition() {
        return this.input.getPosition();
    }

    @Override
    public void h() {
        this.input.h();
    }

    @Override
    public void i(int count) throws IOException {
        this.input.i(count);
    }

    @Override
    public boolean j(int length, boolean allowEndOfInput) throws IOException {
        return this.input.j(length, allowEndOfInput);
    }

    @Override
    public void k(byte[] buffer, int offset, int length) throws IOException {
        this.input.k(buffer, offset, length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return this.input.read(buffer, offset, length);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.input.readFully(buffer, offset, length);
    }
}
