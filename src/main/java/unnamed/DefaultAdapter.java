package unnamed;

public class DefaultAdapter extends BaseAdapter2 { }
