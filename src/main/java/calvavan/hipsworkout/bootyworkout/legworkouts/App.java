package calvavan.hipsworkout.bootyworkout.legworkouts;

import unnamed.MainApplication;

public class App extends MainApplication {

}
