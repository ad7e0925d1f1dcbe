package unnamed;

import android.os.IInterface;

public interface MuteThisAdReasonInterface extends IInterface {
    String getReasonTitle();
    String getReasonDescription();
}
