package unnamed;

class LifecycleAdapter implements LifecycleHooks {
    @Override // unnamed.LifecycleHooks
    public void onStop(LifecycleTarget target) {
    }

    @Override // unnamed.LifecycleHooks
    public void onStart(LifecycleTarget target) {
        target.onStart();
    }
}
