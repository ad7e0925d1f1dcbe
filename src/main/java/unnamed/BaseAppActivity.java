package unnamed;

class BaseAppActivity extends BaseActivity2 {
}
