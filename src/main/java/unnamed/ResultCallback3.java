package unnamed;

public interface ResultCallback3<R>
{
    void setResult(R r);
}
