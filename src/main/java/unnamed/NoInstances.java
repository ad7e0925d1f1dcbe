package unnamed;

final class NoInstances {}
