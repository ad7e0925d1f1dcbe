package calvavan.hipsworkout.bootyworkout.legworkouts;

public class App extends BaseApp {

}
