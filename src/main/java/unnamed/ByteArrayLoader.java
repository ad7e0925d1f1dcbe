package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Loads data from byte[]s.
 *
 * @param <Data> The type of data that will be extracted from the byte[].
 */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
  private final DataConverter<Data> converter;

  /** Converts from a byte[] to a given data type. */
  public interface DataConverter<Data> {
    Data convert(byte[] model);

    Class<Data> getDataClass();
  }

  /** Factory for loading {@link InputStream}s from byte[]s. */
  public static class StreamFactory implements ModelLoaderFactory<byte[], InputStream> {

    @Override
    public ModelLoader<byte[], InputStream> build(ModelLoaderRegistry2 multiFactory) {
      return new ByteArrayLoader<>(
          new DataConverter<InputStream>() {
            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }

            @Override
            public InputStream convert(byte[] model) {
              return new ByteArrayInputStream(model);
            }
          });
    }

  }

  /**
   * Factory for loading {@link ByteBuffer}s from byte[]s.
   */
  public static class BufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {

    @Override
    public ModelLoader<byte[], ByteBuffer> build(ModelLoaderRegistry2 multiFactory) {
      return new ByteArrayLoader<>(
          new DataConverter<ByteBuffer>() {
            @Override
            public Class<ByteBuffer> getDataClass() {
              return ByteBuffer.class;
            }

            @Override
            public ByteBuffer convert(byte[] model) {
              return ByteBuffer.wrap(model);
            }
          });
    }
  }

  public ByteArrayLoader(DataConverter<Data> converter) {
    this.converter = converter;
  }

  @Override
  public LoadData<Data> buildLoadData(byte[] model, int width, int height, DecodeOptions options) {
    return new LoadData<>(new ModelKey(model), new ByteArrayFetcher<>(model, converter));
  }

  @Override
  public boolean handles(byte[] model) {
    return true;
  }

  private static class ByteArrayFetcher<Data> implements DataFetcher2<Data> {
    private final byte[] data;
    private final DataConverter<Data> converter;

    ByteArrayFetcher(byte[] data, DataConverter<Data> converter) {
      this.data = data;
      this.converter = converter;
    }

    @Override
    public void loadData(LoadPriority priority, DataFetcher2.DataCallback<? super Data> callback) {
      callback.onDataReady(converter.convert(data));
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<Data> getDataClass() {
      return converter.getDataClass();
    }

    @Override
    public DataOrigin getDataSource() {
      return DataOrigin.LOCAL;
    }
  }
}
