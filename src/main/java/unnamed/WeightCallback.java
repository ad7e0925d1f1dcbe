package unnamed;

/** Receives the latest weight read from Google Fit (empty when there is none). */
public interface WeightCallback {
    void onWeightResult(WeightInfo weightInfo);
}
